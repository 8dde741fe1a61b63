/*
 * Runs one fingerprint authentication. startAuthenticate shows FingerPrintDialog and starts the
 * scan, and the scan callbacks then update or close that dialog and forward the outcome to a
 * FingerPrintCallback. The CancellationSignal and the selfCancel flag are shared between starting
 * and stopping, so the error that follows a cancel made here is ignored. The handler is also the
 * dialog's listener, so closing the dialog cancels the scan.
 */
package ar.com.evsania.android.appscontainer;

import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import br.com.bb.android.app.R;
import br.com.bb.android.error.DialogErrorMessage;
import br.com.bb.android.utils.AndroidUtil;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback implements View.OnClickListener
{

    private Context ctx;
    private FragmentManager fragmentManager;
    private FingerPrintDialog fingerPrintDialog;
    private Dialog dialog;
    private View viewDialog;
    /**
     * Set just before this class cancels the signal. While it is true, onAuthenticationError skips
     * the dialog, the message and the callback.
     */
    private boolean selfCancel;
    private CancellationSignal cancelSignal;
    private FingerPrintCallback callback;


    public FingerprintHandler(Context ctx, FragmentManager fragmentManager, FingerPrintCallback callback )
    {
        this.ctx = ctx;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);

        if (!selfCancel)
        {
            if (fingerPrintDialog != null)
            {
                if(fingerPrintDialog.dialog != null){
                    if(fingerPrintDialog.dialog.isShowing()){
                        fingerPrintDialog.dialog.dismiss();
                    }
                }
            }

            // A cancel reported by the scan is neither shown nor forwarded. Any other error shows
            // a message dialog and notifies the callback, and the scan is then stopped.
            if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED)
            {
                DialogErrorMessage dialogError = new DialogErrorMessage();
                dialogError.showMessage(ctx,
                        ctx.getResources().getString(R.string.fingerprint_msg_tittle),
                        errString.toString());
                callback.onFingerprintError();
            }

            stopListeningAuthentication();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        super.onAuthenticationHelp(helpMsgId, helpString);

        // Help messages from the sensor are shown as a toast while the scan keeps running.
        AndroidUtil.showToastScreenCenterLong(ctx, helpString.toString());
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);

        // Success reaches the callback only after startAuthenticate has created the dialog. The
        // dialog is closed before the callback runs.
        if (fingerPrintDialog != null) {
            fingerPrintDialog.dialog.dismiss();
            callback.onFingerprintSuccess(result);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        // A rejected finger does not end the scan. The dialog is switched to its retry state, and
        // the callback is told so the owner can react.
        retryIntent();
        callback.onFingerprintFailed();
    }

    public void startAuthenticate(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject)
    {
        // A new signal is created for each attempt, because a cancelled CancellationSignal stays
        // cancelled.
        cancelSignal = new CancellationSignal();
        try
        {
            fingerPrintDialog = FingerPrintDialog.getInstance(this);
            fingerPrintDialog.show(fragmentManager, "fingerprint");
            // The flag is reset before authenticate so that errors from this new scan are reported
            // again.
            selfCancel = false;
            // A null handler means the callbacks arrive on the main thread's looper.
            fingerprintManager.authenticate(cryptoObject, cancelSignal, 0, this, null);
        }
        catch (SecurityException se)
        {
		
        }
    }


    private void stopListeningAuthentication()
    {
        // Does nothing before the first startAuthenticate. Repeated calls just cancel the same
        // signal again.
        if (cancelSignal != null)
        {
            selfCancel = true;
            cancelSignal.cancel();
        }
    }


    @Override
    public void onClick(
            View v) {
        stopListeningAuthentication();
    }

    /**
     * Lets the owner end a scan. Cancelling first makes the resulting cancel error be ignored, and
     * the dialog is then closed if it was built.
     */
    public void dismissDialogFragment(){
        stopListeningAuthentication();
        if(fingerPrintDialog != null)
            if(fingerPrintDialog.dialog != null)
                fingerPrintDialog.dialog.dismiss();
    }

    private void retryIntent() {
        if (fingerPrintDialog != null){
            // Relies on the dialog view having been inflated, which happens when the fragment
            // builds its dialog. The revealed button closes the dialog and reports
            // onFingerprintCancell.
            Button btScanRetry = (Button) fingerPrintDialog.viewDialog.findViewById(ar.com.evsania.android.R.id.bt_ing_pass);
            btScanRetry.setVisibility(View.VISIBLE);
            btScanRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fingerPrintDialog.dialog.dismiss();
                    callback.onFingerprintCancell();
                }
            });
            TextView textTittle = (TextView) fingerPrintDialog.viewDialog.findViewById(ar.com.evsania.android.R.id.fingerprint_tittle);
            // The title is replaced with the retry text and shaken to show that the finger was
            // rejected.
            textTittle.setText(ctx.getString(ar.com.evsania.android.R.string.bp_fingerprint_access_retry));
            Animation shake = AnimationUtils.loadAnimation(ctx, ar.com.evsania.android.R.anim.shake);
            textTittle.startAnimation(shake);
        }
    }


    /**
     * Outcomes forwarded to the owner: success with the scan result, a rejected finger, an error
     * other than a cancel, and a press of the retry-state button.
     */
    public interface FingerPrintCallback {

        void onFingerprintSuccess(FingerprintManager.AuthenticationResult result);

        void onFingerprintFailed();

        void onFingerprintError();

        void onFingerprintCancell();
    }
}
