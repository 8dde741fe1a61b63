/*
 * Shows a loading screen while a transaction is confirmed by polling a service, then routes the
 * app onward. onCreate reads action names, a transaction id and modoPagoIdTarjeta from the query
 * string of the BBProtocol action passed in the intent. It then hides the content of the app's
 * current activity and starts a chain of asynchronous requests: askForConfig loads the attempt
 * count and time limits, askForIni starts the operation, and askForStatus asks for the
 * confirmation, repeating on a Timer if needed. The Timer ticks and the connector callbacks share
 * the counters and the estado, error and estadoTransaccion flags. The chain ends in
 * callToCentralizador, which may open a deep-link callback and then hands the acao path to a
 * ProtocolAccessor, or in callToCentralizadorError, which routes to a fixed error screen; both
 * cancel the Timer.
 */
package br.com.bb.android.app.components.nativecomponents.LoadingScreen.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ar.com.cybetra.android.BPBaseApplication;

import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.RequestOnTransactionalAndroidNativeCallback;
import br.com.bb.android.app.deeplink_service.DeepLinkProxy;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.nativo.core.tela_activity.TelaFromAparelhoActivity;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.interfaces.Callback;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.models.ConfigLoadingScreenRs;
import br.com.bb.android.models.ConfirmacionLoadingScreenRs;
import br.com.bb.android.models.IniLoadingScreenRs;
import br.com.bb.android.models.LoadingScreenRs;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.serviceConnector.AsyncConfigLoadingConnector;
import br.com.bb.android.serviceConnector.AsyncConfirmacionLoadingConnector;
import br.com.bb.android.serviceConnector.AsyncIniLoadingConnector;
import br.com.bb.android.serviceConnector.AsyncStatusProgressConnector;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoadingScreenActivity extends BaseFragmentContainerActivity{

    /**
     * Name of the private SharedPreferences file that deleteData removes an entry from, keyed by
     * the trimmed modoPagoIdTarjeta value.
     */
    private static final String NAME_SHAREDPREFERENCES = "CVVSharedPreferences";
    /**
     * These six values come from the action's query string; a key missing there leaves its field
     * null, and the null is passed on to the connectors or routing.
     */
    private String acao;
    private String acaoConfirmacion;
    private String idTransaccion;
    private String acaoInicio;
    private String acaoConfig;
    private String modoPagoIdTarjeta;
    /**
     * Starts at -1 until askForConfig copies the configured count. askForStatusold only runs while
     * it is still -1. Polling stops when the count reaches exactly zero, so a negative count never
     * ends it; only tiempoMaximo, estado or error then do.
     */
    int maxIntentos = -1;
    /**
     * Only incremented by askForStatusold, once per call that passes its -1 check.
     */
    int intentos  = 0;
    /**
     * Both are in milliseconds: tiempoPorIntento is the Timer period and is subtracted from
     * tiempoMaximo for each answered or failed poll.
     */
    private int tiempoMaximo = 0;
    private int tiempoPorIntento = 0;
    /**
     * Set from isFinalizado in askForStatus, or isEstado in askForStatusold. Together with error
     * it picks the success or fail deep link.
     */
    private boolean estado = false;
    private boolean error = false;
    /**
     * Compared with "RECHAZADA" when polling stops, to decide whether the stored modoPagoIdTarjeta
     * entry is deleted.
     */
    String estadoTransaccion = null;
    private BBProtocol bbProtocol = null;
    /**
     * Taken from the first confirmation answer only; callbackDeepLink does nothing while it is
     * false.
     */
    private Boolean esDeepLink = Boolean.FALSE;

    /**
     * One Timer per activity. callToCentralizador and callToCentralizadorError call Timer.cancel,
     * which discards it for good, so any later scheduleAtFixedRate on it would throw
     * IllegalStateException.
     */
    private final Timer repeatTask = new Timer();

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_loading);
        // Its action supplies the query string below, and its parameters are forwarded as the info
        // map when routing.
        bbProtocol = (BBProtocol) getIntent().getSerializableExtra("bbprotocol");

        // Query string of the action: key=value pairs separated by '&'
        String[] partsParameters = bbProtocol.getAction().split("\\?")[1].split("&");
        Map<String, String> parameters = new HashMap<>();
        for(String substringParameter: partsParameters){
            // A pair with nothing after '=', or a bare key, has an empty value. Only the text up to
            // a second '=' is kept, and a repeated key keeps its last value.
            String[] pair = substringParameter.split("=", -1);
            parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        this.acao = parameters.get("acao");
        this.acaoConfirmacion = parameters.get("acaoConfirmacion");
        this.idTransaccion = parameters.get("idTransaccion");
        this.acaoInicio = parameters.get("acaoInicio");
        this.acaoConfig = parameters.get("acaoConfig");
        this.modoPagoIdTarjeta = parameters.get("modoPagoIdTarjeta");
        getSupportActionBar().hide();
        // The connectors run asynchronously, so onCreate goes on to hide the current activity's
        // views while the config request is pending.
        askForConfig();

        // The application reports which activity is current; only its content views are touched,
        // and this screen's own layout is left as set above.
        Activity currentActivity = ((BPBaseApplication)getApplicationContext()).getCurrentActivity();
        try {
            View contentLayout = null;
            View lnSmartphoneContent = null;
            if (currentActivity instanceof TransactionalActivity) {
                contentLayout = ((TransactionalActivity)currentActivity).findViewById(br.com.bb.android.app.R.id.smartphone_content);
                lnSmartphoneContent = ((TransactionalActivity)currentActivity).findViewById(br.com.bb.android.app.R.id.ln_smartphone_content);
            }else if (currentActivity instanceof TelaActivity){
                contentLayout = ((TelaActivity)currentActivity).findViewById(br.com.bb.android.app.R.id.smartphone_content);
                lnSmartphoneContent = ((TelaActivity)currentActivity).findViewById(br.com.bb.android.app.R.id.ln_smartphone_content);
            }else if (currentActivity instanceof HomeActivity){
                // For HomeActivity only the replaced frame is hidden, and no background colour is
                // changed.
                lnSmartphoneContent = currentActivity.findViewById(br.com.bb.android.app.R.id.frame_to_replace);
            }else{
                // Any other activity is cast to TelaFromAparelhoActivity. A failed cast, or a null
                // current activity, throws inside the try and is only logged, so the loading flow
                // goes on.
                contentLayout = ((TelaFromAparelhoActivity)currentActivity).findViewById(br.com.bb.android.app.R.id.smartphone_content);
                lnSmartphoneContent = ((TelaFromAparelhoActivity)currentActivity).findViewById(br.com.bb.android.app.R.id.ln_smartphone_content);
            }

            if (contentLayout != null) {
                contentLayout.setBackgroundColor(Color.WHITE);
            }
            if (lnSmartphoneContent != null){
                lnSmartphoneContent.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            BBLog.e("error","onPreExecute()", e);
        }
	}


    @Override
    public void backToHome(){
        // Closes only this screen: no routing call is made, so no deep link is opened.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same as backToHome: back closes the screen without routing.
        finish();
    }

    /**
     * Earlier variant of askForStatus that uses the status connector and fixed limits instead of
     * the configured ones. It only starts while maxIntentos is still -1, and a failed first
     * request does nothing.
     */
    public void askForStatusold() {
	    if (maxIntentos == -1) {
            intentos++;
            final Context context = this;
            new AsyncStatusProgressConnector(this, new Callback() {
                @Override
                public void completed(Object res) {
                    if (res != null) {
                        LoadingScreenRs newres = (LoadingScreenRs) res;
                        estado = newres.isEstado();
                        // These fixed values replace whatever askForConfig may have set: 2 more
                        // requests, a 15000 ms budget and a 5000 ms period.
                        maxIntentos = 2;
                        tiempoMaximo = 15000;
                        tiempoPorIntento = 5000;

                        repeatTask.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                BBLog.e(TAG, "ITERACION NUMERO = " + maxIntentos + " CON SEGUNDOS RESTANTES = " + tiempoMaximo + "ESTADO = " + estado);
                                if ((!estado && maxIntentos != 0 && tiempoMaximo > 0)) {
                                    new AsyncStatusProgressConnector(context, new Callback() {
                                        @Override
                                        public void completed(Object res) {
                                            if (res != null) {
                                                LoadingScreenRs newres = (LoadingScreenRs) res;
                                                estado = newres.isEstado();
                                                maxIntentos = maxIntentos - 1;
                                                tiempoMaximo = tiempoMaximo - tiempoPorIntento;
                                                BBLog.e(TAG, "LLEGUE A RECIBIR RESPUESTA NUMERO " + maxIntentos);
                                            }
                                        }

                                        @Override
                                        public void completedWithErrors(Exception e) {
                                            estado = false;
                                            maxIntentos = maxIntentos - 1;
                                            tiempoMaximo = tiempoMaximo - tiempoPorIntento;
                                        }
                                    }, acaoConfirmacion, idTransaccion).execute();
                                } else {

                                    // As in askForStatus: the routing runs on the UI thread, once.
                                    cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Both branches route the same way through
                                            // callToCentralizador and differ only in the log line.
                                            if (maxIntentos != 0 && tiempoMaximo > 0) {
                                                callToCentralizador();
                                                BBLog.e(TAG, "LLEGUE A TRUE");
                                            } else {
                                                callToCentralizador();
                                                BBLog.e(TAG, "LLEGUE A FALSE");
                                            }
                                        }
                                    });
                                }
                            }
                        }, 0L, tiempoPorIntento);

                    }
                }

                @Override
                public void completedWithErrors(Exception e) {
                }
            }, acaoConfirmacion, idTransaccion).execute();
        }
    }

    /**
     * Opens the external callback link for a deep-link flow before routing. Example: error false
     * and estado true give the success URI; error true, or estado still false after polling ran
     * out, give the fail URI.
     */
    public void callbackDeepLink(){
        Intent intentCallback = null;
        try {
            if (esDeepLink) {
                intentCallback = new Intent(Intent.ACTION_VIEW);
                if (!error && estado) {
                    intentCallback.setData(Uri.parse(DeepLinkProxy.getInstance().getDeepLinkCallbackSuccess()));
                } else {
                    intentCallback.setData(Uri.parse(DeepLinkProxy.getInstance().getDeeplinkCallbackFail()));
                }

                // The proxy is reset before the intent is started, so the same callback links are
                // not reused by a later flow.
                DeepLinkProxy.getInstance().reset();
                startActivity(intentCallback);
            }
        }catch(NullPointerException e){

        }
    }

    /**
     * Normal end of the flow: it routes to the acao path taken from the query string, whatever the
     * final estado or error.
     */
    public void callToCentralizador(){
        callbackDeepLink();
        Map<String, String> infoMap = new HashMap<String, String>();
        if (bbProtocol.getParameters() != null) {
            // The protocol's own map is used as the info map and handed to the handler; an empty
            // map is used only when it has none.
            infoMap = bbProtocol.getParameters();
        }
        String path = acao;
        // Cancelling the Timer here ends any polling still scheduled, including when routing comes
        // from askForIni without polling.
        if (repeatTask != null) {
            repeatTask.cancel();
        }

        try {
            Activity currentActivity = ((BPBaseApplication) getApplicationContext()).getCurrentActivity();

            ProtocolAccessor protocolAccessor;
            // The current activity is cast to BaseFragmentContainerActivity for both the accessor
            // and the callback; the handler receives path and infoMap and opens the target screen.
            protocolAccessor = new ProtocolAccessor(path, (BaseFragmentContainerActivity) currentActivity);
            protocolAccessor.getProtocolHandler().handle(currentActivity, new RequestOnTransactionalAndroidNativeCallback((BaseFragmentContainerActivity) currentActivity, true), path, infoMap, null);
            // finish runs only when handling throws no ProtocolExecutorConfigException; on that
            // exception the trace is printed and this screen stays open.
            finish();
        } catch (ProtocolExecutorConfigException e) {
            e.printStackTrace();
        }
    }

    /**
     * Error end of the flow for a failed or empty answer from any of the three requests. It routes
     * to a fixed error screen path and, unlike callToCentralizador, opens no deep-link callback.
     */
    public void callToCentralizadorError(){
        Map<String, String> infoMap = new HashMap<String, String>();
        if (bbProtocol.getParameters() != null) {
            infoMap = bbProtocol.getParameters();
        }
        String path = "tela/ModoError/errorConfirmacionPagoQr";
        if (repeatTask != null) {
            repeatTask.cancel();
        }
        try {
            Activity currentActivity = ((BPBaseApplication) getApplicationContext()).getCurrentActivity();

            ProtocolAccessor protocolAccessor;
            protocolAccessor = new ProtocolAccessor(path, (BaseFragmentContainerActivity) currentActivity);
            protocolAccessor.getProtocolHandler().handle(currentActivity, new RequestOnTransactionalAndroidNativeCallback((BaseFragmentContainerActivity) currentActivity, true), path, infoMap, null);
            finish();
        } catch (ProtocolExecutorConfigException e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the chain: loads the attempt count, time budget and period before anything
     * else. Only a non-null answer moves on to askForIni, while a null answer or a failure goes to
     * the error screen.
     */
    public void askForConfig(){
            new AsyncConfigLoadingConnector(this, new Callback() {
                @Override
                public void completed(Object res) {
                    if (res != null) {
                        ConfigLoadingScreenRs newres = (ConfigLoadingScreenRs) res;
                        maxIntentos = newres.getCantidadIntentos();
                        tiempoMaximo = newres.getTiempoMaximo();
                        tiempoPorIntento = newres.getTiempoPorIntento();
                        askForIni();
                    }else{
                        callToCentralizadorError();
                    }
                }

                @Override
                public void completedWithErrors(Exception e) {
                    callToCentralizadorError();
                }
            }, acaoConfig).execute();
    }
    /**
     * Second step: sends the acaoInicio request. A good answer starts polling, and an answer
     * flagged as error goes to normal routing rather than the error screen.
     */
    public void askForIni(){
            new AsyncIniLoadingConnector(this, new Callback() {
                @Override
                public void completed(Object res) {
                    if (res != null) {
                        IniLoadingScreenRs iniRes = (IniLoadingScreenRs) res;
                        if (!iniRes.isError()) {
                            askForStatus();
                        }else{
                            callToCentralizador();
                        }
                    }else{
                        callToCentralizadorError();
                    }
                }

                @Override
                public void completedWithErrors(Exception e) {
                    callToCentralizadorError();
                }
            }, acaoInicio).execute();
    }
    /**
     * Third step: the first confirmation request. Its answer already sets the shared flags but
     * does not use up an attempt or any time; only the polls the Timer sends do.
     */
    public void askForStatus(){
        final Context context = this;
        new AsyncConfirmacionLoadingConnector(this, new Callback() {
            @Override
            public void completed(Object response) {
                if(response != null) {
                    ConfirmacionLoadingScreenRs newres = (ConfirmacionLoadingScreenRs) response;
                    estado = newres.isFinalizado();
                    error = newres.isError();
                    estadoTransaccion = newres.getEstadoTransaccion();
                    esDeepLink = newres.isEsDeepLink();
                    // An error in the first answer skips polling and routes straight away.
                    if (!error) {
                        // Polling runs on the Timer's own thread, one tick every tiempoPorIntento
                        // ms, the first at once; the routing at its end is posted to the UI thread.
                        // The period must be above zero, since Timer rejects a period of zero or
                        // less. Example: 3 attempts, 15000 ms and 5000 ms allow three answered
                        // requests, and the next tick stops.
                        repeatTask.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                BBLog.e(TAG, "ITERACION NUMERO = " + maxIntentos + " CON SEGUNDOS RESTANTES = " + tiempoMaximo + "ESTADO = " + estado);
                                // Another request is sent only while nothing has failed or
                                // finished and both limits remain; estado or error turning true,
                                // the count reaching zero, or the time dropping to zero or below
                                // makes the next tick stop.
                                if ((!error && !estado && maxIntentos != 0 && tiempoMaximo > 0)) {
                                    new AsyncConfirmacionLoadingConnector(context, new Callback() {
                                        @Override
                                        public void completed(Object res) {
                                            if (res != null) {
                                                ConfirmacionLoadingScreenRs newres = (ConfirmacionLoadingScreenRs) res;
                                                estado = newres.isFinalizado();
                                                error = newres.isError();
                                                estadoTransaccion = newres.getEstadoTransaccion();
                                                // Counters drop only when an answer arrives, not
                                                // when the request is sent.
                                                maxIntentos = maxIntentos - 1;
                                                tiempoMaximo = tiempoMaximo - tiempoPorIntento;
                                                BBLog.e(TAG, "LLEGUE A RECIBIR RESPUESTA NUMERO " + maxIntentos);
                                            }
                                        }

                                        @Override
                                        public void completedWithErrors(Exception e) {
                                            // A failed poll sets error, so the next tick stops and
                                            // routes instead of retrying.
                                            estado = false;
                                            error = true;
                                            maxIntentos = maxIntentos - 1;
                                            tiempoMaximo = tiempoMaximo - tiempoPorIntento;
                                        }
                                    }, acaoConfirmacion, idTransaccion).execute();
                                } else {

                                    // The routing below runs on the UI thread. This task stops
                                    // here, so a later tick cannot route a second time.
                                    cancel();
                                    BBLog.e(TAG, "Error: " + error + ", Estado de Transaccion: " + estadoTransaccion);
                                    // When polling ends in error or with state "RECHAZADA" and
                                    // modoPagoIdTarjeta is present, its trimmed value is removed
                                    // from the preferences file. This happens on the Timer's
                                    // thread before routing.
                                    if ((error || estadoTransaccion.equals("RECHAZADA")) && modoPagoIdTarjeta != null && !modoPagoIdTarjeta.isEmpty()) {
                                        deleteData(context, modoPagoIdTarjeta.trim());
                                    }

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Both branches route the same way and differ only in
                                            // the log line.
                                            if (maxIntentos == 0 && tiempoMaximo <= 0) {
                                                callToCentralizador();
                                                BBLog.e(TAG, "LLEGUE A FALSE");
                                            } else {
                                                callToCentralizador();
                                                BBLog.e(TAG, "LLEGUE A TRUE");
                                            }
                                        }
                                    });

                                }
                            }
                        }, 0L, tiempoPorIntento);
                    }else{
                        callToCentralizador();
                    }
                }else{
                    // A null first answer goes to the error screen, and no Timer is started.
                    callToCentralizadorError();
                }
            }

            @Override
            public void completedWithErrors(Exception e) {
                callToCentralizadorError();
            }
        },acaoConfirmacion, idTransaccion).execute();
    }

    /**
     * Removes one key from the private preferences file; apply writes the change in the background
     * without waiting.
     */
    public void deleteData(Context context, final String alias) {
        context.getSharedPreferences(NAME_SHAREDPREFERENCES, MODE_PRIVATE)
                .edit()
                .remove(alias)
                .apply();
    }

    /**
     * The navigation overrides from here on do nothing, so requests to open native screens or the
     * QR reader, title changes and profile notices have no effect while this screen shows.
     */
    @Override
    public void actionOpenANativeScreen(String nomeTela, boolean cancelPush) {

    }

    @Override
    public void actionOpenANativeScreen(String nomeTela) {

    }

    @Override
    public void actionOpenLectorQR(Context context, boolean telaError, boolean esDeepLink) {

    }

    @Override
    public void setTitle(CharSequence title) {

    }

    @Override
    public void notifyProfileChanged() {

    }

}
