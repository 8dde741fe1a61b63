/*
 * Runs a Play Integrity check as a chain of steps. It fetches a nonce from the server on a
 * background thread, asks Google Play for an integrity token bound to that nonce, sends the token
 * and package name back to the server for a verdict, and then checks the app and device
 * recognition fields. Each server step returns a Promise settled from its own thread. Failures at
 * any step are only logged. The Context given to the constructor is used for the manager, both
 * server calls and the warning toasts.
 */
package br.com.bb.android.app.playintegrity;

import android.content.Context;
import android.widget.Toast;

import br.com.bb.android.app.util.Promise;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

public class PlayIntegrity {
    /**
     * Class.toString yields "class " followed by the fully qualified name.
     */
    public static final String TAG = PlayIntegrity.class.toString();
    private static final String PLAY_RECOGNIZED ="PLAY_RECOGNIZED";
    private static final String UNRECOGNIZED_VERSION ="UNRECOGNIZED_VERSION";
    private static final String UNEVALUATED ="UNEVALUATED";
    private static final String MEETS_DEVICE_INTEGRITY ="MEETS_DEVICE_INTEGRITY";
    private static final String LICENSED ="LICENSED";

    private Context ctx;

    public PlayIntegrity(Context ctx){
        this.ctx  = ctx;
    }
        public void playIntegrityCheck() {
            // Create an instance of a manager.
            IntegrityManager integrityManager;
            // Created before the nonce request so the success lambda can capture it.
            integrityManager = IntegrityManagerFactory.create(ctx);

        getRamdom().then(result -> {
            PlayIntegrityDto playIntegrityDto = (PlayIntegrityDto) result;
            // A null DTO or empty nonce ends the chain silently; no token is requested.
            if (null != playIntegrityDto && !StringUtil.isEmptyString(playIntegrityDto.getNonce())) {
                String nonce = playIntegrityDto.getNonce();


                // Request the integrity token by providing a nonce.
                integrityManager
                        .requestIntegrityToken(
                                IntegrityTokenRequest.builder()
                                        .setNonce(nonce)
                                        .build())

                        .addOnSuccessListener(tokenResponse -> {
                            String integrityToken = tokenResponse.token();
                            // The token goes to the server in a second background call; only a
                            // non-null verdict is validated.
                            getVeredict(integrityToken).then(re -> {
                                PlayIntegrityDto veredict = (PlayIntegrityDto) re;
                                if (null != veredict) {
                                    BBLog.d(TAG,"Veredict: "+re);
                                    integrityValidations(veredict);
                                }
                                return re;
                            }).error(po -> {
                                BBLog.e(TAG,"Err."+po);
                            });

                        })
                        .addOnFailureListener(exception -> {
                            BBLog.e(TAG,"Err."+exception.getMessage());
                        });

            }

                return result;
            })
            .error(process -> {
                BBLog.e(TAG,"Err."+process);
            });

        }


    /**
     * Runs the service call on a new thread. Any exception is logged and the promise resolves with
     * null, which the caller treats as no verdict.
     */
    private Promise getVeredict(String  integrityToken) {
        Promise promise = new Promise();
            new Thread(() -> {
                PlayIntegrityDto playIntegrityDto = null;
                try {

                    // String.valueOf turns a null token into the text "null" rather than failing
                    // here.
                    playIntegrityDto = PlayIntegrityService.getVerdict(ctx, String.valueOf(integrityToken), ctx.getPackageName()) ;
                    BBLog.w(TAG,playIntegrityDto.toString());
                } catch (Exception e) {
                    BBLog.e(TAG,e.getMessage());

                }

                promise.resolve(playIntegrityDto);
            }).start();
        return promise;
        }

    /**
     * The listed service exceptions reject the promise with "Error: " plus their message. The DTO
     * variable, still null in that case, is then passed to resolve.
     */
    private Promise getRamdom() {
        Promise promise = new Promise();
        new Thread(() -> {
            PlayIntegrityDto playIntegrityDto = null;

            try {
                playIntegrityDto = PlayIntegrityService.getRamdom(ctx);
            } catch (NetworkOutOfRangeException | CouldNotCreateHttpConnectionToServerException |
                     ResponseWithErrorException |
                     JsonParseException
                     | JsonMappingException
                    | CouldNotDecompressResponseException | MessageErrorException e) {
                promise.reject("Error: "+e.getMessage());
            }

            promise.resolve(playIntegrityDto);
        }).start();
        return promise;
    }

    /**
     * Each check passes only when its field is non-empty and contains the expected label. For
     * example, deviceRecognition "MEETS_BASIC_INTEGRITY" fails, while
     * "MEETS_DEVICE_INTEGRITY,MEETS_STRONG_INTEGRITY" passes. A failed check only shows a long
     * toast, and if both fail, two toasts are shown.
     */
    private void integrityValidations(PlayIntegrityDto playIntegrityDto) {
        try {


            if(!(StringUtil.isEmptyString(playIntegrityDto.getAppRecognition())) && playIntegrityDto.getAppRecognition().contains(PLAY_RECOGNIZED)) {
                //Caso positivo avança normalmente
            }else{
                Toast.makeText(ctx,"Por su seguridad no es posible continuar con el uso de Patagonia Movil debido a que detectamos que su dispositivo no es seguro.",Toast.LENGTH_LONG).show();
            }
            if(!(StringUtil.isEmptyString(playIntegrityDto.getDeviceRecognition())) && playIntegrityDto.getDeviceRecognition().contains(MEETS_DEVICE_INTEGRITY)) {
                //Caso positivo avança normalmente
            }else{
                Toast.makeText(ctx,"Por su seguridad no es posible continuar con el uso de Patagonia Movil debido a que detectamos que su dispositivo no es seguro.",Toast.LENGTH_LONG).show();
            }
        }catch(Exception e){
            // Any exception from reading fields or showing a toast is logged and the validation
            // ends.
            BBLog.e(TAG,e.getMessage());
        }
    }
}
