/*
 * Starts recovery for a forgotten user or key from document type, document number and an
 * eight-character key. When validation passes, onClick runs CallBackEnd, whose doInBackground
 * calls registrarUsuario1 and packs the outcome into a Response. onPostExecute then routes on it.
 * Success opens IngresoProvisoriaOlvidoUsuarioPreguntasActivity with the returned data. An
 * OlvidoSimultaneoError with code "1" returns to InitialActivity and finishes. Any other code
 * opens OlvideUsuarioPreguntasActivity with the entered values. Everything else shows a generic
 * toast. A loading dialog is shown for the duration of the task and dismissed when the task ends.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.exception.OlvidoSimultaneoException;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.OlvidoSimultaneoError;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.RegistrarUsuarioPrimero;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;

public class IngresoProvisoriaOlvidoUsrPwdDocumentoActivity extends BaseExternalActivity 
	implements View.OnClickListener {

	private static final String TAG = "IngresoProvisoriaOlvidoUsrPwdDocumentoActivity";
	/**
	 * Being null, the loading dialog is shown without a tag.
	 */
	private static final String LOADING_TAG = null;

	private Spinner mTxtDocType;
	private EditText mTxtDocNr;
	private EditText mTxtPassword;

	/**
	 * A new dialog is created on each valid click and dismissed in CallBackEnd.onPostExecute.
	 */
	private LoadingDialogFragment mLoadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ingreso_provisoria_documento);

		findViewById(R.id.ingreso_provisoria_documento_seguiente).setOnClickListener(this);
		mTxtPassword = (EditText) findViewById(R.id.login_et_pwd);
		mTxtDocType = (Spinner)findViewById(R.id.login_sp_tipo_documento);
		mTxtDocNr = (EditText)findViewById(R.id.login_et_doc_nr);
	}

	@Override
	public void onClick(View view) {
		if(validate()){
			mLoadingDialog = new LoadingDialogFragment();
			CallBackEnd callbacl = new CallBackEnd(IngresoProvisoriaOlvidoUsrPwdDocumentoActivity.this);
			// Starting the task before showing the dialog still works: onPostExecute is posted to
			// the UI thread and cannot run until this handler returns, so show always happens
			// before dismiss.
			callbacl.execute();
			mLoadingDialog.show( getSupportFragmentManager(), LOADING_TAG);
		}else{
			Toast.makeText(this, "Verifique los datos ingresados.", Toast.LENGTH_LONG).show();
		}
	}

	private boolean validate() {
		// Requires a non-empty document number, a spinner selection (position -1 means none) and a
		// key of exactly eight characters. For example, "1234567" fails and "12345678" passes.
		return (mTxtDocNr.getText().length() > 0 && mTxtDocType.getSelectedItemPosition() >= 0 && mTxtPassword.getText().length() == 8);
	}
	 
	private class CallBackEnd extends AsyncTask<Object, Object, Response> {
		/**
		 * Shadows the outer TAG. doInBackground logs with the outer one explicitly, while
		 * onPostExecute uses this one.
		 */
		private static final String TAG = "CallBackEnd";
		final IngresoProvisoriaOlvidoUsrPwdDocumentoActivity context;
		
		public CallBackEnd(IngresoProvisoriaOlvidoUsrPwdDocumentoActivity context) {
			this.context = context;
		}

		@Override
		protected Response doInBackground(Object... params) {
			Response response = new Response();
			try {
				response.Data = AccesoYAdhesionService.registrarUsuario1(context, mTxtDocType.getSelectedItem().toString(), mTxtDocNr.getText().toString(), mTxtPassword.getText().toString());
				response.Error = false;
			} catch (MessageErrorException msgerr) {
				BBLog.e(IngresoProvisoriaOlvidoUsrPwdDocumentoActivity.TAG, "MessageErrorException llamando: AccesoYAdhesionService.registrarUsuario1(...)", msgerr);
				response.Error = true;
			} catch (OlvidoSimultaneoException olvErr) {
				response.Error = true;
				// Only this failure carries a described error, and its code decides the routing in
				// onPostExecute.
				response.ErrorDescrition = olvErr.getError();
			} catch (Exception err) {
				BBLog.e(IngresoProvisoriaOlvidoUsrPwdDocumentoActivity.TAG, "Error llamando: AccesoYAdhesionService.registrarUsuario1(...)", err);
				response.Error = true;
			}
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			try{
				if(result != null && !result.Error){
					Intent goToOlvideUsrPreguntas = new Intent(this.context, IngresoProvisoriaOlvidoUsuarioPreguntasActivity.class);
					goToOlvideUsrPreguntas.putExtra("IngresoProvisoriaOlvidoUsuarioPreguntasActivity_Data" , result.Data);
					startActivity(goToOlvideUsrPreguntas);
				} else if(result != null && result.ErrorDescrition != null){
					// Calling equals on the literal means a null code goes to the else branch
					// rather than throwing.
					if("1".equals(result.ErrorDescrition.getCodigo())){
						//IR AL INICIO
						final Intent openInitTask = new Intent(this.context, InitialActivity.class);
						// With CLEAR_TOP, if InitialActivity is already in the task, the
						// activities above it are removed.
						openInitTask.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(openInitTask);
						Toast.makeText(this.context, result.ErrorDescrition.getMensaje() , Toast.LENGTH_LONG).show();
						finish();
					}else{
						//Ir, de una, a la página 2
						//Ya le ingresó los datos...
						OlvideUsuarioPreguntasActivity.UserRecoveryInitialData data = new OlvideUsuarioPreguntasActivity.UserRecoveryInitialData();
						data.setDocumento( mTxtDocNr.getText().toString() );
						data.setTipoDocumento( mTxtDocType.getSelectedItem().toString() );
						data.setClave( mTxtPassword.getText().toString() );
						
						Intent goToPass = new Intent(this.context, OlvideUsuarioPreguntasActivity.class);
						goToPass.putExtra("OlvideUsuarioPreguntasActivity_From_Recovery" , "true");
						goToPass.putExtra("OlvideUsuarioPreguntasActivity_Data" , data);
						
						goToPass.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(goToPass);
						Toast.makeText(this.context, result.ErrorDescrition.getMensaje() , Toast.LENGTH_LONG).show();
					}
				}else {
					Toast.makeText(this.context, "Ocurrió un error, por favor intente más tarde.", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				BBLog.e(TAG, "onPostExecute(Exception result)", e);
			} 
			finally {
				// The finally block dismisses the dialog whether routing succeeded or threw.
				if (mLoadingDialog != null)
					mLoadingDialog.dismiss();
			}
		}
	}
	
	private class Response{
		/**
		 * Data is filled only on success, and ErrorDescrition only for an
		 * OlvidoSimultaneoException. Every path in doInBackground sets Error explicitly.
		 */
		public Boolean Error = false;
		public  OlvidoSimultaneoError ErrorDescrition = null;
		public RegistrarUsuarioPrimero Data = null;
	}
}
