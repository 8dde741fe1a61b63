/*
 * Collects a document type, document number and password, checks their lengths on the device, then
 * asks a remote connector whether that login exists and sends the user to the next screen chosen
 * by the menu option in the shared GlobalInfo. GlobalInfo arrives as the "Info" intent extra, is
 * filled with the server's answer and the entered values, and is handed on as "Info" to the next
 * activity. A tap on the continue button runs validarDatos, then validarIngresoDeClave, then
 * verificarUsuarioExistenteLogin, whose callback ends in siguienteActivity.
 */
package ar.com.evsania.android.clavesinhouse.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncVerificarUsuarioExistenteLoginConnector;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.VerificarUsuarioExistenteLoginRs;
import ar.com.evsania.android.clavesinhouse.utils.MessageWindows;

import br.com.bb.android.app.components.BPSpinner;
import br.com.bb.android.components.BPPasswordEditText2;
import br.com.bb.android.models.GlobalInfo;
import br.com.bb.android.parser.layout.Buttom;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class DniClaveActivity extends BaseExternalActivity {

    protected AppCompatEditText mDocumento;
    /**
     * Refers to the same view as mDocumento, since both are looked up with login_et_documento;
     * siguienteActivity reads the number through this reference.
     */
    private EditText dniInput;
    private TextInputLayout dniLayout;
    protected BPSpinner mTipoDocumento;
    protected BPPasswordEditText2 mClave;
    private String mTipoDocumentoDefault;
    private Buttom btnContinuar;
    private TextView tvTitulo;
    /**
     * Shared state for the whole flow: read from the incoming intent, changed by the login
     * callback and siguienteActivity, and passed to the next screen.
     */
    public GlobalInfo globalInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dni_clave_claves_in_house);
        initView();
    }

    private void initView() {
        // Must come before setTextos, which reads the menu option from globalInfo; the activity
        // therefore needs the "Info" extra to be present.
        globalInfo = (GlobalInfo) getIntent().getSerializableExtra("Info");
        tvTitulo = (TextView) findViewById(R.id.txt_title);
        setTextos();
        mTipoDocumento = (BPSpinner) findViewById(R.id.login_sp_tipo_documento);
        mDocumento = (AppCompatEditText) findViewById(R.id.login_et_documento);
        dniInput = findViewById(R.id.login_et_documento);
        dniLayout = findViewById(R.id.input_layout_codigo);
        mClave = (BPPasswordEditText2) findViewById(R.id.login_et_clave);
        mClave.setLabel("Clave");

        // The spinner entries come from a string array resource, so the "USUARIO" check below only
        // matches if that array contains exactly that text.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, br.com.bb.android.app.R.layout.spinner_text, getResources().getStringArray(br.com.bb.android.R.array.tipos_documento_no_usuario));
        adapter.setDropDownViewResource(br.com.bb.android.app.R.layout.simple_spinner_dropdown);
        mTipoDocumento.setAdapter(adapter);


        ((ImageView)findViewById(R.id.spinner_arrow)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the arrow image opens the spinner as if the spinner itself had been
                // tapped.
                mTipoDocumento.performClick();
            }
        });

        findViewById(R.id.login_bt_ingresar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validarDatos();
            }
        });

        mTipoDocumento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing "USUARIO" makes the field free text with the bare label as hint; any
                // other type gets a numeric keyboard and an "N° " prefix, e.g. "DNI" gives the
                // hint "N° DNI".
                if (mTipoDocumento.getSelectedItem().toString().equals("USUARIO")) {
                    dniLayout.setHint(mTipoDocumento.getSelectedItem().toString());
                    mDocumento.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    dniLayout.setHint("N° " + mTipoDocumento.getSelectedItem().toString());
                    mDocumento.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void verificarUsuarioExistenteLogin() {
        // The dialog cannot be cancelled, so the screen stays blocked until the callback dismisses
        // it on success or on error.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Cargando...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        Callback callback = new Callback() {
            @Override
            public void completed(Object retorno) {
                progressDialog.dismiss();
                VerificarUsuarioExistenteLoginRs verificarUsuarioExistenteLoginRs = (VerificarUsuarioExistenteLoginRs) retorno;

                // A null result only dismisses the dialog: nothing is stored, no message is shown,
                // and the user stays on this screen.
                if (verificarUsuarioExistenteLoginRs != null) {

                    // Client info is taken from usuario.cliente, or set to null when the answer
                    // has no usuario; the usuario is then attached back onto that client so later
                    // checks can reach it.
                    globalInfo.setClienteInfo(verificarUsuarioExistenteLoginRs.usuario != null ? verificarUsuarioExistenteLoginRs.usuario.cliente : null);
                    if (globalInfo.getClienteInfo() != null)
                        globalInfo.getClienteInfo().usuario = verificarUsuarioExistenteLoginRs.usuario;
                    globalInfo.setIngresoClaveATM(verificarUsuarioExistenteLoginRs.ingresoClaveATM);
                    globalInfo.setRequiereCambioClave(verificarUsuarioExistenteLoginRs.requiereCambioClave);
                    if (verificarUsuarioExistenteLoginRs.usuario != null)
                        globalInfo.setApellido(verificarUsuarioExistenteLoginRs.usuario.cliente.nombreCompleto);
                    // The password typed here is kept in globalInfo for later screens.
                    globalInfo.setClaveActual(mClave.getText().toString());
                    siguienteActivity();
                }
            }

            @Override
            public void completedWithErrors(Exception e) {
                progressDialog.dismiss();
                String mensaje;
                try {
                    // The exception message is parsed as JSON and login.mensaje is shown, e.g.
                    // {"login":{"mensaje":"X"}} shows "X"; if the message cannot be parsed that
                    // way, the generic text below is shown instead.
                    mensaje = new JSONObject(e.getMessage()).getJSONObject("login").getString("mensaje");
                    // The dialog is posted to the UI thread, so it shows there whichever thread
                    // calls the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new MessageWindows(DniClaveActivity.this, mensaje, null, false, false, null).show();
                        }
                    });
                } catch (JSONException e1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new MessageWindows(DniClaveActivity.this, "Error interno de sistema", null, false,
                                    false, null).show();
                        }
                    });
                    e1.printStackTrace();
                }
            }
        };

        // Type, number and password are read at the moment of the call and sent with this activity
        // and the callback; execute starts the request.
        new AsyncVerificarUsuarioExistenteLoginConnector(mTipoDocumento.getSelectedItem().toString(),
                mDocumento.getText().toString(), mClave.getText().toString(), this, callback).execute();
    }

    private void setTextos() {
        // Only options 2 and 3 change the title; any other option keeps the title set in the
        // layout.
        if (globalInfo.getMenuOpcion() == 2) { // recuperar clave
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_clave_titulo);
        } else if (globalInfo.getMenuOpcion() == 3) { // recuperar usuario
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_usuario_titulo);
        }
    }

    private void validarDatos() {
        int lengthDocument = mDocumento.getText().toString().length();
        String stContrasena = mClave.getText().toString();


        // The document must have 6 to 9 characters: 8 digits passes, while 5 or 10 fail. The
        // password is checked only after the document passes, and the request is sent only if both
        // pass.
        if (lengthDocument > 5 && lengthDocument < 10) {
            if (validarIngresoDeClave(stContrasena))
                verificarUsuarioExistenteLogin();
        } else {
            // The selected type is lowercased into the text, e.g. "DNI" gives "Por favor ingrese
            // un dni valido".
            Toast mensaje = Toast.makeText(this, "Por favor ingrese un " + mTipoDocumento.getSelectedItem().toString().toLowerCase() + " valido", Toast.LENGTH_LONG);
            mensaje.setGravity(Gravity.CENTER, 0, 0);
            mensaje.show();
            mDocumento.requestFocus();
        }


    }

    private boolean validarIngresoDeClave(String clave) {
        int longitudContrasena = clave.length();


        // An empty password and one shorter than 8 characters get different messages; both put
        // focus on the password and return false. 8 or more characters returns true.
        if (longitudContrasena == 0) {
            Toast mensaje = Toast.makeText(this, R.string.login_password_mandatory, Toast.LENGTH_LONG);
            mensaje.setGravity(Gravity.CENTER, 0, 0);
            mensaje.show();
            mClave.requestFocus();
        } else if (clave.length() < 8) {
            Toast notificacion = Toast.makeText(this, R.string.login_contrasena_de_8_caracteres, Toast.LENGTH_LONG);
            notificacion.setGravity(Gravity.CENTER, 0, 0);
            notificacion.show();
            mClave.requestFocus();
        } else {
            return true;
        }
        return false;

    }

    private void siguienteActivity() {

        // Only options 1, 3 and 5 move on; for any other option, including 2, a successful check
        // leaves the user on this screen with no message.
        int opcionMenu = globalInfo.getMenuOpcion();
        switch (opcionMenu) {
            case 1:
                // The same number and type are stored twice, in the plain fields and in the second
                // pair of document fields.
                globalInfo.setNroDocumento(dniInput.getText().toString());
                globalInfo.setTipoDocumento(mTipoDocumento.getSelectedItem().toString());
                globalInfo.setNroDocumentoBanelco(dniInput.getText().toString());
                globalInfo.setTipoDocumentoBanelco(mTipoDocumento.getSelectedItem().toString());
                Intent intent1 = new Intent(this, SelectViaCodigoActivity.class);
                intent1.putExtra("Info", globalInfo);
                startActivity(intent1);
            break;
            case 3: // RECUPERAR USUARIO
                // Checks run in order: missing client or user, user name not registered, then the
                // ATM password flag; the first that fails shows its message and stops the flow.
                if (globalInfo.getClienteInfo() == null || globalInfo.getClienteInfo().usuario == null) {
                    String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_no_temgo_usuario_clave);
                    new MessageWindows(this, mensajeError, null, false, false, null).show();
                } else if (!globalInfo.getClienteInfo().usuario.nombreUsuarioRegistrado) {
                    String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_verfica_datos_pagina_inicial);
                    new MessageWindows(this, mensajeError, null, false, false, null).show();
                } else if (globalInfo.getIngresoClaveATM()) {
                    String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_verfica_datos_olvide_genera_clave_atm);
                    new MessageWindows(this, mensajeError, null, false, false, null).show();
                } else {
                    // Reached only when the user is registered and has not entered an ATM
                    // password.
                    globalInfo.setNroDocumento(dniInput.getText().toString());
                    globalInfo.setTipoDocumento(mTipoDocumento.getSelectedItem().toString());
                    globalInfo.setNroDocumentoBanelco(dniInput.getText().toString());
                    globalInfo.setTipoDocumentoBanelco(mTipoDocumento.getSelectedItem().toString());
                    Intent intent = new Intent(this, SelectViaCodigoActivity.class);
                    intent.putExtra("Info", globalInfo);
                    startActivity(intent);
                }
                break;
            case 5:
                if (globalInfo.getClienteInfo() == null || globalInfo.getClienteInfo().usuario == null) {
                    String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_no_temgo_usuario_clave);
                    new MessageWindows(this, mensajeError, null, false, false, null).show();
                } else if (!globalInfo.getClienteInfo().usuario.nombreUsuarioRegistrado) {
                    String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_verfica_datos_pagina_inicial);
                    new MessageWindows(this, mensajeError, null, false, false, null).show();
                } else if (!globalInfo.getIngresoClaveATM()) {
                    String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_verfica_datos_olvide_usuario);
                    new MessageWindows(this, mensajeError, null, false, false, null).show();
                } else {
                    globalInfo.setNroDocumento(dniInput.getText().toString());
                    globalInfo.setTipoDocumento(mTipoDocumento.getSelectedItem().toString());
                    globalInfo.setNroDocumentoBanelco(dniInput.getText().toString());
                    globalInfo.setTipoDocumentoBanelco(mTipoDocumento.getSelectedItem().toString());
                    // Unlike options 1 and 3, a successful check here opens NuevoUsuarioActivity.
                    Intent intent = new Intent(this, NuevoUsuarioActivity.class);
                    intent.putExtra("Info", globalInfo);
                    startActivity(intent);
                }
                break;
            default:
            break;
        }
    }
}
