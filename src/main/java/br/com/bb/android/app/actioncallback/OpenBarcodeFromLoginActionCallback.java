/*
 * Returns a read barcode from the QR reader screen to login. It builds an intent for the login
 * class chosen by UtilLogin, carrying a SaqueMovelController, a false splash-screen flag and the
 * barcode under the MOBILE_DRAW key. That intent becomes the reader's OK result, and the reader is
 * then finished. The reader activity is set only through updateContextActivity, which must run
 * first.
 */
package br.com.bb.android.app.actioncallback;

import android.content.Context;
import android.content.Intent;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.app.saquemovel.SaqueMovelController;
import br.com.bb.android.codereader.CodeReader;
import br.com.bb.android.codereader.barcode.QrCodeFrameActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocols.ReadBarcode;

/**
 * Classe (ActionCallback) responsável por receber o resultado da tela de leitura de qr code
 */
public class OpenBarcodeFromLoginActionCallback implements ActionCallback<ReadBarcode, QrCodeFrameActivity> {

    /**
     * Null until updateContextActivity runs; actionDone dereferences it.
     */
    private QrCodeFrameActivity mContext;
    
    @Override
    public void actionDone(AsyncResult<ReadBarcode> result) {
        final Intent intentGoToLogin = new Intent(mContext.getApplicationContext(), UtilLogin.getLoginClass(mContext));
        // These flags only matter if the receiving side starts this intent, because here it is
        // delivered as a result rather than launched.
        intentGoToLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Extra keys are plain strings, so the login screen must read them with exactly the same
        // spelling.
        intentGoToLogin.putExtra("br.com.bb.loginconteineractivity.sidefragment.controller", new SaqueMovelController());        
        intentGoToLogin.putExtra("show splash screen", false);
        intentGoToLogin.putExtra(BaseLoginContainerActivity.ReturnKey.MOBILE_DRAW.toString(), result.getResult());
        // Returns the intent as the reader's result to whoever started it; the result reaches that
        // caller once finish below runs.
        mContext.setResult(CodeReader.RESULT_OK, intentGoToLogin);
        mContext.finish();
    }

    @Override
    public void actionOpenANativeScreen(String nomeTela) {}

    @Override
    public void actionOpenANativeScreen(String nomeTela, boolean killCurrentActivity) {}

    @Override
    public void actionOpenLectorQR(Context c, boolean tokenValido, boolean onboarding) {}

    @Override
    public void updateContextActivity(QrCodeFrameActivity contextActivity) {
        mContext = contextActivity;
    }
}
