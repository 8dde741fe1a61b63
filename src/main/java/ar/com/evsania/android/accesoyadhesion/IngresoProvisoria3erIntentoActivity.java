/*
 * Takes a document type, a document number and an eight-character password and passes them to
 * AccesoYAdhesionService.registrarUsuario1. When that returns a result, it opens
 * IngresoProvisoriaOlvidoUsuarioPreguntasActivity with the result attached.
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

// Esta clase, y la vista, las uso para ingreso de documento y contraseña.
public class IngresoProvisoria3erIntentoActivity extends BaseExternalActivity implements View.OnClickListener {

	private Spinner mTxtDocType;
	private EditText mTxtDocNr;
	private EditText mTxtPassword;
	
	private static final String TAG = IngresoProvisoria3erIntentoActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_ingreso_provisoria_documento);
		
		findViewById(R.id.ingreso_provisoria_documento_seguiente).setOnClickListener(this);
		mTxtPassword = (EditText) findViewById(R.id.login_et_pwd);
		mTxtDocType = (Spinner) findViewById(R.id.login_sp_tipo_documento);
		mTxtDocNr = (EditText) findViewById(R.id.login_et_doc_nr);
	}

	@Override
	public void onClick(View v) {
		// The service call runs directly in the click handler, on the UI thread. If it throws, the
		// error is only logged and the result stays null, so the user stays on this screen with no
		// message.
		if(validate()){
			RegistrarUsuarioPrimero registrarUsuarioPrimero = null;
			
			try {
				registrarUsuarioPrimero = AccesoYAdhesionService.registrarUsuario1(
						this,
						mTxtDocType.getSelectedItem().toString(),
                        mTxtDocNr.getText().toString(),
						mTxtPassword.getText().toString());
			} catch (Exception e) {
				BBLog.e(TAG, "Erro llamando: AccesoYAdhesionService.registrarUsuario1(...)", e);
			}
			// A null result, from an exception or from the service itself, starts nothing.
			if(registrarUsuarioPrimero!=null){
				Intent intent = new Intent(this, IngresoProvisoriaOlvidoUsuarioPreguntasActivity.class);
				intent.putExtra("IngresoProvisoriaOlvidoUsuarioPreguntasActivity_Data", registrarUsuarioPrimero);
				startActivity(intent);
			}
		}else{
			Toast.makeText(this, "Verifique los datos ingresados.", Toast.LENGTH_LONG).show();
		}
	}
	
	
	
	/**
	 * All three conditions must hold: a non-empty document number, a spinner position of at least
	 * 0 (Spinner reports -1 when nothing is selected) and a password of exactly 8 characters; for
	 * example, a 7-character password fails.
	 */
	private boolean validate(){
		if(mTxtDocNr.getText().length()>0)
			if(mTxtDocType.getSelectedItemPosition()>=0)
				if(mTxtPassword.getText().length()==8)
					return true;
		return false;
	}

	

}
