/*
 * Shows the "other problem" screen, whose single action opens the phone dialer with a
 * customer-service number already entered. If starting the dialer throws, the error is logged and
 * a short toast is posted through the tapped view.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;

import br.com.bb.android.log.BBLog;

public class OtroProblemaActivity extends BaseExternalActivity {

	private static final int REQUEST_CODE_ASK_PERMISSIONS = 125;
	private static final String TAG = "OtroProblemaActivity";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seleccion_problema_otro_problema);
		View llamarView = findViewById(R.id.otro_problema_llamar);
		llamarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				try {
					hacerLlamada();
				} catch (Exception e) {
					// Posting through the view queues the toast on that view's UI thread.
					v.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(v.getContext(), "No se pudo realizar la llamada", Toast.LENGTH_SHORT).show();
						}
					});
					BBLog.e(TAG, "Error al querer llamar al nro de atención al cliente.", e);
				}
			}
		});
	}


	private void hacerLlamada() {
		// ACTION_DIAL only opens the dialer with the number filled in; the user still places the
		// call.
		Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:08000000000"));
		// Starts the dialer in a new task with that task cleared, separate from this app's back
		// stack.
		phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(phoneIntent);
	}
}
