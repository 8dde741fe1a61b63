/*
 * Error screen for a user without an email. It inflates its layout into the base activity's
 * container and adds no behavior of its own: initView is empty and no view model is supplied.
 */
package ar.com.evsania.android.softToken.ui;

import ar.com.evsania.android.databinding.ActivityErrorTokenUserWithoutEmailBinding;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

public class ErrorTokenUserWithoutEmail extends ActivateTokenBaseActivity {
    private ActivityErrorTokenUserWithoutEmailBinding binding;

    @Override
    protected void inflateLayout() {
        binding = ActivityErrorTokenUserWithoutEmailBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void initView() {

    }
}
