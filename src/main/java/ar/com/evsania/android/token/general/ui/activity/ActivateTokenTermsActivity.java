/*
 * Shows the token terms text, parsed from an HTML string resource, inside the base layout; it has
 * no view model, so getViewModel returns null.
 */
package ar.com.evsania.android.token.general.ui.activity;

import android.os.Build;
import android.text.Html;
import android.text.Layout;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityActivateTokenTermsBinding;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

public class ActivateTokenTermsActivity extends ActivateTokenBaseActivity {
    private ActivityActivateTokenTermsBinding binding;

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenTermsBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
    }

    @Override
    protected void initView() {
        // Inter-word justification exists only from API 29 (Q), so older devices show the text
        // unjustified.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.terms.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        binding.terms.setText(Html.fromHtml(getString(R.string.activate_token_terms_desc)));
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }
}
