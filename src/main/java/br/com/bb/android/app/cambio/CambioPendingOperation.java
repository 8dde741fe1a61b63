/*
 * Pending operation that, with a valid session, calls the protocol handler for its stored action,
 * passing the selected account's branch and number, and then always continues with the parent's
 * execute. The handler and its action callback are both looked up from the same action through
 * ProtocolAccessor and ProtocolsConfig, and the handler receives the session's logged client
 * account rather than selectedAccount. Lookup or instantiation failures are logged and do not stop
 * the parent step.
 */
package br.com.bb.android.app.cambio;

import android.app.Activity;
import android.os.Parcel;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.android.app.login.ExternalContainerPendingOperation;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolNotFoundException;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;

public class CambioPendingOperation<T extends Activity> extends ExternalContainerPendingOperation {

    private static final long serialVersionUID = 6111439256088070795L;

    public CambioPendingOperation(final Parcel in) {
        super(in);
    }

    public CambioPendingOperation(final String action,
            final NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener) {
        super(action, newAccountAddedInPendingOperationListener);
    }

    @Override
    public void execute(final BaseActivity activity, final SegmentedClientAccount selectedAccount) {
        if (ApplicationSession.isValid()) {
            try {
                final HashMap<String, String> params = new HashMap<String, String>();
                // Hyphens are stripped, so a branch written as "1234-5" is sent as "12345";
                // selectedAccount has to be non-null whenever the session is valid.
                params.put("agenciaSaqueMovel", selectedAccount.getClientBranch().replace("-", ""));
                params.put("contaSaqueMovel", selectedAccount.getAccountNumber().replace("-", ""));
                params.put("sucesso", "false");
                // mAction drives the handler and callback lookup, while getAction() is the action
                // passed to handle.
                new ProtocolAccessor(this.mAction, activity).getProtocolHandler()
                        .handle(activity, ProtocolsConfig.getInstance().getProtocol(this.mAction)
                                .getActionCallback(activity, this.mAction), this.getAction(), params,
                                ApplicationSession.getInstance().getLoggedClientAccount());
            } catch (final ProtocolExecutorConfigException e) {
                // Each failure is logged under the tag "CambioController" and execution falls
                // through to super.execute.
                BBLog.e("CambioController", " ", e);
            } catch (final InstantiationException e) {
                BBLog.e("CambioController", " ", e);
            } catch (final IllegalAccessException e) {
                BBLog.e("CambioController", " ", e);
            } catch (final ProtocolNotFoundException e) {
                BBLog.e("CambioController", " ", e);
            }
        }

        // Runs whether or not the session is valid and whether or not the handler call succeeded.
        super.execute(activity, selectedAccount);
    }
}
