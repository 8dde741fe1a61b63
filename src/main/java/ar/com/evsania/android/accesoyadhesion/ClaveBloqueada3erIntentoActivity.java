package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;

import ar.com.evsania.android.R;

import br.com.bb.android.app.webview.WebViewsActivity;

/**
 * Activity used to show users that the ATM password reached the maximum failed entries.
 */
public class ClaveBloqueada3erIntentoActivity extends ATMInstruccionesActivity {

    /**
     * Reuses the instruction screen's buttons with the blocked-password layout.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_clave_bloqueada_3_intento_nuevo;
    }

    /**
     * Listo opens the web view with LOGIN set to true instead of going to the document screen.
     */
    @Override
    protected void listoAccione() {
        Intent intent = new Intent(this, WebViewsActivity.class);
        intent.putExtra("LOGIN", true);
        startActivity(intent);
    }
}
