/*
 * Shows instructions for generating a password at an ATM, with three actions. One button shows or
 * hides the step-by-step ATM view. Another opens the help screen, and "listo" continues to
 * document entry in IngresoProvisoriaOlvidoUsrPwdDocumentoActivity. The layout is supplied by
 * getContentView so a subclass can reuse the same buttons with another screen.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.clavesinhouse.ui.AyudaActivity;

public class OlvideUsuarioYClaveActivity extends BaseExternalActivity {
	
	private View mInstruccionesCajeroView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getContentView());
		
		mInstruccionesCajeroView = findViewById(R.id.atm_instructions_info_pasos_cajero);
		
		Button pasos_cajero = (Button) findViewById(R.id.atm_instructions_bt_pasos_cajero);
		pasos_cajero.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles the steps view: VISIBLE becomes GONE, and any other state (GONE or
				// INVISIBLE) becomes VISIBLE.
				int visibilityValue = View.VISIBLE;
				if(mInstruccionesCajeroView.getVisibility() == View.VISIBLE) {
					visibilityValue = View.GONE;
				}
				mInstruccionesCajeroView.setVisibility(visibilityValue);
			}
		});
		
		// Captured because inside the listeners "this" refers to the anonymous listener, not the
		// activity.
		final Activity activity = this;
		Button problema = (Button) findViewById(R.id.atm_instructions_bt_tengo_problema);
		problema.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, AyudaActivity.class);
				startActivity(intent);
			}
		});
		
		Button listo = (Button) findViewById(R.id.atm_instrucciones_listo);
		listo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, IngresoProvisoriaOlvidoUsrPwdDocumentoActivity.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * A subclass may return another layout, but it must contain every id looked up in onCreate or
	 * the listener setup fails.
	 */
	protected int getContentView() {
		return R.layout.activity_olvido_usuario_y_clave_atm_instrucciones;
	}

}
