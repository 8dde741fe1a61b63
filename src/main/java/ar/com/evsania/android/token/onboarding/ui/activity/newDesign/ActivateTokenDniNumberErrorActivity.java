/*
 * Shows a fixed error screen for the document number step by setting its layout; it wires no views
 * and holds no logic.
 */
package ar.com.evsania.android.token.onboarding.ui.activity.newDesign;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ar.com.evsania.android.R;

public class ActivateTokenDniNumberErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_token_dni_number_error);
    }
}
