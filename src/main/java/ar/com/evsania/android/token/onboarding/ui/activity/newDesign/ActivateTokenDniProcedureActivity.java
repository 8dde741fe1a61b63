/*
 * A landing step that inflates its layout into the base container and waits for the Continue
 * button. Continue opens the document number entry screen, and initView reads the binding that
 * inflateLayout sets.
 */
package ar.com.evsania.android.token.onboarding.ui.activity.newDesign;

import android.content.Intent;

import ar.com.evsania.android.databinding.ActivityActivateTokenDniProcedureBinding;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

public class ActivateTokenDniProcedureActivity extends ActivateTokenBaseActivity {

    private ActivityActivateTokenDniProcedureBinding binding;

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenDniProcedureBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
    }

    @Override
    protected void initView() {
        binding.btnDniLandingContinue.setOnClickListener(view -> {
            goToDniTransaction();
        });
    }

    private void goToDniTransaction() {
        Intent intent = new Intent(this, ActivateTokenDniNumberProcessActivity.class);
        // The shared launcher is used rather than startActivity so the base activity gets the
        // entry screen's result.
        activateTokenProcessLauncher.launch(intent);
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }
}
