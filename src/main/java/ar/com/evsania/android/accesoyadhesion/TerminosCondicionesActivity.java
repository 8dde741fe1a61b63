/*
 * Shows the terms-and-conditions screen. Its back button either continues to the new-user screen,
 * carrying the session data that came in the starting intent under the key "Info", or just goes
 * back when no such data arrived.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.clavesinhouse.ui.NuevoUsuarioActivity;

import br.com.bb.android.models.GlobalInfo;

public class TerminosCondicionesActivity extends BaseExternalActivity implements View.OnClickListener {

	private GlobalInfo globalInfo;
	private Button mBtnBack;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// This stays null when the starting intent has no "Info" extra, and then onClick goes back
		// instead of forward.
		globalInfo = (GlobalInfo) intent.getSerializableExtra("Info");

		setContentView(R.layout.activity_terminos_condiciones);
		mBtnBack = (Button) findViewById(R.id.activity_terminos_condiciones_btn_back);
		mBtnBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Con datos de sesión se continúa al alta de usuario; si no, se vuelve atrás
		if (globalInfo != null) {
			globalInfo.setMenuOpcion(12);
			Intent intent = new Intent(this, NuevoUsuarioActivity.class);
			intent.putExtra("Info", globalInfo);
			startActivity(intent);
		}else{
			onBackPressed();
		}
	}

}
