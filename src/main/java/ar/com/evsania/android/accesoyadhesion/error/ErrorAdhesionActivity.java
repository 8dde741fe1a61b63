/*
 * Shows the adhesion error screen, whose only button returns to the previous screen, and replaces
 * the action bar logo with the title text "Importante".
 */
package ar.com.evsania.android.accesoyadhesion.error;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ar.com.evsania.android.BaseExternalActivity;

import br.com.bb.android.app.R;

public class ErrorAdhesionActivity extends BaseExternalActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.error_adhesion);

		Button btnVolver = (Button) findViewById(R.id.error_adhesion_volver);
		btnVolver.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Expects the base activity to have installed a custom action bar view that holds both the
		// logo and the title text.
		View actionView = getSupportActionBar().getCustomView();
		View logo = actionView.findViewById(R.id.logo_actionbar);
		logo.setVisibility(View.GONE);

		TextView txtTitulo = (TextView) actionView.findViewById(ar.com.evsania.android.R.id.logo_text);
		txtTitulo.setText("Importante");
		txtTitulo.setVisibility(View.VISIBLE);

		// Returning true lets the menu be displayed.
		return true;
	}

	@Override
	public void onClick(View v) {
		super.onBackPressed();
	}

}
