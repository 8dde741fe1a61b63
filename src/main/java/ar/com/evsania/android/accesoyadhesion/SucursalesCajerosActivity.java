/*
 * Shows a fixed branches-and-ATMs layout with no further behaviour beyond what
 * BaseExternalActivity adds.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.os.Bundle;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;

public class SucursalesCajerosActivity extends BaseExternalActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sucursales_cajeros_contruccion);
	}

}
