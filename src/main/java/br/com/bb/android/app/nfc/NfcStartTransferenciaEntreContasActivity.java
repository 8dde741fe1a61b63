/*
 * Activity started with NFC NDEF data that starts a transfer between accounts on smartphones only.
 * It reads an NfcAccountParameter from the first NDEF record and shows a timed error dialog when
 * none can be read. With a valid session it opens FragmentContainerActivitySmartphone and
 * broadcasts the parameter to it once that screen is active. Without a session it reads the saved
 * logon accounts. With none, it offers to add an account. With several, it opens login with an
 * NfcOpenTransferPendingOperation. With exactly one, it also preselects that account. In every
 * login case the pending operation carries the parameter, so the transfer can continue after
 * login.
 */
package br.com.bb.android.app.nfc;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.smartphone.AppsContainerActivitySmartphone;
import br.com.bb.android.app.login.LoginContainerActivitySmartphone;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.telas.FragmentContainerActivitySmartphone;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.BBDialog;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** classe NfcStartTransferenciaEntreContasActivity. */
public class NfcStartTransferenciaEntreContasActivity extends BaseActivity {
    public static final String TAG = NfcStartTransferenciaEntreContasActivity.class.getSimpleName();

    /**
     * Extra key under which the pending operation goes to the login screen in the one-account and
     * several-account cases.
     */
    public static final String NFC_PENDING_OPERATION = "NFC_PENDING_OPERATION";

    /**
     * This action string must match the literal sent by NfcOpenTransferPendingOperation, so both
     * paths reach the same receivers.
     */
    public static final String NFC_ITEM = "BROADCAST_NFC_ITEM";

    /** {@inheritDoc} */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // finish() only schedules closing, so return here to skip configureAction on other devices.
        if (!AndroidUtil.isSmartphone(this)) {
            finish();
            return;
        }

        configureAction();

    }

    private void configureAction() {

        // Verifica conteúdo NFC
        final NfcAccountParameter nfcParameter = recoverNfcAccountParameter();
        // Null covers a missing NDEF extra, an empty message array and a payload that failed to
        // parse.
        if (nfcParameter == null) {
            showDataErrorDialog();
            return;
        }

        if (ApplicationSession.isValid()) {

            handleBroadcastToFragmentContainerActivitySmartphone(nfcParameter);

        } else {
            // This list is never null, because getClientAccounts returns an empty list on failure.
            List<ClientAccount> accounts = getClientAccounts();

            if (accounts.isEmpty()) {
                displayNfcMessageAccountRequired(nfcParameter);
            } else if (accounts.size() > 1) {
                Intent intent = new Intent(this, LoginContainerActivitySmartphone.class);
                // A null listener is passed, so only the NFC parameter is carried into login.
                intent.putExtra(NFC_PENDING_OPERATION, (Parcelable) new NfcOpenTransferPendingOperation(nfcParameter, null));
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
            } else {
                Intent intent = new Intent(this, LoginContainerActivitySmartphone.class);
                intent.putExtra(NFC_PENDING_OPERATION, (Parcelable) new NfcOpenTransferPendingOperation(nfcParameter, null));
                // With exactly one saved account, that account is handed to login so it does not
                // need to be chosen.
                intent.putExtra("SELECTED_CLIENT_ACCOUNT", (Parcelable) accounts.get(0));
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
            }
        }

    }

    private void displayNfcMessageAccountRequired(final NfcAccountParameter nfcParameter) {
        Resources res = getResources();
        BBDialog.createAlertDialog(
                null,
                res.getText(R.string.app_container_alerta_conta_necessaria).toString(),
                res.getText(R.string.app_adicionar).toString(),
                res.getText(R.string.app_fechar).toString(),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        // The add-account path uses the APP_CONTAINER_PENDING_OPERATION extra key
                        // and startActivity, unlike the NFC_PENDING_OPERATION key used for
                        // existing accounts.
                        handleLoginActivityWithPendingOperation(new NfcOpenTransferPendingOperation(nfcParameter, null));
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Close only dismisses the dialog; no login is started.
                        dialog.dismiss();
                    }
                },
                this).show();
    }

    private void handleLoginActivityWithPendingOperation(final PendingOperation pendingOperation) {
        Intent intent = new Intent(this, LoginContainerActivitySmartphone.class);
        intent.putExtra(AppsContainerActivitySmartphone.APP_CONTAINER_PENDING_OPERATION, (Parcelable) pendingOperation);
        startActivity(intent);
        overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
    }

    /** showDataErrorDialog. */
    private void showDataErrorDialog() {
        Dialog alertDialog = BBDialog.createAlertDialog(null, getResources()
                .getText(R.string.app_nfc_dados_conta_nao_identificados).toString(), getResources().getText(R.string.app_cancelar).toString(), this);
        alertDialog.show();
        // The error prompt uses the same timing values as the confirm prompt in
        // NfcMessageDialogController.
        BBDialog.controlVisibleElapseOfTime(alertDialog, 4000, 100);
    }

    private List<ClientAccount> getClientAccounts() {
        try {
            // The shared repository is built from the application context, not the activity.
            SqliteClientAccountRepository sharedInstance = SqliteClientAccountRepository.getSharedInstance(getApplicationContext());
            // -------------------------------------------------------------------------------------------------
            // Obtem a lista de todas as contas salvas e que estejam como logon ativo
            List<ClientAccount> clientAccountList = sharedInstance.listAllLogonAccounts();
            // -------------------------------------------------------------------------------------------------
            return clientAccountList != null ? clientAccountList : new ArrayList<ClientAccount>();

        } catch (CouldNotListAllException e) {
            // After a listing failure control falls through to the empty list, which
            // configureAction treats as no accounts and shows the add-account dialog.
            BBLog.e(TAG, ".getClientAccounts", e);
        }

        return new ArrayList<ClientAccount>();
    }

    private NfcAccountParameter recoverNfcAccountParameter() {
        NfcAccountParameter nfc = null;
        try {
            // Android delivers the NDEF messages as a Parcelable array under EXTRA_NDEF_MESSAGES.
            Parcelable[] data = getIntent().getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);

            if (data != null) {
                if (data.length > 0) {
                    // Only the first message and its first record are read; any other messages or
                    // records are ignored.
                    NdefMessage msg = (NdefMessage) data[0];

                    // The payload bytes are decoded with the platform default charset before they
                    // are parsed.
                    String payload = new String(msg.getRecords()[0].getPayload());
                    NfcAccountParameterParser nfcAccountParameterParser = new NfcAccountParameterParser();
                    nfc = nfcAccountParameterParser.parse(payload);

                }

            }

        } catch (JsonParseException e) {
            // JsonParseException and JsonMappingException are both IOException subclasses in
            // Jackson; all three catches log the error and leave nfc null.
            BBLog.e(TAG, ".recoverNfcAccountParameter", e);
        } catch (JsonMappingException e) {
            BBLog.e(TAG, ".recoverNfcAccountParameter", e);
        } catch (IOException e) {
            BBLog.e(TAG, ".recoverNfcAccountParameter", e);
        }
        // The result is null unless parsing succeeded.
        return nfc;
    }

    /** backPressed. */
    @Override
    public void onBackPressed() {
        // Encerra atividade.
        super.onBackPressed();

        // fecha com animacao para baixo.
        overridePendingTransition(R.anim.push_back_up_bottom_out, R.anim.push_back_up_bottom_in);
    }

    /**
     * This uses the same polling as in NfcOpenTransferPendingOperation: up to ten checks 250 ms
     * apart, and at most one package-limited broadcast.
     */
    private void handleBroadcastToFragmentContainerActivitySmartphone(final NfcAccountParameter nfcAccountParameter) {
        startActivity(new Intent(this, FragmentContainerActivitySmartphone.class));
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Tenta por 2,5 segundos
                int tryCount = 10;
                while (tryCount-- > 0) {
                    try {
                        if (FragmentContainerActivitySmartphone.isActive()) {
                            try {
                                Intent intent = new Intent(NFC_ITEM);
                                intent.putExtra("NFC_ACCOUNT_PARAMETER", (Parcelable) nfcAccountParameter);
                                // The package name is read from this activity on the background
                                // thread, so only receivers in this app get the parameter.
                                intent.setPackage(getPackageName());
                                sendBroadcast(intent);
                            } catch (Exception ex) {
                                BBLog.e(TAG, " ", ex);
                            }
                            break;
                        }

                        // Aguarda a activity ser criada
                        Thread.sleep(250L);
                    }

                    catch (Exception e) {
                        BBLog.d(TAG, "configureAction.Thread.run", e);
                        // An interrupted sleep or any other failure stops the polling, so no
                        // broadcast is sent after that.
                        break;
                    }
                }

            }
        }).start();
    }
}
