/*
 * Takes a read barcode result and opens SaqueMovelSmartphoneActivity with it, launched from the
 * application context. The activity supplying that context is set only through
 * updateContextActivity, so that call must come before actionDone. The other hooks do nothing.
 */
package br.com.bb.android.app.actioncallback;

import android.content.Context;
import android.content.Intent;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.saquemovel.SaqueMovelSmartphoneActivity;
import br.com.bb.android.codereader.barcode.QrCodeFrameActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocols.ReadBarcode;

public class OpenBarcodeFromExternalContainerActionCallback implements ActionCallback<ReadBarcode, QrCodeFrameActivity> {

    /**
     * Null until updateContextActivity runs; actionDone dereferences it.
     */
    private QrCodeFrameActivity mContext;

    @Override
    public void actionDone(AsyncResult<ReadBarcode> result) {

        // Starting from the application context rather than an activity is why
        // FLAG_ACTIVITY_NEW_TASK is required below.
        Intent i = new Intent(mContext.getApplicationContext(), SaqueMovelSmartphoneActivity.class);

        // CLEAR_TOP removes any activities above an existing instance of the target in its task,
        // so that instance comes forward instead of a second copy being stacked.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The ReadBarcode object goes in under the MOBILE_DRAW key name, so it must be
        // Serializable or Parcelable for this putExtra call to compile.
        i.putExtra(BaseLoginContainerActivity.ReturnKey.MOBILE_DRAW.toString(), result.getResult());
        mContext.getApplicationContext().startActivity(i);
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
