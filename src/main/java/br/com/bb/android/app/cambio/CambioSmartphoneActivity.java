/*
 * Entry activity of the exchange app on smartphones. On creation it renders the quotation home
 * screen through the protocol layer with no account and no session, and login is deferred until an
 * operation asks for it. When login is requested, it chooses a client account from the accounts
 * stored on the device, asking the user only when several exist. Until that choice is made it
 * keeps the requested path and parameters.
 */
package br.com.bb.android.app.cambio;

import android.os.Bundle;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.actioncallback.RequestOnExternalContainerSmartphoneActionCallback;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Classe para contiuno lógico da aplicação Cambio para Smartphone.<br/>
 *
 */
public class CambioSmartphoneActivity extends BaseExternalContainerFragmentActivity {
    /**
     * path inicial da aplicação
     */
    private final String homePath = "tela/Cotacao/entrada?";

    /**
     * path a ser utilizado para a operação pendente
     */
    private String mPendingPath = homePath;

    /**
     * parâmetros a serem utilizados para a operação pendente
     */
    private Map<String, String> mPenddingParameters = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home screen is shown before any account is chosen or any login happens.
        noAccountSelected();
    }

    @Override
    protected void onAccountSelected(ClientAccount mClientAccount) {
        // The chosen account is wrapped as a segmented account and kept for the login that
        // follows.
        this.mClientAccount = new SegmentedClientAccount(mClientAccount);
        // An invalid session is killed before the new login starts.
        if (!ApplicationSession.isValid()) {
            ApplicationSession.killSession();
        }
        // Resumes the request stashed by startLoginWithPendingOperation, or the home path if
        // nothing was stashed.
        super.startLoginWithPendingOperation(mPendingPath, mPenddingParameters);
    }

    /**
     * Configura a tela inicial a ser exibida.
     */
    protected void noAccountSelected() {
        try {
            ProtocolAccessor mProtocolAccessor = new ProtocolAccessor(
                    homePath, this);
            ProtocolHandler mProtocolHandler = mProtocolAccessor.getProtocolHandler();
            // A null session account is passed because no account has been selected yet.
            mProtocolHandler.handle(CambioSmartphoneActivity.this, new RequestOnExternalContainerSmartphoneActionCallback(
                    CambioSmartphoneActivity.this), homePath, new HashMap<String, String>(), null);
        } catch (ProtocolExecutorConfigException e) {
            throw new RuntimeException("Protocol not in configuration file.", e);
        }
    }

    @Override
    public void startLoginWithPendingOperation(final String mAction, final Map<String, String> parameters) {
        List<ClientAccount> mClientAccounts = AppUtil.getClientAccountList(getApplicationContext());
        // With no stored accounts the base class handles login; with exactly one, it is selected
        // automatically; with more, the request is stashed and the account manager opened, whose
        // selection leads to onAccountSelected.
        if (mClientAccounts.size() == 0) {
            super.startLoginWithPendingOperation(mAction, parameters);
        } else if (mClientAccounts.size() == 1) {
            this.mClientAccount = new SegmentedClientAccount(mClientAccounts.get(0));
            super.startLoginWithPendingOperation(mAction, parameters);
        } else {
            mPendingPath = mAction;
            mPenddingParameters = parameters;
            addAccountMannager();
        }
    }

    @Override
    protected PendingOperation getExternalContainerPendingOperation(String mAction) {
        // The pending operation carries only the action; its parameters are null.
        return new CambioPendingOperation<>(mAction, null);
    }

}
