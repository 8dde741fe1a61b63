/*
 * Selfie step of token activation: the continue button launches selfie capture, and a successful
 * capture asks the view model to verify the person. The view model gets preferences plus use cases
 * for passcode, OTP, seed, operation registration, operation end, biometric registration and
 * person verification. It reports the outcome through generateSeedResponse. A SuccessResponse
 * there opens the success screen, and any other response is treated as an ErrorResponse whose code
 * goes to the VU-specific error screen. The steps between verification and seed generation are
 * left to the view model.
 */
package ar.com.evsania.android.token.onboarding.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ar.com.evsania.android.databinding.ActivityActivateTokenSelfieLandingBinding;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.preference.UserTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.prisma.PrismaServiceImpl;
import ar.com.evsania.android.token.core.data.service.renaper.RenaperServiceImpl;
import ar.com.evsania.android.token.core.data.service.vu.VuServiceImpl;
import ar.com.evsania.android.token.core.domain.GetOtpUseCase;
import ar.com.evsania.android.token.core.domain.GetPassCodeUseCase;
import ar.com.evsania.android.token.core.domain.GetSeedUseCase;
import ar.com.evsania.android.token.core.utils.CaptureSelfieUtils;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.onboarding.domain.EndOperationUseCase;
import ar.com.evsania.android.token.onboarding.domain.RegisterBiometricsUseCase;
import ar.com.evsania.android.token.onboarding.domain.RegisterUseCase;
import ar.com.evsania.android.token.onboarding.domain.VerifyPersonUseCase;
import ar.com.evsania.android.token.onboarding.ui.viewModel.ActivateTokenSelfieLandingViewModel;

public class ActivateTokenSelfieLandingActivity extends ActivateTokenBaseActivity {

    private ActivityActivateTokenSelfieLandingBinding binding;
    private ActivateTokenSelfieLandingViewModel viewModel;
    /**
     * Holds this activity so the click lambda can pass it as the Context for the selfie capture
     * intent. It is set in inflateLayout, so it stays null until then.
     */
    private Activity activity;

    /**
     * Created as a field initializer so registration happens before the activity starts. Only
     * RESULT_OK triggers verification, so backing out of the camera leaves the screen unchanged.
     */
    ActivityResultLauncher<Intent> captureSelfieActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        viewModel.verifyPerson();
                    }
                }
            });

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenSelfieLandingBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
        // Each use case gets a fresh service instance. Two separate UserDataTokenSharePreference
        // objects are built from the same base context, one passed directly and one for the seed
        // use case.
        viewModel = new ActivateTokenSelfieLandingViewModel(
                new UserDataTokenSharePreference(getBaseContext()),
                new GetPassCodeUseCase(new PrismaServiceImpl()),
                new GetOtpUseCase(new PrismaServiceImpl()),
                new GetSeedUseCase(new UserTokenSharePreference(getBaseContext()), new UserDataTokenSharePreference(getBaseContext())),
                new RegisterUseCase(new VuServiceImpl()),
                new EndOperationUseCase(new VuServiceImpl()),
                new RegisterBiometricsUseCase(new VuServiceImpl()),
                new VerifyPersonUseCase(new RenaperServiceImpl())
        );
        activity = this;
    }

    @Override
    protected void initView() {
        binding.btnContinuar.setOnClickListener(view -> captureSelfie());
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // The screen waits on seed generation, not on verifyPerson, to decide where to go.
        viewModel.generateSeedResponse.observe(this, response -> {
            if (response instanceof SuccessResponse) {
                goToSuccessScreen();
            } else {
                goToErrorScreenByCodeVU(((ErrorResponse) response).getErrorCode());
            }
        });
    }

    @Override
    public ActivateTokenBaseViewModel getViewModel() {
        return viewModel;
    }

    // Actions
    private void captureSelfie() {
        captureSelfieActivityResultLauncher.launch(CaptureSelfieUtils.getIntent(activity));
    }
}
