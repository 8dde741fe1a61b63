/*
 * Error screen shown when the token email can't be sent. Its back button opens InitialActivity and
 * closes this screen.
 */
package ar.com.evsania.android.softToken.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import ar.com.evsania.android.R;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;
import ar.com.evsania.android.softToken.TokenActivity;

public class ErrorEnvioTokenMailActivity extends TokenActivity
{

    public ErrorEnvioTokenMailActivity() { }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_envio_token_mail);

        Button voverBtn = findViewById(R.id.error_envio_token_mail_bt_volver);
        // If the layout has no such button, no listener is set and the screen has no way forward.
        if (voverBtn != null)
        {
            voverBtn.setOnClickListener(view -> {
                startActivity(new Intent(ErrorEnvioTokenMailActivity.this, InitialActivity.class));
                // Finishing after the start keeps this error screen off the back stack.
                finish();
            });
        }
    }
}
