/*
 * Screen where the user types a new key twice and submits it through one of several remote flows,
 * chosen from the menu option and flags in the GlobalInfo received in the "Info" extra. On
 * creation it reads that GlobalInfo, starts a lookup that refreshes the client and user data,
 * shows or hides the current-key field and texts, and wires the submit button. Connector-based
 * flows report through Callback objects, while the two AsyncTask inner classes report through a
 * returned Exception. Most successful paths end in siguienteActivity, which stores the typed key
 * in globalInfo and opens LoginActivity with it. Each flow shows a non-cancelable spinner dialog
 * while it runs.
 */
package ar.com.evsania.android.clavesinhouse.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncBlanquearClaveConnector;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncBlanquearUsuarioClaveConnector;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncRegistrarNombreUsuarioConnector;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncRegistrarNuevoUsuarioConnector;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncVerificarUsuarioExistenteConnector;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.BlanquearClaveRs;
import ar.com.evsania.android.clavesinhouse.service.models.BlanquearUsuarioClaveRs;
import ar.com.evsania.android.clavesinhouse.service.models.RegistrarNombreUsuarioRs;
import ar.com.evsania.android.clavesinhouse.service.models.RegistrarNuevoUsuarioRs;
import ar.com.evsania.android.clavesinhouse.service.models.VerificarUsuarioExistenteRs;
import ar.com.evsania.android.clavesinhouse.utils.MessageWindows;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;
import br.com.bb.android.components.BPPasswordEditText2;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.models.GlobalInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that collects the new key and dispatches it to the registration, reset or change flow
 * matching globalInfo.
 */
public class NuevaClaveActivity extends BaseExternalActivity{
    /**
     * Shared session data read from the "Info" extra, updated by recuperarUsuario and
     * siguienteActivity, and passed on in every outgoing Intent.
     */
    private GlobalInfo  globalInfo ;
    /**
     * Bound only when initView shows the current-key layout and stays null otherwise; CallBackEnd
     * checks for null to pick where the current key comes from.
     */
    private BPPasswordEditText2 claveActual;
    /**
     * mUsuario holds the new key the user types and mConfirmarUsuario its repetition; the submit
     * handler compares the two.
     */
    private BPPasswordEditText2 mUsuario,mConfirmarUsuario;
    private LinearLayout login_ingreso_clave_existente,userNameLayout;
    private TextView tvTextoClave , tvTitulo,  tvUsuarioExistente;
    /**
     * Assigned only by cambiarClaveBanelco so that CallBackEnd can dismiss it in its finally
     * block; the other flows use local dialogs that shadow this field.
     */
    private ProgressDialog progressDialog;

    private boolean userAlreadyCreated = false;
	private String claveFromLogin;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nueva_clave_claves_in_house);
        initView();
	}

    /**
     * Reads globalInfo, starts the user lookup, binds views and decides which fields are visible
     * before attaching the submit handler.
     */
    private void initView(){

        Intent mIntent=getIntent();

        if(mIntent.hasExtra("Info"))
            globalInfo = (GlobalInfo)mIntent.getSerializableExtra("Info");

        // Starts the existing-user lookup with the document data already in globalInfo; its
        // callback replaces the client info stored there.
        recuperarUsuario();

        tvTitulo = (TextView) findViewById(R.id.txt_title);

        tvTextoClave =(TextView) findViewById(R.id.txt_clave);

        userNameLayout = (LinearLayout) findViewById(R.id.user_name);
        login_ingreso_clave_existente= (LinearLayout) findViewById(R.id.login_ingreso_clave_existente);
        tvUsuarioExistente = (TextView)findViewById(R.id.proximosVencimientos);

        // The current-key field is shown for menu option 13, when the ATM key-entry flag is set,
        // or when a key change is required and the client's password is not migrated. For example,
        // a required change with passwordMigrada false shows the field, while the same case with
        // passwordMigrada true leaves it hidden and claveActual null.
        if(globalInfo.getMenuOpcion() == 13 ||
                (  (( globalInfo.getIngresoClaveATM())
                        ||(globalInfo.getRequiereCambioClave() &&  globalInfo.getClienteInfo()!=null &&
                            !globalInfo.getClienteInfo().usuario.passwordMigrada))
                )){

            login_ingreso_clave_existente.setVisibility(View.VISIBLE);
            claveActual = (BPPasswordEditText2)findViewById(R.id.login_et_clave3);
            claveActual.setLabel("Ingresá tu clave actual");
        }

        // Runs after tvTitulo, tvTextoClave, userNameLayout and tvUsuarioExistente are bound,
        // since setTextos writes to all of them.
        setTextos();

        mUsuario =  (BPPasswordEditText2) findViewById(R.id.login_et_clave);
        mUsuario.setLabel("Ingresá tu clave");

        mConfirmarUsuario =  (BPPasswordEditText2)findViewById(R.id.login_et_clave2);
        mConfirmarUsuario.setLabel("Ingresá nuevamente tu clave");

        // Validates the two entries, then routes to one flow; the first matching branch wins, so
        // the order of the checks decides the flow.
        findViewById(R.id.login_bt_ingresar).setOnClickListener(v -> {

            // Both entries must match and be non-empty: "abc" and "abc" pass, "" and "" fail on
            // length, and "abc" and "abd" fail on equality.
            if(mUsuario.getText().toString().equals(mConfirmarUsuario.getText().toString())
                    && mUsuario.getText().toString().length()>0 && mConfirmarUsuario.getText().toString().length()>0){

                // Example of the order: option 9 with the ATM flag true is not 1 or 13, fails the
                // option 2 branch because that branch needs the ATM flag false, fails the option 4
                // branch, and lands in cambiarClaveBanelco. If no branch matches, the click does
                // nothing.
                if(globalInfo.getMenuOpcion() == 1) {
                    registrarNuevoUsuario();
                }else if(globalInfo.getMenuOpcion() == 13) {
                    registarNuevoUsuarioBanelco();
                }else if(globalInfo.getMenuOpcion() == 2
                            || (!globalInfo.getIngresoClaveATM()
                            && globalInfo.getRequiereCambioClave()
                            && globalInfo.getClienteInfo().usuario.passwordMigrada
                            && (globalInfo.getMenuOpcion() == 9 || globalInfo.getMenuOpcion() == 8))) {
                    // A client with a registered user name only needs the key reset; otherwise
                    // both user and key are reset together.
                    if(globalInfo.getClienteInfo().usuario.nombreUsuarioRegistrado){
                        blanquearClaveMigrada();
                    }else{
                        blanquearUsuarioClave();
                    }
                }
                else if(globalInfo.getMenuOpcion() == 4
                    || (globalInfo.getRequiereCambioClave() &&
                    globalInfo.getClienteInfo().usuario.passwordMigrada && globalInfo.getMenuOpcion() == 3) ){

                    blanquearUsuarioClave();
                }
                else if(globalInfo.getIngresoClaveATM()
                            ||(globalInfo.getRequiereCambioClave() &&
                            !globalInfo.getClienteInfo().usuario.passwordMigrada)){
                    cambiarClaveBanelco();
                }

            }else{
                // Mismatched or empty entries open the error screen with code "2", passing
                // globalInfo along so that screen keeps the session data.
                Intent mIntentError = new Intent(this, UserPasswordErrorActivity.class);
                mIntentError.putExtra("Info", globalInfo);
                mIntentError.putExtra("Error","2");
                startActivity(mIntentError);
            }

        });
    }

    /**
     * Stores the dialog in the field instead of a local, because CallBackEnd dismisses
     * progressDialog once it finishes, whatever the outcome.
     */
    private void cambiarClaveBanelco(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Cargando...");
        // Style 0 is ProgressDialog.STYLE_SPINNER, an indeterminate spinner.
        progressDialog.setProgressStyle(0);
        progressDialog.setCancelable(false);

        progressDialog.show();

        CallBackEnd callBackEnd = new CallBackEnd(this);
        callBackEnd.execute();
    }

    /**
     * Looks up the user by document and, on success, replaces the client info in globalInfo so
     * later checks on usuario flags read the server data.
     */
    private void recuperarUsuario(){

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Cargando...");
        progressDialog.setProgressStyle(0);
        progressDialog.setCancelable(false);

        progressDialog.show();

        new AsyncVerificarUsuarioExistenteConnector(globalInfo.getTipoDocumentoBanelco(), globalInfo.getNroDocumentoBanelco(),this, new Callback() {
            @Override
            public void completed(Object result) {
                progressDialog.dismiss();

                // A null result leaves the client info from the intent unchanged.
                if(result!=null){
                    VerificarUsuarioExistenteRs response = (VerificarUsuarioExistenteRs)result;
                    // The client is set first so that getClienteInfo returns the new object; the
                    // user record is then attached to it, since the checks elsewhere reach it
                    // through getClienteInfo().usuario.
                    globalInfo.setClienteInfo(response.usuario.cliente);
                    globalInfo.getClienteInfo().usuario = response.usuario;
                }

            }

            @Override
            public void completedWithErrors(Exception exception) {
                progressDialog.dismiss();

                // The error message is expected to be JSON such as {"login":{"mensaje":"..."}};
                // that text is shown with no follow-up screen. Any parse failure shows a generic
                // text whose window targets InitialActivity instead.
                try {
                    JSONObject json = new JSONObject(exception.getMessage());
                    JSONObject loginObject = json.getJSONObject("login");
                    final String mensaje = loginObject.getString("mensaje");
                    runOnUiThread(() -> new MessageWindows(NuevaClaveActivity.this, mensaje,null, false,false,null).show());

                } catch (JSONException e) {
                    runOnUiThread(() -> new MessageWindows(NuevaClaveActivity.this, "Error interno de sistema", InitialActivity.class, false,false,null).show());
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * Resets user and key together, sending the document data, the new key and the login user;
     * only a response with success true moves on to LoginActivity.
     */
    private void blanquearUsuarioClave(){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Cargando...");
        progressDialog.setProgressStyle(0);
        progressDialog.setCancelable(false);

        progressDialog.show();
        new AsyncBlanquearUsuarioClaveConnector(globalInfo.getTipoDocumentoBanelco(),
                globalInfo.getNroDocumentoBanelco(), mUsuario.getText().toString(),
                globalInfo.getUsuarioLogin(),this, new Callback() {
            @Override
            public void completed(Object result) {
                progressDialog.dismiss();
                BlanquearUsuarioClaveRs response = (BlanquearUsuarioClaveRs)result;

                // A null result or success false only dismisses the dialog and leaves the user on
                // this screen.
                if(response!=null && response.success)
                    siguienteActivity();

            }

            @Override
            public void completedWithErrors(Exception exception) {
                progressDialog.dismiss();

                try {
                    JSONObject json = new JSONObject(exception.getMessage());
                    JSONObject loginObject = json.getJSONObject("login");
                    final String mensaje = loginObject.getString("mensaje");
                    runOnUiThread(() -> new MessageWindows(NuevaClaveActivity.this, mensaje,null, false,false,null).show());

                } catch (JSONException e) {
                    runOnUiThread(() -> new MessageWindows(NuevaClaveActivity.this, "Error interno de sistema", InitialActivity.class, false,false,null).show());
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * Registers a new user with the document, name, country and email from the client info plus
     * the new key; a resultado of true moves on.
     */
    private void registrarNuevoUsuario(){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Cargando...");
        progressDialog.setProgressStyle(0);
        progressDialog.setCancelable(false);

        progressDialog.show();

        String pais = globalInfo.getClienteInfo().pais;
        // An absent or empty country falls back to "ARG" before the request is built.
        if(pais==null || pais.isEmpty())
            pais = "ARG";
        new AsyncRegistrarNuevoUsuarioConnector(globalInfo.getTipoDocumento(),
                globalInfo.getNroDocumento(),globalInfo.getClienteInfo().nombreCompleto,pais,globalInfo.getClienteInfo().email,
                mUsuario.getText().toString(), globalInfo.getUsuarioLogin() ,this, new Callback() {
            @Override
            public void completed(Object result) {
                progressDialog.dismiss();
                RegistrarNuevoUsuarioRs response = (RegistrarNuevoUsuarioRs)result;

                if(response!=null && response.resultado)
                    siguienteActivity();


            }

            @Override
            public void completedWithErrors(Exception exception) {
                progressDialog.dismiss();

                try {
                    JSONObject json = new JSONObject(exception.getMessage());
                    JSONObject loginObject = json.getJSONObject("login");
                    final String mensaje = loginObject.getString("mensaje");
                    runOnUiThread(() -> new MessageWindows(NuevaClaveActivity.this, mensaje,null, false,false,null).show());

                } catch (JSONException e) {
                    runOnUiThread(() -> new MessageWindows(NuevaClaveActivity.this, "Error interno de sistema", InitialActivity.class, false,false,null).show());
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * Saves the typed key as the current key in globalInfo before opening LoginActivity, so the
     * next screen receives it inside the "Info" extra.
     */
    private void siguienteActivity(){
        globalInfo.setClaveActual(mUsuario.getText().toString());
        Intent mIntent = new Intent(this,LoginActivity.class);
        mIntent.putExtra("Info", globalInfo);
        startActivity(mIntent);
    }

    /**
     * Sets the title, explanatory text and masked user name according to the menu option; options
     * without a branch keep the layout defaults.
     */
    private void setTextos(){

		if(globalInfo.getMenuOpcion() == 2) {
			tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_clave_titulo);
			// Text changes and the masked name apply only when the document number is longer than
			// four characters.
			if(globalInfo.getNroDocumento().length()>4){
				tvTextoClave.setText(br.com.bb.android.app.R.string.claves_in_house_txt_crear_nueva_clave);

				// The masked name appears only when there is no login user and the stored user
				// name exists and differs from the document number.
				if(globalInfo.getUsuarioLogin()==null &&
                        globalInfo.getClienteInfo().usuario.nombreUsuario!=null &&
                        !globalInfo.getClienteInfo().usuario.nombreUsuario.equals(globalInfo.getNroDocumento())){

					// Keeps the first and last characters with six X between them, whatever the
					// length: "usuario1" becomes "uXXXXXX1" and a one-letter "a" becomes
					// "aXXXXXXa".
					String nombreOculto = globalInfo.getClienteInfo().usuario.nombreUsuario.substring(0, 1) + "XXXXXX"
							+ globalInfo.getClienteInfo().usuario.nombreUsuario.substring(globalInfo.getClienteInfo().usuario.nombreUsuario.length()-1);
					tvUsuarioExistente.setText(nombreOculto);

					userNameLayout.setVisibility(View.VISIBLE);
				}
			}

		}else if(globalInfo.getMenuOpcion() == 3 || globalInfo.getMenuOpcion() == 5){
			tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_usuario_titulo);
		}else if(globalInfo.getMenuOpcion() == 4){
			tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_usuario_clave_titulo);
			tvTextoClave.setText(br.com.bb.android.app.R.string.claves_in_house_text_generar_nueva_clave);
			if(globalInfo.getNroDocumento().length()>4){
				tvTextoClave.setText(br.com.bb.android.app.R.string.claves_in_house_text_generar_nueva_clave);
				if(globalInfo.getUsuarioLogin()==null &&
						globalInfo.getClienteInfo().usuario.nombreUsuario!=null &&
                        !globalInfo.getClienteInfo().usuario.nombreUsuario.equals(globalInfo.getNroDocumento())){

					String nombreOculto = globalInfo.getClienteInfo().usuario.nombreUsuario.substring(0, 1) + "XXXXXX"
							+ globalInfo.getClienteInfo().usuario.nombreUsuario.substring(globalInfo.getClienteInfo().usuario.nombreUsuario.length()-1);
					tvUsuarioExistente.setText(nombreOculto);

					userNameLayout.setVisibility(View.VISIBLE);
				}
			}
		}else if(globalInfo.getMenuOpcion() == 9){
			tvTitulo.setVisibility(View.GONE);
			if(globalInfo.getNroDocumento().length()>4){
				tvTextoClave.setText(br.com.bb.android.app.R.string.claves_in_house_txt_crear_nueva_clave);
				userNameLayout.setVisibility(View.GONE);

			}
		}else if(globalInfo.getMenuOpcion() == 8){
			tvTitulo.setVisibility(View.GONE);
			if(globalInfo.getNroDocumento().length()>4){
				tvTextoClave.setText(br.com.bb.android.app.R.string.claves_in_house_txt_clave_vencida_sola);
				userNameLayout.setVisibility(View.GONE);

			}
		}else if(globalInfo.getMenuOpcion() == 13){
			tvTitulo.setVisibility(View.GONE);
			if(globalInfo.getNroDocumento().length()>4){
				tvTextoClave.setText(br.com.bb.android.app.R.string.claves_in_house_txt_crear_nueva_clave);
				userNameLayout.setVisibility(View.GONE);

			}
		}

	}

    /**
     * Resets only the key for a user whose name is already registered, sending the document data
     * and the new key; success true moves on.
     */
    private void blanquearClaveMigrada(){

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Cargando...");
        progressDialog.setProgressStyle(0);
        progressDialog.setCancelable(false);

        progressDialog.show();

        new AsyncBlanquearClaveConnector(globalInfo.getTipoDocumentoBanelco(), globalInfo.getNroDocumentoBanelco(),
                mUsuario.getText().toString(), this, new Callback() {
            @Override
            public void completed(Object result) {
                progressDialog.dismiss();
                BlanquearClaveRs response = (BlanquearClaveRs) result;

                if(response!=null && response.success)
                    siguienteActivity();

            }

            @Override
            public void completedWithErrors(Exception exception) {
                progressDialog.dismiss();

                try {
                    JSONObject json = new JSONObject(exception.getMessage());
                    JSONObject loginObject = json.getJSONObject("login");
                    final String mensaje = loginObject.getString("mensaje");
                    runOnUiThread(() -> new MessageWindows(NuevaClaveActivity.this, mensaje,null, false,false,null).show());

                } catch (JSONException e) {
                    runOnUiThread(() -> new MessageWindows(NuevaClaveActivity.this, "Error interno de sistema", InitialActivity.class, false,false,null).show());
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * Registers the user name after a successful key change or adhesion, called from CallBackEnd
     * for options 9 and 5 and from CallBackEndAdherirUsuario for option 13.
     */
    private void registrarNombreUsuario(){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Cargando...");
        progressDialog.setProgressStyle(0);
        progressDialog.setCancelable(false);

        progressDialog.show();

        String pais = globalInfo.getClienteInfo().pais;
         if(pais==null || pais.isEmpty())
            pais = "ARG";

        new AsyncRegistrarNombreUsuarioConnector(globalInfo.getTipoDocumento(),
                globalInfo.getNroDocumento(),pais, globalInfo.getUsuarioLogin(),this, new Callback() {
            @Override
            public void completed(Object result) {
                progressDialog.dismiss();
                RegistrarNombreUsuarioRs response = (RegistrarNombreUsuarioRs)result;

                if(response!=null && response.success)
                    siguienteActivity();

            }

            @Override
            public void completedWithErrors(Exception exception) {
                progressDialog.dismiss();

                // Uses the same JSON error format as the other connector callbacks, with
                // "login.mensaje" shown directly.
                try {
                    JSONObject json = new JSONObject(exception.getMessage());
                    JSONObject loginObject = json.getJSONObject("login");
                    final String mensaje = loginObject.getString("mensaje");
                    runOnUiThread(() -> {
                        if(mensaje.equals("Error interno")){
                            new MessageWindows(NuevaClaveActivity.this,mensaje,null, false,false,null).show();
                        }else{
                            new MessageWindows(NuevaClaveActivity.this,mensaje,null, false,false,null).show();
                        }
                    });

                } catch (JSONException e) {
                    runOnUiThread(() -> new MessageWindows(NuevaClaveActivity.this, "Error interno de sistema", InitialActivity.class, false,false,null).show());
                    e.printStackTrace();
                }
            }
        }).execute();

    }

    /**
     * Option 13 flow: adheres the user in the background with the current and new keys, then
     * registers the user name.
     */
    private void registarNuevoUsuarioBanelco(){
        CallBackEndAdherirUsuario callBackEndAdherir = new CallBackEndAdherirUsuario(this);
        callBackEndAdherir.execute();
    }

    /**
     * Changes the key in the background; doInBackground returns null on success or the caught
     * exception, and onPostExecute runs on the UI thread to chain, move on or show a message.
     */
    private class CallBackEnd extends AsyncTask<Object, Object, Exception> {
		private static final String TAG2 = "CallBackEnd";
		final NuevaClaveActivity context;

		public CallBackEnd(NuevaClaveActivity context) {
			this.context = context;
		}

		@Override
		protected void onPostExecute(Exception result) {
			try {
				if (result == null) {
					// On success, options 9 and 5 first register the user name, which moves on by
					// itself; every other option goes straight to LoginActivity.
					if (globalInfo.getMenuOpcion() == 9 || globalInfo.getMenuOpcion() == 5) {
						registrarNombreUsuario();
					}else{
						siguienteActivity();
					}
				} else {

					// Exact class comparison, so a subclass of either exception gets the generic
					// message instead of the converted one.
					if (result.getClass() == MessageErrorException.class) {
						String message = (new ExceptionConverter()).getMessageByException(context, result);
						new MessageWindows(context, message, null, false,false,null).show();
						// The early return still runs the finally block, so the dialog is
						// dismissed on this path as well.
						return;
					} else if (result.getClass() == ResponseWithErrorException.class) {
						String message = (new ExceptionConverter()).getMessageByException(context, result);
						new MessageWindows(context, message, null, false,false,null).show();
					} else {
						String massage = getResources().getString(
								R.string.acceso_adhesion_error_generico);
						new MessageWindows(context, massage, null, false,false,null).show();
					}
				}
			} catch (Exception e) {
				BBLog.e(TAG2, "onPostExecute(Exception result)", e);
			} finally {
				if(progressDialog!=null)
					progressDialog.dismiss();
			}

		}

		@Override
		protected Exception doInBackground(Object... arg0) {
			try {
				String clave;
				// Without the current-key field, the key saved earlier in globalInfo is used as
				// the current key.
				if(claveActual==null){
					clave = globalInfo.getClaveActual();

				}else{
					clave = claveActual.getText().toString();
				}

				// Sends the client's document, the current key, the new key, the surname and the
				// email; any exception is returned to onPostExecute instead of thrown.
				AccesoYAdhesionService.changeBanelcoPwd(context, globalInfo.getClienteInfo().tipoDocumento,
						globalInfo.getClienteInfo().numeroDocumento, clave,mUsuario.getText().toString(),
						globalInfo.getApellido(),globalInfo.getClienteInfo().email);
				return null;
			} catch (Exception e) {
				BBLog.e(TAG2, "doInBackground(Object... arg0)", e);
				return e;
			}
		}
	}

    /**
     * Adheres the user in the background and, for option 13, chains into registrarNombreUsuario;
     * errors are shown the same way as in CallBackEnd.
     */
    private class CallBackEndAdherirUsuario extends AsyncTask<Object, Object, Exception> {
        private static final String TAG2 = "CallBackEnd";
        final NuevaClaveActivity context;

        public CallBackEndAdherirUsuario(NuevaClaveActivity context) {
            this.context = context;
        }

        @Override
        protected void onPostExecute(Exception result) {
            try {
                if (result == null) {
                    if (globalInfo.getMenuOpcion() == 13) {
                        registrarNombreUsuario();
                    }
                } else {

                    // Exact class comparison, as in CallBackEnd, so subclasses fall through to the
                    // generic message.
                    if (result.getClass() == MessageErrorException.class) {
                        String message = (new ExceptionConverter()).getMessageByException(context, result);
                        new MessageWindows(NuevaClaveActivity.this, message, null, false, false, null).show();
                        return;
                    } else if (result.getClass() == ResponseWithErrorException.class) {
                        String message = (new ExceptionConverter()).getMessageByException(context, result);
                        new MessageWindows(NuevaClaveActivity.this, message, null, false, false, null).show();
                    } else {

                        String massage = getString(R.string.acceso_adhesion_error_generico);
                        new MessageWindows(NuevaClaveActivity.this, massage, null, false, false, null).show();
                    }
                }
            } catch (Exception e) {
                BBLog.e(TAG2, "onPostExecute(Exception result)", e);
            }

        }

        @Override
        protected Exception doInBackground(Object... arg0) {
            try {
                // claveActual is bound here because initView always shows the current-key field
                // for option 13, the only option that starts this task.
                AccesoYAdhesionService.adherirUsuario(context, globalInfo.getTipoDocumento(),
                        globalInfo.getNroDocumento(), claveActual.getText().toString(),mUsuario.getText().toString(),
                        globalInfo.getApellido(),globalInfo.getNroDocumento());
                return null;
            } catch (Exception e) {
                BBLog.e(TAG2, "doInBackground(Object... arg0)", e);
                return e;
            }
        }
    }

}
