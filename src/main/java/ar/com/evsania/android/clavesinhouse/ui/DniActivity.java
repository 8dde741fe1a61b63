/*
 * Collects a document type and number, checks them against remote services, and sends the user on
 * to the next step of a credential recovery flow. initView reads a GlobalInfo from the "Info"
 * extra, and its menu option decides three things: the title, which verification validarDatos
 * starts, and which branch siguienteActivity takes. Each verification callback writes client data
 * into globalInfo before calling siguienteActivity, which reads that data to pick a message or
 * continue. For options 2 and 4 it first asks whether a virtual token applies, then validates a
 * token generated on the device before opening SelectViaCodigoActivity. Service errors arrive as
 * exception messages holding JSON, which is parsed into a dialog text or an ErrorActivity message.
 */
package ar.com.evsania.android.clavesinhouse.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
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
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncFactorPrioridadTokenVirtualConnector;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncTokenVirtualConnector;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncVerificarClienteConnector;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncVerificarUsuarioExistenteConnector;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.TokenFactorPrioridadRs;
import ar.com.evsania.android.clavesinhouse.service.models.ValidarTokenRs;
import ar.com.evsania.android.clavesinhouse.service.models.VerificarClienteActivoRs;
import ar.com.evsania.android.clavesinhouse.service.models.VerificarUsuarioExistenteRs;
import ar.com.evsania.android.clavesinhouse.utils.LoadTokenSimpleDialog;
import ar.com.evsania.android.clavesinhouse.utils.MessageWindows;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;
import ar.com.evsania.android.softToken.connector.TokenConnector;

import br.com.bb.android.app.components.BPSpinner;
import br.com.bb.android.models.GlobalInfo;
import br.com.bb.android.parser.layout.Buttom;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * setTextos reads getMenuOpcion from globalInfo during onCreate, so the launching intent must
 * carry a GlobalInfo under the "Info" key or creation fails on a null dereference.
 */
public class DniActivity extends BaseExternalActivity {
	
    /**
     * Its selected item string is sent as the document type to every connector, copied into
     * globalInfo, and also decides the input type and hint of the number field.
     */
    protected BPSpinner mTipoDocumento;
    /**
     * mDocumento and dniInput are bound to the same view id, so they refer to one field. Connector
     * calls read mDocumento and the values copied into globalInfo read dniInput, and both give the
     * same text.
     */
    protected AppCompatEditText mDocumento;
    /**
     * Shared state for the whole screen: it comes from the intent, verification callbacks fill in
     * client data, siguienteActivity adds document fields, and it is passed on under the same
     * "Info" key.
     */
    public GlobalInfo globalInfo;
    private String mTipoDocumentoDefault;
    /**
     * Wraps the number field; only its hint changes, following the selected document type.
     */
    private TextInputLayout dniLayout;
    private EditText dniInput;
    private String encryptedSeed = null;
    private Buttom btnContinuar;
    /**
     * Its text is chosen by setTextos from the menu option. For options without a branch there,
     * the layout's own text stays.
     */
    private TextView tvTitulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before initView, because every findViewById call there depends on this layout
        // being inflated.
        setContentView(R.layout.activity_dni_claves_in_house);

        initView();
    }

    private void initView() {
        // Assigned first because setTextos, called a few steps later, reads the menu option from
        // this object.
        globalInfo = (GlobalInfo) getIntent().getSerializableExtra("Info");

        tvTitulo = (TextView) findViewById(R.id.txt_title);

        // Runs only after tvTitulo is bound on the line above; calling it earlier would set text
        // on a null view.
        setTextos();

        mTipoDocumento = (BPSpinner) findViewById(R.id.login_sp_tipo_documento);
        mDocumento = (AppCompatEditText) findViewById(R.id.login_et_documento);
        // Same id as mDocumento, so this is a second reference to the same field, typed as
        // EditText.
        dniInput = (EditText) findViewById(R.id.login_et_documento);
        dniLayout = (TextInputLayout) findViewById(R.id.input_layout_codigo);

        // The spinner items are the strings of the tipos_documento_no_usuario array. Their exact
        // text is what gets compared with "USUARIO", lowercased in the toast, and sent to the
        // services.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                br.com.bb.android.app.R.layout.spinner_text, getResources().getStringArray(
                br.com.bb.android.R.array.tipos_documento_no_usuario));
        adapter.setDropDownViewResource(br.com.bb.android.app.R.layout.simple_spinner_dropdown);
        mTipoDocumento.setAdapter(adapter);

        // Tapping the arrow icon calls performClick on the spinner, so it opens the same dropdown
        // as tapping the spinner itself.
        ImageView imgArrow = (ImageView) findViewById(R.id.spinner_arrow);
        imgArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipoDocumento.performClick();
            }
        });

        // The entry button starts the whole flow: a length check first, then the verification
        // picked by the menu option.
        findViewById(R.id.login_bt_ingresar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validarDatos();
            }
        });

        mTipoDocumento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The match is exact and case-sensitive. "USUARIO" gets free text and that bare
                // word as its hint. Any other item X gets a numeric keyboard and the hint "N° X".
                if(mTipoDocumento.getSelectedItem().toString().equals("USUARIO")){
                    dniLayout.setHint(mTipoDocumento.getSelectedItem().toString());
                    mDocumento.setInputType(InputType.TYPE_CLASS_TEXT);
                }else {
                    dniLayout.setHint("N° "+mTipoDocumento.getSelectedItem().toString());
                    mDocumento.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


/**
 * validar estado de cliente
 * si el cliente no esta registrado verifica su email o telefono
 */
    private void verificarClienteActivo(){
        // A dialog that cannot be cancelled blocks input until the request ends. Both callback
        // branches dismiss it first.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Cargando...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Sends the selected type and the typed number in that order. The Callback receives either
        // a parsed response or an exception.
        new AsyncVerificarClienteConnector(mTipoDocumento.getSelectedItem().toString(), mDocumento.getText().toString(), DniActivity.this, new Callback() {
            @Override
            public void completed(Object response) {
                progressDialog.dismiss();
                // A null response closes the dialog but shows no message and leaves the user on
                // this screen.
                if (response != null) {
                    VerificarClienteActivoRs rs = (VerificarClienteActivoRs) response;
                    // Must happen before siguienteActivity, because case 1 there reads usuario,
                    // registradoHB, email and phone fields from getClienteInfo.
                    globalInfo.setClienteInfo(rs.cliente);
                    siguienteActivity();
                }
            }

            @Override
            public void completedWithErrors(Exception exception) {
                progressDialog.dismiss();
                try {
                    // Errors follow a JSON contract: the exception message must be an object with
                    // a "login" object holding "mensaje". A message that is not JSON, or is
                    // missing either key, drops into the catch and shows a generic text.
                    JSONObject json = new JSONObject(exception.getMessage());
                    JSONObject jsonObject = json.getJSONObject("login");
                    String mensajeResponse = jsonObject.getString("mensaje");

                    // The dialog is posted with runOnUiThread, so it is shown on the main thread
                    // whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new MessageWindows(DniActivity.this, mensajeResponse, null, false, false, null)
                                    .show();
                        }
                    });
                } catch (JSONException ex) {
                    // Fallback when the error message cannot be parsed as JSON or lacks the keys:
                    // a fixed internal-error text.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new MessageWindows(DniActivity.this, "Error interno de sistema", null, false, false, null)
                                    .show();
                        }
                    });

                    ex.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * Used for menu options 2 to 5. On success it stores the returned user's cliente as the client
     * info, and it stores the user object itself on that client, so siguienteActivity can test
     * getClienteInfo().usuario.
     */
    private void verificarUsuarioExistente() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Cargando...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new AsyncVerificarUsuarioExistenteConnector(mTipoDocumento.getSelectedItem().toString(),
                mDocumento.getText().toString(), this, new Callback() {
            @Override
            public void completed(final Object response) {
                progressDialog.dismiss();
                VerificarUsuarioExistenteRs rs = (VerificarUsuarioExistenteRs) response;
                if (rs != null) {
                    // The client comes from inside the user response. The next line then links the
                    // user back onto it, because cases 2 and 4 in siguienteActivity branch on
                    // getClienteInfo().usuario being null.
                    globalInfo.setClienteInfo(rs.usuario.cliente);
                    globalInfo.getClienteInfo().usuario = rs.usuario;
                    siguienteActivity();
                }
            }

            @Override
            public void completedWithErrors(Exception exception) {
                progressDialog.dismiss();
                try {
                    // Same error contract as in verificarClienteActivo: login.mensaje becomes the
                    // dialog text, and any parse failure shows the generic text.
                    JSONObject json = new JSONObject(exception.getMessage());
                    JSONObject jsonObject = json.getJSONObject("login");
                    final String mensaje = jsonObject.getString("mensaje");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new MessageWindows(DniActivity.this, mensaje, null, false, false,

                                    null).show();
                        }
                    });
                } catch (JSONException ex) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new MessageWindows(DniActivity.this, "Error interno de sistema", null, false, false,
                                    null).show();
                        }
                    });
                    ex.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * Only menu options 2, 3 and 4 change the title, each to its own string resource. Any other
     * option leaves the title from the layout.
     */
    private void setTextos() {
        if (globalInfo.getMenuOpcion() == 2) {
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_clave_titulo);
        }else if (globalInfo.getMenuOpcion() == 3) {
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_usuario_titulo);
        }else if (globalInfo.getMenuOpcion() == 4) {
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_usuario_clave_titulo);
        }
    }

    /**
     * The length bounds are exclusive, so 6 to 9 characters pass. For example, "1234567" (7)
     * passes, while "12345" (5) and "1234567890" (10) fail. The same rule applies when the type is
     * USUARIO and the text is free-form.
     */
    private void validarDatos(){
        if (mDocumento.getText().toString().length()  > 5 &&
                mDocumento.getText().toString().length()  < 10){
            // Option 1 verifies an active client, options 2 to 5 verify an existing user, and
            // option 6 skips remote checks and goes straight to siguienteActivity. A menu option
            // outside 1 to 6 passes the length check and does nothing.
            switch (globalInfo.getMenuOpcion()) {
                case 1:
                    verificarClienteActivo();
                    break;
                case 2:
                    verificarUsuarioExistente();
                    break;
                case 3: //Recuperar Usuario
                    verificarUsuarioExistente();
                    break;
                case 4: //Recuperar Usuario y Clave
                    verificarUsuarioExistente();
                    break;
                case 5:
                    verificarUsuarioExistente();
                    break;
                case 6:
                    siguienteActivity();
                    break;
            }
        }else {
            // The message uses the lowercased spinner text. With "USUARIO" selected it reads "Por
            // favor ingrese un usuario valido".
            Toast.makeText(this,
                    "Por favor ingrese un "+mTipoDocumento.getSelectedItem().toString().toLowerCase()+" valido",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decides where to go after verification, based on the menu option and on the client info that
     * the verification callbacks just stored. Only options 1, 2 and 4 have branches here.
     */
    private void siguienteActivity() {
        // Declared final and assigned only once, in the case 1 path that reaches
        // SelectViaCodigoActivity.
        final Intent intent;

        switch (globalInfo.getMenuOpcion()) {
            case 1:
                String mensaje = "";
                String msgNoUsuario = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_verfica_datos_olvide_clave);
                String msgUsuario = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_verfica_datos_olvide_clave_usuario);

                // A client that already has a user and is registered (registradoHB) does not
                // continue. Only a message is shown, and the user stays on this screen.
                if (globalInfo.getClienteInfo().usuario != null
                        && globalInfo.getClienteInfo().registradoHB) {

                    // If a user name is already registered, the message is the user-specific one;
                    // otherwise it is the forgot-password text.
                    if (globalInfo.getClienteInfo().usuario.nombreUsuarioRegistrado) {
                        mensaje = msgUsuario;
                    } else {
                        mensaje = msgNoUsuario;
                    }
                    new MessageWindows(this, mensaje, null, false, false, null).show();
                } else if ((globalInfo.getClienteInfo().email != null &&
                        !globalInfo.getClienteInfo().email.isEmpty())
                        || (globalInfo.getClienteInfo().numeroCelular != null &&
                        !globalInfo.getClienteInfo().numeroCelular.isEmpty() && globalInfo.getClienteInfo().companiaCelular != null &&
                        !globalInfo.getClienteInfo().companiaCelular.isEmpty())) {
                    // Reached when the client has a non-empty email, or a non-empty phone number
                    // together with a non-empty phone company. For example, email "" with a phone
                    // but a null company fails and falls to the no-SMS-no-mail message. The number
                    // and type are copied twice, into the plain fields and the Banelco-named
                    // fields.
                    globalInfo.setNroDocumento(dniInput.getText().toString());
                    globalInfo.setTipoDocumento(mTipoDocumento.getSelectedItem().toString());
                    globalInfo.setNroDocumentoBanelco(dniInput.getText().toString());
                    globalInfo.setTipoDocumentoBanelco(mTipoDocumento.getSelectedItem().toString());;
                    // globalInfo travels under "Info", the same key this screen reads, so the next
                    // screen gets the client data plus the document just entered.
                    intent = new Intent(this, SelectViaCodigoActivity.class);
                    intent.putExtra("Info", globalInfo);
                    startActivity(intent);
                } else {
                    // Neither an email nor a complete phone pair is on file, so there is no
                    // channel to send a code and the flow stops with a message.
                    new MessageWindows(this, getResources()
                            .getString(br.com.bb.android.app.R.string.claves_inhouse_error_noSMSnoMail),
                            null, false, false, null).show();
                }
                break;
            case 2:
                // Option 2 stops with a message when no user exists, and with a different message
                // when the client registered via onboarding. Only the remaining clients go on to
                // the token priority check.
                if (globalInfo.getClienteInfo().usuario == null) {
                    String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_no_temgo_usuario_clave);
                    new MessageWindows(this, mensajeError, null, false, false,
                            null).show();
                }else if (globalInfo.getClienteInfo().registradoViaOnboarding) {
                    String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_podes_generar_clave);
                    new MessageWindows(this, mensajeError, null, false, false,
                            null).show();
                } else {
                    // This connector takes the number first and the type second, the reverse of
                    // the order used by the verification connectors.
                    new AsyncFactorPrioridadTokenVirtualConnector(mDocumento.getText().toString(),
                            mTipoDocumento.getSelectedItem().toString(), this, new Callback() {
                        @Override
                        public void completed(Object response) {
                            final TokenFactorPrioridadRs rs = (TokenFactorPrioridadRs) response;

                            if (rs != null) {
                                // "S" means the local soft token must be checked, and "N" stops
                                // with a message. Any other value leaves the screen as it is.
                                if (rs.getTokenVirtual().equals("S")) {
                                    // The seed is read from the TokenConnector singleton. A null
                                    // seed means no soft token is stored on this device, which is
                                    // handled in the else branch further down.
                                    String seed = TokenConnector.getInstance()
                                            .loadSeed(DniActivity.this);
                                    if (seed != null) {
                                        String cuilKey = TokenConnector.getInstance()
                                                .loadCuilKeyToken(DniActivity.this);
                                        Long deltaLong = TokenConnector.getInstance()
                                                .loadDelta(DniActivity.this);
                                        // The token is computed from the stored seed and the
                                        // stored delta. It is sent with the stored cuilKey for the
                                        // server to validate.
                                        String token = TokenConnector.getInstance()
                                                .getToken(DniActivity.this, seed, deltaLong);

                                        // This dialog cannot be cancelled and gets a transparent
                                        // background from ColorDrawable(0). Both callbacks of the
                                        // validation request dismiss it first.
                                        final LoadTokenSimpleDialog loadCustomDialog =
                                                new LoadTokenSimpleDialog(DniActivity.this);
                                        loadCustomDialog.setCancelable(false);
                                        loadCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                        loadCustomDialog.show();

                                        // Passes the application context rather than the activity.
                                        // The callbacks still reach the activity through
                                        // DniActivity.this.
                                        new AsyncTokenVirtualConnector(mDocumento.getText().toString(),
                                                mTipoDocumento.getSelectedItem().toString(),
                                                token, cuilKey, getApplicationContext(), new Callback() {
                                            @Override
                                            public void completed(Object response) {
                                                loadCustomDialog.dismiss();
                                                ValidarTokenRs rs = (ValidarTokenRs) response;
                                                if (rs != null) {
                                                    // If the server accepts the token, the document is
                                                    // stored and the flow continues to
                                                    // SelectViaCodigoActivity, just as the contact path
                                                    // of option 1 does. If it rejects the token, a
                                                    // token-disabled message is shown.
                                                    if (rs.getRespuesta()) {
                                                        globalInfo.setNroDocumento(dniInput.getText().toString());
                                                        globalInfo.setTipoDocumento(mTipoDocumento.getSelectedItem().toString());
                                                        globalInfo.setNroDocumentoBanelco(dniInput.getText().toString());
                                                        globalInfo.setTipoDocumentoBanelco(mTipoDocumento.getSelectedItem().toString());;
                                                        Intent intent = new Intent(DniActivity.this, SelectViaCodigoActivity.class);
                                                        intent.putExtra("Info", globalInfo);
                                                        startActivity(intent);
                                                    } else {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_tenes_inhabilitado_token);
                                                                new MessageWindows(DniActivity.this, mensajeError,
                                                                        InitialActivity.class, false, false,
                                                                        null).show();
                                                            }
                                                        });
                                                    }
                                                }
                                            }

                                            @Override
                                            public void completedWithErrors(Exception exception) {
                                                loadCustomDialog.dismiss();
                                                try {
                                                    JSONObject jsonObject1 = new JSONObject(exception.getMessage())
                                                            .getJSONObject("login");
                                                    final String mensaje = jsonObject1.getString("mensaje");

                                                    // codigo is read after mensaje, so a missing key of
                                                    // either kind throws JSONException and leads to
                                                    // ErrorActivity. When codigo equals 70000015, the
                                                    // token-disabled string replaces the server message.
                                                    // Any other code shows the server message as is.
                                                    int codigoerror = jsonObject1.getInt("codigo");

                                                    if (codigoerror == 70000015) {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_tenes_inhabilitado_token);
                                                                new MessageWindows(DniActivity.this, mensajeError,
                                                                        InitialActivity.class, false, false,
                                                                        null).show();
                                                            }
                                                        });
                                                    } else {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                new MessageWindows(DniActivity.this, mensaje,
                                                                        InitialActivity.class, false, false,

                                                                        null).show();
                                                            }
                                                        });
                                                    }
                                                } catch (JSONException jsonException) {
                                                    // On this path a parse failure opens ErrorActivity
                                                    // with the generic text under "errorMsj" instead of
                                                    // showing a dialog.
                                                    Intent intent = new Intent(DniActivity.this,
                                                            ErrorActivity.class);
                                                    intent.putExtra("errorMsj", "Error interno de sistema");
                                                    startActivity(intent);
                                                }
                                            }
                                        }).execute();
                                    } else {
                                        // The server expects a virtual token, but no seed is
                                        // stored on the device, so the flow stops with the
                                        // podes_generar_clave message.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_podes_generar_clave);
                                                new MessageWindows(DniActivity.this, mensajeError,
                                                        InitialActivity.class, false, false,
                                                        null).show();
                                            }
                                        });
                                    }
                                } else if (rs.getTokenVirtual().equals("N")) {
                                    // The server reports no virtual token for this client, so the
                                    // same podes_generar_clave message is shown.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_podes_generar_clave);
                                            new MessageWindows(DniActivity.this, mensajeError,
                                                    InitialActivity.class, false, false,
                                                    null).show();
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void completedWithErrors(Exception exception) {
                            // The priority-check request shows no progress dialog, so there is
                            // nothing to dismiss. Both its parsed and its unparsed errors open
                            // ErrorActivity, carrying either login.mensaje or the generic text.
                            try {
                                JSONObject json = new JSONObject(exception.getMessage());
                                JSONObject jsonObject = json.getJSONObject("login");
                                String mensaje = jsonObject.getString("mensaje");

                                Intent intent = new Intent(DniActivity.this,
                                        ErrorActivity.class);
                                intent.putExtra("errorMsj", mensaje);
                                startActivity(intent);
                            } catch (JSONException ex) {
                                Intent intent = new Intent(DniActivity.this,
                                        ErrorActivity.class);
                                intent.putExtra("errorMsj", "Error interno de sistema");
                                startActivity(intent);
                            }
                        }
                    }).execute();
                }
                break;
            case 4: //Recuperar Usuario y Clave
                // Option 4 stops when no user exists, and also when the user has no registered
                // name. Only users with a registered name go on to the same token flow used by
                // option 2.
                if (globalInfo.getClienteInfo().usuario == null) {
                    String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_no_temgo_usuario_clave);
                    new MessageWindows(this, mensajeError, null, false, false, null).show();
                } else if (!globalInfo.getClienteInfo().usuario.nombreUsuarioRegistrado) {
                    String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_verfica_datos_olvide_clave);
                    new MessageWindows(this, mensajeError, null, false, false, null).show();
                } else {
                    // Same argument order as in case 2: number first, then type.
                    new AsyncFactorPrioridadTokenVirtualConnector(mDocumento.getText().toString(),
                            mTipoDocumento.getSelectedItem().toString(), this, new Callback() {
                        @Override
                        public void completed(Object response) {
                            final TokenFactorPrioridadRs rs = (TokenFactorPrioridadRs) response;

                            if (rs != null) {
                                if (rs.getTokenVirtual().equals("S")) {
                                    String seed = TokenConnector.getInstance()
                                            .loadSeed(DniActivity.this);
                                    if (seed != null) {
                                        String cuilKey = TokenConnector.getInstance()
                                                .loadCuilKeyToken(DniActivity.this);
                                        Long deltaLong = TokenConnector.getInstance()
                                                .loadDelta(DniActivity.this);
                                        String token = TokenConnector.getInstance()
                                                .getToken(DniActivity.this, seed, deltaLong);

                                        final LoadTokenSimpleDialog loadCustomDialog =
                                                new LoadTokenSimpleDialog(DniActivity.this);
                                        loadCustomDialog.setCancelable(false);
                                        loadCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                        loadCustomDialog.show();

                                        new AsyncTokenVirtualConnector(mDocumento.getText().toString(),
                                                mTipoDocumento.getSelectedItem().toString(),
                                                token, cuilKey, getApplicationContext(), new Callback() {
                                            @Override
                                            public void completed(Object response) {
                                                loadCustomDialog.dismiss();
                                                ValidarTokenRs rs = (ValidarTokenRs) response;
                                                if (rs != null) {
                                                    if (rs.getRespuesta()) {
                                                        globalInfo.setNroDocumento(dniInput.getText().toString());
                                                        globalInfo.setTipoDocumento(mTipoDocumento.getSelectedItem().toString());
                                                        globalInfo.setNroDocumentoBanelco(dniInput.getText().toString());
                                                        globalInfo.setTipoDocumentoBanelco(mTipoDocumento.getSelectedItem().toString());;
                                                        Intent intent = new Intent(DniActivity.this, SelectViaCodigoActivity.class);
                                                        intent.putExtra("Info", globalInfo);
                                                        startActivity(intent);
                                                    } else {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_tenes_inhabilitado_token);
                                                                new MessageWindows(DniActivity.this, mensajeError,
                                                                        InitialActivity.class, false, false,
                                                                        null).show();
                                                            }
                                                        });
                                                    }
                                                }
                                            }

                                            @Override
                                            public void completedWithErrors(Exception exception) {
                                                loadCustomDialog.dismiss();
                                                try {
                                                    JSONObject jsonObject1 = new JSONObject(exception.getMessage())
                                                            .getJSONObject("login");
                                                    final String mensaje = jsonObject1.getString("mensaje");

                                                    int codigoerror = jsonObject1.getInt("codigo");

                                                    if (codigoerror == 70000015) {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_tenes_inhabilitado_token);
                                                                new MessageWindows(DniActivity.this, mensajeError,
                                                                        InitialActivity.class, false, false,
                                                                        null).show();
                                                            }
                                                        });
                                                    } else {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                new MessageWindows(DniActivity.this, mensaje,
                                                                        InitialActivity.class, false, false,

                                                                        null).show();
                                                            }
                                                        });
                                                    }
                                                } catch (JSONException jsonException) {
                                                    Intent intent = new Intent(DniActivity.this,
                                                            ErrorActivity.class);
                                                    intent.putExtra("errorMsj", "Error interno de sistema");
                                                    startActivity(intent);
                                                }
                                            }
                                        }).execute();
                                    } else {
                                        // Here a missing seed and a "N" answer both show the
                                        // genera_clave_atm message, where case 2 shows
                                        // podes_generar_clave.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_verfica_datos_olvide_genera_clave_atm);
                                                new MessageWindows(DniActivity.this, mensajeError,
                                                        InitialActivity.class, false, false,
                                                        null).show();
                                            }
                                        });
                                    }
                                } else if (rs.getTokenVirtual().equals("N")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String mensajeError = getString(br.com.bb.android.app.R.string.claves_in_house_text_error_verfica_datos_olvide_genera_clave_atm);
                                            new MessageWindows(DniActivity.this, mensajeError,
                                                    InitialActivity.class, false, false,
                                                    null).show();
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void completedWithErrors(Exception exception) {
                            // Unlike case 2, a parsed priority-check error in option 4 shows the
                            // server message in a dialog. Only a parse failure opens
                            // ErrorActivity.
                            try {
                                JSONObject json = new JSONObject(exception.getMessage());
                                JSONObject jsonObject = json.getJSONObject("login");
                                final String mensaje = jsonObject.getString("mensaje");

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new MessageWindows(DniActivity.this, mensaje,
                                                InitialActivity.class, false, false,
                                                null).show();
                                    }
                                });
                            } catch (JSONException ex) {
                                Intent intent = new Intent(DniActivity.this,
                                        ErrorActivity.class);
                                intent.putExtra("errorMsj", "Error interno de sistema");
                                startActivity(intent);
                            }
                        }
                    }).execute();
                }
                break;
        }
    }

}
