/*
 * Shows a screen of ATM instructions whose step list the user can toggle, with buttons for help
 * and for finishing. Subclasses swap the layout through getContentView and the finish action
 * through listoAccione, since onCreate calls both hooks.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.clavesinhouse.ui.AyudaActivity;

/**
 * Display ATM step-by-step instructions to the user.
 */
public class ATMInstruccionesActivity extends BaseExternalActivity {

    private View mInstruccionesCajeroView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the overridable hook so subclasses supply their own layout; each button below is
        // wired only if its id exists in that layout.
        setContentView(getContentView());

        mInstruccionesCajeroView = findViewById(R.id.atm_instructions_info_pasos_cajero);

        Button pasosCajero = (Button) findViewById(R.id.atm_instructions_bt_pasos_cajero);
        if (pasosCajero != null) {
            pasosCajero.setOnClickListener(view -> {
                // Flips between VISIBLE and GONE; an INVISIBLE view also becomes VISIBLE.
                int visibility = mInstruccionesCajeroView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                mInstruccionesCajeroView.setVisibility(visibility);
            });
        }

        Button tengoProblema = (Button) findViewById(R.id.atm_instructions_bt_tengo_problema);
        if (tengoProblema != null) {
            tengoProblema.setOnClickListener(view -> {
                Intent intent = new Intent(this, AyudaActivity.class);
                startActivity(intent);
            });
        }

        Button listo = (Button)findViewById(R.id.atm_instrucciones_listo);
        if (listo != null) {
            listo.setOnClickListener(view -> listoAccione());
        }
    }

    protected int getContentView() {
        return R.layout.activity_atm_instructions;
    }

    protected void listoAccione() {
        Intent intent = new Intent(this, IngresoProvisoriaOlvidoUsuarioDocumentoActivity.class);
        // CLEAR_TOP reuses an existing instance of the target in the back stack and finishes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
