package br.com.bb.android.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Displays a fixed layout; the activity has no input handling or state of its own.
 */
public class succesPagoQrGrandesComerciosActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_succes_pago_qr_grandes_comercios);
    }
}
