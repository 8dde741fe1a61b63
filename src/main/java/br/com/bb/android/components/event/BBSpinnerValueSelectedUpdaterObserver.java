/*
 * On each ON_ITEM_SELECTED notification, looks up the option at the selected position, stores that
 * option's value on the spinner's component, and fires the option's events through a BBGatlingGun
 * on the screen form.
 */
package br.com.bb.android.components.event;

import android.os.Bundle;
import android.view.View;

import br.com.bb.android.components.BBBaseSpinner;
import br.com.bb.android.components.ScreenForm;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.parser.Event;
import br.com.bb.android.parser.Option;

/**
 * Observer para atualização do valor selecionado do BBSpinner na chamada do onItemSelected();
 */
public class BBSpinnerValueSelectedUpdaterObserver implements BBObserver {

    private static final String TAG = "BBSpinnerValueSelectedUpdaterObserver";

    private BBBaseSpinner mBBSpinner;
    private ScreenForm mScreenForm;


    public BBSpinnerValueSelectedUpdaterObserver(BBBaseSpinner bbBaseSpinner, ScreenForm screenForm) {

        // Neither argument is checked here; a null spinner or form only shows up as an exception
        // inside update, where it is logged.
        mBBSpinner = bbBaseSpinner;
        mScreenForm = screenForm;
    }

    @Override
    public void update(View view, Bundle bundle) {
        try {
            int position = bundle.getInt("position");
            Option option = null;
            // An absent or empty option list leaves option null, so nothing is stored or fired.
            if (mBBSpinner.getComponent().getOptions() != null && !mBBSpinner.getComponent().getOptions().isEmpty()){
                option= mBBSpinner.getComponent().getOptions().get(position);
            }

            if (option != null) {
                // The option's own value is stored, not its position, and this happens before any
                // event fires.
                mBBSpinner.getComponent().setValue(option.getValue());

                BBGatlingGun gun = new BBGatlingGun(mScreenForm);
                // A null event list throws here and is caught below, after the value has already
                // been stored.
                for (Event event : option.getEvents()) {
                    gun.shootAtTargets(event);
                }
            }
        } catch (Exception ex) {
            BBLog.d(TAG + ".update", "" + ex.getMessage());
        }
    }

    @Override
    public BBEventType registerTo() {
        return BBEventType.ON_ITEM_SELECTED;
    }

}
