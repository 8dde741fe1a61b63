/*
 * Asks the user to confirm NFC sharing and, on confirm, puts an NDEF message callback on an
 * NfcController, then shows a timed prompt. The activity and client account are held through weak
 * references, and each listener reads them only when its button is clicked. On cancel the callback
 * is cleared, and the activity is also closed if the controller was built with the
 * pending-operation flag. Nothing is shown until show() is called, which wires both listeners into
 * the first dialog.
 */
package br.com.bb.android.app.nfc;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.R;
import br.com.bb.android.nfc.NfcController;
import br.com.bb.android.utils.BBDialog;

import java.lang.ref.WeakReference;

/** Classe NfcMessageDialogController. */
public class NfcMessageDialogController {

    /** mListenerBtnConfirmar. */
    private DialogInterface.OnClickListener mListenerBtnConfirmar = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int id) {
            // The dialog is dismissed first so the prompt below replaces it instead of stacking on
            // top of it.
            dialog.dismiss();
            // The activity and account must still be reachable through their weak references at
            // click time, since get() is read here and passed straight on.
            Resources res = mWeakReferenceActivity.get().getResources();
            // This replaces whatever callback the controller held before with one built from the
            // current activity and account.
            mNfcController.setCreateNdefMessageCallback(new BBCreateNdefMessageCallback(
                    mWeakReferenceActivity.get(),
                    mWeakReferenceClientAccount.get()));
            Dialog createAlertDialog = BBDialog.createAlertDialog(
                    null,
                    res.getText(R.string.app_nfc_aproxime_dispositivo).toString(),
                    res.getText(R.string.app_cancelar).toString(),
                    mWeakReferenceActivity.get());
            createAlertDialog.show();

            // The same 4000 and 100 values are used for the data error dialog in
            // NfcStartTransferenciaEntreContasActivity.
            BBDialog.controlVisibleElapseOfTime(createAlertDialog, 4000, 100);
        }
    };

    /** mListenerBtnCancelar. */
    private DialogInterface.OnClickListener mListenerBtnCancelar = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int id) {
            dialog.dismiss();
            // Passing null undoes the callback the confirm listener may have set, so cancel leaves
            // the controller with no callback.
            mNfcController.setCreateNdefMessageCallback(null);
            // The flag is true only when the three-argument constructor was given true; the
            // two-argument one always leaves it false.
            if (mAsPendingOperationResult) {
                mWeakReferenceActivity.get().finish();
                // Called right after finish() so Android uses this slide animation for the closing
                // activity.
                mWeakReferenceActivity.get().overridePendingTransition(R.anim.push_back_up_bottom_out, R.anim.push_back_up_bottom_in);
            }

        }
    };

    /** mWeakReferenceActivity. */
    private WeakReference<BaseActivity> mWeakReferenceActivity;
    /** mNfcController. */
    private NfcController mNfcController;

    /** mAsPendingOperationResult. */
    private boolean mAsPendingOperationResult = false;

    /**
     * Cria uma nova instancia de NfcMessageDialogController.
     * @param activity activity.
     * @param clientAccountContaCorrente clientAccountContaCorrente
     ***/
    public NfcMessageDialogController(final BaseActivity activity, final ClientAccount clientAccountContaCorrente) {
        super();
        mWeakReferenceActivity = new WeakReference<BaseActivity>(activity);
        mWeakReferenceClientAccount = new WeakReference<ClientAccount>(clientAccountContaCorrente);
        mNfcController = new NfcController(activity);
        // This restates the field's default, so this constructor never closes the activity on
        // cancel.
        mAsPendingOperationResult = false;
    }

    /**
     * NfcMessageDialogController.
     * 
     * @param activity activity
     * @param clientAccountContaCorrente clientAccountContaCorrente
     * @param asPendingOperationResult asPendingOperationResult
     */
    public NfcMessageDialogController(final BaseActivity activity, final ClientAccount clientAccountContaCorrente, final boolean asPendingOperationResult) {
        super();
        mWeakReferenceActivity = new WeakReference<BaseActivity>(activity);
        mWeakReferenceClientAccount = new WeakReference<ClientAccount>(clientAccountContaCorrente);
        mNfcController = new NfcController(activity);
        mAsPendingOperationResult = asPendingOperationResult;
    }

    /**
     * Exibe o diálogo.
     */
    public void show() {
        // The weak reference is read again here, so show() needs the activity to still be alive.
        Resources res = mWeakReferenceActivity.get().getResources();
        BBDialog.createAlertDialog(
                null,
                res.getText(R.string.app_nfc_atraves_deste_aplicativo).toString(),
                res.getText(R.string.app_confirmar).toString(),
                res.getText(R.string.app_cancelar).toString(),
                mListenerBtnConfirmar,
                mListenerBtnCancelar,
                mWeakReferenceActivity.get()).show();
    }

    /** mWeakReferenceClientAccount. */
    private WeakReference<ClientAccount> mWeakReferenceClientAccount;

}
