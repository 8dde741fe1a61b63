/*
 * Final screen of token activation: the continue button and the back key both run
 * onboardingFinish. When TokenSingleton marks the flow as started from login, it clears that mark
 * and restarts LoginActivity in a new, cleared task. Otherwise it finishes with result code 98,
 * which the login and VU screens react to by finishing too.
 */
package ar.com.evsania.android.token.general.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityActivateTokenSuccessBinding;
import ar.com.evsania.android.softToken.TokenActivity;

import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;
import br.com.bb.android.app.util.TokenSingleton;

public class ActivateTokenSuccessActivity extends TokenActivity {
    private ActivityActivateTokenSuccessBinding binding;
    private static final String VUB = "vu_bundle";
    private Activity activity;
    private Boolean main_vu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets its own content view, since it extends TokenActivity instead of the base activation
        // screen.
        binding = ActivityActivateTokenSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = this;
        // main_vu is read after initView; only onCreateOptionsMenu uses it, and the button
        // listener does not.
        initView();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            main_vu = extras.getBoolean(VUB);
        }
    }

    protected void initView() {
        binding.btnContinuar.setOnClickListener(view -> {
            onboardingFinish();
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never just pops this screen; it always goes through
        // onboardingFinish.
        onboardingFinish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        View customView = getSupportActionBar().getCustomView();
        if (main_vu) {
            TextView lt = (TextView) customView.findViewById(R.id.logo_text);
            lt.setText(R.string.dispositivo_de_confianza);
            lt.setVisibility(View.VISIBLE);
        }
        return true;
    }

    private void onboardingFinish() {
        //Cuando se llama desde la pantalla de Login en Home
        if (TokenSingleton.getInstance().isFromLogin()) {
            // Cleared before navigating so a later run is not treated as coming from login.
            TokenSingleton.getInstance().setFromLogin(false);
            Intent intent = new Intent(this, LoginActivity.class);
            // Clears the whole task, leaving LoginActivity as the only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else { //Cuando se llama desde cualquier otra pantalla
            // Result 98 is the code the login and VU screens check for to finish themselves in
            // turn.
            setResult(98, new Intent());
            finish();
        }
    }
}
