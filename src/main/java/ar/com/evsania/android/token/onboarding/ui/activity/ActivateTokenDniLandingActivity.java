/*
 * Shows the landing screen for document capture. Its only action is the continue button, which
 * starts ActivateTokenDniActivity through the base class's activateTokenProcessLauncher. It has no
 * view model of its own and returns null from getViewModel.
 */
package ar.com.evsania.android.token.onboarding.ui.activity;

import android.content.Intent;

import ar.com.evsania.android.databinding.ActivityActivateTokenDniLandingBinding;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

public class ActivateTokenDniLandingActivity extends ActivateTokenBaseActivity {

    private ActivityActivateTokenDniLandingBinding binding;

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenDniLandingBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
    }

    @Override
    protected void initView() {
        binding.btnContinuar.setOnClickListener(view -> startOnBoarding());
    }

    @Override
    protected void initObservers() {
        super.initObservers();
    }

    @Override
    public ActivateTokenBaseViewModel getViewModel() { return null; }

    // Actions
    private void startOnBoarding() {
        goToDniScreen();
    }

    // Navigation
    private void goToDniScreen() {
        activateTokenProcessLauncher.launch(new Intent(this, ActivateTokenDniActivity.class));
    }

}
