/*
 * Shows a full-screen error for the OTP flow, with text chosen by the error code passed in the
 * intent and a single back button that closes the screen. The email OTP error gets its own title
 * and an HTML-formatted description; any other code shows the general activation error. The screen
 * has no view model.
 */
package ar.com.evsania.android.token.otp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityActivateTokenOtpErrorBinding;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

public class ErrorOtpActivity extends ActivateTokenBaseActivity {
    private static final String DATA_ERROR_CODE = "error_code";

    private ActivityActivateTokenOtpErrorBinding binding;

    public static Intent getIntent(Activity activity, int errorCode) {
        Intent intentGo = new Intent(activity, ErrorOtpActivity.class);
        intentGo.putExtra(DATA_ERROR_CODE, errorCode);
        return intentGo;
    }

    @Override
    protected void inflateLayout() {
        // Replaces the whole content view instead of inflating into baseBinding.baseContainer as
        // the other token screens do.
        binding = ActivityActivateTokenOtpErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // Needs an intent with extras, as built by getIntent. A missing code falls back to
        // GENERAL_ERROR and so to the general text.
        int errorCode = getIntent().getExtras().getInt(DATA_ERROR_CODE, ApiUtils.GENERAL_ERROR);
        if (errorCode != ApiUtils.OTP_EMAIL_ERROR) {
            binding.title.setText(R.string.activate_token_error_title);
            binding.description.setText(R.string.activate_token_error_desc_general);
            binding.btnContinuar.setText(R.string.global_go_back);
            binding.btnContinuar.setOnClickListener(v -> finish());
        } else {
            binding.title.setText(R.string.activate_token_login_otp_email_error_title);
            // The description string is parsed as HTML so its markup is shown as styled text.
            binding.description.setText(Html.fromHtml(getString(R.string.activate_token_login_otp_email_error_desc)));
            binding.btnContinuar.setText(R.string.global_go_back);
            binding.btnContinuar.setOnClickListener(v -> finish());
        }
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }
}
