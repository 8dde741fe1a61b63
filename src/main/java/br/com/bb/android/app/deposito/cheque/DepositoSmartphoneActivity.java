/*
 * Entry screen for cheque deposit on smartphones. On create it chooses an account and then either
 * starts login with the deposit path as the pending action, or asks the protocol layer to open
 * that path in the external container. The account comes from the intent extra set by
 * DepositoActionPendingOperation, or else from the device's stored accounts when exactly one
 * exists. With no account it falls back to addAccountMannager.
 * getExternalContainerPendingOperation supplies a DepositoPendingOperation for a given action.
 */
package br.com.bb.android.app.deposito.cheque;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import br.com.bb.android.accountmanager.AccountRemovedObserver;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerViewListener;
import br.com.bb.android.app.actioncallback.RequestOnExternalContainerSmartphoneActionCallback;
import br.com.bb.android.app.login.ExternalContainerPendingOperation;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;
import java.util.List;

public class DepositoSmartphoneActivity extends BaseExternalContainerFragmentActivity implements AccountManagerViewListener,
        AccountRemovedObserver, AccountManagerListListener {

    /**
     * Protocol path of the deposit home screen, used both as the pending action for login and as
     * the action handled once logged in.
     */
    private final String HOME_PATH_DEPOSITO = "tela/DepositoDeCheque/entrada";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processSelectedAccount();
    }

    public void processSelectedAccount() {
        ClientAccount loggedAccount = getSelectedAccount();
        if(loggedAccount != null){
            onAccountSelected(loggedAccount);
        } else {
            // Reached when neither the intent nor a single stored account gave an account.
            addAccountMannager();
        }
    }

    private ClientAccount getSelectedAccount(){
        ClientAccount loggedAccount;
        // The intent extra wins; the stored list is consulted only when it is absent.
        loggedAccount = getIntent().getParcelableExtra(DepositoActionPendingOperation.DEPOSITO_LOGGED_ACCOUNT);
        if(loggedAccount == null){
            List<ClientAccount> accountList = AppUtil.getClientAccountList(getApplicationContext());
            // Only a single stored account is taken automatically, e.g. two stored accounts leave
            // the result null, so the user must choose.
            if(accountList.size() == 1){
                loggedAccount = accountList.get(0);
            }
        }
        return loggedAccount;
    }

    @Override
    protected void onAccountSelected(ClientAccount loggedClientAccount) {
        // Kept in the inherited mClientAccount, which is the account passed to the handler call
        // below.
        mClientAccount =  new SegmentedClientAccount(loggedClientAccount);
        if (!ApplicationSession.isValid()) {
            // Without a valid session, login starts with the deposit path as the pending action
            // and a null second argument.
            startLoginWithPendingOperation(HOME_PATH_DEPOSITO, null);
        } else {
            try {
                new ProtocolAccessor(HOME_PATH_DEPOSITO, this).getProtocolHandler().handle(this,
                        new RequestOnExternalContainerSmartphoneActionCallback(this), HOME_PATH_DEPOSITO, new HashMap<String, String>(),
                        mClientAccount);
            } catch (ProtocolExecutorConfigException error) {
                // Protocol configuration errors are only logged.
                BBLog.e(TAG, "Erro ao selecionar a conta do usu\u00c3\u00a1rio", error);
            }
        }
    }

    @Override
    protected ExternalContainerPendingOperation getExternalContainerPendingOperation(String actionToPerform) {
        // Created with a null listener.
        return new DepositoPendingOperation<BaseExternalContainerFragmentActivity>(actionToPerform, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    
}
