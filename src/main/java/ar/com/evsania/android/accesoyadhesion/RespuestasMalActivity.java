/*
 * An ATMInstruccionesActivity screen shown after wrong answers, using its own layout, whose back
 * action returns to the initial screen instead of the previous one.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;

import ar.com.evsania.android.R;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

public class RespuestasMalActivity extends ATMInstruccionesActivity {

	

	@Override
	protected int getContentView() {
		return R.layout.activity_respuestas_mal;
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, InitialActivity.class);
		// CLEAR_TOP removes the activities above an existing InitialActivity, and finish() also
		// removes this screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

}
