/*
 * Shows a fixed try-again error screen by inflating its layout into the base container. It wires
 * no views, so any button behavior would have to be added in initView.
 */
package ar.com.evsania.android.token.onboarding.ui.activity.newDesign.ErrorSelfiesVU;

import ar.com.evsania.android.databinding.ActivityErrorTryAgainVuBinding;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

public class ErrorTryAgainVU extends ActivateTokenBaseActivity {
    private ActivityErrorTryAgainVuBinding binding;

    @Override
    protected void inflateLayout() {
        binding = ActivityErrorTryAgainVuBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void initView() {

    }
}
