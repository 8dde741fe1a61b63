/*
 * Receives a string result, treats it as a protocol action, and runs it. It looks up that
 * protocol's own callback through the protocol configuration, then hands the action to the
 * protocol handler together with the held activity. The activity comes from the constructor or
 * from updateContextActivity, and both lookups use it. A null or failed result does nothing, and
 * lookup failures are only logged.
 */
package br.com.bb.android.app.actioncallback;

import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolNotFoundException;

import java.util.HashMap;

public class BBCodeRegisterActioncallback implements ActionCallback<String, BaseFragmentContainerActivity> {

    /**
     * Activity passed to both the protocol lookup and the handler; it stays null after the
     * no-argument constructor until updateContextActivity runs.
     */
    BaseFragmentContainerActivity mContextActivity;

    public BBCodeRegisterActioncallback() {
    }

    public BBCodeRegisterActioncallback(final BaseFragmentContainerActivity contextActivity) {
        mContextActivity = contextActivity;
    }

    @Override
    public void actionDone(AsyncResult<String> result) {
        if (result != null && !result.containsError()) {
            try {
                // The same action string picks the protocol and builds its callback, and that
                // callback then receives the handler's outcome.
                final ActionCallback actioncallback = ProtocolsConfig.getInstance().getProtocol(result.getResult()).getActionCallback(mContextActivity, result.getResult(), true);
                // The handler runs with a new, empty parameter map and null as its last argument.
                new ProtocolAccessor(result.getResult(), mContextActivity).getProtocolHandler().handle(mContextActivity, actioncallback, result.getResult(), new HashMap<String, String>(), null);
            } catch (ProtocolExecutorConfigException  | InstantiationException | IllegalAccessException | ProtocolNotFoundException e) {
                // Any of the four lookup or instantiation exceptions ends here with only a log
                // line, so the caller sees no failure.
                BBLog.e("BBCodeRegisterActioncallback", "Protocol not found. Action = " + result.getResult());
            }
        }
    }

    @Override
    public void actionOpenANativeScreen(String nomeTela) {

    }

    @Override
    public void updateContextActivity(BaseFragmentContainerActivity contextActivity) {
        mContextActivity = contextActivity;
    }

    @Override
    public void actionOpenLectorQR(Context c, boolean tokenValido, boolean onboarding) {

    }

    @Override
    public void actionOpenANativeScreen(String nomeTela, boolean killCurrentActivity) {

    }
}
