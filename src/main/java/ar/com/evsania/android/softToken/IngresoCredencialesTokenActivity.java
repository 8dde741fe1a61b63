/*
 * Collects a document type, a document number and a password, checks them on the device, and then
 * verifies the customer against the remote service before token activation starts. A click on Next
 * runs both field checks in order, shows a non-cancelable loading dialog and starts
 * VerificarClienteTask. On success, the task keeps the entered values and the returned customer
 * data in the activity's fields, saves them to the "data_token" preferences and launches the
 * activation assistant. A result of 98, arriving through the launcher or through onActivityResult,
 * is passed back to this screen's caller and closes this screen.
 */
package ar.com.evsania.android.softToken;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.ClienteBanelcoValidado;
import ar.com.evsania.android.softToken.ui.AsistenteActivarTokenActivity;
import ar.com.cybetra.android.Logger;

import br.com.bb.android.app.R;
import br.com.bb.android.app.components.BPSpinner;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.components.BPPasswordEditText2;
import br.com.bb.android.error.DialogErrorMessage;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.AndroidUtil;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Activity encargada de ingresar las credenciales.
 */
public class IngresoCredencialesTokenActivity extends TokenActivity implements
        View.OnClickListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = IngresoCredencialesTokenActivity.class.toString();
    /**
     * Fragment tag for the loading dialog; ProblemasTokenActivity uses the same tag.
     */
    private static final String LOADING_TAG = "g28194299328433L";
    /**
     * Contexto invocador.
     */
    private Activity mActivity;

    /**
     * {@link EditText} para ingresar el documento.
     */
    private EditText mDocumento;
    /**
     * {@link BPPasswordEditText2} para la carga de password.
     */
    private BPPasswordEditText2 mPassword;
    private BPSpinner mTipoDocumento;
    private Button mBotonSiguiente;

    private LoadingDialogFragment mLoadingDialog;
    private TextInputLayout mTextInputLayoutDocumento;

    /***
     * Atributos de valor para enviar al servicio de token.
     */
    private String tipoDocumento;
    /**
     * Together with tipoDocumento above, these fields are filled by VerificarClienteTask. The
     * first three come from the form in the background step and the rest from the validated
     * customer in onPostExecute. All of them are then saved to preferences and sent as Intent
     * extras.
     */
    private String documento;
    private String clave;
    private String email;
    private String celular;
    private String cuilKey;
    private String nombreCliente;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ingreso_credenciales_token);
        mActivity = this;
        // Created once and reused for every submission. It is non-cancelable so the user cannot
        // close it while verification runs.
        mLoadingDialog = new LoadingDialogFragment();
        mLoadingDialog.setCancelable(false);

        mDocumento = findViewById(R.id.cred_token_documento);
        mPassword = findViewById(R.id.cred_token_pwd);
        mTipoDocumento = findViewById(R.id.cred_token_tipo_documento);
        mBotonSiguiente = findViewById(R.id.cred_token_btn_siguiente);
        mTextInputLayoutDocumento = findViewById(R.id.input_layout_documento_token);

        // The spinner's options come from a string array resource. The selected text is what gets
        // sent to the service as the document type and saved to preferences.
        String[] documentosPermitidos = getResources().getStringArray(br.com.bb.android.R.array.tipos_documento_sin_usuario);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_text, documentosPermitidos);

        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);

        mTipoDocumento.setAdapter(dataAdapter);

        ImageView mImageViewArrowSpinner = findViewById(ar.com.evsania.android.R.id.spinner_arrow);
        mImageViewArrowSpinner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the arrow image opens the spinner's list as if the spinner itself had
                // been tapped.
                mTipoDocumento.performClick();
            }
        });

        mTipoDocumento.setOnItemSelectedListener(this);

        mPassword.setLabel("Clave");
        mBotonSiguiente.setOnClickListener(this);

    }

    /**
     * Shows a centered toast, focuses the document field and returns false in two cases: the text
     * is empty, or UtilLogin rejects it for the selected document type. Only a non-empty value
     * that UtilLogin accepts returns true.
     */
    private boolean  validaIngresoDocumento(String documento) {
        boolean esValido = true;
        if(documento.isEmpty()) {
            Toast msje = Toast.makeText(getBaseContext(),
                    ar.com.evsania.android.R.string.login_documento_mandatory,
                    Toast.LENGTH_LONG);
            msje.setGravity(Gravity.CENTER, 0, 0);
            msje.show();
            mDocumento.requestFocus();
            return false;
        }else{
            if (UtilLogin.validateDocumentoRecuperoToken(documento, mTipoDocumento)){
                return  esValido;
            }else{
                AndroidUtil.showToastScreenCenterLong(this, ar.com.evsania.android.R.string.login_dni_solo_nros_err);
                mDocumento.requestFocus();
                return false;

            }
        }
    }

    /**
     * Requires at least 8 characters. An empty password gets the mandatory message and 1 to 7
     * characters get the eight-character message; both cases focus the password field. For
     * example, "abc12345" has length 8 and passes.
     */
    private boolean  validarIngresoDeClave(String clave) {
        boolean esValido = true;

        if(clave.length()==0) {
            Toast msje = Toast.makeText(getBaseContext(), ar.com.evsania.android.R.string.login_password_mandatory,
                    Toast.LENGTH_LONG);
            msje.setGravity(Gravity.CENTER, 0, 0);
            msje.show();
            mPassword.requestFocus();
            return false;
        }else{
            if (clave.length()<8){
                Toast msje = Toast.makeText(getBaseContext(), ar.com.evsania.android.R.string.login_contrasena_de_8_caracteres,
                        Toast.LENGTH_LONG);
                msje.setGravity(Gravity.CENTER, 0, 0);
                msje.show();
                mPassword.requestFocus();
                return false;
            }

        }
        return esValido;
    }


    @Override
    public void onClick(View v) {

        // The document is checked before the password, so a click shows at most one error toast.
        if (!validaIngresoDocumento(mDocumento.getText().toString())) {
            return;
        }

        if (!validarIngresoDeClave(mPassword.getText().toString())) {
            return;
        }

        mPassword.hidePasswordMode();
        // The loading dialog is shown before the task starts; onPostExecute dismisses it before it
        // looks at the result.
        mLoadingDialog.show(getSupportFragmentManager(), LOADING_TAG);

        new VerificarClienteTask(this).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles 98 for screens started with startActivityForResult by forwarding the same code
        // to this screen's caller and finishing.
        if (resultCode == 98) {
            setResult(98);
            Logger.logCentralizador("DEBUG", "Fin activity. resultCode: " + resultCode);
            finish();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The hint becomes the resource prefix, a space and the selected type's text. The field is
        // then set to numeric input, focused and given the soft keyboard so typing can start right
        // away.
        mTextInputLayoutDocumento.setHint(getResources().getString(R.string.num_doc_prefix) + " "
                + mTipoDocumento.getSelectedItem().toString());
        mDocumento.setInputType(InputType.TYPE_CLASS_NUMBER);
        mDocumento.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mDocumento, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nada Seleccionado
    }

    /**
     * Runs the customer check off the UI thread. The result is typed as Object so it can carry
     * either the service's ClienteBanelcoValidado or the Exception that was thrown; onPostExecute
     * tells them apart with instanceof.
     */
    private class VerificarClienteTask extends AsyncTask<Object, Void, Object> {

        private final Activity mActivity;

        public VerificarClienteTask(Activity activity) {
            mActivity = activity;
        }

        @Override
        protected Object doInBackground(Object... arg0) {
            Object result = null;

            try {
                BBLog.e(TAG, "Validando cliente banelco...");
                Logger.logCentralizador("DEBUG", "Se va a validar cliente banelco.", mActivity);
                // Form values are copied into the outer fields here so onPostExecute can save them
                // and pass them on.
                tipoDocumento = mTipoDocumento.getSelectedItem().toString();
                documento = mDocumento.getText().toString();
                clave = mPassword.getText().toString();
                Logger.logCentralizador("DEBUG", "tipoDocumento: " + tipoDocumento, mActivity);
                Logger.logCentralizador("DEBUG", "documento: " + documento, mActivity);
                result = AccesoYAdhesionService.validarClienteBanelco(
                        getBaseContext(), tipoDocumento, documento, clave);

                if (result == null) {
                    result = null;
                }
            } catch (Exception e) {
                // Returning the exception instead of throwing it hands it to onPostExecute, which
                // turns it into a message for the user.
                return e;
            }

            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                mLoadingDialog.dismiss();
                // Any result other than a validated customer goes to the error path. For null, the
                // cast gives null and the converter builds the message from that. A value of any
                // other type makes the cast throw, and the outer catch shows the same alert.
                if (result == null || !(result instanceof ClienteBanelcoValidado)) {
                    Exception excepcion = (Exception) result;
                    String mensaje = new ExceptionConverter().getMessageByException(mActivity, excepcion);
                    String mensajeLog = "Error cliente banelco : " + mensaje;
                    BBLog.e(TAG, mensajeLog);
                    Logger.logCentralizador("DEBUG", mensajeLog, mActivity);

                    new DialogErrorMessage().showMessage(
                            mActivity,
                            getResources().getString(R.string.app_alert),
                            mensaje);

                } else {
                    ClienteBanelcoValidado clienteValidado = (ClienteBanelcoValidado) result;

                    email = clienteValidado.getEmail();
                    cuilKey = clienteValidado.getCuilKey();
                    nombreCliente = clienteValidado.getNombre();
                    celular = clienteValidado.getCelular();

                    // Guarda los datos del cliente para poder validar el token
                    SharedPreferences prefs = getBaseContext().getSharedPreferences("data_token", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("shared_prefs_token_nro_doc", documento);
                    editor.putString("shared_prefs_tipo_doc", tipoDocumento);
                    editor.remove("shared_prefs_token_clave");
                    editor.putString("shared_prefs_token_email", email);
                    editor.putString("shared_prefs_token_celular", celular);
                    editor.putString("shared_prefs_token_cuil_key", cuilKey);
                    editor.putString("shared_prefs_token_nombre_cliente", nombreCliente);
                    editor.apply();

                    // The same values also go to the assistant as Intent extras with plain key
                    // names.
                    Intent i = new Intent(mActivity, AsistenteActivarTokenActivity.class);

                    i.putExtra("tipoDocumento", tipoDocumento);
                    i.putExtra("documento", documento);
                    i.putExtra("email", email);
                    i.putExtra("celular", celular);
                    i.putExtra("cuilKey", cuilKey);
                    i.putExtra("nombre", nombreCliente);
                    activateTokenProcessLauncher.launch(i);

                }
            } catch (Exception e) {
                // An exception while handling the result is printed and then shown through the
                // same alert dialog as service errors.
                e.printStackTrace();
                new DialogErrorMessage().showMessage(
                        mActivity,
                        getResources().getString(R.string.app_alert),
                        new ExceptionConverter().getMessageByException(mActivity, e));
            }
        }

    }

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches the started state. Launches made from onPostExecute deliver the
     * assistant's result here.
     */
    protected ActivityResultLauncher<Intent> activateTokenProcessLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Si el proceso de activación devuelve 98, se finaliza esta pantalla con el mismo resultado.
                if (result.getResultCode() == 98) {
                    // Forwarding 98 before finishing lets the screen that opened this one close as
                    // well.
                    setResult(98);
                    finish();
                }
            });
}
