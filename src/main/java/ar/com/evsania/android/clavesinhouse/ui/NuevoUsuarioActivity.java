/*
 * Lets the user choose a new user name, typed twice, checks it with the server and then, depending
 * on the menu option held in the shared GlobalInfo, either registers it first or goes straight to
 * the next screen. initView reads GlobalInfo from the "Info" extra, starts an async lookup of the
 * existing user, and wires the button. The button's local check leads to validarNombreUsuario,
 * which may call registrarNombreUsuario, whose success calls siguienteActivity. Each server call
 * shows a non-cancelable spinner that both callbacks dismiss. Each error callback reads
 * login.mensaje from the exception message parsed as JSON.
 */
package ar.com.evsania.android.clavesinhouse.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncRegistrarNombreUsuarioConnector;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncValidarNombreUsuarioConnector;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncVerificarUsuarioExistenteConnector;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.RegistrarNombreUsuarioRs;
import ar.com.evsania.android.clavesinhouse.service.models.ValidarNombreUsuarioRs;
import ar.com.evsania.android.clavesinhouse.service.models.VerificarUsuarioExistenteRs;
import ar.com.evsania.android.clavesinhouse.utils.MessageWindows;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;
import br.com.bb.android.components.BPPasswordEditText2;
import br.com.bb.android.models.GlobalInfo;
import br.com.bb.android.models.Usuario;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every screen started from here receives the same GlobalInfo object as the "Info" extra, after
 * the callbacks have written the loaded client and the chosen user name into it.
 */
public class NuevoUsuarioActivity extends BaseExternalActivity {
    /**
     * Assigned only when the incoming intent carries an "Info" extra; every server request and
     * text choice below reads from it.
     */
    private GlobalInfo globalInfo;
    private TextView textView5;
    /**
     * Both entry fields are capped at 15 characters, and the button accepts their text only when
     * the two match.
     */
    private BPPasswordEditText2 mUsuario;
    private BPPasswordEditText2 mConfirmarUsuario;
    private TextView tvTitulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuevo_usuario_claves_in_house);
        initView();
    }

    private void initView() {
        Intent iin = getIntent();
        if (iin.hasExtra("Info"))
            globalInfo = (GlobalInfo) iin.getSerializableExtra("Info");
        // Only starts the request and its spinner; the callback runs later, after the views below
        // are already bound.
        recuperarUsuario();

        mUsuario = findViewById(R.id.login_et_clave);
        // Together with the minimum of 8 checked on click, accepted names are 8 to 15 characters
        // long.
        mUsuario.setMaxLength(15);
        mUsuario.setLabel("Ingresá tu usuario");

        tvTitulo = findViewById(R.id.txt_title);
        textView5 = findViewById(R.id.textView5);
        // Must stay after tvTitulo and textView5 are looked up, since setTextos writes into both.
        setTextos();
        mConfirmarUsuario = findViewById(R.id.login_et_clave2);
        mConfirmarUsuario.setLabel("Ingresá nuevamente tu usuario");
        mConfirmarUsuario.setMaxLength(15);
        findViewById(R.id.login_bt_ingresar).setOnClickListener(v -> {
            // Example: "juanperez" in both fields (9 characters) goes on to the server check.
            // "juan1234" against "juan1235", or "abc" in both fields, opens the error screen with
            // Error "1", the same code sent when the server reports the name as taken.
            if (!(mUsuario.getText().toString().equals(mConfirmarUsuario.getText().toString())) ||
                    (mUsuario.getText().toString().length() < 8) || (mConfirmarUsuario.getText().toString().length() < 8)) {
                Intent activity = new Intent(this, UserPasswordErrorActivity.class);
                activity.putExtra("Info", globalInfo);
                activity.putExtra("Error", "1");
                startActivity(activity);
            } else {
                validarNombreUsuario();
            }
        });
    }

    /**
     * Loads any user already linked to the document and stores its client and user into
     * GlobalInfo, so that later steps can read clienteInfo, its usuario and its pais.
     */
    private void recuperarUsuario() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Cargando...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.show();

        // This lookup uses the Banelco document type and number, while the validate and register
        // calls use the plain document getters.
        new AsyncVerificarUsuarioExistenteConnector(globalInfo.getTipoDocumentoBanelco(), globalInfo.getNroDocumentoBanelco()
                , this, new Callback() {
            @Override
            public void completed(Object response) {
                dialog.dismiss();
                // A null response, or one without a user, leaves clienteInfo as it was.
                // validarNombreUsuario creates an empty Usuario if none was loaded.
                if (response != null && ((VerificarUsuarioExistenteRs) response).usuario != null) {
                    VerificarUsuarioExistenteRs verificarUsuarioExistenteRs = (VerificarUsuarioExistenteRs) response;
                    globalInfo.setClienteInfo(verificarUsuarioExistenteRs.usuario.cliente);
                    globalInfo.getClienteInfo().usuario = verificarUsuarioExistenteRs.usuario;
                }
            }

            @Override
            public void completedWithErrors(Exception error) {
                dialog.dismiss();
                try {
                    // The error text is expected to be a JSON object with login.mensaje. Any other
                    // text raises JSONException and falls through to the generic message below.
                    final JSONObject objError = new JSONObject(error.getMessage());
                    final String mensaje = objError.getJSONObject("login").getString("mensaje");

                    // runOnUiThread makes the window show on the UI thread whichever thread
                    // delivers the callback.
                    runOnUiThread(() -> {
                        new MessageWindows(NuevoUsuarioActivity.this, mensaje,
                                null, false, false, null).show();
                    });

                } catch (JSONException e) {
                    runOnUiThread(() -> {
                        // Unlike the server's own message, the generic error window is given
                        // InitialActivity as its target.
                        new MessageWindows(NuevoUsuarioActivity.this, "Error interno de sistema",
                                InitialActivity.class, false, false, null).show();
                    });
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * Asks the server whether the typed name is free for this document, then decides whether to
     * register it now or only carry it forward to the next screen.
     */
    private void validarNombreUsuario() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Cargando...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.show();

        new AsyncValidarNombreUsuarioConnector(globalInfo.getTipoDocumento(), globalInfo.getNroDocumento(),
                mUsuario.getText().toString(), this, new Callback() {
            @Override
            public void completed(Object response) {
                dialog.dismiss();
                ValidarNombreUsuarioRs validarUsuarioRs = (ValidarNombreUsuarioRs) response;
                // A null response only dismisses the spinner, and the user stays on this screen
                // with no message.
                if (validarUsuarioRs != null)
                    if (validarUsuarioRs.aliasDisponible) {
                        // Stored before registering, because registrarNombreUsuario reads the name
                        // back through getUsuarioLogin.
                        globalInfo.setUsuarioLogin(mUsuario.getText().toString());
                        // Guarantees a Usuario object exists, so that reading passwordMigrada in
                        // the condition below cannot hit a null user.
                        if (globalInfo.getClienteInfo().usuario == null)
                            globalInfo.getClienteInfo().usuario = new Usuario();

                        // Example: option 3 with getRequiereCambioClave false and passwordMigrada
                        // true is rewritten to 12 and the name is registered. Option 12 from the
                        // start also registers. Any other combination skips registration and goes
                        // straight to siguienteActivity.
                        if (globalInfo.getMenuOpcion() == 12
                                || (!globalInfo.getRequiereCambioClave()
                                && globalInfo.getClienteInfo().usuario.passwordMigrada
                                && globalInfo.getMenuOpcion() == 3)) {
                            // Set before registering so that siguienteActivity, called after a
                            // successful registration, takes the case 12 branch to LoginActivity.
                            globalInfo.setMenuOpcion(12);
                            registrarNombreUsuario();
                        } else {
                            siguienteActivity();
                        }
                    } else {
                        Intent activity = new Intent(NuevoUsuarioActivity.this, UserPasswordErrorActivity.class);
                        activity.putExtra("Info", globalInfo);
                        activity.putExtra("Error", "1");
                        startActivity(activity);
                    }
            }

            @Override
            public void completedWithErrors(Exception error) {
                dialog.dismiss();
                try {
                    final JSONObject objError = new JSONObject(error.getMessage());
                    final String mensaje = objError.getJSONObject("login").getString("mensaje");

                    runOnUiThread(() -> {
                        new MessageWindows(NuevoUsuarioActivity.this, mensaje,
                                null, false, false, null).show();
                    });

                } catch (JSONException e) {
                    runOnUiThread(() -> {
                        new MessageWindows(NuevoUsuarioActivity.this, "Error interno de sistema",
                                InitialActivity.class, false, false, null).show();
                    });
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * Picks the next screen from the menu option and always passes the current GlobalInfo along.
     * Option 12 leads to LoginActivity, and every other listed option leads to NuevaClaveActivity.
     * A value not listed starts nothing, so the user stays on this screen.
     */
    private void siguienteActivity() {
        switch (globalInfo.getMenuOpcion()) {

            case 1:
            case 2:
            case 4:
            case 8:
                Intent intetPreguntaSeguridad = new Intent(NuevoUsuarioActivity.this, NuevaClaveActivity.class);
                intetPreguntaSeguridad.putExtra("Info", globalInfo);
                startActivity(intetPreguntaSeguridad);
                break;
            case 3:
            case 5:
            case 7:
            case 9:
            case 10:
            case 11:
                Intent Continuar = new Intent(this, NuevaClaveActivity.class);
                Continuar.putExtra("Info", globalInfo);
                startActivity(Continuar);
                break;
            case 12:
                Intent menuPrincipal = new Intent(this, LoginActivity.class);
                menuPrincipal.putExtra("Info", globalInfo);
                startActivity(menuPrincipal);
                break;
            case 13:
                Intent nuevaClave = new Intent(this, NuevaClaveActivity.class);
                nuevaClave.putExtra("Info", globalInfo);
                startActivity(nuevaClave);
                break;
        }
    }

    /**
     * Adjusts the title and helper text for the menu option. Any option not matched here keeps the
     * texts and visibility set by the layout.
     */
    private void setTextos() {

        if (globalInfo.getMenuOpcion() == 2) {
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_clave_titulo);
        } else if (globalInfo.getMenuOpcion() == 3 || globalInfo.getMenuOpcion() == 5) {
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_usuario_titulo);
            textView5.setText(br.com.bb.android.app.R.string.claves_in_house_txt_crear_nuevo_usuario_solo_formato_usuario);
        } else if (globalInfo.getMenuOpcion() == 4) {
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_usuario_clave_titulo);
            textView5.setText(br.com.bb.android.app.R.string.claves_in_house_txt_crear_nuevo_usuario_solo_formato_usuario);
        } else if (globalInfo.getMenuOpcion() == 9) {
            tvTitulo.setVisibility(View.GONE);
            textView5.setText(br.com.bb.android.app.R.string.claves_in_house_txt_crear_nuevo_usuario_con_clave_vencida);
        } else if (globalInfo.getMenuOpcion() == 12 || globalInfo.getMenuOpcion() == 13) {
            tvTitulo.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the name stored by validarNombreUsuario for the document and country, then moves
     * on through siguienteActivity once the server reports success.
     */
    private void registrarNombreUsuario() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Cargando...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.show();

        String pais = globalInfo.getClienteInfo().pais;
        // A missing or empty country falls back to "ARG". For example, a client loaded without
        // pais is registered with "ARG".
        if (pais == null || pais.isEmpty()) {
            pais = "ARG";
        }
        new AsyncRegistrarNombreUsuarioConnector(globalInfo.getTipoDocumento(), globalInfo.getNroDocumento(),
                pais, globalInfo.getUsuarioLogin(), this, new Callback() {
            @Override
            public void completed(Object response) {
                dialog.dismiss();
                RegistrarNombreUsuarioRs registrarNombreUsuarioRs = (RegistrarNombreUsuarioRs) response;
                // When the response is null or success is false, only the spinner closes and no
                // screen or message follows.
                if (registrarNombreUsuarioRs != null && registrarNombreUsuarioRs.success) {
                    siguienteActivity();
                }
            }

            @Override
            public void completedWithErrors(Exception error) {
                dialog.dismiss();
                try {
                    final JSONObject objError = new JSONObject(error.getMessage());
                    final String mensaje = objError.getJSONObject("login").getString("mensaje");
                    runOnUiThread(() -> {
                        // In both branches the server's message is shown in a window with no next
                        // activity.
                        if (mensaje.equals("Error interno")) {
                            new MessageWindows(NuevoUsuarioActivity.this, mensaje,
                                    null, false, false, null).show();
                        } else {
                            new MessageWindows(NuevoUsuarioActivity.this, mensaje,
                                    null, false, false, null).show();
                        }
                    });

                } catch (JSONException e) {
                    runOnUiThread(() -> {
                        new MessageWindows(NuevoUsuarioActivity.this, "Error interno de sistema",
                                InitialActivity.class, false, false, null).show();
                    });
                    e.printStackTrace();
                }
            }
        }).execute();

    }

}
