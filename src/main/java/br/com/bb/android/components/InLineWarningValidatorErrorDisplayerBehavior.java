/*
 * Toggles inline error views for a validated form: each validation component listed as failing
 * gets its mapped error view shown, and every other one gets it hidden.
 */
package br.com.bb.android.components;

import android.view.View;

import br.com.bb.android.log.BBLog;

import java.util.List;

public class InLineWarningValidatorErrorDisplayerBehavior implements ValidatorErrorDisplayerBehavior {

    private static final String TAG = InLineWarningValidatorErrorDisplayerBehavior.class.getSimpleName();

    public InLineWarningValidatorErrorDisplayerBehavior() {
    }

    @Override
    public void displayValidatorError(ScreenFormValidator screenFormValidator, List<BBViewComponent> components) {

        try {

            // An empty list means no failures, so the else branch hides every error view.
            if (!components.isEmpty()) {
                for (BBViewComponent component : screenFormValidator.getValidationComponents()) {
                    if (components.contains(component)) {
                        // Components with no error view in the map are skipped; the mapped object
                        // is cast to View.
                        if (screenFormValidator.getErrorInfoViews().get(component)!=null) {
                            ((View) screenFormValidator.getErrorInfoViews().get(component)).setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (screenFormValidator.getErrorInfoViews().get(component)!=null) {
                            ((View) screenFormValidator.getErrorInfoViews().get(component)).setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                for (BBViewComponent component : screenFormValidator.getValidationComponents()) {
                    if (screenFormValidator.getErrorInfoViews().get(component)!=null) {
                        ((View) screenFormValidator.getErrorInfoViews().get(component)).setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            BBLog.w(TAG + ".displayValidatorError", "" + e.getMessage(), e);
        }
    }
}
