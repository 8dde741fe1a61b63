/*
 * Lazily created singleton that resolves deep links into screens, either through the MODO payment
 * SDK or through server lookups. getTelaDeepLink(Activity, AlertDialog) checks the token and card
 * link on a worker thread. On the main thread it then chooses either the SDK payment with the
 * stored QR or a server lookup of the target screen. getTelaDeepLinkGeneric instead resolves the
 * name and query parameters stored by setParameters. Users without MODO onboarding are sent to the
 * onboarding URL first on the SDK and server-lookup paths.
 */
package br.com.bb.android.app.deeplink_service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.models.InboxDeepLinkDTO;
import br.com.bb.android.models.InboxDeepLinkDTOParse;
import br.com.bb.android.nativoUtils.CutPoints.Cutpoints;
import br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo.ModoPlaySistemicoManager;
import br.com.bb.android.nativoUtils.CutPoints.vinculacionTarjetaCredito.entities.VinculacionTarjetaCredito;
import br.com.bb.android.servicemanager.ServiceManager;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.BBDialog;
import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.HashMap;
import java.util.Map;

public class ServiceTelaDeepLink {

    private static final String SERVICE = "servico/ModoDeepLinkService/getDeepLink";
    private static final String SERVICEDLK = "servico/InboxDeepLinkService/getInboxDeepLinkDTO";
    /**
     * Shared instance; reset sets it back to null, and the next getInstance then builds a new
     * object.
     */
    private static ServiceTelaDeepLink instance;
    private String deepLinkCallbackSuccess = "";
    private String deeplinkCallbackFail = "";
    /**
     * QR payload for the SDK payment. loadDeepLink empties it after use, and an empty value stops
     * the SDK branch.
     */
    private String deeplinkQR = "";
    private Boolean isModo = true;
    /**
     * Query parameters of the last link given to setParameters, forwarded to the inbox lookup.
     */
    private Map<String, String> parameters = new HashMap<>();
    private Boolean withError = false;
    /**
     * First path segment of the last link, sent as the name in the inbox lookup.
     */
    private String deepLinkUri = "";
    /**
     * Written on the worker thread and read in the task posted to the main thread; it stays false
     * unless the token and card checks pass.
     */
    boolean vaPorSDK;

    /**
     * When set, loadTela hands screens to this callback instead of the activity.
     */
    HomeActivity.TelaCallBack telaCallBack;

    private ServiceTelaDeepLink(){

    }

    public static ServiceTelaDeepLink getInstance(){
        if (instance == null){
            instance = new ServiceTelaDeepLink();
        }
        return instance;
    }

    public void setTelaCallback(HomeActivity.TelaCallBack callback){
        this.telaCallBack = callback;
    }

    public static Boolean instanceCreated(){
        return instance != null;
    }

    /**
     * Blocking request to the MODO deep-link service with no extra parameters, so it must run off
     * the main thread.
     */
    private DeepLinkDTO getTelaDeepLink(Activity activity) throws NetworkOutOfRangeException,
            CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException,
            CouldNotDecompressResponseException, MessageErrorException, JsonMappingException, JsonParseException {
        ServerRequest sr = ServerRequest.createAServerRequest()
                .requestingOn(SERVICE)
                .withinContext(activity.getBaseContext());

        ServiceManager<DeepLinkDTO> sm = new ServiceManager<>(sr, new DeepLinkDTOParse(), activity.getBaseContext(), "");

        sm.execute();
        return sm.getResult();
    }

    /**
     * alert must be non-null, because both branches dismiss it without a check.
     */
    public void getTelaDeepLink(Activity activity, final AlertDialog alert) {
        vaPorSDK = false;
        new Thread(() -> {
            if(Cutpoints.isInstanceCreated()){
                VinculacionTarjetaCredito chaveCompleta = Cutpoints.getInstance().getDebeVincularTC(activity, true);
                // The SDK path needs a valid token, a non-null card-link result and no pending
                // card link. For example, a valid token with getDebeVincular() true still falls
                // back to the server lookup.
                vaPorSDK = Cutpoints.getInstance().validarToken(activity) && chaveCompleta != null && !chaveCompleta.getDebeVincular();
                // The decision is posted to the main looper, so the dialog work and the SDK launch
                // run on the UI thread.
                new Handler(Looper.getMainLooper()).post(()-> {
                    alert.dismiss();
                    if (vaPorSDK) {
                        // With an empty QR, the SDK branch only dismisses the alert and opens
                        // nothing.
                        if(!deeplinkQR.isEmpty()) {
                            // This launcher only forwards launch to SDKModoProxy.launchForResult;
                            // unregister does nothing and getContract returns null.
                            getTelaDeepLink(activity, alert, new ActivityResultLauncher<Intent>() {
                                @Override
                                public void launch(Intent input, ActivityOptionsCompat options) {
                                    SDKModoProxy.launchForResult(activity, input);
                                }

                                @Override
                                public void unregister() {

                                }

                                @Override
                                public ActivityResultContract<Intent, ?> getContract() {
                                    return null;
                                }
                            });
                        }
                    } else {
                        getTelaDeepLink(activity, alert, this.instance);
                    }
                });
            } else {
                // Without Cutpoints, the server lookup is used directly.
                new Handler(Looper.getMainLooper()).post(()->{
                    alert.dismiss();
                    getTelaDeepLink(activity, alert, this.instance);
                });
            }
        }).start();
    }


    /**
     * Sends users without MODO onboarding to the onboarding screen and resets; otherwise it starts
     * the SDK payment.
     */
    private void getTelaDeepLink(final Activity activity, final AlertDialog alert, ActivityResultLauncher<Intent> activityResultLauncher) {
            if(!ModoPlaySistemicoManager.tieneOnboarding(activity)){
                this.loadTela(activity, ModoPlaySistemicoManager.getUrlOnboarding(activity), alert);
                this.reset();
            }else {
                this.loadDeepLink(activity, activityResultLauncher);
            }
    }

    /**
     * After the same onboarding check, fetches the target screen from the server on a new thread.
     * Any exception, such as a network failure, shows the error dialog.
     */
    private void getTelaDeepLink(final Activity activity, final AlertDialog alert, final ServiceTelaDeepLink serviceTelaDeepLink) {
        if(!ModoPlaySistemicoManager.tieneOnboarding(activity)){
            this.loadTela(activity, ModoPlaySistemicoManager.getUrlOnboarding(activity), alert);
            this.reset();
        }else{
            new Thread(() -> {
                try {
                    DeepLinkDTO deepLinkDTO = this.getTelaDeepLink(activity);

                    this.loadTela(activity, deepLinkDTO.getTelaDestino(), alert);

                } catch (Exception e) {
                    e.printStackTrace();
                    this.mostrarMensajeError(activity, alert);
                }
            }).start();
        }
    }


    /**
     * Dismisses the alert, posts the error dialog to the UI thread and resets this singleton.
     */
    private void mostrarMensajeError(final Activity activity, AlertDialog alert) {
        if(alert != null){
            alert.dismiss();
        }
        activity.runOnUiThread(() -> BBDialog.createAlertDialog("",
                activity.getString(R.string.error_deeplink),
                "Ok",
                activity).show());
        this.reset();
    }

    private void loadTela(final Activity activity, final String tela, final AlertDialog alert) {
        if (tela == null || tela.isEmpty()) {
            this.mostrarMensajeError(activity, alert);
        } else {
            // The callback is copied now because reset, as in getTelaDeepLinkGeneric, can null the
            // field before the posted task runs.
            final HomeActivity.TelaCallBack callBack = this.telaCallBack;
            activity.runOnUiThread(() -> {
                if(alert != null){
                    alert.dismiss();
                }
                // Without a callback, the activity must be a BaseFragmentContainerActivity.
                if(callBack == null){
                    ((BaseFragmentContainerActivity)activity).loadScreenFromTela(tela);
                }else {
                    callBack.invoke(tela);
                }
            });
        }
    }

    public String getDeepLinkCallbackSuccess() {
        return deepLinkCallbackSuccess;
    }

    public void setDeepLinkCallbackSuccess(String deepLinkCallbackSuccess) {
        this.deepLinkCallbackSuccess = deepLinkCallbackSuccess;
    }

    public String getDeeplinkCallbackFail() {
        return deeplinkCallbackFail;
    }

    public void setDeeplinkCallbackFail(String deeplinkCallbackFail) {
        this.deeplinkCallbackFail = deeplinkCallbackFail;
    }

    public void setDeeplinkQR(String deeplinkQR) {
        this.deeplinkQR = deeplinkQR;
    }

    /**
     * Clears the static instance, both callback URLs and the screen callback. deeplinkQR,
     * parameters and deepLinkUri keep their values.
     */
    public void reset() {
        this.instance = null;
        this.deeplinkCallbackFail = "";
        this.deepLinkCallbackSuccess = "";
        this.telaCallBack = null;
    }

    /**
     * Fetches the SDK token and starts the payment with the stored QR and callbacks. It then
     * empties the QR, so a later SDK branch in getTelaDeepLink skips the payment.
     */
    public void loadDeepLink(Activity activity, ActivityResultLauncher<Intent> activityResultLauncher){
        SDKModoProxy.getToken(activity);
        SDKModoProxy.pagarPorDeeplink(activity, this.deeplinkQR, this.deepLinkCallbackSuccess, this.deeplinkCallbackFail, activityResultLauncher);
        this.deeplinkQR = "";
    }

    public Boolean getIsModo() {
        return isModo;
    }

    public void setIsModo(Boolean modo) {
        isModo = modo;
    }

    public void setParameters(Uri parameterUri){
        // Clearing first keeps parameters from an earlier link out of the next lookup.
        parameters.clear();
        for (String s : parameterUri.getQueryParameterNames()) {
            parameters.put(s, parameterUri.getQueryParameter(s));
        }
        deepLinkUri = parameterUri.getEncodedSchemeSpecificPart().substring(2).split("/")[0];
    }

    public void getTelaDeepLinkGeneric(final Activity activity, final AlertDialog alert) {
        new Thread(() -> {
            try {
                // Reads deepLinkUri and parameters, so setParameters must run before this method.
                InboxDeepLinkDTO inboxDeepLinkDTO = getTelaDeepLink(activity, deepLinkUri);

                if (!StringUtil.isEmptyString(inboxDeepLinkDTO.getTelaDestino())) {
                    this.loadTela(activity, inboxDeepLinkDTO.getTelaDestino(), alert);
                } else {
                    this.mostrarMensajeError(activity, alert);
                }
                // Reset runs after both outcomes, and loadTela already holds its own copy of the
                // callback. On an exception, mostrarMensajeError does the reset instead.
                this.reset();

            } catch (Exception e) {
                e.printStackTrace();
                this.mostrarMensajeError(activity, alert);
            }
        }).start();
    }

    private InboxDeepLinkDTO getTelaDeepLink(Context context, String nameDeeplk) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException,
            CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {
        // Sends the name, every stored query parameter and the enrolment verification code in one
        // blocking request, so callers run it on a worker thread.
        ServerRequest sr = ServerRequest.createAServerRequest()
                .requestingOn(SERVICEDLK)
                .addingParameter("name", nameDeeplk)
                .addingAllParameters(parameters)
                .addingParameter("enrolamiento", AndroidUtil.getCodeVerifyEnrolamiento(context))
                .withinContext(context);

        ServiceManager<InboxDeepLinkDTO> sm = new ServiceManager<>(sr, new InboxDeepLinkDTOParse(), context, "");
        sm.execute();

        return sm.getResult();
    }
}
