/*
 * Shows a fixed gesture error screen by inflating its layout into the base container. It wires no
 * views, so all content comes from the layout.
 */
package ar.com.evsania.android.token.onboarding.ui.activity.newDesign.ErrorSelfiesVU;

import ar.com.evsania.android.databinding.ActivityErrorGestureBinding;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

public class ErrorGesture extends ActivateTokenBaseActivity {
    private ActivityErrorGestureBinding binding;
    @Override
    protected void inflateLayout() {
        binding = ActivityErrorGestureBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void initView() {

    }
}
