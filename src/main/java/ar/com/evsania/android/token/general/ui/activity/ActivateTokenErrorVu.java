/*
 * Shows one of three error layouts in a ViewFlipper, chosen by the error code in the intent, with
 * its view inflated into the base container. The first two layouts just close the screen,
 * returning to whatever launched it. The third restarts activation at the options screen in a
 * fresh task. The action bar is replaced with a titled bar whose home action calls goHome. A
 * selfie-landing view model is built from concrete services, and getViewModel returns null, so the
 * base registers no loading observer.
 */
package ar.com.evsania.android.token.general.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import ar.com.evsania.android.databinding.ActivityActivateTokenErrorVuBinding;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.preference.UserTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.prisma.PrismaServiceImpl;
import ar.com.evsania.android.token.core.data.service.renaper.RenaperServiceImpl;
import ar.com.evsania.android.token.core.data.service.vu.VuServiceImpl;
import ar.com.evsania.android.token.core.domain.GetOtpUseCase;
import ar.com.evsania.android.token.core.domain.GetPassCodeUseCase;
import ar.com.evsania.android.token.core.domain.GetSeedUseCase;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.onboarding.domain.EndOperationUseCase;
import ar.com.evsania.android.token.onboarding.domain.RegisterBiometricsUseCase;
import ar.com.evsania.android.token.onboarding.domain.RegisterUseCase;
import ar.com.evsania.android.token.onboarding.domain.VerifyPersonUseCase;
import ar.com.evsania.android.token.onboarding.ui.viewModel.ActivateTokenSelfieLandingViewModel;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.core.utils.Util;

public class ActivateTokenErrorVu extends ActivateTokenBaseActivity {
    private static final String DATA_ERROR_CODE = "error_code";

    private ActivateTokenSelfieLandingViewModel viewModel;
    private ActivityActivateTokenErrorVuBinding binding;


    /**
     * Intents built here always carry the error code extra that initView reads.
     */
    public static Intent getIntent(Activity activity, int errorCode) {
        Intent intent = new Intent(activity, ActivateTokenErrorVu.class);
        intent.putExtra(DATA_ERROR_CODE, errorCode);
        return intent;
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void inflateLayout() {
        // Attaching to baseBinding.baseContainer, rather than calling setContentView, keeps the
        // base progress bar and scroll view in the layout.
        binding = ActivityActivateTokenErrorVuBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);

        viewModel = new ActivateTokenSelfieLandingViewModel(
                new UserDataTokenSharePreference(getBaseContext()),
                new GetPassCodeUseCase(new PrismaServiceImpl()),
                new GetOtpUseCase(new PrismaServiceImpl()),
                new GetSeedUseCase(new UserTokenSharePreference(getBaseContext()), new UserDataTokenSharePreference(getBaseContext())),
                new RegisterUseCase(new VuServiceImpl()),
                new EndOperationUseCase(new VuServiceImpl()),
                new RegisterBiometricsUseCase(new VuServiceImpl()),
                new VerifyPersonUseCase(new RenaperServiceImpl()));
    }

    @Override
    protected void initView() {

        // A missing code falls back to GENERAL_ERROR, which is handled by the default branch.
        int errorCode = getIntent().getExtras().getInt(DATA_ERROR_CODE, ApiUtils.GENERAL_ERROR);

        // Codes map to flipper children as follows: ONBOARDING_ERROR and FACE_ERROR show child 0,
        // and ERROR_RESPONSE shows child 1. Every other code, including the activation and both
        // blocked errors, shows child 2.
        switch (errorCode) {
            case ApiUtils.ONBOARDING_ERROR:
                binding.viewFlipper.setDisplayedChild(0);
                break;
            case ApiUtils.FACE_ERROR:
                binding.viewFlipper.setDisplayedChild(0);
                break;
            case ApiUtils.ERROR_RESPONSE:
                binding.viewFlipper.setDisplayedChild(1);
                break;
            case ApiUtils.ACTIVATION_ERROR:
                binding.viewFlipper.setDisplayedChild(2);
                break;
            case ApiUtils.BLOCKED_USER_ON_ONBOARDING_ERROR:
                binding.viewFlipper.setDisplayedChild(2);
                break;
            case ApiUtils.BLOCKED_USER_ON_FACE_ERROR:
                binding.viewFlipper.setDisplayedChild(2);
                break;
            default:
                binding.viewFlipper.setDisplayedChild(2);

        }

        // Each included error layout has its own button. The buttons in errorVu1 and errorVu2 only
        // finish this screen, while the one in errorVu3 restarts at the options screen.
        binding.errorVu1.btnErrorGestureVu.setOnClickListener(v -> finish());
        binding.errorVu2.btnErrorGestureVu.setOnClickListener(v -> finish());
        binding.errorVu3.btnErrorGestureVu.setOnClickListener(v -> goToOptionsActivity());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // super is not called, so only this action bar setup applies. Returning true keeps the
        // menu displayed.
        Util.setupActionBar(getSupportActionBar(), getString(R.string.token_patagonia), 0,
                v -> {
                    goHome();
                });
        return true;
    }

    private void goToOptionsActivity() {
        Intent intent = new Intent(this, ActivateTokenOptionsActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so the options screen
        // becomes the only activity and Back cannot return to the error screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
