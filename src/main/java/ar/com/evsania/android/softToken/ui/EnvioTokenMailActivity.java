/*
 * Screen that lets the user choose how the one-time code is sent: by email through
 * SendOtpViewModel, or by SMS through SendOtpActivity. It reads the email and phone from the
 * "data_token" preferences. With no email it jumps straight to the SMS screen, and with no phone
 * the SMS option is hidden. initObservers routes a successful send to IngresarCodigoMailActivity
 * with the returned value, and any other response to TokenGenericError. The "forgetAccount" flag
 * received in the intent is passed on to both next screens.
 */
package ar.com.evsania.android.softToken.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityEnvioTokenMailBinding;
import ar.com.evsania.android.softToken.uiErrors.TokenGenericError;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.otp.OtpServiceImpl;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.otp.domain.SendOtpEmailUseCase;
import ar.com.evsania.android.token.otp.domain.SendOtpNumberUserUseCase;
import ar.com.evsania.android.token.otp.ui.activity.SendOtpActivity;
import ar.com.evsania.android.token.otp.ui.viewModel.SendOtpViewModel;

public class EnvioTokenMailActivity extends ActivateTokenBaseActivity {

    private ActivityEnvioTokenMailBinding binding;
    private SendOtpViewModel viewModel;

    Button btnSendEmail;
    TextView txt_email;
    TextView txt_sms;
    private Activity mActivity;
    private String email;
    private String numberUser;
    private boolean fromForgetAccount;

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void inflateLayout() {
        // The screen content is inflated into the base container. viewModel must be created before
        // initView, because the send button listener set there calls it.
        binding = ActivityEnvioTokenMailBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
        // Each use case gets its own OtpServiceImpl instance.
        viewModel = new SendOtpViewModel(new UserDataTokenSharePreference(getBaseContext()), new SendOtpEmailUseCase(new OtpServiceImpl()), new SendOtpNumberUserUseCase(new OtpServiceImpl()));
        initView();
    }

    @Override
    protected void initView() {
        mActivity = this;
        txt_email = findViewById(R.id.txt_email);
        txt_sms = findViewById(R.id.tv_otp_sms);
        btnSendEmail = findViewById(R.id.email_bt_activar);

        SharedPreferences sharedPrefs = getBaseContext().getSharedPreferences("data_token", Context.MODE_PRIVATE);
        email = sharedPrefs.getString("shared_prefs_token_email", null);

        // This key is filled by ActivacionTokenOnlineActivity with the email returned by the card
        // check.
        numberUser = sharedPrefs.getString("shared_prefs_token_celular", null);

        // A null or empty number hides the SMS link; binding.tvOtpSms and txt_sms refer to the
        // same tv_otp_sms view.
        if ((numberUser == null) || (numberUser.isEmpty())){
            binding.tvOtpSms.setVisibility(View.GONE);
        }

        btnSendEmail.setOnClickListener(view -> {
            // With a null email the button does nothing; the address is trimmed before it is sent.
            if (email != null) {
                viewModel.sendOtpEmail(email.trim());
            }
        });

        Bundle extras = getIntent().getExtras();
        // getBoolean returns false when the extra is absent.
        fromForgetAccount = extras.getBoolean("forgetAccount");

        // An empty or null email skips this screen's choice and launches the SMS flow at once.
        if ((email != null) && (!email.isEmpty())) {
            txt_email.setText(maskEmail(email.trim()));
        }else {
            goToSmsOtp();
        }

        txt_sms.setOnClickListener(view -> {
            goToSmsOtp();
        });
    }

    private void goToSmsOtp() {
        // SendOtpActivity.getIntent builds the target intent, and wrapping it in new Intent copies
        // it before launch.
        Intent intent = new Intent(SendOtpActivity.getIntent(EnvioTokenMailActivity.this, numberUser, fromForgetAccount));
        activateTokenProcessLauncher.launch(intent);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // The observer is tied to this activity's lifecycle, so responses only arrive while it is
        // active.
        viewModel.sendOtp.observe(this, response -> {
            if (response instanceof SuccessResponse){
                Object data = ((SuccessResponse) response).getData();
                // The success payload is cast to String and passed on as "claveMail".
                goToValidateOtp((String) data);
            } else {
                goToErrorPage();
            }
        });
    }

    private void goToValidateOtp(String data) {
        Intent intent = new Intent(this, IngresarCodigoMailActivity.class);
        intent.putExtra("claveMail", data);
        intent.putExtra("forgetAccount", fromForgetAccount);
        activateTokenProcessLauncher.launch(intent);
    }

    public static String maskEmail(String email) {
        //primero, dividimos el emial en 2 por el @
        String[] parts = email.split("@");

        String local = parts[0];
        String domain = parts[1];

        // Aplicamos la mascara
        String maskedLocal = local.charAt(0) + "*****" + local.substring(Math.max(0, local.length() -2));

        // volvemos a unir el email
        return maskedLocal + "@" + domain;
    }

    /**
     * Started with startActivity rather than the launcher, so this screen gets no result back from
     * it.
     */
    private void goToErrorPage() {
        startActivity(new Intent(mActivity, TokenGenericError.class));
    }
}
