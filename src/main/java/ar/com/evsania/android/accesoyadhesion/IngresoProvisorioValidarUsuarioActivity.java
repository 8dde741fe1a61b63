package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.RegistrarUsuarioPrimero;

/**
 * Clase que permite validar el nombre de usuario durante el ingreso provisorio al Homebanking.
 *         
 */
public class IngresoProvisorioValidarUsuarioActivity extends BaseExternalActivity implements View.OnClickListener 
{	
	/** Constante que determina el identificador de la informacion del primer valor que se recibe para crear nuevo usuario (Datos del Usuario ingresados en los pasos anteriores). **/
	public static final String EXTRA_DATA = "IngresoProvisorioValidarUsuarioActivity_Data";
	
	/**
	 * Data gathered in the previous steps. Only its alias is changed here, and the same object is
	 * passed on to the next screen.
	 */
	private RegistrarUsuarioPrimero mUserData;
	private EditText mUserNameEt;
	
	@Override
	protected  void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ingreso_provisorio_validar_usuario);
		
		findViewById(R.id.ingreso_provisorio_validar_usuario_btn_next).setOnClickListener(this);
		
		mUserNameEt = (EditText) findViewById(R.id.ingreso_provisorio_validar_usuario_txt);
		
		RegistrarUsuarioPrimero lRegUser = null;
		Intent it = getIntent();
		if (it != null) 
		{
			// The alias stored from the earlier steps fills the field, so returning to this screen
			// shows the last value entered.
			lRegUser = (RegistrarUsuarioPrimero)it.getSerializableExtra(EXTRA_DATA);
			mUserNameEt.setText(lRegUser.getRegistrarUsuario().getAlias());
		}
		mUserData = lRegUser;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) 
	{
		if (validate())
		{
			mUserData.getRegistrarUsuario().setAlias(mUserNameEt.getText().toString());
			
			Intent it = new Intent(this, IngresoProvisorioCrearClaveEbank.class);
			
			// This key is a literal, not a shared constant, so it must match the key the receiving
			// screen reads.
			it.putExtra("IngresoProvisorioCrearClaveEbank_Data", mUserData);
			startActivity(it);
		}
		else
		{
			Toast.makeText(this, "Por favor ingrese un nombre de usuario válido.", Toast.LENGTH_SHORT).show();
			mUserNameEt.requestFocus();
		}
	}
	
	/**
	 * Método utilizado para realizar las validaciones necesarias para el nuevo usuario a asignarse.
	 * @return <b>true</b> si se cumplen todas las reglas de negocio, <b>false</b> en caso contrario.
	 */
	private boolean validate()
	{
		Editable lUserName = mUserNameEt.getText();
		// Accepts 8 to 15 characters. For example, 7 is rejected, 15 is accepted and 16 is
		// rejected.
		return (lUserName!=null && lUserName.length() > 7 && lUserName.length() < 16);
	}
}
