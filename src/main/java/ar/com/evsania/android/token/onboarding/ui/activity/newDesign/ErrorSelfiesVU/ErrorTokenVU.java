/*
 * Shows a fixed token error screen by inflating its layout into the base container. It wires no
 * views, so every element comes from the layout.
 */
package ar.com.evsania.android.token.onboarding.ui.activity.newDesign.ErrorSelfiesVU;

import ar.com.evsania.android.databinding.ActivityErrorTokenVuBinding;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

public class ErrorTokenVU extends ActivateTokenBaseActivity {
    private ActivityErrorTokenVuBinding binding;

    @Override
    protected void inflateLayout() {
        binding = ActivityErrorTokenVuBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void initView() {

    }
}
