/*
 * Takes the phone number and token type from SendOtpActivity, lets the user type a four-character
 * code, and sends the code to VerifyOtpViewModel. Continue is enabled only while the field holds
 * exactly four characters, and each tap raises attemptsCod before verification. The verifyOtp
 * observer routes a success by fromForgetAccount and a failure to TokenGenericError. When the
 * counter is at three, the failure message switches to the expiry text and this screen closes. The
 * resend link just finishes the screen.
 */
package ar.com.evsania.android.token.otp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityActivateTokenLoginVerifyOtpBinding;
import ar.com.evsania.android.softToken.uiErrors.TokenGenericError;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.otp.OtpServiceImpl;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenOptionsActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.onboarding.ui.activity.newDesign.ActivateTokenDniProcedureActivity;
import ar.com.evsania.android.token.otp.domain.VerifyOtpUseCase;
import ar.com.evsania.android.token.otp.ui.viewModel.VerifyOtpViewModel;

public class VerifyOtpActivity extends ActivateTokenBaseActivity {
    private static final String DATA_SMS = "number_sms";
    /**
     * Key for the token type returned by the send step and shown in codeStart.
     */
    private static final String DATA_TOKEN_TYPE = "token_type";

    private ActivityActivateTokenLoginVerifyOtpBinding binding;
    private VerifyOtpViewModel viewModel;

    private boolean fromForgetAccount;
    /**
     * Counts Continue taps, not failures; the observer reads it as each answer comes back.
     */
    private Integer attemptsCod = 0;

    public static Intent getIntent(Context baseContext, String libreNumberSms, String typeToken, boolean forgetAccount) {
        Intent intentGo = new Intent(baseContext, VerifyOtpActivity.class);
        intentGo.putExtra(DATA_SMS, libreNumberSms);
        intentGo.putExtra(DATA_TOKEN_TYPE, typeToken);
        intentGo.putExtra("forgetAccount", forgetAccount);
        return  intentGo;
    }

    @Override
    public ActivateTokenBaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenLoginVerifyOtpBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
        viewModel = new VerifyOtpViewModel(
                new UserDataTokenSharePreference(getBaseContext()),
                new VerifyOtpUseCase(new OtpServiceImpl())
        );
        // Falls back to empty strings when the extras lack a value, but initView masks the number,
        // which needs at least four characters.
        viewModel.init(
                getIntent().getExtras().getString(DATA_SMS, ""),
                getIntent().getExtras().getString(DATA_TOKEN_TYPE, "")
        );
    }

    @Override
    protected void initView() {
        // Masks the number as SendOtpActivity does: the first four and last two characters around
        // five asterisks, with "(" removed. The result is then formatted into the description
        // string.
        binding.description.setText(getString(R.string.activate_token_login_otp_vefiry_otp_desc, ((viewModel.getNumberUser().substring(0, 4) + "*****" + viewModel.getNumberUser().substring(viewModel.getNumberUser().length() - 2)).replace("(", ""))));
        binding.codeStart.setText(viewModel.getTokenType());

        binding.btnResend.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.btnResend.setOnClickListener(v -> goToSendNumberUser());

        // The counter rises before the call, so the answer to the third tap is judged with
        // attemptsCod at 3.
        binding.btnContinue.setOnClickListener(v -> {
            attemptsCod++;
            viewModel.verifyOtp(binding.editTextInputCod.getText().toString());
        });

        binding.editTextInputCod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly four characters enables Continue and hides the keyboard. Any other
                // length, including five or more, disables it.
                if (binding.editTextInputCod.getText().length() == 4) {
                    binding.btnContinue.setEnabled(true);
                    closeKeyboard(binding.editTextInputCod);
                } else {
                    binding.btnContinue.setEnabled(false);
                }
            }
        });

        // Read after the listeners are set; it decides the next screen after a successful check.
        fromForgetAccount = getIntent().getExtras().getBoolean("forgetAccount");
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        viewModel.verifyOtp.observe(this, apiModelResponse -> {
            if (apiModelResponse instanceof SuccessResponse) {
                goToActivateToken();
            }
            else {
                // Failed taps one and two show the generic code error and leave this screen open
                // for another try. The third failed tap shows the expiry message and finishes the
                // screen.
                if (attemptsCod == 3) {
                    goToErrorPage3Attempts();
                }
                else {
                    goToErrorPage();
                }
            }
        });
    }

    private void goToSendNumberUser() {
        // Resend only finishes this screen; sending again is left to the screen beneath it.
        finish();
    }

    private void goToActivateToken() {
        // fromForgetAccount = true => ActivateTokenOptionsActivity, false => ActivateTokenDniProcedureActivity
        if (fromForgetAccount) {
            Intent activateCodes = new Intent(this, ActivateTokenOptionsActivity.class);
            activateTokenProcessLauncher.launch(activateCodes);
        }
        else {
            Intent intent = new Intent(this, ActivateTokenDniProcedureActivity.class);
            activateTokenProcessLauncher.launch(intent);
        }
    }

    private void goToErrorPage() {
        Intent intent = new Intent(this, TokenGenericError.class);
        // Unlike the send screen's error path, this passes a "changeIcon" flag and a message under
        // the key "Mensaje de error".
        intent.putExtra("changeIcon",true);
        intent.putExtra("Mensaje de error" ,getString(R.string.activate_token_input_code_error_message));
        startActivity(intent);
    }

    private void goToErrorPage3Attempts() {
        Intent intent = new Intent(this, TokenGenericError.class);
        intent.putExtra("changeIcon",true);
        // Unlike goToErrorPage, this also finishes the screen, so the code cannot be retried from
        // here.
        intent.putExtra("Mensaje de error" ,getString(R.string.activate_token_input_code_expire_error_message));
        startActivity(intent);
        //Close this Activity
        finish();
    }
}
