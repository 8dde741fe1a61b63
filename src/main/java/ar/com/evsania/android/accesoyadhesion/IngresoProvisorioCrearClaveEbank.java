/*
 * Lets the user replace a temporary password with a new one of their choice and then returns to
 * the initial screen. onCreate binds three password fields and reads the user data from the
 * intent. onClick runs validate and, when it passes, shows a loading dialog and starts
 * CallBackEnd. CallBackEnd sends the data in the background. On success it opens InitialActivity
 * and finishes this screen; on failure it shows an error toast.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.RegistrarUsuarioPrimero;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.AndroidUtil;

public class IngresoProvisorioCrearClaveEbank extends BaseExternalActivity implements View.OnClickListener
{
	/**
	 * Intent key for the user data. onCreate casts the extra directly, so a missing extra gives
	 * null and an extra of another type throws ClassCastException.
	 */
	public static final String EXTRA_DATA = "IngresoProvisorioCrearClaveEbank_Data";
	private static final String TAG1 = "IngresoProvisorioCrearClaveEbank";
	private static final String LOADING_TAG = null;

	/**
	 * The confirmation field is read only by validate, which compares it with the new password.
	 */
	private br.com.bb.android.components.BPPasswordEditText2 mAtmPwdEt, mNewPwdEt, mNewPwConfirmationdEt;
	private LoadingDialogFragment mLoadingDialog;
	private RegistrarUsuarioPrimero mUserData;

	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ingreso_provisorio_crear_clave_ebank);

		mAtmPwdEt				= (br.com.bb.android.components.BPPasswordEditText2) findViewById(R.id.ingreso_provisorio_crear_clave_ebank_provisoria_txt);
		mNewPwdEt				= (br.com.bb.android.components.BPPasswordEditText2) findViewById(R.id.ingreso_provisorio_crear_clave_ebank_nueva_txt);
		mNewPwConfirmationdEt = (br.com.bb.android.components.BPPasswordEditText2) findViewById(R.id.ingreso_provisorio_crear_clave_ebank_repita_nueva_txt);
		findViewById(R.id.ingreso_provisorio_crear_clave_ebank_btn_next).setOnClickListener(this);		

		Intent intent = getIntent();
		mUserData = ( intent != null ) ? (RegistrarUsuarioPrimero) intent.getSerializableExtra(
				EXTRA_DATA) : null;
	}

	
	@Override
	public void onClick( View v )
	{
		if ( validate() ) {
			try {
				// A new dialog is created on each accepted click and kept in the field so that
				// CallBackEnd can dismiss it when it finishes.
				mLoadingDialog = new LoadingDialogFragment();
				mLoadingDialog.show(getSupportFragmentManager(), LOADING_TAG);
				// The task takes no parameters and reads the user data and the password fields
				// from the activity itself.
				CallBackEnd end = new CallBackEnd(this);
				end.execute();
			} catch (Exception e) {
				BBLog.e(TAG1, "onClick(View v)", e);
			}
		}
	}

	
	private class CallBackEnd extends AsyncTask<Object, Object, Exception> {
		private static final String TAG2 = "CallBackEnd";
		/**
		 * Holds the activity and uses it as the context for the service call, the success intent
		 * and the error toast.
		 */
		final IngresoProvisorioCrearClaveEbank context;

		
		public CallBackEnd( IngresoProvisorioCrearClaveEbank ingresoProvisorioCrearClaveEbank )
		{
			context = ingresoProvisorioCrearClaveEbank;
		}

		
		@Override
		protected void onPostExecute( Exception result )
		{
			try {
				// A null result means the service call returned without throwing.
				if ( result == null ) {
					Intent intent = new Intent(context, InitialActivity.class);
					// With CLEAR_TOP, an existing InitialActivity in the task has the activities
					// above it removed; finish() also closes this screen.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				} else {
					Toast.makeText(
						context,
						"Ocurrió un error, por favor intente más tarde.",
						Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				BBLog.e(TAG2, "onPostExecute(Exception result)", e);
			} finally {
				// The dialog is dismissed on both outcomes, even if showing the toast or starting
				// the activity throws.
				if ( mLoadingDialog != null ) {
					mLoadingDialog.dismiss();
				}
			}
		}

		
		@Override
		protected Exception doInBackground( Object... arg0 )
		{
			try {
				// Sends the stored user data, the temporary password and the new password,
				// followed by two fixed strings as the last arguments.
				AccesoYAdhesionService.registrarUsuario2(context,
						IngresoProvisorioCrearClaveEbank.this.mUserData,
						IngresoProvisorioCrearClaveEbank.this.mAtmPwdEt.getText().toString(),
						IngresoProvisorioCrearClaveEbank.this.mNewPwdEt.getText().toString(), "DNI",
						"12345678");
				// Si no salio ninguna exception devolvemos null no hubo
				// Exceptions.
				return null;
			} catch (Exception e) {
				// Como hubo error devolvemos la exception.
				BBLog.e(TAG2, "doInBackground(Object... arg0)", e);
				return e;
			}
		}
	}

	
	/**
	 * Valida las claves ingresadas.
	 *
	 * @return true si los datos ingresados son correctos.
	 */
	private boolean validate()
	{
		// The checks run in order and stop at the first failure, which shows one toast and focuses
		// that field. For example, a 7-character temporary password fails the length check, and
		// the new-password checks are never reached.
		boolean result = true;

		String atmPwd = mAtmPwdEt.getText().toString();
		String newPwd = mNewPwdEt.getText().toString();
		String newPwdConfirm = mNewPwConfirmationdEt.getText().toString();

		if ( AndroidUtil.stringIsNullOrEmpty(atmPwd) ) {
			Toast.makeText(this, "Ingrese su clave provisoria para continuar.", Toast.LENGTH_LONG).show();
			mAtmPwdEt.requestFocus();
			result = false;

		} else if ( atmPwd.length() != 8 ) {
			Toast.makeText(this, "La clave provisoria ingresada no es de 8 digitos.", Toast.LENGTH_LONG).show();
			mAtmPwdEt.requestFocus();
			result = false;

		} else if ( AndroidUtil.stringIsNullOrEmpty(newPwd) ) {
			Toast.makeText(this, "Elija e ingrese una nueva clave para continuar.", Toast.LENGTH_LONG).show();
			mNewPwdEt.requestFocus();
			result = false;

		} else if ( newPwd.length() < 8 ) {
			Toast.makeText(this, "Su nueva clave debe ser de al menos 8 carácteres.", Toast.LENGTH_LONG).show();
			mNewPwdEt.requestFocus();
			result = false;

		} else if ( !newPwd.equals(newPwdConfirm) ) {
			Toast.makeText(this, "Las contraseñas (nuevas) no coinciden.", Toast.LENGTH_LONG).show();
			mNewPwConfirmationdEt.requestFocus();
			result = false;
		}

		return result;
	}

}
