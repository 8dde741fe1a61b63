/*
 * Intro screen of token activation. Its activate button opens ConfigurarTokenActivity with the
 * client name, CUIL key and email from the "data_token" preferences. When that flow returns result
 * code 98, this screen passes the same code to its own caller and closes, so a completed
 * activation unwinds through it.
 */
package ar.com.evsania.android.softToken.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.BeanTengoTarjetaDebito;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.TengoTarjetaDebito;
import ar.com.evsania.android.softToken.ConfigurarTokenActivity;
import ar.com.evsania.android.softToken.TokenActivity;

public class AsistenteActivarTokenActivity extends TokenActivity implements View.OnClickListener
{

    private Activity mActivity;
    private String tipoDocumento;
    /**
     * Loaded in onCreate from the "data_token" preferences; each is null when its key is absent
     * and is forwarded as such.
     */
    private String documento, email, cuilKey, nombreCliente;
    /**
     * Public extra names put on the ConfigurarTokenActivity intent.
     */
    public static final String DATA_NOMBRE_CLIENTE = "nombre";
    public static final String DATA_CUILKEY = "cuilKey";
    public static final String DATA_EMAIL = "email";
    /**
     * Registered during field initialization, which meets the Activity Result API rule that
     * registration happens before the activity is started.
     */
    protected ActivityResultLauncher<Intent> activateTokenProcessLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only code 98 is passed back; any other result leaves this screen open for
                // another attempt.
                if (result.getResultCode() == 98) {
                    setResult(98);
                    finish();
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asistente_activar_token);

        mActivity = this;

        // Calling initView before the preferences are read works because the click listener reads
        // the fields at click time, not at registration.
        initView();

        SharedPreferences sharedPrefs = getBaseContext().getSharedPreferences("data_token", Context.MODE_PRIVATE);
        documento = sharedPrefs.getString("shared_prefs_token_nro_doc", null);
        tipoDocumento = sharedPrefs.getString("shared_prefs_tipo_doc", null);
        email = sharedPrefs.getString("shared_prefs_token_email", null);
        cuilKey = sharedPrefs.getString("shared_prefs_token_cuil_key", null);
        nombreCliente = sharedPrefs.getString("shared_prefs_token_nombre_cliente", null);
    }

    private void initView(){
        View activarBtn = findViewById(R.id.cajero_bt_activar);
        activarBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The extras are taken when the button is clicked, after onCreate has loaded them.
                Intent intent = new Intent(mActivity, ConfigurarTokenActivity.class);
                intent.putExtra(DATA_NOMBRE_CLIENTE, nombreCliente);
                intent.putExtra(DATA_CUILKEY, cuilKey);
                intent.putExtra(DATA_EMAIL, email);
                activateTokenProcessLauncher.launch(intent);
            }
        });
    }
    
    /************************
     * VALIDACIONES
     ************************/

    private class VerificarTarjetaDebito extends AsyncTask
    {
        private final Activity mActivity;

        public VerificarTarjetaDebito(Activity activity){
            mActivity = activity;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            Object result;

            try {

                Object objJSON = AccesoYAdhesionService.enviarTengoTarjetaDebito(getBaseContext(),tipoDocumento, documento);

                if (objJSON != null){

                    TengoTarjetaDebito tarjetaFallarLevento = (TengoTarjetaDebito)objJSON;

                    if (tarjetaFallarLevento.getTengoTarjetaDebito() == true) {

                        String nroTarjetaDebito = tarjetaFallarLevento.getTarjetaDebito();

                        objJSON = AccesoYAdhesionService.validarTengoTarjetaDebito(getBaseContext(),nroTarjetaDebito,tipoDocumento,documento);
                    }
                }

                result = objJSON == null ? null : objJSON;
            }
            catch (Exception ex) {
                result = ex;
            }

            return result;
        }

        @Override
        protected void onPostExecute(Object result) {

            try {

                if (result != null)
                {
                    Boolean tenegoTarjetaDebito = false;
                    String email = "";

                    if (result instanceof BeanTengoTarjetaDebito){
                        tenegoTarjetaDebito = ((BeanTengoTarjetaDebito) result).getTengoTarjetaDebito();
                        email = ((BeanTengoTarjetaDebito) result).getEmail();
                    }

                    if (result instanceof TengoTarjetaDebito){
                        tenegoTarjetaDebito = ((TengoTarjetaDebito) result).getTengoTarjetaDebito();
                    }

                    if (tenegoTarjetaDebito)
                    {
                        Intent intent = new Intent(mActivity, ActivacionTokenOnlineActivity.class);
                        startActivity(intent);

                    } else {
                        if (email.isEmpty()){
                            Intent intent = new Intent(mActivity, ErrorEnvioTokenMailActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, EnvioTokenMailActivity.class);
                            intent.putExtra("forgetAccount", false);
                            startActivity(intent);
                        }
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view)
    {
    }
}
