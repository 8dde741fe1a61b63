/*
 * Drives the two-step capture of an identity document, front then back, before moving on to the
 * selfie step. Each capture runs in a separate activity started through a result launcher, and a
 * RESULT_OK return asks the view model to upload that side. The view model's addFrontResponse and
 * addBackResponse LiveData report the outcome. Every response redraws the capture containers from
 * isFrontAdded, isBackAdded and isAllDataComplete, and an ErrorResponse also opens the error
 * screen. The continue button shows only once isAllDataComplete is true, and it opens the selfie
 * landing screen.
 */
package ar.com.evsania.android.token.onboarding.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityActivateTokenDniBinding;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.vu.VuServiceImpl;
import ar.com.evsania.android.token.core.utils.CaptureBackUtils;
import ar.com.evsania.android.token.core.utils.CaptureFrontUtils;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.onboarding.domain.AddBackUseCase;
import ar.com.evsania.android.token.onboarding.domain.AddFrontUseCase;
import ar.com.evsania.android.token.onboarding.ui.viewModel.ActivateTokenDniViewModel;

public class ActivateTokenDniActivity extends ActivateTokenBaseActivity {

    private ActivityActivateTokenDniBinding binding;
    private ActivateTokenDniViewModel viewModel;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * AndroidX requires. A cancelled or failed capture returns a non-OK code and leaves the front
     * unsent.
     */
    ActivityResultLauncher<Intent> captureFrontActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        viewModel.addFront();
                    }
                }
            });

    /**
     * Same as the front launcher, but an OK result uploads the back side.
     */
    ActivityResultLauncher<Intent> captureBackActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        viewModel.addBack();
                    }
                }
            });

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenDniBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
        // Each use case gets its own VuServiceImpl. binding and viewModel are assigned only here,
        // and initView, initObservers and the launcher callbacks all read them.
        viewModel = new ActivateTokenDniViewModel(
                new UserDataTokenSharePreference(getBaseContext()),
                new AddFrontUseCase(new VuServiceImpl()),
                new AddBackUseCase(new VuServiceImpl())
        );
    }

    @Override
    protected void initView() {
        binding.btnContinuar.setOnClickListener(view -> goToSelfieLandingScreen());
        initCaptureContainers();
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Containers are redrawn on success and on error alike, so the screen reflects the current
        // isFrontAdded state before any navigation.
        viewModel.addFrontResponse.observe(this, response -> {
            initCaptureContainers();
            if (response instanceof ErrorResponse) {
                goToErrorScreen(((ErrorResponse) response).getErrorCode());
            }
        });

        viewModel.addBackResponse.observe(this, response -> {
            initCaptureContainers();
            if (response instanceof ErrorResponse) {
                goToErrorScreen(((ErrorResponse) response).getErrorCode());
            }
        });
    }

    @Override
    public ActivateTokenBaseViewModel getViewModel() { return viewModel; }

    /**
     * Picks one of three states. With nothing captured, only the front slot is enabled and the
     * front prompt shows. With the front captured, the back slot is enabled and the back prompt
     * shows. With both captured, both are marked complete. The back stays disabled until the front
     * is added, which enforces the capture order.
     */
    private void initCaptureContainers() {
        if (viewModel.isFrontAdded()) {
            binding.frontDniContainer.setCompleteState();
            if (viewModel.isBackAdded()) {
                binding.backDniContainer.setCompleteState();
            } else {
                binding.backDniContainer.setEnableState(view -> captureBack());
                binding.description.setText(
                        Html.fromHtml(getString(R.string.activate_token_capture_dni_back_title))
                );
            }
        } else {
            binding.backDniContainer.setDisableState();
            binding.frontDniContainer.setEnableState(view -> captureFront());
            binding.description.setText(
                    Html.fromHtml(getString(R.string.activate_token_capture_dni_front_title))
            );
        }

        // Visibility depends on isAllDataComplete alone, not on the two flags above, so the
        // continue button appears only when the view model reports all data complete.
        if (viewModel.isAllDataComplete()) {
            binding.description.setVisibility(View.GONE);
            binding.descriptionTwo.setVisibility(View.GONE);
            binding.btnContinuar.setVisibility(View.VISIBLE);
        } else {
            binding.description.setVisibility(View.VISIBLE);
            binding.descriptionTwo.setVisibility(View.VISIBLE);
            binding.btnContinuar.setVisibility(View.GONE);
        }
    }

    private void captureFront() {
        // The view model's scan country goes into the capture intent for both sides.
        captureFrontActivityResultLauncher.launch(CaptureFrontUtils.getIntent(this, viewModel.getScanCountry()));
    }

    private void captureBack() {
        captureBackActivityResultLauncher.launch(CaptureBackUtils.getIntent(this, viewModel.getScanCountry()));
    }

    private void goToSelfieLandingScreen() {
        activateTokenProcessLauncher.launch(new Intent(this, ActivateTokenSelfieLandingActivity.class));
    }
}
