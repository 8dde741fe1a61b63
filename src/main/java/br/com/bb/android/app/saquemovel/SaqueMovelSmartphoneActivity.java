/*
 * Entry screen for the feature. When it is created, it either replays a scanned-code action
 * delivered in the intent extras, or picks a client account and asks the "aparelho:saqueMovel"
 * protocol to look up that account's stored ticket. The account comes from an intent extra, or is
 * the only stored account; otherwise addAccountMannager is called. On smartphones the screen is
 * locked to portrait after that choice.
 */
package br.com.bb.android.app.saquemovel;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import br.com.bb.android.accountmanager.AccountRemovedObserver;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerViewListener;
import br.com.bb.android.app.actioncallback.RequestOnExternalContainerSmartphoneActionCallback;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocols.ReadBarcode;
import br.com.bb.android.protocols.RemoteProtocolHandler;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaqueMovelSmartphoneActivity extends BaseExternalContainerFragmentActivity implements
        AccountManagerViewListener, AccountRemovedObserver, AccountManagerListListener {

    /**
     * Follow-up screen passed as the action. It already ends in "?" so that parameters can be
     * appended to it.
     */
    private String homePath = "tela/SaqueMovel/consultarSaqueRegistrado?";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A scanned-code extra takes precedence, and when one is present no account is selected at
        // all.
        if (!onDecodeReading()) {
            ClientAccount clienteIntent = (ClientAccount) getIntent().getParcelableExtra(
                    SaqueMovelActionPendingOperation.SAQUE_MOVEL_CLIENT_ACCOUNT);
            if (clienteIntent != null) {
                onAccountSelected(clienteIntent);
            } else {
                List<ClientAccount> listaContas = AppUtil.getClientAccountList(getApplicationContext());
                // The account is chosen automatically only when there is exactly one. With zero or
                // several accounts, addAccountMannager is called instead.
                if (listaContas.size() == 1) {
                    onAccountSelected(listaContas.get(0));
                } else {
                    addAccountMannager();
                }
            }
        }
        if (AndroidUtil.isSmartphone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onAccountSelected(final ClientAccount account) {
        try {

            final Map<String, String> params = new HashMap<String, String>();
            // The protocol string has no "?", so the handler reads these values from the map. The
            // "select" value is matched there against its operation set, and SUCCESS starts as
            // "false".
            params.put(SaqueMovel.QueryStringParameters.OPERATION.toString(), "select");
            params.put(SaqueMovel.QueryStringParameters.ACTION.toString(), homePath);
            params.put(SaqueMovel.QueryStringParameters.SUCCESS.toString(), Boolean.toString(false));
            // Hyphens are removed, for example "1234-5" becomes "12345". The handler joins branch
            // and account into the key for the stored ticket, so the same formatting must be used
            // wherever that key is built.
            params.put(SaqueMovel.QueryStringParameters.BRANCH_NUMBER.toString(), account.getClientBranch().replace("-", ""));
            params.put(SaqueMovel.QueryStringParameters.ACCOUNT_NUMBER.toString(), account.getAccountNumber().replace("-", ""));

            // The inherited mClientAccount is set before the call, so the protocol receives the
            // segmented wrapper of the chosen account.
            mClientAccount = new SegmentedClientAccount(account);
            new ProtocolAccessor("aparelho:saqueMovel", this)
                    .getProtocolHandler().handle(this,
                            new RequestOnExternalContainerSmartphoneActionCallback(this),
                            "aparelho:saqueMovel",
                            params,
                            mClientAccount);

        } catch (ProtocolExecutorConfigException e) {
            // A missing protocol mapping becomes an unchecked failure.
            throw new RuntimeException("Protocol not in configuration file.", e);
        }
    }

    /**
     * Returns true only when the intent carries the MOBILE_DRAW extra. The read code goes under
     * the barcode's parameter name, and then its extra parameters are added, which overwrite the
     * read code if a key repeats. The barcode action is then sent to the remote handler.
     */
    public boolean onDecodeReading() {
        boolean restoring = false;
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(BaseLoginContainerActivity.ReturnKey.MOBILE_DRAW.toString())) {
            final ReadBarcode readBarcode = (ReadBarcode) getIntent().getExtras().getParcelable(
                    BaseLoginContainerActivity.ReturnKey.MOBILE_DRAW.toString());
            final Map<String, String> params = new HashMap<String, String>();
            params.put(readBarcode.getParameterName(), readBarcode.getReadCode());
            params.putAll(readBarcode.getParameters());


            final RemoteProtocolHandler remoteProtocolHandler = new RemoteProtocolHandler<>();
            // The logged-in account is passed only while the session is valid. Otherwise the
            // remote call gets a null account.
            if (ApplicationSession.isValid()) {
                remoteProtocolHandler.handle(this,
                        new RequestOnExternalContainerSmartphoneActionCallback(this),
                        readBarcode.getAction(),
                        params,
                        ApplicationSession.getInstance().getLoggedClientAccount());
            } else {
                remoteProtocolHandler.handle(this,
                        new RequestOnExternalContainerSmartphoneActionCallback(this),
                        readBarcode.getAction(),
                        params,
                        null);
            }
            restoring = true;
        }
        return restoring;
    }

    @Override
    protected PendingOperation getExternalContainerPendingOperation(final String origemServico) {
        // The pending operation is built with this service origin and null as its second argument.
        return new SaqueMovelPendingOperation<>(origemServico, null);
    }

}
