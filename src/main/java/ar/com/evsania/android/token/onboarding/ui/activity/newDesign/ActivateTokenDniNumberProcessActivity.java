/*
 * Takes a document process number and enables Continue only at exactly 11 characters. On click it
 * asks the view model to verify the number. The numberProcess observer launches the selfie landing
 * screen through the shared launcher on success, or calls registerBiometrics(false, null)
 * otherwise. A separate getBlockedUser observer opens either the blocked-user error screen or a
 * generic error screen. binding and viewModel are created in inflateLayout, and initView and
 * initObservers read both, so inflateLayout must run first.
 */
package ar.com.evsania.android.token.onboarding.ui.activity.newDesign;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityActivateTokenDniNumberProcessBinding;
import ar.com.evsania.android.softToken.uiErrors.TokenGenericError;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.onboarding.ui.activity.ActivateTokenSelfieLandingActivity;
import ar.com.evsania.android.token.onboarding.ui.viewModel.ActivateTokenDniNumberProcessViewModel;

public class ActivateTokenDniNumberProcessActivity extends ActivateTokenBaseActivity {

    private ActivityActivateTokenDniNumberProcessBinding binding;
    private ActivateTokenDniNumberProcessViewModel viewModel;


    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenDniNumberProcessBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
        // The view model is built directly over a preferences wrapper on the base context.
        viewModel = new ActivateTokenDniNumberProcessViewModel(new UserDataTokenSharePreference(getBaseContext()));
    }

    @Override
    protected void initView() {
        (binding.editText).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, deletions included, so the button always follows the
                // current length.
                checkFieldProcessNumber();
            }
        });
        binding.tvHelpProcessNumber.setOnClickListener(view -> {
            Intent intent = new Intent(this, ActivateTokenDniNumberProcessHelpActivity.class);
            startActivity(intent);
        });
        binding.btnDniProcessNumberContinue.setOnClickListener(view -> {
        // The text is read at click time, so it is whatever the field holds when Continue is
        // tapped.
        viewModel.verifyNumberOrder(binding.editText.getText().toString());
        });
    }

    private void checkFieldProcessNumber(){
        // length() counts characters, not digits: 10 disables the button, 11 enables it and hides
        // the keyboard, and 12 disables it again.
        if(binding.editText.length() == 11) {
            binding.btnDniProcessNumberContinue.setEnabled(true);
            closeKeyboard(binding.editText);
        } else
            binding.btnDniProcessNumberContinue.setEnabled(false);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        viewModel.numberProcess.observe(this, aBoolean -> {
            if(aBoolean){
                Intent intent = new Intent(this, ActivateTokenSelfieLandingActivity.class);
                // Launching through the shared launcher, not startActivity, lets the base activity
                // receive the result.
                activateTokenProcessLauncher.launch(intent);
            }
            else {
                viewModel.registerBiometrics(false, null);
            }
        });

        viewModel.getBlockedUser.observe(this, aBoolean -> {
            if (aBoolean) {
                // A true value means the user is blocked, and the shared error routine is keyed by
                // this code.
                goToErrorScreenByCodeVU(ApiUtils.BLOCKED_USER_ON_FACE_ERROR);
            } else {
                Intent intent = new Intent(this, TokenGenericError.class);
                // The extra keys are literal strings, so the receiving screen must read exactly
                // these keys.
                intent.putExtra("Mensaje de error", getString(R.string.activate_token_dni_number_error_message));
                intent.putExtra("changeIcon", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }
}
