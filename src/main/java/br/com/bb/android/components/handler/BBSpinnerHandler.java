/*
 * Sets up a spinner component. It attaches a focus-change validator that reads the spinner's value
 * and reports to the screen tree's form validator. When the component causes an action, it also
 * adds an on-click observer built from the protocol registered for that action. An unregistered
 * protocol is logged and leaves the spinner with only the validator.
 */
package br.com.bb.android.components.handler;

import android.content.Context;

import br.com.bb.android.components.BBBaseSpinner;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenFormValidator;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolNotFoundException;

public class BBSpinnerHandler implements ComponentHandlerInterface {

    private static final String TAG = BBSpinnerHandler.class.getSimpleName();

    @Override
    public void handleBehavior(Context context, BBViewComponent bbViewComponent, ScreenTree screenTree) {
        final BBBaseSpinner bbBaseSpinner = (BBBaseSpinner) bbViewComponent;
        // The validator is attached before the action check, so every spinner gets it whether or
        // not it causes an action.
        bbBaseSpinner.setBBOnFocusChangeListener(new BBSpinnerFocusChangeValidator(bbBaseSpinner, screenTree.getScreenFormValidator()));

        if (bbBaseSpinner.getComponent().causeAction()) {
            try {
                // The protocol is looked up here only to test for null, and again below to get its
                // callback.
                if (ProtocolsConfig.getInstance().getProtocol(bbBaseSpinner.getComponent().getAction(),
                        bbBaseSpinner.getComponent().getProtocol()) == null) {
                    BBLog.d(TAG + "getActioncallback", "protocol not registered");
                    return;
                }
                // No component name is given in this chain, so the name comes from whatever the
                // shared builder holds.
                bbBaseSpinner.addObserver(BBObserverOnClickForAction.BUILDER
                        .withAction(bbBaseSpinner.getComponent().getAction())
                        .withProtocol(bbBaseSpinner.getComponent().getProtocol())
                        .withCallbackRenderer(ProtocolsConfig.getInstance().getProtocol(bbBaseSpinner.getComponent().getAction(),
                                bbBaseSpinner.getComponent().getProtocol()).getActionCallback(context,
                                bbBaseSpinner.getComponent().getAction())).withScreenTree(screenTree).build());

            } catch (InstantiationException e) {
                // Only the three checked lookup failures are caught and logged at debug level; the
                // spinner then has no click observer.
                BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
            } catch (IllegalAccessException e) {
                BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
            } catch (ProtocolNotFoundException e) {
                BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
            }
        }
    }

    /**
     * Adapts the spinner to the focus validator base class, which receives the spinner and its
     * error view.
     */
    private class BBSpinnerFocusChangeValidator extends BBFocusChangeValidator {

        private BBBaseSpinner mBBBaseSpinner;
        private ScreenFormValidator mScreenFormValidator;

        public BBSpinnerFocusChangeValidator(BBBaseSpinner baseSpinner, ScreenFormValidator screenFormValidator) {
            super(baseSpinner, baseSpinner.getErrorView());
            this.mBBBaseSpinner = baseSpinner;
            this.mScreenFormValidator = screenFormValidator;
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * br.com.bb.android.components.handler.BBFocusChangeValidator#
         * obtainValue()
         */
        @Override
        protected String obtainValue() {
            String retorno = "";
            // A null value and an empty value both give the empty string, so the base class never
            // gets null.
            if (mBBBaseSpinner.getValue() != null && mBBBaseSpinner.getValue().length() != 0) {
                retorno = mBBBaseSpinner.getValue();
            }
            return retorno;
        }

        @Override
        protected ScreenFormValidator getScreenFormValidator() {
            // Returns the form validator taken from the screen tree at setup.
            return mScreenFormValidator;
        }

    }
}
