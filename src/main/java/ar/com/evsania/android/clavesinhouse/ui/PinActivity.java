/*
 * Asks for the one-time code sent by mail or SMS and checks it with the server before moving on to
 * the security question screen. initView reads GlobalInfo from the "Info" extra, shows the token
 * prefix and a masked destination, and wires two buttons. One button goes back to ask for a new
 * code. The other sends the typed code together with the token's seed and prefix, and a positive
 * result opens PreguntaSeguridadActivity.
 */
package ar.com.evsania.android.clavesinhouse.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.clavesinhouse.service.connectors.verificarTokenIndividuosConnector;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.VerificarTokenIndividuosRs;
import ar.com.evsania.android.clavesinhouse.utils.MessageWindows;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

import br.com.bb.android.models.GlobalInfo;
import br.com.bb.android.parser.layout.Buttom;

import org.json.JSONException;
import org.json.JSONObject;

public class PinActivity extends BaseExternalActivity {
    /**
     * Read from the "Info" extra and passed on unchanged to the next screen; its token, contact
     * channel and client data drive this whole screen.
     */
    public GlobalInfo globalInfo;

    private AppCompatEditText login_et_documento;
    private Buttom btnContinuar;
    private TextView btnGenererNuevoPin;
    private TextView labelPregunta;
    private TextView prefijolbl;
    private TextView tvTitulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_claves_in_house);
        initView();
    }

    private void initView() {

        // Must be read first, because setTextos and the masking below all read it.
        globalInfo = (GlobalInfo) getIntent().getSerializableExtra("Info");
        tvTitulo = findViewById(R.id.txt_title);
        setTextos();
        btnGenererNuevoPin = findViewById(R.id.generar_nuevo_pin);
        labelPregunta = findViewById(R.id.textView5);
        login_et_documento = findViewById(R.id.login_et_documento);
        prefijolbl = findViewById(R.id.prefijolbl);
        // The prefix shown here is the same one sent with the code during verification.
        prefijolbl.setText(globalInfo.getToken().prefijo);

        // Only the exact value "MAIL" takes the email branch; any other channel value is treated
        // as SMS.
        if (globalInfo.getViaCodigo().equals("MAIL")) {
            // Up to 2 characters before the '@' are shown. For example, "abcdef@host" is shown
            // as "abxxxx@host".
            String[] parts = globalInfo.getClienteInfo().email.split("@", 2);
            String textoEmail = getResources().getString(br.com.bb.android.app.R.string.claves_inhouse_textbtn_ingresarpin_generar_usuarioyclave_email);
            String nuevoTextoEmail = parts[0].substring(0, Math.min(2, parts[0].length())).concat("xxxx@").concat(parts.length > 1 ? parts[1].trim() : "");
            String textoCompletoEmail = textoEmail + " " + nuevoTextoEmail;
            labelPregunta.setText(textoCompletoEmail);
        } else {
            // Only the last two characters are kept. For example, "1123456789" is shown as "(xxx)
            // 15-xxxx-xx89".
            String celularInfo = globalInfo.getClienteInfo().numeroCelular.trim();
            int celularInfoLength = celularInfo.length();
            String textoSms = getResources().getString(br.com.bb.android.app.R.string.claves_inhouse_textbtn_ingresarpin_generar_usuarioyclave_sms);
            String nuevoTextoCelular = "(xxx) ";
            nuevoTextoCelular += "15-xxxx-xx".concat(celularInfo.substring(celularInfoLength - 2));
            String textoCompletoSms = textoSms + " " + nuevoTextoCelular;
            labelPregunta.setText(textoCompletoSms);

        }


        // Asking for a new code simply returns to the previous screen through onBackPressed.
        btnGenererNuevoPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.login_bt_ingresar).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only an empty field is rejected here; whether the code is correct is decided by
                // the server.
                if (login_et_documento.getText().toString().length() > 0) {
                    verificarTokenIndividuos();
                } else {
                    String mensaje = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_codigo_incorrecto);
                    new MessageWindows(PinActivity.this, mensaje,
                            null, false, false, null).show();
                }
            }
        });

    }

    /**
     * Sends the document, the token seed and prefix and the typed code, and advances only when the
     * server's resultado is true.
     */
    private void verificarTokenIndividuos() {
        ProgressDialog dialog = new ProgressDialog(PinActivity.this);
        dialog.setMessage("Cargando...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.show();

        new verificarTokenIndividuosConnector(globalInfo.getTipoDocumento(), globalInfo.getNroDocumento(),
                globalInfo.getToken().semilla, globalInfo.getToken().prefijo,
                login_et_documento.getText().toString(), this, new Callback() {
            @Override
            public void completed(Object response) {
                dialog.dismiss();
                VerificarTokenIndividuosRs verificarTokenIndividuosRs = (VerificarTokenIndividuosRs) response;
                // A null response or a false resultado only closes the spinner, so the user stays
                // here with no message.
                if (verificarTokenIndividuosRs != null && verificarTokenIndividuosRs.resultado) {
                    nextActivity();
                }
            }

            @Override
            public void completedWithErrors(Exception error) {
                dialog.dismiss();
                try {
                    // The error text is parsed as JSON for login.mensaje; text that does not parse
                    // shows a generic message that targets InitialActivity.
                    final JSONObject objError = new JSONObject(error.getMessage());
                    final String mensaje = objError.getJSONObject("login").getString("mensaje");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new MessageWindows(PinActivity.this, mensaje,
                                    null, false, false, null).show();
                        }
                    });

                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new MessageWindows(PinActivity.this, "Error interno de sistema",
                                    InitialActivity.class, false, false, null).show();
                        }
                    });
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * The "1" in flagPrimeraPregunta is passed on to PreguntaSeguridadActivity along with the
     * shared GlobalInfo.
     */
    private void nextActivity() {
        Intent preguntaSeguridadActivity = new Intent(this, PreguntaSeguridadActivity.class);
        preguntaSeguridadActivity.putExtra("Info", globalInfo);
        preguntaSeguridadActivity.putExtra("flagPrimeraPregunta", "1");
        startActivity(preguntaSeguridadActivity);
    }

    /**
     * Only the title changes here, because initView itself writes the masked destination into the
     * textView5 view. Options not listed keep the layout's title.
     */
    private void setTextos() {

        if (globalInfo.getMenuOpcion() == 2) {
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_clave_titulo);
        } else if (globalInfo.getMenuOpcion() == 3 || globalInfo.getMenuOpcion() == 5) {
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_usuario_titulo);
        } else if (globalInfo.getMenuOpcion() == 4) {
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_usuario_clave_titulo);
        }
    }
}
