/*
 * Validates a generated soft token against the server and keeps the outcome for later calls on the
 * same instance. validarToken shows a loading dialog the user cannot cancel and asks
 * TokenConnector for a token built from the stored seed and delta. It sends that token with the
 * document through ServiceConnectorValidarToken and maps the answer to a ValidacionTokenEnum. The
 * two private helpers post the dialog's creation and dismissal to the main thread and share the
 * dialog through an AtomicReference, while the rest of validarToken runs on the caller's thread.
 */
package br.com.bb.android.nativoUtils.CutPoints.validarToken;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import ar.com.evsania.android.softToken.connector.TokenConnector;

import br.com.bb.android.R;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.tokenRefactor.entities.TokenValido;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Implementacion de validacion con servicios para token nuevo
 */
public class ValidacionToken {
    /**
     * True until the server has answered. When it is false, validarToken returns the stored
     * tokenValido without a network call. A failed call sets it back to true so the next call
     * tries again.
     */
    private boolean validarToken = true;
    /**
     * Last outcome; it stays null until the first call to validarToken.
     */
    private ValidacionTokenEnum tokenValido = null;

    public ValidacionToken() {
    }

    /**
     * Validacion del token utilizando los nuevos servicios
     *
     * @param mContext
     * @param dni
     * @return resultado de la validacion del token
     */
    public ValidacionTokenEnum validarToken(Context mContext, String dni, String tipoDni){
        AtomicReference<AlertDialog> alertDialog = new AtomicReference<>();
        if (validarToken) {
            showAlert(alertDialog, mContext);
            String jwtThales;
            TokenConnector tc = TokenConnector.getInstance();
            // A null or empty token means none could be generated. That case is reported as
            // TOKEN_DOWN without contacting the server.
            if((jwtThales = TokenConnector.getInstance().getToken(mContext, tc.loadSeed(mContext), tc.loadDelta(mContext)))!= null && !jwtThales.isEmpty()) {
                try {
                    TokenValido nativeResult = ServiceConnectorValidarToken.validarToken(mContext, jwtThales, dni, tipoDni);

                    // The token counts as valid only when the response and its inner bean are
                    // present, the code is "200" (case-insensitive) and the validated flag is
                    // true. Any other answer is TOKEN_INVALID and is still cached, for example
                    // code "200" with the flag false.
                    if (nativeResult != null && nativeResult.getBeanTokenValidado() != null && "200".equalsIgnoreCase(nativeResult.getBeanTokenValidado().getCode()) && nativeResult.getBeanTokenValidado().isTokenValidado()) {
                        tokenValido = ValidacionTokenEnum.TOKEN_VALID;
                    } else {
                        tokenValido = ValidacionTokenEnum.TOKEN_INVALID;
                    }
                    this.validarToken = false;
                    hideAlert(alertDialog);
                } catch (JsonParseException | JsonMappingException | NetworkOutOfRangeException | CouldNotCreateHttpConnectionToServerException | ResponseWithErrorException | CouldNotDecompressResponseException | MessageErrorException e) {
                    e.printStackTrace();
                    // A failed call is reported as invalid but not cached, so the next call on
                    // this instance retries.
                    tokenValido = ValidacionTokenEnum.TOKEN_INVALID;
                    this.validarToken = true;
                    hideAlert(alertDialog);
                }

                hideAlert(alertDialog);
            }else{
                this.validarToken = true;
                tokenValido = ValidacionTokenEnum.TOKEN_DOWN;
                hideAlert(alertDialog);
            }



            return tokenValido;
        } else {
            hideAlert(alertDialog);
            return tokenValido;
        }
    }


    private void showAlert(AtomicReference<AlertDialog> alertDialog, final Context mContext) {
        // The dialog is built on the main thread. hideAlert posts to the same main-thread queue
        // later, so the dismissal runs after the dialog exists.
        new Handler(Looper.getMainLooper()).post(() -> {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.loading_view_token, null);
            alertDialog.set(new AlertDialog.Builder(mContext).setCancelable(false).setView(view).create());
            alertDialog.get().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.get().show();
        });
    }

    private void hideAlert(AtomicReference<AlertDialog> alertDialog) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // no dialog is shown when the token was already validated
            AlertDialog dialog = alertDialog.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }
}
