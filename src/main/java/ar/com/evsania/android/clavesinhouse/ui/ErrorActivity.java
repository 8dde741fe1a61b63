/*
 * Shows an error text passed in the "errorMsj" intent extra, with a button that returns to the
 * previous screen.
 */
package ar.com.evsania.android.clavesinhouse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ar.com.evsania.android.BaseExternalActivity;

import br.com.bb.android.app.R;

public class ErrorActivity extends BaseExternalActivity {

    private View btnVolver;
    private TextView tvMessaje;
    private String mensaje;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_adhesion);


        tvMessaje = (TextView) findViewById(R.id.textError);
        btnVolver = (View) findViewById(R.id.error_adhesion_volver);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The message and listener are set on every resume, not only on creation.
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        mensaje = intent.getStringExtra("errorMsj");
        tvMessaje.setText(mensaje);
        btnVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button acts like the system back key, closing this screen.
                onBackPressed();
            }
        });
    }
}
