/*
 * Shows a waiting screen for a QR payment, then a payment summary once the server reports that the
 * payment intent has been received. onCreate reads a BBProtocol from the intent, copies its
 * parameters into fields and calls askForConfig. askForConfig sends one connector request after
 * another with those fields until the response flag is set. The callback then swaps the loading
 * layout for the summary. An error or null response instead goes through callToCentralizadorError,
 * which opens an error screen via ProtocolAccessor from the application's current activity and
 * then closes this one.
 */
package br.com.bb.android.app.components.nativecomponents.LoadingScreen.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import br.com.bb.android.models.ConfigLoadingScreenGrandesComerciosRs;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.serviceConnector.AsyncConfigLoadingGrandesComerciosConnector;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class ConfirmarPagoGrandesComerciosActivity extends BaseFragmentContainerActivity {
    /**
     * Filled in onCreate from the protocol parameters and passed unchanged to every poll request;
     * a key missing from the parameters leaves its field null.
     */
    private String vfPlataforma, vfUniqueID, vfVersion, acao, acaoConfirmacion, modoPagoIdTarjeta, tipoMetodoPago,
            modoNumeroTarjeta, modoP2MCodigoQr, modoPagoQRMonto, modoQrIntencionDePago, modoTipoTarjeta, modoTarjetaTipoProducto;

    int maxIntentos = -1;
    int intentos = 0;
    private int tiempoMaximo = 0;
    private int tiempoPorIntento = 0;
    private boolean estado = false, error = false;
    String estadoTransaccion = null;

    /**
     * Never given a task in the shown code; cancelling it ends its thread, and Timer.cancel may be
     * called more than once without harm.
     */
    private final Timer repeatTask = new Timer();
    /**
     * Replaced by every askForConfig call, so it always refers to the latest request, which is the
     * only one onDestroy can cancel.
     */
    private AsyncConfigLoadingGrandesComerciosConnector pollTask;
    private BBProtocol bbProtocol;

    LinearLayout lyloading,lycontenidoPago;
    TextView txtmonto,txtpagara,txtcuota,txtmedioDePago,txtconteiner;
    /**
     * Name of the private preferences file that deleteData edits.
     */
    private  static final String NAME_SHAREDPREFERENCES="CVVSharedPreferences";
    private String monto,tarjeta,cuotas,destinatario;
    Button bpagar;

    /**
     * The container's title and navigation hooks are no-ops here, so requests to change the title
     * or open another native screen are ignored while this screen is up.
     */
    @Override
    public void setTitle(CharSequence title) {}
    @Override
    public void actionOpenANativeScreen(String tela){}
    @Override
    public void actionOpenANativeScreen(String tela, boolean killCurrentActivity) {}
    /**
     * Going home only closes this screen, the same as the back button.
     */
    @Override
    public void backToHome() {
        finish();
    }
    @Override
    public void notifyProfileChanged() {}

    @Override
    public void actionOpenLectorQR(Context context, boolean tokenValido, boolean onboarding){}

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The timer's thread ends and a request still in flight is cancelled, so no answer reaches
     * the closed screen.
     */
    @Override
    protected void onDestroy() {
        repeatTask.cancel();
        if (pollTask != null) {
            pollTask.cancel(false);
        }
        super.onDestroy();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_grandes_comercios);
        lyloading = findViewById(R.id.lyloading);
        lycontenidoPago = findViewById(R.id.lyContenidoPago);

        txtmonto = findViewById(R.id.txtmonto);
        txtcuota = findViewById(R.id.txtcuota);
        txtpagara = findViewById(R.id.txtpagara);
        txtmedioDePago = findViewById(R.id.txtmedioDePago);
        bpagar = findViewById(R.id.btnPagar);
        // The starting intent must carry a BBProtocol under "bbprotocol"; without it this is null
        // and the next statement throws a NullPointerException.
        bbProtocol = (BBProtocol) getIntent().getSerializableExtra("bbprotocol");
        // The text after a '?' in the protocol action is read as the query string; without one
        // there are no pairs.
        String[] split1 = bbProtocol.getAction().split("\\?");
        String[] split2 = split1.length > 1 ? split1[1].split("&") : new String[0];

        // Query parameters of the protocol action
        Map<String, String> params = new HashMap<>();

        for (String p : split2) {
            // A pair with nothing after '=', or with no '=', has an empty value. Only the part
            // between the first and second '=' is kept as the value, and a repeated key keeps its
            // last value.
            String[] pair = p.split("=", -1);
            params.put(pair[0], pair.length > 1 ? pair[1] : "");
        }

        // One service path serves both the poll requests and callToCentralizador.
        acao = "servico/IntencionDePagoService/getQrIntencionDePago";
        Map<String, String> extras = new HashMap<>();
        // Defaulting to an empty map makes the lookups below return null instead of failing when
        // the protocol has no parameters.
        if (bbProtocol.getParameters() != null) {
            extras = bbProtocol.getParameters();
        }

        modoPagoIdTarjeta = extras.get("modoPagoIdTarjeta");
        tipoMetodoPago =  extras.get("TipoMetodoPago");
        modoP2MCodigoQr =  extras.get("modoP2MCodigoQr");
        modoNumeroTarjeta =  extras.get("modoNumeroTarjeta");
        modoPagoQRMonto =  extras.get("modoPagoQRMonto");
        modoQrIntencionDePago =  extras.get("modoQrIntencionDePago");
        modoTipoTarjeta =  extras.get("modoTipoTarjeta");
        modoTarjetaTipoProducto =  extras.get("modoTarjetaTipoProducto");
        vfPlataforma =  extras.get("vfPlataforma");
        vfUniqueID =  extras.get("vfUniqueID");
        vfVersion = extras.get("vfVersion");

        ActionBar bar = getSupportActionBar();
        // The theme must supply an action bar; getSupportActionBar returns null otherwise and
        // these calls would throw.
        bar.setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), br.com.bb.android.R.drawable.ic_bp_menu_back, null));

        bar.setHomeActionContentDescription(R.string.app_menu_back);
        bar.setCustomView(R.layout.custom_transactional_actionbar);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setHomeButtonEnabled(true);
        bar.setDisplayShowCustomEnabled(true);
        bar.setDisplayShowTitleEnabled(true);

        // Polling starts before the screen behind is hidden, so a failure in the block below does
        // not stop it.
        askForConfig();
        Activity currentActivity = ((BPBaseApplication) getApplicationContext()).getCurrentActivity();


        try {
            View content = null, contentBehind = null;
            // On a TransactionalActivity the content gets a background and its container is
            // hidden; on HomeActivity only the replaceable frame is hidden; any other activity is
            // left as it is.
            if (currentActivity instanceof TransactionalActivity) {
                content = ((TransactionalActivity) currentActivity).findViewById(R.id.smartphone_content);
                contentBehind = ((TransactionalActivity) currentActivity).findViewById(R.id.ln_smartphone_content);

            } else  if (currentActivity instanceof HomeActivity){
                contentBehind= currentActivity.findViewById(R.id.frame_to_replace);
            }

            if (content != null) {
                // -1 is the ARGB int for opaque white.
                content.setBackgroundColor(-1);
            }

            if (contentBehind != null) {
                contentBehind.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            BBLog.e("error", "onPreExecute()", e);
        }


    }
    /**
     * Hands the same protocol parameters to the service action through the application's current
     * activity, then closes this screen. The current activity must be a
     * BaseFragmentContainerActivity, or the cast throws a ClassCastException that is not caught
     * here. bbProtocol must already be set by onCreate.
     */
    public void callToCentralizador(){
        Map<String, String> extras = new HashMap<>();
        if (bbProtocol.getParameters() != null) {
            extras = bbProtocol.getParameters();
        }
        // Copies the field before the call; the local shadows it.
        String acao = this.acao;

        Timer timer = repeatTask;
        if (timer != null) {
            timer.cancel();
        }
        try {
            Activity currentActivity = ((BPBaseApplication) getApplicationContext()).getCurrentActivity();
            new ProtocolAccessor(acao, (BaseFragmentContainerActivity) currentActivity)
                    .getProtocolHandler()
                    .handle(currentActivity,
                            new RequestOnTransactionalAndroidNativeCallback((BaseFragmentContainerActivity) currentActivity, true),
                            acao, extras, null);
            // Reached only when handle returns normally; after a ProtocolExecutorConfigException
            // the trace is printed and this screen stays open.
            finish();
        }catch (ProtocolExecutorConfigException e){
            e.printStackTrace();
        }

    }

    /**
     * Same steps as callToCentralizador, but the target is the fixed error screen action instead
     * of the service path.
     */
    public void callToCentralizadorError() {
        Map<String, String> extras = new HashMap<>();
        if (bbProtocol.getParameters() != null) {
            extras = bbProtocol.getParameters();
        }
        Timer timer = repeatTask;
        if (timer != null) {
            timer.cancel();
        }

        try {
            Activity currentActivity = ((BPBaseApplication) getApplicationContext()).getCurrentActivity();
            new ProtocolAccessor("tela/ModoError/errorConfirmacionPagoQr", (BaseFragmentContainerActivity) currentActivity)
                    .getProtocolHandler()
                    .handle(currentActivity,
                            new RequestOnTransactionalAndroidNativeCallback((BaseFragmentContainerActivity) currentActivity, true),
                            "tela/ModoError/errorConfirmacionPagoQr", extras, null);
            finish();
        }catch (ProtocolExecutorConfigException e){
            e.printStackTrace();
        }

    }
    /**
     * Builds a fresh connector with the current field values each time and starts it. Because the
     * callback calls this method again, each new request begins only after the previous one has
     * answered, as long as no other caller starts one in parallel.
     */
    public void askForConfig() {
        pollTask = new AsyncConfigLoadingGrandesComerciosConnector(this, new Callback() {

            @Override
            public void completedWithErrors(Exception e) {
                // A failed request leads to the error screen.
                callToCentralizadorError();
            }
            @Override
            public void completed(Object res) {
                if (res != null) {
                    // The response is assumed to be a ConfigLoadingScreenGrandesComerciosRs.
                    // Polling stops only on this flag, an error, a null response or the screen's
                    // destruction.
                    if (((ConfigLoadingScreenGrandesComerciosRs) res).isIntencionDePagoRecibida()) {
                        // The loading layout is hidden and takes no space, and the summary is
                        // filled from monto, tarjeta, cuotas and destinatario.
                        lyloading.setVisibility(View.GONE);
                        lycontenidoPago.setVisibility(View.VISIBLE);
                        txtmonto.setText(monto);
                        txtmedioDePago.setText(tarjeta);
                        txtcuota.setText(cuotas);
                        txtpagara.setText(destinatario);
                        // The pay button gets its action only now, so tapping it earlier does
                        // nothing.
                        bpagar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                llamarServicioPagar();
                            }
                        });
                    } else {
                        // Keep asking until the payment intent has been received
                        askForConfig();
                    }

                } else {
                    // A null response is handled in the same way as a failed request.
                    callToCentralizadorError();
                }
            }
        }, acao, modoPagoIdTarjeta, tipoMetodoPago, modoP2MCodigoQr, modoNumeroTarjeta, modoTarjetaTipoProducto, vfPlataforma, vfUniqueID, vfVersion, modoPagoQRMonto, modoQrIntencionDePago, modoTipoTarjeta);

        pollTask.execute();
    }
    /**
     * Removing a key that is not stored changes nothing; apply commits in memory at once and
     * writes to disk in the background.
     */
    public void deleteData(Context context, final String key) {
        SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences(NAME_SHAREDPREFERENCES, Context.MODE_PRIVATE).edit();
        sharedPreferencesEditor.remove(key).apply();
    }
    private void llamarServicioPagar(){
    }
    private void askLlamarCentralizador() {
    }
}
