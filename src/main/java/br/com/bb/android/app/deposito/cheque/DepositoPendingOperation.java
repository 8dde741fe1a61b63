/*
 * An external-container pending operation that, while the session is valid, runs the protocol
 * handler for its stored action. It passes the action callback configured for that action and the
 * session's logged account. DepositoSmartphoneActivity creates it with a null listener through
 * getExternalContainerPendingOperation. After the handler call, the superclass execute always
 * runs.
 */
package br.com.bb.android.app.deposito.cheque;

import android.app.Activity;
import android.os.Parcel;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.android.app.login.ExternalContainerPendingOperation;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;

public class DepositoPendingOperation<T extends Activity> extends ExternalContainerPendingOperation {

    private static final long serialVersionUID = 6111439256088070795L;
    private static final String TAG = DepositoPendingOperation.class.getSimpleName();

    public DepositoPendingOperation(Parcel in) {
        super(in);
    }

    public DepositoPendingOperation(String actionToPerform,
            NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener) {
        super(actionToPerform, newAccountAddedInPendingOperationListener);
    }

    @Override
    public void execute(BaseActivity contextActivity, SegmentedClientAccount currentAccount) {
        // Without a valid session the handler is skipped and only the superclass execute runs.
        if (ApplicationSession.isValid()) {
            HashMap<String, String> values = new HashMap<String, String>();
            ProtocolAccessor protocolAccessor;
            try {
                // mAction comes from the superclass; the accessor built from it supplies the
                // protocol handler used below.
                protocolAccessor = new ProtocolAccessor(mAction, contextActivity);
                // values is always empty here. The account comes from the session, not from
                // currentAccount. Any failure is logged with the exception, and execution goes
                // on to super.execute.
                protocolAccessor.getProtocolHandler().handle(contextActivity,
                        ProtocolsConfig.getInstance().getProtocol(mAction).getActionCallback(contextActivity, mAction),
                        getAction(), values, ApplicationSession.getInstance().getLoggedClientAccount());
            } catch (Exception e) {
                BBLog.e(TAG, "Error ", e);
            }
        }

        // Runs whether the session was invalid, the handler succeeded, or the handler threw.
        super.execute(contextActivity, currentAccount);
    }
}
