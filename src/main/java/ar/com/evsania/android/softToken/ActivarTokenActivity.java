/*
 * Shows the token activation screen, whose next button picks one of two flows based on whether
 * FingerprintHelper reports stored user credentials. When credentials are stored, the email,
 * client name and cuilKey saved in the "user_name" preferences file are copied as extras into an
 * intent for AsistenteActivarTokenActivity. Otherwise IngresoCredencialesTokenActivity opens with
 * no extras. Both are started for a result, and a returned result code of 98 closes this screen
 * too, so a completed flow does not land back here.
 */
package ar.com.evsania.android.softToken;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ar.com.evsania.android.appscontainer.FingerprintHelper;
import ar.com.evsania.android.softToken.ui.AsistenteActivarTokenActivity;
import ar.com.cybetra.android.Logger;

import br.com.bb.android.app.R;

public class ActivarTokenActivity extends TokenActivity {

    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activar_token);

        // Kept so the anonymous click listener can use the activity as a Context, because inside
        // the listener plain this refers to the listener object.
        mActivity = this;

        Button btn_siguiente_soft_token = findViewById(R.id.activar_token_btn_siguiente);
        btn_siguiente_soft_token.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FingerprintHelper.haveUserKeyPass(mActivity)) {
                    Intent loginTokenIntent = new Intent(mActivity, AsistenteActivarTokenActivity.class);
                    SharedPreferences prefs = mActivity.getSharedPreferences("user_name", Context.MODE_PRIVATE);
                    // Missing preference keys fall back to empty strings, so the extras are never
                    // null. The logs below record only whether each value is non-empty, never the
                    // value itself.
                    String email = prefs.getString("shared_prefs_email", "");
                    String nombreCliente = prefs.getString("shared_prefs_key_user_name", "");
                    String cuilKey = prefs.getString("shared_prefs_token_cuil_key", "");

                    loginTokenIntent.putExtra("email", email);
                    loginTokenIntent.putExtra("nombre", nombreCliente);
                    loginTokenIntent.putExtra("cuilKey", cuilKey);

                    Logger.logCentralizador("DEBUG", "ActivarTokenActivity: Se va a ir a ConfigurarTokenActivity.", mActivity);
                    Logger.logCentralizador("DEBUG", "ActivarTokenActivity: email presente: " + !email.isEmpty(), mActivity);
                    Logger.logCentralizador("DEBUG", "ActivarTokenActivity: nombreCliente presente: " + !nombreCliente.isEmpty(), mActivity);
                    Logger.logCentralizador("DEBUG", "ActivarTokenActivity: cuilKey presente: " + !cuilKey.isEmpty(), mActivity);

                    // Request code 0 is not examined in onActivityResult; only the result code
                    // decides what happens.
                    startActivityForResult(loginTokenIntent, 0);
                } else {
                    Intent loginTokenIntent = new Intent(ActivarTokenActivity.this, IngresoCredencialesTokenActivity.class);
                    startActivityForResult(loginTokenIntent, 0);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a plain cancel, leaves this screen open so the user can
        // tap next again.
        if(resultCode == 98) {
            this.finish();
        }
    }
}
