package ar.com.evsania.android.softToken.ui;

import android.os.Bundle;
import android.widget.Button;

import ar.com.evsania.android.R;
import ar.com.evsania.android.softToken.TokenActivity;

/**
 * Shown when the online activation with the debit card was refused. "Volver" closes it and
 * returns to the activation screen, so the card data can be entered again.
 */
public class ErrorActivacionTokenOnlineActivity extends TokenActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_activacion_token_online);

        Button volverBtn = findViewById(R.id.token_online_error_bt_volver);
        if (volverBtn != null)
        {
            volverBtn.setOnClickListener(view -> finish());
        }
    }
}
