/*
 * Turns the QR reader's outcome into an activity result for the transactional area. On error it
 * sets RESULT_ERROR with an empty intent, first showing a short toast when the camera could not
 * start. On success it sets RESULT_OK with the read code, action and parameter name as extras. The
 * activity is not finished here, and it comes from the constructor or a later
 * updateContextActivity.
 */
package br.com.bb.android.app.actioncallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;
import br.com.bb.android.bbcode.R;
import br.com.bb.android.codereader.CodeReader;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocols.ReadBarcode;

/**
 * ActionCallback responsável por tratar o resultado da tela de leitura de qrCode
 *
 */
public class OpenBarcodeFromTransactionalAreaActionCallback implements ActionCallback<ReadBarcode, Activity> {

    private Activity mContext;

    public OpenBarcodeFromTransactionalAreaActionCallback(
            Activity baseFragmentContainerActivity) {
        mContext = baseFragmentContainerActivity;
    }

    @Override
    public void actionOpenANativeScreen(String nomeTela) {}

    @Override
    public void actionOpenANativeScreen(String nomeTela, boolean killCurrentActivity) {}

    @Override
    public void actionOpenLectorQR(Context c, boolean tokenValido, boolean onboarding) {}

    @Override
    public void actionDone(AsyncResult<ReadBarcode> result) {
        // result must not be null, since it is dereferenced before any check.
        if (result.containsError()) {
            // Other error kinds set the error result without a toast.
            if(result.getError().equals(AsyncError.COULD_NOT_INITIATE_CAMERA)) {
               Toast.makeText(mContext, mContext.getString(R.string.bbcode_could_not_instantiate_camera), Toast.LENGTH_SHORT).show();
            }
            mContext.setResult(CodeReader.RESULT_ERROR, new Intent());
        }else {
            // Each field goes under its own CodeReader key, and the activity reading this result
            // must use the same keys.
            Intent it = new Intent();
            it.putExtra(CodeReader.RESULT_BARCODE, result.getResult().getReadCode());
            it.putExtra(CodeReader.RESULT_ACTION, result.getResult().getAction());
            it.putExtra(CodeReader.RESULT_NOME_PARAMETRO, result.getResult().getParameterName());
            mContext.setResult(CodeReader.RESULT_OK, it);
        }
    }

    @Override
    public void updateContextActivity(Activity contextActivity) {
        mContext = contextActivity;
    }
    
}
