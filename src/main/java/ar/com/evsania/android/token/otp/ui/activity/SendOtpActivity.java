/*
 * Shows the user's masked phone number and, on tap, asks SendOtpViewModel to send a code to it.
 * The number comes from the intent and the email from stored preferences. A SuccessResponse
 * carries the token type, which goes with the number and the forget-account flag to
 * VerifyOtpActivity; any other response opens TokenGenericError. The email option appears only
 * when an email is stored and opens EnvioTokenMailActivity instead.
 */
package ar.com.evsania.android.token.otp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ar.com.evsania.android.databinding.ActivityActivateTokenLoginSendOtpBinding;
import ar.com.evsania.android.softToken.ui.EnvioTokenMailActivity;
import ar.com.evsania.android.softToken.uiErrors.TokenGenericError;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.otp.OtpServiceImpl;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.otp.domain.SendOtpEmailUseCase;
import ar.com.evsania.android.token.otp.domain.SendOtpNumberUserUseCase;
import ar.com.evsania.android.token.otp.ui.viewModel.SendOtpViewModel;

public class SendOtpActivity extends ActivateTokenBaseActivity {
    /**
     * VerifyOtpActivity uses the same key for the number, so the value passes unchanged between
     * the two screens.
     */
    private static final String DATA_SMS = "number_sms";

    private ActivityActivateTokenLoginSendOtpBinding binding;
    private SendOtpViewModel viewModel;

    private String email;
    private String numberUser;
    private boolean fromForgetAccount;

    public static Intent getIntent(Context baseContext, String libreNumberSms, boolean fromForgetAccount) {
        Intent intentGo = new Intent(baseContext, SendOtpActivity.class);
        intentGo.putExtra(DATA_SMS, libreNumberSms);
        intentGo.putExtra("forgetAccount", fromForgetAccount);
        return  intentGo;
    }

    @Override
    public ActivateTokenBaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenLoginSendOtpBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
        // Each use case gets its own OtpServiceImpl instance.
        viewModel = new SendOtpViewModel(
                new UserDataTokenSharePreference(getBaseContext()),
                new SendOtpEmailUseCase(new OtpServiceImpl()),
                new SendOtpNumberUserUseCase(new OtpServiceImpl())
        );

        // Get number User from previous Activity
        if (getIntent().getExtras() != null && getIntent().getExtras().getString(DATA_SMS) != null) {
            // numberUser stays null without this extra, yet initView masks it, so callers must
            // supply it.
            numberUser = getIntent().getExtras().getString(DATA_SMS);
        }
    }

    @Override
    protected void initView() {
        // getBoolean gives false when the flag is absent, but getExtras itself must not be null
        // here.
        fromForgetAccount = getIntent().getExtras().getBoolean("forgetAccount");

        // Get email from the "data_token" preferences, key "shared_prefs_token_email"
        email = getBaseContext().getSharedPreferences("data_token", Context.MODE_PRIVATE).getString("shared_prefs_token_email", null);
        if (email == null || email.isEmpty()) {
            binding.tvOtpEmail.setVisibility(View.GONE);
        }

        // Text Number
        String numberUserFormat = (numberUser.substring(0, 4) +
                "*****" +
                numberUser.substring(numberUser.length() - 2));
        // Keeps the first four and last two characters with five asterisks between, then removes
        // "(". For example, "(011)4567890" becomes "(011" + "*****" + "90" and is shown as
        // "011*****90". The number needs at least four characters.
        binding.txtNumber.setText(numberUserFormat.replace("(", ""));

        binding.smsBtActivar.setOnClickListener(v -> viewModel.sendOtpNumber(numberUser));
        binding.tvOtpEmail.setOnClickListener(v -> {
            Intent intent = new Intent(this, EnvioTokenMailActivity.class);
            // This path sends false, while DniActivity sends true under the same key.
            intent.putExtra("forgetAccount", false);
            activateTokenProcessLauncher.launch(intent);
        });
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        viewModel.sendOtp.observe(this, apiModelResponse -> {
            if (apiModelResponse instanceof SuccessResponse) {
                // The success payload is the token type that the verify screen shows; the cast
                // assumes a String payload.
                goToValidateOtp(((SuccessResponse<String>) apiModelResponse).getData());
            } else {
                goToErrorPage();
            }
        });
    }

    private void goToValidateOtp(String typeToken) {
        // Wraps the built intent and launches it through the inherited launcher, passing the
        // number and the forget-account flag on.
        Intent intent = new Intent(VerifyOtpActivity.getIntent(this, numberUser, typeToken, fromForgetAccount));
        activateTokenProcessLauncher.launch(intent);
    }

    private void goToErrorPage() {
        startActivity(new Intent(this, TokenGenericError.class));
    }
}
