/*
 * Face-recognition step of token activation. It shows a landing screen whose button starts the SDK
 * selfie capture. When the capture returns RESULT_OK, it asks the view model to verify the person,
 * then watches generateSeedResponse to go to the success screen or to an error screen chosen by
 * the error code. The base activity receives this view model through getViewModel and calls the
 * inflate, view and observer hooks.
 */
package ar.com.evsania.android.token.face.ui.activity;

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
import ar.com.evsania.android.token.core.data.service.vu.VuServiceImpl;
import ar.com.evsania.android.token.core.domain.GetOtpUseCase;
import ar.com.evsania.android.token.core.domain.GetPassCodeUseCase;
import ar.com.evsania.android.token.core.domain.GetSeedUseCase;
import ar.com.evsania.android.token.core.utils.CaptureSelfieUtils;
import ar.com.evsania.android.token.face.domain.VerifyPersonUseCase;
import ar.com.evsania.android.token.face.ui.viewModel.ActivateTokenFaceRecognitionViewModel;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.onboarding.domain.RegisterBiometricsUseCase;

public class ActivateTokenFaceRecognitionActivity extends ActivateTokenBaseActivity {
    private Activity activity;
    private ActivityActivateTokenSelfieLandingBinding binding;

    private ActivateTokenFaceRecognitionViewModel viewModel;

    /**
     * The launcher is registered as a field initializer, which is before the activity is started,
     * as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> captureSelfieActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled capture or any other result code is ignored, and the user stays
                    // on the landing screen. verifyPerson takes nothing from the result Intent.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        viewModel.verifyPerson();
                    }
                }
            });

    @Override
    protected void inflateLayout() {
        // The layout is inflated into the base container and attached to it, so the base screen
        // frame wraps this content.
        binding = ActivityActivateTokenSelfieLandingBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
        // Dependencies are built by hand here. Each use case gets its own new service instance,
        // and GetSeedUseCase reads both the token and the user-data preferences.
        viewModel = new ActivateTokenFaceRecognitionViewModel(
                new UserDataTokenSharePreference(getBaseContext()),
                new GetPassCodeUseCase(new PrismaServiceImpl()),
                new GetOtpUseCase(new PrismaServiceImpl()),
                new GetSeedUseCase(new UserTokenSharePreference(getBaseContext()),
                        new UserDataTokenSharePreference(getBaseContext())),
                new VerifyPersonUseCase(new VuServiceImpl()),
                new RegisterBiometricsUseCase(new VuServiceImpl())
        );

        // activity must be set here before the button can be pressed, because captureSelfie passes
        // it to the Intent builder.
        activity =this;
    }

    @Override
    protected void initView() {
        binding.btnContinuar.setOnClickListener(v -> captureSelfie());
    }

    @Override
    protected void initObservers() {
        // The super call keeps the observers set up by the base activity for the shared view
        // model.
        super.initObservers();

        viewModel.generateSeedResponse.observe(this, result -> {
            if (result instanceof SuccessResponse) {
                goToSuccessScreen();
            } else {
                // Every non-success result is treated as an ErrorResponse, and its code picks the
                // error screen.
                goToErrorScreenByCodeVU(((ErrorResponse) result).getErrorCode());
            }
        });

    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return viewModel;
    }

    private void captureSelfie() {
        // The result comes back to captureSelfieActivityResultLauncher's callback above.
        captureSelfieActivityResultLauncher.launch(CaptureSelfieUtils.getIntent(activity));
    }
}
