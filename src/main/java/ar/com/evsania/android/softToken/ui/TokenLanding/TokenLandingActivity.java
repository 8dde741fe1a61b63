/*
 * Entry screen for token activation. The continue button asks TokenLandingViewModel to verify the
 * client, and the observers react to its outputs. When the service reports an email or phone,
 * goToOtpScreen chooses the channel from the "data_token" preferences, preferring email over cell
 * phone. If neither stored value is filled, or the service reports neither, the no-email-or-phone
 * screen opens. Errors go to the base class's error screen, and the loading flag toggles the base
 * loading view.
 */
package ar.com.evsania.android.softToken.ui.TokenLanding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;

import ar.com.evsania.android.databinding.ActivityTokenLandingBinding;
import ar.com.evsania.android.softToken.ui.EnvioTokenMailActivity;
import ar.com.evsania.android.softToken.ui.ErrorTokenUserWithoutEmail;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.otp.OtpServiceImpl;
import ar.com.evsania.android.token.core.domain.VerifyClientUseCase;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.otp.ui.activity.SendOtpActivity;

public class TokenLandingActivity extends ActivateTokenBaseActivity {

    private TokenLandingViewModel viewModel;
    private ActivityTokenLandingBinding binding;

    private SharedPreferences prefs;

    @Override
    protected void inflateLayout() {
        this.binding = ActivityTokenLandingBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
        this.viewModel = new TokenLandingViewModel(
                new UserDataTokenSharePreference(getBaseContext()),
                new VerifyClientUseCase(new OtpServiceImpl())
        );
        // Kept for goToOtpScreen, which reads it only after verification succeeds.
        prefs = getBaseContext().getSharedPreferences("data_token", Context.MODE_PRIVATE);
    }

    @Override
    protected void initView() {

        binding.terms.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        binding.terms.setOnClickListener(v -> {
            showTerms();
        });

        binding.btnContinue.setOnClickListener(v -> {
            this.viewModel.verifyClient();
        });

    }

    private void goToErrorUserWithoutEmailAndPhone() {
        Intent intent = new Intent(this, ErrorTokenUserWithoutEmail.class);
        startActivity(intent);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        this.viewModel.haveEmailOrPhone.observe(this, haveEmailOrPhone -> {
            // The flag comes from the service response, but goToOtpScreen checks the stored
            // preferences. When the two disagree, the stored values decide and may still lead to
            // the no-email screen.
            if (!haveEmailOrPhone) {
                // mostrar pagina avisando que el usuario no tiene un email o cel asociado
                goToErrorUserWithoutEmailAndPhone();
            } else {
                goToOtpScreen();
            }
        });

        // A failed call opens the general error screen; its button leads back to the activation
        // options.
        this.viewModel.error.observe(this, this::goToErrorScreen);

        this.viewModel.showLoading.observe(this, shouldShowLoading -> {
            if (shouldShowLoading) {
                showLoading();
            } else {
                hideLoading();
            }
        });
    }

    private void goToOtpScreen() {
        String email = prefs.getString("shared_prefs_token_email", null);
        String cell = prefs.getString("shared_prefs_token_celular", null);
        if (email != null && !email.isEmpty()) {
            Intent intent = new Intent(this, EnvioTokenMailActivity.class);
            // false marks the normal activation path rather than the forgotten-account one;
            // IngresarCodigoMailActivity reads the same key to choose where to go after a valid
            // code.
            intent.putExtra("forgetAccount", false);
            this.activateTokenProcessLauncher.launch(intent);
        }
        else if (cell != null && !cell.isEmpty()) {
            // Reached only when no email is stored, so a stored email always takes priority over
            // the cell phone.
            this.activateTokenProcessLauncher.launch(SendOtpActivity.getIntent(this, cell, false));
        } else {
            goToErrorUserWithoutEmailAndPhone();

        }
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }
}
