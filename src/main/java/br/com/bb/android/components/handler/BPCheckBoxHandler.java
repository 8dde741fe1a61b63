/*
 * Wires behavior onto a checkbox component. handleBehavior installs a focus listener that
 * validates the field through the screen's form validator. It also installs a checked-change
 * listener that copies each new checked state into the component model through setSelected. The
 * inner validator hands the base class the checkbox value and the ScreenFormValidator taken from
 * the screen tree.
 */
package br.com.bb.android.components.handler;

import android.content.Context;
import android.widget.CompoundButton;

import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.BPCheckBox;
import br.com.bb.android.components.ScreenFormValidator;
import br.com.bb.android.components.ScreenTree;

public class BPCheckBoxHandler implements ComponentHandlerInterface {

    @Override
    public void handleBehavior(Context context, BBViewComponent view, ScreenTree screenTree) {

        final BPCheckBox bpCheckBox = (BPCheckBox) view;

        bpCheckBox.setOnFocusChangeListener(new FocusChangeValidator(bpCheckBox, screenTree.getScreenFormValidator()));

        bpCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                bpCheckBox.getComponent().setSelected(b);
            }
        });

    }


    /**
     * Supplies BBFocusChangeValidator with the field value and the validator it asks for; the
     * error view is taken from the checkbox itself.
     */
    private class FocusChangeValidator extends BBFocusChangeValidator{

        private BPCheckBox mBPCheckBox;
        private ScreenFormValidator mScreenFormValidator;


        public FocusChangeValidator(BPCheckBox bpCheckBox, ScreenFormValidator screenFormValidator) {
            super(bpCheckBox, bpCheckBox.getErrorView());
            this.mBPCheckBox = bpCheckBox;
            this.mScreenFormValidator = screenFormValidator;
        }

        @Override
        protected String obtainValue() {

            // Turns a null value into an empty string, so the validator never receives null; both
            // null and "" yield "".
            String value = mBPCheckBox.getValue() == null || mBPCheckBox.getValue().length() == 0 ? "" : mBPCheckBox.getValue();
            return value;
        }

        @Override
        protected ScreenFormValidator getScreenFormValidator() {
            return mScreenFormValidator;
        }
    }

}
