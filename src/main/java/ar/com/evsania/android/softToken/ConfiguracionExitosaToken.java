/*
 * Final screen of token activation, opened with a seed under the "encrypted_seed" extra plus
 * email, nombre and cuilKey extras. On creation it sends a confirmation email in the background
 * when an email is present, and the back button is disabled. The view-token button shows a
 * non-cancelable loading dialog and asks TokenConnector to synchronize, with this activity acting
 * as the TimeDeltaCallback. Either callback then opens ConsultaTokenActivity with the seed and a
 * delta (null on error) and closes this screen. The return button goes to LoginActivity instead.
 */
package ar.com.evsania.android.softToken;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.softToken.connector.TokenConnector;
import ar.com.cybetra.android.Logger;

import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;

import com.drareza.androidsdkwithbankcode.TimeDeltaCallback;

public class ConfiguracionExitosaToken extends TokenActivity implements View.OnClickListener, TimeDeltaCallback {

    private static final String TAG = ConfiguracionExitosaToken.class.toString();

    /**
     * Fragment-manager tag under which the loading dialog is shown.
     */
    private static final String LOADING_TAG = "g28194299328433L";
    private LoadingDialogFragment mLoadingDialog;

    private String encryptedSeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracion_exitosa_token);

        // Runs before the dialog and seed are set up; it depends only on the intent extras.
        procesarConfiguracionExitosa();

        mLoadingDialog = new LoadingDialogFragment();
        mLoadingDialog.setCancelable(false);

        // Only its presence is logged. The value is forwarded unchanged to ConsultaTokenActivity
        // in ingresoConsultaTokenVirtual.
        encryptedSeed = getIntent().getStringExtra("encrypted_seed");
        Logger.logCentralizador("DEBUG", "encryptedSeed recibida: " + (encryptedSeed != null), this);

        Button btn_volver_inicio = findViewById(R.id.bt_volver_inicio);
        btn_volver_inicio.setOnClickListener(v -> {
            finish();
            Intent wpIntentLogin = new Intent(this, LoginActivity.class);
            startActivity(wpIntentLogin);
            finish();
        });

        Button btn_ver_token = findViewById(R.id.bt_ver_token);
        btn_ver_token.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onBackPressed() { }//Se deshabilita el back button luego de finalizar la activación del token.

    @Override
    public void onClick(View v) {
        // The dialog stays up until ingresoConsultaTokenVirtual dismisses it from one of the two
        // callbacks. Because it is not cancelable, back cannot close it while synchronization is
        // pending.
        mLoadingDialog.show(getSupportFragmentManager(), LOADING_TAG);
        // The result arrives asynchronously through onError or onResultsAvailable on this
        // activity.
        TokenConnector.getInstance().sincronizeToken(false, this);
    }

    @Override
    public void onError(Throwable d) {
        // A synchronization failure does not block the user: the token screen still opens, but
        // with a null delta extra.
        ingresoConsultaTokenVirtual(null);
    }

    @Override
    public void onResultsAvailable(long delta, int intError) {
        // The delta is persisted through TokenConnector before navigating, in addition to
        // travelling as an extra. The intError argument is not examined here.
        TokenConnector.getInstance().saveDelta(this, delta);
        ingresoConsultaTokenVirtual(delta);
    }

    private void ingresoConsultaTokenVirtual(Long delta) {
        Intent consultaTokenActivity = new Intent(this, ConsultaTokenActivity.class);
        consultaTokenActivity.putExtra("delta", delta);
        consultaTokenActivity.putExtra("encrypted_seed", encryptedSeed);
        // Dismissed before starting the next screen and finishing, so the dialog fragment is not
        // left on a closing activity.
        mLoadingDialog.dismiss();
        startActivity(consultaTokenActivity);
        finish();
    }

    /**
     * Sends the confirmation email off the main thread. doInBackground returns null on success or
     * the MessageErrorException on failure; failures are only logged, and the user sees nothing.
     */
    protected class EnviarEmailTask extends AsyncTask<Void, Void, Object> {

        Context context;
        String email;
        String nombre;
        String cuilKey;

        public EnviarEmailTask(Context context, String email, String nombre, String cuilCuit) {
            this.context = context;
            this.email = email;
            this.nombre = nombre;
            this.cuilKey = cuilCuit;
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                BBLog.e(TAG,"Enaviadon mail token Banelco...");
                AccesoYAdhesionService.enviarEmailTokenBanelco(context, this.nombre, this.email, cuilKey);
                return null;
            } catch (MessageErrorException e) {
                BBLog.e(TAG, "Ha ocurrido un error al enviar mail token.");
                e.printStackTrace();
                return e;
            }
        }
    }

    /**
     * Reads extras with empty-string defaults. Only the email is required to send; the name and
     * cuilKey may be empty.
     */
    private void procesarConfiguracionExitosa() {
        String email = getIntent().getExtras().getString("email", "");
        String nombreCliente = getIntent().getExtras().getString("nombre", "");
        String cuilKey = getIntent().getExtras().getString("cuilKey", "");

        if (email != null && !email.isEmpty()) {
            EnviarEmailTask task = new EnviarEmailTask(getApplicationContext(), email, nombreCliente, cuilKey);
            task.execute();
        }
    }
}
