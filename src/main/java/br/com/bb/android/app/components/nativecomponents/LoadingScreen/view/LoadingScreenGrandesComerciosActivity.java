/*
 * Shows a loading view while it keeps asking a service whether a payment intent has been received,
 * then hands off to the screen named in the answer. onCreate reads the incoming protocol and fixes
 * the polling and confirming service actions. It then copies payment values from the protocol
 * parameters into fields, sets up the action bar, starts the first poll and restyles views of the
 * application's current activity. Each poll answer either polls again, moves on through
 * callToTela, or goes to the error screen through callToCentralizadorError. Each hand-off method
 * cancels the Timer, passes an action and the protocol's parameters to the current activity's
 * protocol handler, and closes this screen. The pay button sends a separate confirmation request
 * carrying the amount.
 */
package br.com.bb.android.app.components.nativecomponents.LoadingScreen.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;

import ar.com.cybetra.android.BPBaseApplication;

import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.RequestOnTransactionalAndroidNativeCallback;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.interfaces.Callback;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.models.ConfigConfirmarPagosScreenGrandesComerciosRs;
import br.com.bb.android.models.ConfigLoadingScreenGrandesComerciosRs;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.serviceConnector.AsyncConfigConfirmarPagosGrandesComerciosConnector;
import br.com.bb.android.serviceConnector.AsyncConfigLoadingGrandesComerciosConnector;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class LoadingScreenGrandesComerciosActivity extends BaseFragmentContainerActivity {


    /**
     * The loading layout and the payment content layout; the poll callback hides the first and
     * shows the second once an intent is received.
     */
    LinearLayout lyloading, lycontenidoPago;
    TextView txtmonto, txtcuota, txtconteiner, txtpagara, txtmedioDePago;
    Button bpagar;

    /**
     * Holds the incoming protocol's action only while onCreate parses it; after that it names the
     * polling service, which askForConfig and callToCentralizador both use.
     */
    private String acao;
    /**
     * The confirmation service action that llamarServicioPagar sends.
     */
    private String acaoConfirmar;
    private BBProtocol bbProtocol;

    int maxIntentos = -1;
    int intentos = 0;
    /**
     * Every hand-off method and onDestroy cancel this Timer; once cancelled, a Timer cannot be
     * scheduled again.
     */
    private final Timer repeatTask = new Timer();
    /**
     * The latest poll request. Each re-poll replaces it, so onDestroy can cancel only the one
     * currently running.
     */
    private AsyncConfigLoadingGrandesComerciosConnector pollTask;

    /**
     * Payment values that onCreate copies from the protocol parameters. A value is null when the
     * protocol lacks that key, and every poll request sends all of them.
     */
    private String modoPagoIdTarjeta;
    private String tipoMetodoPago;
    private String modoP2MCodigoQr;
    private String modoNumeroTarjeta;
    private String modoPagoQRMonto;

    private String modoQrIntencionDePago;
    private String modoTipoTarjeta;
    private String modoTarjetaTipoProducto;
    private String vfPlataforma;
    private String vfUniqueID;
    private String vfVersion;

    /**
     * Name of the private preferences file that deleteData edits.
     */
    private static final String NAME_SHAREDPREFERENCES = "CVVSharedPreferences";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loading_grandes_comercios);

        lyloading = findViewById(R.id.lyloading);
        lycontenidoPago = findViewById(R.id.lyContenidoPago);
        txtmonto = findViewById(R.id.txtmonto);
        txtcuota = findViewById(R.id.txtcuota);
        txtconteiner = findViewById(R.id.txtconteiner);
        txtpagara = findViewById(R.id.txtpagara);
        txtmedioDePago = findViewById(R.id.txtmedioDePago);
        bpagar = findViewById(R.id.btnPagar);


        bbProtocol = (BBProtocol) getIntent().getSerializableExtra("bbprotocol");
        acao = bbProtocol.getAction();

        // The fields are read from the incoming action's query string; an action without '?' has
        // none. For "x?a=1&b=2" the fields are "a=1" and "b=2". A field with nothing after '=', or
        // with no '=', has an empty value. For a field "a=b=c" only "b" is kept.
        String[] partes = acao.split("\\?");
        String[] campos = partes.length > 1 ? partes[1].split("&") : new String[0];
        HashMap<String, String> params = new HashMap<>();

        for (String c : campos) {
            String[] parte = c.split("=", -1);
            String par = parte[0];
            String val = parte.length > 1 ? parte[1] : "";
            params.put(par, val);
        }
        // From here acao no longer holds the incoming action but the fixed polling service path.
        acao = "servico/IntencionDePagoService/getQrIntencionDePago";
        acaoConfirmar = "servico/IntencionDePagoService/confirmarPago";

        Map<String, String> mapParameters = new HashMap<>();

        // With no protocol parameters the map stays empty, so every get below yields null.
        if (bbProtocol.getParameters() != null) {
            mapParameters = bbProtocol.getParameters();
        }

        modoPagoIdTarjeta = mapParameters.get("modoPagoIdTarjeta");
        tipoMetodoPago = mapParameters.get("tipoMetodoPago");
        modoP2MCodigoQr = mapParameters.get("modoP2MCodigoQr");
        modoNumeroTarjeta = mapParameters.get("modoNumeroTarjeta");
        modoPagoQRMonto = mapParameters.get("modoPagoQRMonto");
        modoQrIntencionDePago = mapParameters.get("modoQrIntencionDePago");
        modoTipoTarjeta = mapParameters.get("modoTipoTarjeta");
        modoTarjetaTipoProducto = mapParameters.get("modoTarjetaTipoProducto");
        vfPlataforma = mapParameters.get("vfPlataforma");
        vfUniqueID = mapParameters.get("vfUniqueID");
        vfVersion = mapParameters.get("vfVersion");

        ActionBar ab = getSupportActionBar();

        // The action bar gets a back arrow, a description for accessibility and the custom
        // transactional layout, with both the custom view and the title shown.
        ab.setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), br.com.bb.android.R.drawable.ic_bp_menu_back, null));
        ab.setHomeActionContentDescription(R.string.app_menu_back);
        ab.setCustomView(R.layout.custom_transactional_actionbar);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(true);

        //Se llama al servicio
        askForConfig();

        //recupero la actividad actual para poder definir el color de su background
        Activity activity = ((BPBaseApplication) getApplicationContext()).getCurrentActivity();

        // The views come from the activity the application tracks as current, not from this
        // screen. On a TransactionalActivity its content turns white and its container is hidden.
        // On a HomeActivity only the replaceable frame is hidden, and any other activity type is
        // left untouched. Any exception here is only logged, so onCreate still wires the pay
        // button.
        View viewDinamic = null;
        View viewComunDinamic = null;
        try {
            if (activity instanceof TransactionalActivity) {
                viewDinamic = ((TransactionalActivity) activity).findViewById(R.id.smartphone_content);
                viewComunDinamic = ((TransactionalActivity) activity).findViewById(R.id.ln_smartphone_content);

            } else if (activity instanceof HomeActivity) {
                viewComunDinamic = activity.findViewById(R.id.frame_to_replace);
            }

            if (viewDinamic != null) {
                viewDinamic.setBackgroundColor(Color.WHITE);
            }

            if (viewComunDinamic != null) {
                viewComunDinamic.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            BBLog.e("error", "onPreExecute()", e);
        }

        // The pay button runs the confirmation request; it does not stop the polling loop.
        bpagar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llamarServicioPagar();
            }
        });
    }

    @Override
    public void backToHome() {
        // Going home and pressing back both just close this screen and set no result.
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The timer's thread ends and a request still in flight is cancelled, so its answer neither
     * asks again nor opens the next screen once this one is closed.
     */
    @Override
    protected void onDestroy() {
        repeatTask.cancel();
        if (pollTask != null) {
            pollTask.cancel(false);
        }
        super.onDestroy();
    }

    /**
     * Sends the polling service path, which acao holds after onCreate, to the current activity's
     * protocol handler along with the protocol's parameters. This screen closes only if the
     * handler is built. On ProtocolExecutorConfigException the stack trace is printed and the
     * screen stays open.
     */
    public void callToCentralizador() {

        Map<String, String> mapParameters = new HashMap<>();

        if (bbProtocol.getParameters() != null) {
            mapParameters = bbProtocol.getParameters();
        }

        String action = acao;
        if (repeatTask != null) {
            // Cancelling a Timer that is already cancelled has no effect, so all hand-offs may
            // cancel it freely.
            repeatTask.cancel();
        }

        ProtocolAccessor nativePigg;
        try {
            Activity activity = (((BPBaseApplication) getApplicationContext()).getCurrentActivity());
            // The handler and callback are bound to the current activity, so the next screen opens
            // from that activity and not from this one, which then finishes.
            nativePigg = new ProtocolAccessor(action, (BaseFragmentContainerActivity) activity);
            nativePigg.getProtocolHandler().handle(activity,
                    new RequestOnTransactionalAndroidNativeCallback((BaseFragmentContainerActivity) activity, true), action, mapParameters, null);
            finish();


        } catch (ProtocolExecutorConfigException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like callToCentralizador but always sends the fixed error-screen action with the
     * protocol's parameters. Both a null poll answer and a failed request lead here.
     */
    public void callToCentralizadorError() {

        Map<String, String> mapParameters = new HashMap<>();

        if (bbProtocol.getParameters() != null) {
            mapParameters = bbProtocol.getParameters();
        }

        String action = "tela/ModoError/errorConfirmacionPagoQr";
        if (repeatTask != null) {
            repeatTask.cancel();
        }

        ProtocolAccessor nativePigg;
        try {
            Activity activity = (((BPBaseApplication) getApplicationContext()).getCurrentActivity());
            nativePigg = new ProtocolAccessor(action, (BaseFragmentContainerActivity) activity);
            nativePigg.getProtocolHandler().handle(activity,
                    new RequestOnTransactionalAndroidNativeCallback((BaseFragmentContainerActivity) activity, true), action, mapParameters, null);
            finish();


        } catch (ProtocolExecutorConfigException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like callToCentralizador but sends the action it is given, which the poll callback
     * takes from the service answer.
     */
    public void callToTela(String tela) {

        Map<String, String> mapParameters = new HashMap<>();

        if (bbProtocol.getParameters() != null) {
            mapParameters = bbProtocol.getParameters();
        }

        String action = tela;
        if (repeatTask != null) {
            repeatTask.cancel();
        }

        ProtocolAccessor nativePigg;
        try {
            Activity activity = (((BPBaseApplication) getApplicationContext()).getCurrentActivity());
            nativePigg = new ProtocolAccessor(action, (BaseFragmentContainerActivity) activity);
            nativePigg.getProtocolHandler().handle(activity,
                    new RequestOnTransactionalAndroidNativeCallback((BaseFragmentContainerActivity) activity, true), action, mapParameters, null);
            finish();


        } catch (ProtocolExecutorConfigException e) {
            e.printStackTrace();
        }
    }

    /**
     * This may re-enter itself from the callback. Each answer without a received intent fires a
     * new request at once. Only a received intent, a null response, an error or the screen's
     * destruction ends the loop.
     */
    public void askForConfig() {

        // Any non-null answer is cast to the loading config type. A received intent moves on to
        // the named screen, while any other answer polls again.
        Callback callback = new Callback() {
            @Override
            public void completed(Object res) {
                if (res != null) {
                    ConfigLoadingScreenGrandesComerciosRs config = (ConfigLoadingScreenGrandesComerciosRs) res;
                    if (config.isIntencionDePagoRecibida() == true) {
                        // The amount is written into the protocol parameters before callToTela,
                        // because callToTela reads that same map to build the next screen's
                        // parameters. A protocol without parameters gets an empty map first.
                        if (bbProtocol.getParameters() == null) {
                            bbProtocol.setParametersFromHashMap(new HashMap<String, String>());
                        }
                        bbProtocol.getParameters().put("modoPagoQRMonto", config.getFinanciamiento().getMonto());
                        callToTela(config.getTela());
                        // These layout changes run after callToTela has already asked to finish,
                        // so they only show while the screen is still closing.
                        lyloading.setVisibility(View.GONE);
                        lycontenidoPago.setVisibility(View.VISIBLE);
                    } else {
                        askForConfig();
                    }
                } else {
                    callToCentralizadorError();
                }
            }

            @Override
            public void completedWithErrors(Exception error) {
                callToCentralizadorError();
            }
        };

        // Arguments follow the connector's parameter order, not the field order;
        // modoTarjetaTipoProducto comes before the vf values. Null fields are passed as they are.
        pollTask = new AsyncConfigLoadingGrandesComerciosConnector(LoadingScreenGrandesComerciosActivity.this, callback, acao, modoPagoIdTarjeta, tipoMetodoPago, modoP2MCodigoQr, modoNumeroTarjeta, modoTarjetaTipoProducto, vfPlataforma, vfUniqueID, vfVersion, modoPagoQRMonto, modoQrIntencionDePago, modoTipoTarjeta);
        pollTask.execute();
    }


    private void llamarServicioPagar() {
        // Kept for use inside the callback, where this would refer to the anonymous Callback
        // instead of the activity.
        Context context = this;

        Callback callback = new Callback() {
            @Override
            public void completed(Object res) {
                if (res != null) {
                    ConfigConfirmarPagosScreenGrandesComerciosRs config = (ConfigConfirmarPagosScreenGrandesComerciosRs) res;
                    // A result of exactly "OK" shows a long toast with the answer's string form
                    // and leaves the screen open. Any other result restarts polling through
                    // askForConfig.
                    if (config.getResultado().equals("OK")) {
                        Toast.makeText(context, "resultado " + config, Toast.LENGTH_LONG).show();
                    } else {
                        askForConfig();
                    }
                } else {
                    callToCentralizadorError();
                }
            }

            @Override
            public void completedWithErrors(Exception error) {

                callToCentralizadorError();
            }
        };

        // This request is not stored in a field, so onDestroy cannot cancel it.
        AsyncConfigConfirmarPagosGrandesComerciosConnector asyncLoading = new AsyncConfigConfirmarPagosGrandesComerciosConnector(LoadingScreenGrandesComerciosActivity.this, callback, acaoConfirmar, modoPagoQRMonto);
        asyncLoading.execute();
    }


    /**
     * Native-screen requests, profile changes, QR reader requests and title changes are all
     * ignored on this screen.
     */
    @Override
    public void actionOpenANativeScreen(String page) {
    }

    @Override
    public void actionOpenANativeScreen(String page, boolean closePrevious) {
    }

    @Override
    public void notifyProfileChanged() {
    }

    @Override
    public void actionOpenLectorQR(Context callingActivity, boolean exibirTelaErro, boolean permiteCartao) {
    }

    @Override
    public void setTitle(CharSequence title) {
    }

    /**
     * Removes one key from the private CVVSharedPreferences file. apply writes in the background
     * and returns at once; a missing key leaves the file unchanged.
     */
    public void deleteData(Context context, final String key) {
        SharedPreferences prefs = context.getSharedPreferences(NAME_SHAREDPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.remove(key).apply();

    }
}
