/*
 * Handles a QR payment deep link. The caller stores the link with setDeeplinkQR and then calls
 * getTelaDeepLink. On a new thread, that method proceeds only when Cutpoints has an instance, and
 * it requires a stored soft token that also validates. With a valid token it either opens the
 * onboarding URL and resets, or hands the link to SDKModoProxy along with the success and fail
 * callbacks. Without one, it shows a dialog that offers to activate the token. The handler lives
 * in the shared dpInterface slot, and deeplinkQR is cleared after each hand-off.
 */
package br.com.bb.android.app.deeplink_service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import ar.com.evsania.android.softToken.connector.TokenConnector;

import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.nativoUtils.CutPoints.Cutpoints;
import br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo.ModoPlaySistemicoManager;
import br.com.bb.android.nativoUtils.CutPoints.vinculacionTarjetaCredito.entities.VinculacionTarjetaCredito;
import br.com.bb.android.servicemanager.ServiceManager;
import br.com.bb.android.utils.BBDialog;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class DPFromModoPagoQR extends DeeplinkInterface {
    private static final String SERVICE = "servico/ModoDeepLinkService/getDeepLink";
    private static ServiceTelaDeepLink instance;
    /**
     * Starts empty and is set to "" again after every loadDeepLink, so each stored link is passed
     * to the payment step once.
     */
    private String deeplinkQR = "";
    /**
     * These three flags are recomputed on the worker thread at each getTelaDeepLink call;
     * tokenExistente and tokenValido together pick the branch.
     */
    boolean tokenValido = false;
    boolean tokenExistente = false;
    boolean debeVincular = false;

    /**
     * Puts a DPFromModoPagoQR in the shared slot in place of any other handler.
     */
    public static DPFromModoPagoQR getInstance() {
        // An empty slot or another handler type is replaced; an existing QR handler keeps its
        // stored link.
        if (!(dpInterface instanceof DPFromModoPagoQR)) {
            dpInterface = new DPFromModoPagoQR();
        }
        // The cast holds because the slot was just checked or filled with a DPFromModoPagoQR.
        return (DPFromModoPagoQR) dpInterface;
    }

    private DeepLinkDTO getTelaDeepLink(Activity activity) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException,
            ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException
    {
        ServerRequest serverRequest = ServerRequest.createAServerRequest().requestingOn(SERVICE).withinContext(activity.getBaseContext());
        ServiceManager sm = new ServiceManager<DeepLinkDTO>(serverRequest, new DeepLinkDTOParse(), activity.getBaseContext(), "");
        sm.execute();
        return (DeepLinkDTO) sm.getResult();
    }

    @Override
    public void getTelaDeepLink(Activity activity, AlertDialog alert) {
        new Thread(() -> {
            // Without a Cutpoints instance the only effect is dismissing the alert; the handler
            // stays in the slot.
            if(Cutpoints.isInstanceCreated()) {
                Cutpoints cutpoints = Cutpoints.getInstance();
                // Primero, verificar si existe token y es valido
                TokenConnector tokenConnector = TokenConnector.getInstance();
                // The token is derived from the stored seed and delta; null or an empty string
                // counts as no token.
                String tokenBase = TokenConnector.getInstance().getToken(activity, tokenConnector.loadSeed(activity), tokenConnector.loadDelta(activity));
                tokenExistente = tokenBase != null && !tokenBase.isEmpty();
                tokenValido = Cutpoints.getInstance().validarToken(activity);

                // Verificar si debe vincular la tarjeta de credito
                VinculacionTarjetaCredito credito = cutpoints.getDebeVincularTC(activity, true);
                debeVincular = credito != null && !credito.getDebeVincular();

                // Si existe y es válido seguimos, si no mostramos mensaje.
                if (tokenExistente && tokenValido) {
                    // The launcher only adapts the call: launch is the one method that does work,
                    // and unregister and getContract do nothing useful.
                    getTelaDeepLink(activity, alert, new ActivityResultLauncher<Intent>() {
                        @Override
                        public void launch(Intent input, @Nullable ActivityOptionsCompat options) {
                            // Launching must happen on the UI thread, while this code runs on the
                            // worker thread.
                            activity.runOnUiThread(() -> SDKModoProxy.launchForResult(activity, input));
                        }

                        @Override
                        public void unregister() {
                        }

                        @NonNull
                        @Override
                        public ActivityResultContract<Intent, ?> getContract() {
                            return null;
                        }
                    });

                } else {
                    // The dialog is built and shown on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alert.dismiss();
                            // The negative button resets the handler. The positive button asks
                            // Cutpoints to validate again and opens the activation screen by class
                            // name, leaving the handler and its link in the slot.
                            BBDialog.createAlertDialog("Token Patagonia",
                                   "Para poder efectuar pagos con QR es necesario tener activo Token Patagonia. Desea generarlo ahora?", "Si, generarlo ahora!",
                                   "No, lo hare mas tarde...",  (di, i) -> {
                                        Cutpoints.getInstance().volverAValidarToken();
                                        try {
                                            // The activity is looked up by name at run time; if
                                            // the class cannot be found, nothing is started.
                                            activity.startActivity(new Intent(activity, Class.forName("ar.com.evsania.android.token.general.ui.activity.ActivateTokenActivity")));
                                        } catch (ClassNotFoundException e) {
                                        }
                                    },
                                    (di, i ) -> { getInstance().reset(); },activity).show();
                        }
                    });
                }
            }else {
                // dismiss is posted to the main looper because this code runs on the worker
                // thread.
                new Handler(Looper.getMainLooper()).post(alert::dismiss);
            }
        }).start();
    }

    public void setDeeplinkQR(String deeplink) {
        deeplinkQR = deeplink;
    }

    @Override
    public void reset() {
        // Clears the shared slot and the static instance, blanks both callbacks, then resets
        // DeepLinkProxy.
        dpInterface = null;
        instance = null;
        setDeepLinkCallbackSuccess("");
        setDeeplinkCallbackFail("");
        DeepLinkProxy.reset();
    }

    private void getTelaDeepLink(final Activity activity, final AlertDialog alertDialog, ActivityResultLauncher<Intent> intentActivityResultLauncher) {
        // When callOnboarding returns false, the onboarding URL is loaded and the handler reset,
        // so the stored QR link is dropped; otherwise payment proceeds.
        if (!ModoPlaySistemicoManager.getInstance().callOnboarding(activity)) {
            loadTela(activity, ModoPlaySistemicoManager.getUrlOnboarding(activity), alertDialog);
            reset();
        } else {
            loadDeepLink(activity, intentActivityResultLauncher);
        }
    }

    public void loadDeepLink(Activity activity, ActivityResultLauncher<Intent> intentActivityResultLauncher) {
        // The token is requested before the payment call, and this order is kept.
        SDKModoProxy.getToken(activity);
        SDKModoProxy.pagarPorDeeplink(activity, deeplinkQR, getDeepLinkCallbackSuccess(), getDeeplinkCallbackFail(), intentActivityResultLauncher);
        // A second loadDeepLink without a new setDeeplinkQR passes an empty link.
        deeplinkQR = "";
    }
}
