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

        // The view must be a BPCheckBox; any other component fails this cast.
        final BPCheckBox bbSwitch = (BPCheckBox) view;

        bbSwitch.setOnFocusChangeListener(new FocusChangeValidator(bbSwitch, screenTree.getScreenFormValidator()));

        // Mirrors the checked state into the component's selected flag so the component follows
        // the widget.
        bbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                bbSwitch.getComponent().setSelected(b);
            }
        });

    }


    /**
     * Focus-change validator bound to the checkbox and its error view.
     */
    private class FocusChangeValidator extends BBFocusChangeValidator{

        private BPCheckBox mBBSwitch;
        private ScreenFormValidator mScreenFormValidator;


        public FocusChangeValidator(BPCheckBox bbSwitch, ScreenFormValidator screenFormValidator) {
            super(bbSwitch, bbSwitch.getErrorView());
            this.mBBSwitch = bbSwitch;
            this.mScreenFormValidator = screenFormValidator;
        }

        @Override
        protected String obtainValue() {

            // Null and empty both come back as "", so validators never receive null.
            String value = mBBSwitch.getValue() == null || mBBSwitch.getValue().length() == 0 ? "" : mBBSwitch.getValue();
            return value;
        }

        @Override
        protected ScreenFormValidator getScreenFormValidator() {
            return mScreenFormValidator;
        }
    }

}
