/*
 * Shows the e-banking key creation layout, and onClick opens
 * IngresoProvisorioValidarUsuarioActivity. onCreate does not register this activity as a listener
 * on any view, so onClick runs only if something else sets it as one.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;

public class IngresoProvisoriaOlvidoUsuarioCrearClaveActivity extends BaseExternalActivity implements View.OnClickListener {
	
	public static final String EXTRA_DATA = "IngresoProvisoriaOlvidoUsuarioCrearClaveActivity_DATA";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crear_clave_ebank);
		
		
	}
	
	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, IngresoProvisorioValidarUsuarioActivity.class));
	}
}
