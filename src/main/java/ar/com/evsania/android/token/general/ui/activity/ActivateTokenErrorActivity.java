/*
 * Shows the outcome of a failed activation step, chosen by the error code in the intent, and sets
 * the description and the single button's label and action to match. Depending on the code, the
 * button restarts at the landing screen, returns to the options screen, opens the ATM tips, or
 * asks the view model to unblock the user. When the unblock response arrives, the screen moves to
 * the options screen carrying the stored biometrics-blocked and onboarding-finished states. The
 * view model is built in inflateLayout, which the base class calls before initObservers needs it.
 */
package ar.com.evsania.android.token.general.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityActivateTokenErrorBinding;
import ar.com.evsania.android.token.atm.ui.activity.ActivateTokenAtmTipsActivity;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.vu.VuServiceImpl;
import ar.com.evsania.android.token.core.domain.UnblockUseCase;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenErrorViewModel;

public class ActivateTokenErrorActivity extends ActivateTokenBaseActivity {
    private static final String DATA_ERROR_CODE = "error_code";

    private ActivateTokenErrorViewModel viewModel;
    private ActivityActivateTokenErrorBinding binding;
    private Activity activity;

    /**
     * Building the intent here guarantees the error code extra that initView reads.
     */
    public static Intent getIntent(Activity activity, int errorCode) {
        Intent intent = new Intent(activity, ActivateTokenErrorActivity.class);
        intent.putExtra(DATA_ERROR_CODE, errorCode);
        return intent;
    }

    /**
     * Returning null keeps the base initObservers from adding a loading observer. This screen
     * observes only its own unblock response.
     */
    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The view model must exist before initObservers runs, and the preferences it uses need
        // this screen's context.
        viewModel = new ActivateTokenErrorViewModel(
                new UserDataTokenSharePreference(getBaseContext()),
                new UnblockUseCase(new VuServiceImpl())
        );
        activity = this;
    }

    @Override
    protected void initView() {
        // A missing error code falls back to GENERAL_ERROR, which takes the default branch.
        int errorCode = getIntent().getExtras().getInt(DATA_ERROR_CODE, ApiUtils.GENERAL_ERROR);
        switch (errorCode) {
            // ONBOARDING_ERROR and FACE_ERROR share one branch, which also reveals the tips view
            // and restarts from the landing screen.
            case ApiUtils.ONBOARDING_ERROR:
            case ApiUtils.FACE_ERROR:
                binding.tips.setVisibility(View.VISIBLE);
                binding.description.setText(R.string.activate_token_error_desc_dni_or_selfie);
                binding.btnContinuar.setText(R.string.global_try_again);
                binding.btnContinuar.setOnClickListener((v) -> goToActivateTokenLandingScreen());
                break;
            case ApiUtils.ACTIVATION_ERROR:
                binding.description.setText(R.string.activate_token_error_desc_activation);
                binding.btnContinuar.setText(R.string.global_try_again);
                binding.btnContinuar.setOnClickListener((v) -> goToActivateTokenOptionsScreen());
                break;
            case ApiUtils.BLOCKED_USER_ON_ONBOARDING_ERROR:
                binding.description.setText(Html.fromHtml(getString(R.string.activate_token_error_desc_bloqued_user)));
                binding.btnContinuar.setText(R.string.global_see_intructions);
                binding.btnContinuar.setOnClickListener((v) -> goToAtmTipsScreen());
                break;
            case ApiUtils.BLOCKED_USER_ON_FACE_ERROR:
               binding.description.setText(Html.fromHtml(getString(R.string.activate_token_error_desc_bloqued_user_on_face)));
               binding.btnContinuar.setText(R.string.global_continue);
               // The button only starts the unblock call. Navigation waits for unblockResponse.
               binding.btnContinuar.setOnClickListener((v) -> viewModel.unblock());
               break;
            default:
                binding.description.setText(R.string.activate_token_error_desc_general);
                binding.btnContinuar.setText(R.string.global_try_again);
                binding.btnContinuar.setOnClickListener((v) -> goToActivateTokenOptionsScreen());
        }
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Any emitted value, whatever its content, leads to the options screen.
        viewModel.unblockResponse.observe(this, response -> {
            goToActivateTokenOptionsScreen();
        });
    }

    /**
     * Each navigation helper finishes this screen so it does not stay in the back stack.
     */
    private void goToActivateTokenLandingScreen() {
        startActivity(ActivateTokenLandingActivity.getIntent(activity));
        finish();
    }

    private void goToAtmTipsScreen() {
        startActivity(ActivateTokenAtmTipsActivity.getIntent(activity, true));
        finish();
    }

    private void goToActivateTokenOptionsScreen() {
        startActivity(ActivateTokenOptionsActivity.getIntent(activity, viewModel.isBiometricsBlocked(), viewModel.isOnBoardingFinished()));
        finish();
    }
}
