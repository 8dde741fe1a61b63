/*
 * Shows the online token-activation landing screen after a biometrics-state check, then routes the
 * user on from there. inflateLayout builds the view model from stored token user data, an
 * operation use case over the VU service and device info, and opens the "data_token" preferences.
 * initView shows the loader and starts the check, and the getDocumentResponse observer then picks
 * the blocked screen, the landing screen or the error screen. The continue button leads to ATM
 * tips, face recognition, or an e-mail or OTP onboarding step, each launched through the inherited
 * activateTokenProcessLauncher.
 */
package ar.com.evsania.android.token.general.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityActivateTokenLandingBinding;
import ar.com.evsania.android.softToken.ui.EnvioTokenMailActivity;
import ar.com.evsania.android.softToken.ui.ErrorTokenUserWithoutEmail;
import ar.com.evsania.android.token.atm.ui.activity.ActivateTokenAtmTipsActivity;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.vu.VuServiceImpl;
import ar.com.evsania.android.token.face.ui.activity.ActivateTokenFaceRecognitionActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenLandingViewModel;
import ar.com.evsania.android.token.onboarding.domain.NewOperationUseCase;
import ar.com.evsania.android.token.otp.ui.activity.SendOtpActivity;

import br.com.bb.android.deviceinfo.DeviceInfo;

public class ActivateTokenLandingActivity extends ActivateTokenBaseActivity {
    /**
     * Extra key whose boolean ends up in main_vu; the same literal key is used when launching the
     * ATM tips screen.
     */
    private static final String VUB = "vu_bundle";
    private ActivityActivateTokenLandingBinding binding;
    private ActivateTokenLandingViewModel viewModel;
    private SharedPreferences prefs;
    private Activity activity;
    /**
     * Stays false unless the starting intent carries vu_bundle set to true; it controls the action
     * bar label and is forwarded to the ATM screen.
     */
    private Boolean main_vu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getBoolean returns false for a missing key, so an intent with other extras
            // but no vu_bundle still leaves main_vu false.
            main_vu = extras.getBoolean(VUB);
        }
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, ActivateTokenLandingActivity.class);
    }

    @Override
    protected void inflateLayout() {
        // Inflates into the base activity's container with attach set to true, so baseBinding must
        // already exist when inflateLayout runs.
        binding = ActivityActivateTokenLandingBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
        viewModel = new ActivateTokenLandingViewModel(
                new UserDataTokenSharePreference(getBaseContext()),
                new NewOperationUseCase(new VuServiceImpl()),
                DeviceInfo.getDeviceInfo(getBaseContext())
        );

        // Same preferences file that goToOnBoardingScreen reads the saved e-mail and phone from.
        prefs = getBaseContext().getSharedPreferences("data_token", Context.MODE_PRIVATE);
        activity = this;

    }

    @Override
    protected void initView() {
        // showLandingScreen and showOnBoardingBlockedScreen are where this class hides the loader
        // again once the check answers.
        showLoading();
        viewModel.validateBiometricsState();
    }

    @Override
    public ActivateTokenBaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Any response that is not a SuccessResponse is cast to ErrorResponse, so the observer
        // expects only those two types.
        viewModel.getDocumentResponse.observe(this,
                response -> {
                    if (response instanceof SuccessResponse) {
                        if (viewModel.isBiometricsBlocked()) {
                            showOnBoardingBlockedScreen();
                        } else {
                            showLandingScreen();
                        }
                    } else {
                        goToErrorScreen(((ErrorResponse) response).getErrorCode());
                    }
                }
        );
    }

    /**
     * Reveals the main container and hides the blocked view, underlines the terms link and wires
     * the continue button.
     */
    private void showLandingScreen() {
        binding.container.setVisibility(View.VISIBLE);
        binding.userBlocked.setVisibility(View.GONE);

        binding.terms.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.terms.setOnClickListener(view -> {
            showTerms();
        });

        // Decided at click time and in this order: blocked goes to ATM even if onboarding is
        // finished; not blocked and finished goes to face recognition; otherwise onboarding.
        binding.btnContinue.setOnClickListener(view -> {
            if (viewModel.isBiometricsBlocked()) {
                goToAtmScreen();
            } else if (viewModel.isOnBoardingFinished()) {
                goToFaceScreen();
            } else {
                goToOnBoardingScreen();
            }
        });

        hideLoading();
    }

    /**
     * The blocked view offers only the ATM path, so no online activation is reachable from here.
     */
    private void showOnBoardingBlockedScreen() {
        binding.container.setVisibility(View.GONE);
        binding.userBlocked.setVisibility(View.VISIBLE);

        binding.userBlockedBtnContinue.setOnClickListener(view -> {
            goToAtmScreen();
        });

        hideLoading();
    }

    /**
     * The e-mail wins over the phone: with both saved the mail screen opens with forgetAccount
     * false; an empty or missing e-mail but a phone opens OTP to that phone; neither opens the
     * error screen.
     */
    private void goToOnBoardingScreen() {
        String savedEmail = prefs.getString("shared_prefs_token_email", null),
                savedPhone = prefs.getString("shared_prefs_token_celular", null);
        if (savedEmail != null && !savedEmail.isEmpty()) {
            Intent intent = new Intent(this, EnvioTokenMailActivity.class);
            intent.putExtra("forgetAccount", false);
            activateTokenProcessLauncher.launch(intent);
        } else if (savedPhone != null && !savedPhone.isEmpty()) {
            activateTokenProcessLauncher.launch(new Intent(SendOtpActivity.getIntent(this, savedPhone, false)));
        } else {
            // Started with startActivity rather than the launcher, so its result does not come
            // back through activateTokenProcessLauncher.
            goToErrorUserWithoutEmailAndPhone();
        }
    }

    private void goToFaceScreen() {
        activateTokenProcessLauncher.launch(new Intent(activity, ActivateTokenFaceRecognitionActivity.class));
    }

    private void goToAtmScreen() {
        Intent intent = new Intent(activity, ActivateTokenAtmTipsActivity.class);
        // Forwards this screen's flag so the ATM flow keeps the same action bar label.
        intent.putExtra("vu_bundle", main_vu);
        activateTokenProcessLauncher.launch(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        View customView = getSupportActionBar().getCustomView();
        // When main_vu is false the logo_text view is left as the base menu set it.
        if (main_vu) {
            TextView lt = (TextView) customView.findViewById(R.id.logo_text);
            lt.setText("Dispositivo de confianza");
            lt.setVisibility(View.VISIBLE);
        }
        return true;
    }

    private void goToErrorUserWithoutEmailAndPhone() {
        startActivity(new Intent(this, ErrorTokenUserWithoutEmail.class));
    }
}
