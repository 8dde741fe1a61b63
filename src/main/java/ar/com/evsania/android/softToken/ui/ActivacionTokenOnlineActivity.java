/*
 * Screen that asks for a 16-digit debit card number, formats it with '-' dividers as the user
 * types, and checks it against the server on Continue. onCreate reads the document type and number
 * from the "data_token" preferences, and the Continue click runs ValidarTarjetaDebito. That task
 * calls AccesoYAdhesionService off the UI thread and then picks the next screen from the reply. A
 * confirmed card with a non-blank email stores that email and goes on to EnvioTokenMailActivity. A
 * negative reply or a missing email opens an error screen, and an exception ends in an error
 * dialog.
 */
package ar.com.evsania.android.softToken.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.BeanTengoTarjetaDebito;
import ar.com.evsania.android.softToken.IngresoCredencialesTokenActivity;
import ar.com.evsania.android.softToken.MascaraTarjeta;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.cybetra.android.Logger;

import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.error.DialogErrorMessage;
import br.com.bb.android.log.BBLog;

public class ActivacionTokenOnlineActivity extends ActivateTokenBaseActivity
{

    private static final String TAG = IngresoCredencialesTokenActivity.class.toString();
    /**
     * tipoDocumento and documento are read once in onCreate and sent with the card number; either
     * is null if its preference key was never written.
     */
    private String tipoDocumento;
    private String documento;
    private Activity mActivity;
    /**
     * Set on the background thread from the field text, dividers included, just before the service
     * call.
     */
    private String nroTarjeta;
    private EditText etTarjeta;

    @Override
    protected void inflateLayout() { setContentView(R.layout.activity_activacion_token_online); }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mActivity = this;

        // The same "data_token" file is read by AsistenteActivarTokenActivity and
        // EnvioTokenMailActivity, so keys written here are visible to them.
        SharedPreferences sharedPrefs = getBaseContext().getSharedPreferences("data_token", Context.MODE_PRIVATE);
        documento = sharedPrefs.getString("shared_prefs_token_nro_doc", null);
        tipoDocumento = sharedPrefs.getString("shared_prefs_tipo_doc", null);

        View continuarBtn = findViewById(R.id.token_online_exitoso_bt_continuar);
        continuarBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // 19 characters is the full masked value: 16 digits plus three dividers. Any
                // shorter text only shows the toast, and no request is sent.
                if (etTarjeta.length() == 19){
                    new ValidarTarjetaDebito(ActivacionTokenOnlineActivity.this).execute();
                }else {
                    Toast.makeText(ActivacionTokenOnlineActivity.this, "Por favor verifique que haya ingresado los 16 digitos de su tarjeta",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    protected void initView() {
        etTarjeta = findViewById(R.id.et_tarjeta_token_tarjeta);
        etTarjeta.addTextChangedListener(new TextWatcher() {
            // TOTAL_DIGITOS counts the dividers and TOTAL_NUMEROS_TARJETA counts only digits: 16 +
            // 3 = 19, the same length the Continue button checks for.
            private final int TOTAL_DIGITOS = 19;
            private final int TOTAL_NUMEROS_TARJETA = 16;
            private final int UBICACION_DIVISOR = 5;
            private final int UBICACION_UTLIMO_MODULO = 4;
            private final char DIVISOR = '-';

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A new MascaraTarjeta is built on every edit; nothing is kept between keystrokes.
                MascaraTarjeta mascaraTarjeta = new MascaraTarjeta();

                // Calling editable.replace below fires afterTextChanged again. The text is only
                // rewritten when isInputCorrect returns false, so the rewritten text has to pass
                // that check for the cycle to stop.
                if (!mascaraTarjeta.isInputCorrect(editable, TOTAL_DIGITOS, UBICACION_DIVISOR, DIVISOR)) {
                    char[] digits = mascaraTarjeta.getDigitArray(editable, TOTAL_NUMEROS_TARJETA);
                    String fin = mascaraTarjeta.formatCorrectString(digits, UBICACION_UTLIMO_MODULO, DIVISOR);

                    // Replaces the whole content with the string rebuilt from the digits, so stray
                    // characters typed or pasted are dropped.
                    editable.replace(0, editable.length(),fin);
                }

            }
        });
    }
    
    /************************
    * VALIDACIONES
    ************************/

    private class ValidarTarjetaDebito extends AsyncTask
    {
        /**
         * Context for the intents, finish() and the dialogs; the click handler always passes the
         * enclosing activity.
         */
        private final Activity mActivity;

        public ValidarTarjetaDebito(Activity activity){
            mActivity = activity;
        }

        /**
         * Returns the service reply, null, or the caught exception as the result. onPostExecute
         * then tells success from failure by the runtime type rather than by a separate flag.
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            Object result;

            try {
                nroTarjeta = etTarjeta.getText().toString();
                Object objJSON = AccesoYAdhesionService.validarTengoTarjetaDebito(getBaseContext(), nroTarjeta, tipoDocumento, documento);
                result = objJSON == null ? null : objJSON;
            }
            catch (Exception ex) {
                // Returned rather than rethrown, so the failure reaches the UI thread as a value.
                result = ex;
            }

            return result;
        }

        @Override
        protected void onPostExecute(Object result)
        {
            try {
                // Only a BeanTengoTarjetaDebito counts as a reply; any other result, including
                // null, goes to the error branch.
                if ((result != null) && (result instanceof BeanTengoTarjetaDebito)) {
                    BeanTengoTarjetaDebito tarjetaFallarLevento = (BeanTengoTarjetaDebito) result;
                    // equals is called on the returned object, so a null flag throws
                    // NullPointerException, which the outer catch turns into an error dialog.
                    if (tarjetaFallarLevento.getTengoTarjetaDebito().equals(true)) {
                        // A null, empty or whitespace-only email all count as missing and lead to
                        // ErrorEnvioTokenMailActivity.
                        if (tarjetaFallarLevento.getEmail() != null && !tarjetaFallarLevento.getEmail().isEmpty() && !tarjetaFallarLevento.getEmail().trim().isEmpty()) {
                            SharedPreferences sharedPrefs = getBaseContext().getSharedPreferences("data_token", Context.MODE_PRIVATE);
                            // Written under "shared_prefs_token_celular", the key
                            // EnvioTokenMailActivity reads into numberUser. That value decides
                            // whether the SMS option is shown there.
                            sharedPrefs.edit().putString("shared_prefs_token_celular", tarjetaFallarLevento.getEmail()).apply();
                            Intent intent = new Intent(mActivity, EnvioTokenMailActivity.class);
                            intent.putExtra("forgetAccount", false);
                            // Started through the base class launcher, then this screen finishes,
                            // so back navigation skips the card entry.
                            activateTokenProcessLauncher.launch(intent);
                            mActivity.finish();
                        } else {
                            Intent intent = new Intent(mActivity, ErrorEnvioTokenMailActivity.class);
                            // Started without finishing, so going back returns to the card field
                            // to try another number.
                            startActivity(intent);
                        }
                    } else {
                        // The service said the card does not match the customer.
                        Intent intent = new Intent(mActivity, ErrorActivacionTokenOnlineActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // Any non-bean result is treated as the exception returned by doInBackground.
                    // Its message is logged locally and through Logger.logCentralizador, then
                    // shown in a dialog titled with app_alert.
                    Exception ex = (Exception) result;
                    ExceptionConverter converter = new ExceptionConverter();
                    String msg = converter.getMessageByException(mActivity, ex);
                    String mensaje = "Error cliente banelco : ";

                    BBLog.e(TAG, mensaje + msg);
                    Logger.logCentralizador("DEBUG", mensaje + msg, mActivity);

                    DialogErrorMessage dialog = new DialogErrorMessage();
                    dialog.showMessage(mActivity, getResources().getString(br.com.bb.android.app.R.string.app_alert), msg);
                }
            } catch (Exception e) {
                // Failures while handling the result are printed and reported in the error dialog.
                e.printStackTrace();
                String msg = new ExceptionConverter().getMessageByException(mActivity, e);
                new DialogErrorMessage().showMessage(mActivity, getResources().getString(br.com.bb.android.app.R.string.app_alert), msg);
            }
        }
    }
}
