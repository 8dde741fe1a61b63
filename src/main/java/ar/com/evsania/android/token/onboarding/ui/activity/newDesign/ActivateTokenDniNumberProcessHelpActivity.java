/*
 * Shows fixed help text on locating the document process number; the number entry screen opens it
 * from its help link. Its layout is inflated into the base container, and initView wires nothing.
 */
package ar.com.evsania.android.token.onboarding.ui.activity.newDesign;

import ar.com.evsania.android.databinding.ActivityActivateTokenDniNumberProcessHelpBinding;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

public class ActivateTokenDniNumberProcessHelpActivity extends ActivateTokenBaseActivity {

    private ActivityActivateTokenDniNumberProcessHelpBinding binding;

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenDniNumberProcessHelpBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }
}
