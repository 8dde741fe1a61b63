/*
 * Screen where the user completes an emailed code. The first two characters of the "claveMail"
 * extra are shown as a fixed prefix, and the four characters the user types are appended to the
 * full extra and sent to VerifyOtpViewModel. inflateLayout builds the binding and view model,
 * reads the extras and then calls initView, which shows the masked stored email and wires the
 * buttons and the input. initObservers routes the result. A success leads to the activation
 * options or to the document procedure, depending on "forgetAccount". A failure opens the generic
 * error screen, with the expiry message when the attempt counter equals three.
 */
package ar.com.evsania.android.softToken.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityIngresarCodigoMailBinding;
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

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class IngresarCodigoMailActivity extends ActivateTokenBaseActivity {

    private VerifyOtpViewModel viewModel;
    private String email;
    private Activity mActivity;
    private TextView txtComienzoCoupon;
    String cuoponComienzo;
    private boolean fromForgetAccount;
    private String valorClaveToken;
    /**
     * Counts confirm taps since the screen was created. The observer compares it with 3 to choose
     * between the retry error and the expiry error.
     */
    private Integer attemptsCod = 0;
    private ActivityIngresarCodigoMailBinding binding;

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void inflateLayout() {
        this.binding = ActivityIngresarCodigoMailBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
        this.viewModel = new VerifyOtpViewModel(
                new UserDataTokenSharePreference(getBaseContext()),
                new VerifyOtpUseCase(new OtpServiceImpl())
        );
        // initView runs inside this try, so a short "claveMail" value or a missing view also ends
        // in the catch and the error page.
        try{
            this.mActivity = this;
            this.txtComienzoCoupon = findViewById(R.id.ingresar_codigo_mail_txt_comienzo_codigo);
            // getExtras() must not be null; a missing bundle throws here and is caught below.
            this.fromForgetAccount = getIntent().getExtras().getBoolean("forgetAccount");
            // Without "claveMail" there is no prefix and nothing to verify, so the error page
            // opens and the return skips initView. This screen stays underneath because
            // goToErrorPage does not finish it.
            if (getIntent().getExtras().getString("claveMail") != null ){
                valorClaveToken = getIntent().getExtras().getString("claveMail");
            } else {
                goToErrorPage();
                return;
            }
            initView();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            goToErrorPage();
        }
    }

    @Override
    public void initView() {
        // Reads the email straight from the "data_token" preferences file, the same file and key
        // TokenLandingActivity uses to choose the email channel.
        SharedPreferences preferences = getBaseContext().getSharedPreferences("data_token", Context.MODE_PRIVATE);
        this.email = preferences.getString("shared_prefs_token_email", null);
        this.txtComienzoCoupon.setText(extraerParteCodigo(valorClaveToken));
        this.cuoponComienzo = extraerParteCodigo(valorClaveToken);

        // Setting the text mask
        if (this.email != null && !this.email.isEmpty()) {
            this.binding.tvSubtitleInputCod.setText(getString(R.string.otp_email_input_subtitle, maskEmail(email.trim())));
        } else {
            goToErrorUserWithoutEmailAndPhone();
        }

        // verify the code entered by the user
        binding.ingresarCodigoMailBtConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptsCod = attemptsCod + 1;
                // The value sent is the whole extra followed by the typed text. For example,
                // "AB12" plus "3456" gives "AB123456", not just the four digits.
                viewModel.verifyOtp(valorClaveToken + binding.editTextInputCod.getText().toString());
            }
        });

        // finish this activity to generate a new email
        binding.textGenerarCodigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.editTextInputCod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only at exactly four characters; a fifth character or a
                // deletion disables it again.
                if(binding.editTextInputCod.getText().length() == 4){
                    binding.ingresarCodigoMailBtConfirmar.setEnabled(true);
                    closeKeyboard(binding.editTextInputCod);
                } else {
                    binding.ingresarCodigoMailBtConfirmar.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Only the third failure finishes this screen. Earlier failures open the error page on top
        // and leave this screen open so the user can try again.
        this.viewModel.verifyOtp.observe(this, response -> {
            if (response instanceof SuccessResponse) {
                goToNextPage();
            }else if (attemptsCod == 3){
                goToErrorPage3Attempts();
            }else {
                goToErrorPage();
            }
        });
    }

    /**
     * Launched through the base class's activateTokenProcessLauncher, so that launcher receives
     * the next screen's result.
     */
    private void goToNextPage() {
        if (fromForgetAccount) {
            this.activateTokenProcessLauncher.launch(new Intent(this, ActivateTokenOptionsActivity.class));
        } else {
            this.activateTokenProcessLauncher.launch(new Intent(this, ActivateTokenDniProcedureActivity.class));
        }
    }

    public static String maskEmail(String email) {
        String[] parts = email.split("@");
        String localPart = parts[0];
        String domain = parts[1];
        String maskedLocalPart = localPart.charAt(0) + "*****" + localPart.substring(Math.max(0, localPart.length() - 2));
        String maskedEmail = maskedLocalPart + "@" + domain;
        return maskedEmail;
    }

    /**
     * Needs at least two characters; a shorter value throws StringIndexOutOfBoundsException.
     */
    protected String extraerParteCodigo(String valorClaveToken) {
        return valorClaveToken.substring(0, 2);
    }

    private void goToErrorPage(){
        Intent intent = new Intent(this.mActivity, TokenGenericError.class);
        intent.putExtra("changeIcon",true);
        intent.putExtra("Mensaje de error",getString(R.string.activate_token_input_code_error_message));
        startActivity(intent);
    }

    /**
     * Unlike goToErrorPage, this finishes the screen, so the user cannot come back here to retry.
     */
    private void goToErrorPage3Attempts(){
        Intent intent = new Intent(this.mActivity, TokenGenericError.class);
        intent.putExtra("changeIcon",true);
        intent.putExtra("Mensaje de error",getString(R.string.activate_token_input_code_expire_error_message));
        startActivity(intent);
        finish();
    }

    private void goToErrorUserWithoutEmailAndPhone() {
        Intent intent = new Intent(this, ErrorTokenUserWithoutEmail.class);
        startActivity(intent);
    }
}
