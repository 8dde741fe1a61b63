/*
 * Carries the mobile withdrawal action and extra parameters through login, with Parcel
 * construction delegated to the superclass. When the session is valid, execute builds branch,
 * account and success parameters from the given client, resolves the protocol handler and action
 * callback for mAction, and dispatches with the logged account. Any of the four caught exceptions
 * is logged and execution continues. The superclass execute runs afterwards in every case.
 */
package br.com.bb.android.app.saquemovel;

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
import java.util.Map;

/**
 * PendingOperation for saque móvel.
 *
 * @param <T> - Tipo a ser processado.
 */
public class SaqueMovelPendingOperation<T extends Activity>
        extends ExternalContainerPendingOperation
{
    /**
     * Version id for Java serialization of this class.
     */
    private static final long serialVersionUID = 6111439256088070795L;

    /**
     * Contrutor da classe.
     *
     * @param action Montar estrutura do pendencing.
     * @param newAccountAddedInPendingOperationListener observer.
     * @param additionalParams parâmetros.
     */
    public SaqueMovelPendingOperation(final String action,
                                      final NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener,
                                      final Map<String, String> additionalParams)
    {
        // Extra parameters are forwarded to the superclass along with the action and listener.
        super(action, newAccountAddedInPendingOperationListener, additionalParams);
    }

    /**
     * Contrutor da classe.
     *
     * @param action Montar estrutura do pendencing.
     * @param newAccountAddedInPendingOperationListener observer.
     */
    public SaqueMovelPendingOperation(final String action,
                                      final NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener)
    {
        super(action, newAccountAddedInPendingOperationListener);
    }

    /**
     * Contrutor da classe.
     *
     * @param in Parcel de referência.
     */
    public SaqueMovelPendingOperation(final Parcel in)
    {
        // The superclass restores all state from the parcel.
        super(in);
    }

    @Override
    public void execute(final BaseActivity activity, final SegmentedClientAccount client)
    {
        // With an invalid session the dispatch is skipped, but super.execute still runs below.
        if (ApplicationSession.isValid())
        {
            try
            {
                final Map<String, String> parameters = new HashMap<>();
                // client must be non-null here; dashes are stripped, so "0001-9" becomes "00019".
                parameters.put("agenciaSaqueMovel", client.getClientBranch()
                        .replace("-", "")); //$NON-NLS-1$ //$NON-NLS-2$
                parameters.put("contaSaqueMovel", client.getAccountNumber()
                        .replace("-", "")); //$NON-NLS-1$ //$NON-NLS-2$
                parameters.put("sucesso", "false"); //$NON-NLS-1$

                // mAction drives both the accessor and the callback lookup, while getAction() is
                // passed as the handled action.
                final ProtocolAccessor accessor = new ProtocolAccessor(mAction, activity);

                accessor.getProtocolHandler().handle(activity,
                        ProtocolsConfig.getInstance().getProtocol(mAction).getActionCallback(activity, mAction),
                        getAction(), parameters, ApplicationSession.getInstance().getLoggedClientAccount());
            }
            catch (ProtocolExecutorConfigException error)
            {
                // Each exception is only logged, so execution falls through to super.execute.
                BBLog.e("SaqueMovelController", " ", error); //$NON-NLS-1$ //$NON-NLS-2$
            }
            catch (InstantiationException error)
            {
                BBLog.e("SaqueMovelController", " ", error); //$NON-NLS-1$ //$NON-NLS-2$
            }
            catch (IllegalAccessException error)
            {
                BBLog.e("SaqueMovelController", " ", error); //$NON-NLS-1$ //$NON-NLS-2$
            }
            catch (ProtocolNotFoundException error)
            {
                BBLog.e("SaqueMovelController", " ", error); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        // Runs whether or not the protocol was dispatched.
        super.execute(activity, client);
    }
}
