/*
 * Collects document type, number and an eight-character key and looks the user up with
 * registrarUsuario1. The call runs on a new thread, and its result is handed back to the UI
 * thread. A non-null result opens IngresoProvisoriaOlvidoUsuarioPreguntasActivity with that
 * result. A null result, including one forced by an exception, only leaves a log entry. No
 * progress dialog is shown, and nothing stops a second click from starting another thread.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.RegistrarUsuarioPrimero;

import br.com.bb.android.log.BBLog;

/**
 * Uses the same form and validation as the background-task variant, but calls registrarUsuario1
 * on a plain thread started from onClick.
 */
public class IngresoProvisoriaOlvidoUsuarioDocumentoActivity extends BaseExternalActivity implements View.OnClickListener {

	private static final String TAG = IngresoProvisoriaOlvidoUsuarioDocumentoActivity.class.getCanonicalName();
	private Spinner mTxtDocType;
	private EditText mTxtDocNr;
	private EditText mTxtPassword;
	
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
			final IngresoProvisoriaOlvidoUsuarioDocumentoActivity current = this;
			// The call runs off the UI thread; the next screen is opened back on the UI thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Stays null whenever the service call throws, so a failure and a null return
					// are handled the same way.
					RegistrarUsuarioPrimero response = null;
					try{
						response = AccesoYAdhesionService.registrarUsuario1(current, mTxtDocType.getSelectedItem().toString(), mTxtDocNr.getText().toString(), mTxtPassword.getText().toString());
					}catch(Exception err){
						BBLog.e(TAG, "Erro llamando: AccesoYAdhesionService.registrarUsuario1(...)", err);
						response = null;
					}

					// Copied into a final local so that the UI-thread Runnable can capture it.
					final RegistrarUsuarioPrimero result = response;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// When result is null, nothing is shown to the user and the screen
							// stays as it is.
							if(result != null){
								Intent goToOlvideUsrPreguntas = new Intent(current, IngresoProvisoriaOlvidoUsuarioPreguntasActivity.class);
								goToOlvideUsrPreguntas.putExtra("IngresoProvisoriaOlvidoUsuarioPreguntasActivity_Data" , result);
								startActivity(goToOlvideUsrPreguntas);
							}
						}
					});
				}
			}).start();
		}
		else{
			Toast.makeText(this, "Verifique los datos ingresados.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Same rule as the background-task variant: a non-empty number, a spinner selection at
	 * position 0 or above, and a key of exactly eight characters, so "12345678" passes and
	 * "1234567" fails.
	 */
	private boolean validate() {
		return (mTxtDocNr.getText().length() > 0 && mTxtDocType.getSelectedItemPosition() >= 0 && mTxtPassword.getText().length() == 8);
	}
}
