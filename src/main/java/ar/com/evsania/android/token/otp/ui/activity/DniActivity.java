/*
 * Collects a document type and number, asks DniViewModel to verify the client, and routes on the
 * answer. inflateLayout builds the binding and view model that initView and initObservers both
 * use. The spinner choice sets the field's hint and keyboard. The Continue button checks the text
 * locally and only then calls verifyClient. The getUser observer sends a success to the
 * email-sending screen, an OTP email error to ErrorOtpActivity, and any other failure to an alert
 * dialog.
 */
package ar.com.evsania.android.token.otp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import ar.com.evsania.android.databinding.ActivityActivateTokenLoginDniBinding;
import ar.com.evsania.android.softToken.ui.EnvioTokenMailActivity;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.otp.OtpServiceImpl;
import ar.com.evsania.android.token.core.domain.VerifyClientUseCase;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.otp.ui.viewModel.DniViewModel;

import br.com.bb.android.app.R;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.error.DialogErrorMessage;
import br.com.bb.android.utils.AndroidUtil;

public class DniActivity extends ActivateTokenBaseActivity {
    /**
     * Intent extra key. SendOtpActivity and VerifyOtpActivity use the same "forgetAccount" text as
     * a literal, so all three must change together.
     */
    public static final String FROM_FORGET_ACCOUNT = "forgetAccount";

    /**
     * Holds this activity so the anonymous listener and the lambdas can pass it as a Context to
     * toasts, dialogs and intents.
     */
    private Activity activity;
    private ActivityActivateTokenLoginDniBinding binding;
    private DniViewModel viewModel;

    @Override
    public ActivateTokenBaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenLoginDniBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
        // The view model gets the stored user data and a client check backed by a new
        // OtpServiceImpl. It must exist before initObservers subscribes to getUser.
        viewModel = new DniViewModel(
                new UserDataTokenSharePreference(getBaseContext()),
                new VerifyClientUseCase(new OtpServiceImpl())
        );
        activity = this;
    }

    @Override
    protected void initView() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_text, getResources().getStringArray(br.com.bb.android.R.array.tipos_documento_sin_usuario));
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);

        binding.documentSpinner.setAdapter(adapter);
        binding.documentArrow.setOnClickListener(v -> binding.documentSpinner.performClick());
        binding.documentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> parent) {
            }

            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                // Position 0 is a user name typed as text, and position 1 is a DNI. Every later
                // position is another document type, whose hint is the prefix, a space, and the
                // selected label. Both numeric cases limit the keyboard to digits.
                if (position == 0) {
                    binding.documentLayout.setHint(getResources().getString(R.string.login_user_name));
                    binding.documentEditText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else if (position == 1) {
                    binding.documentLayout.setHint(getResources().getString(R.string.num_dni));
                    binding.documentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    binding.documentLayout.setHint(getResources().getString(R.string.num_doc_prefix) + ' ' + binding.documentSpinner.getSelectedItem().toString());
                    binding.documentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                // Focuses the field and asks for the soft keyboard on every type change so the
                // user can type at once. SHOW_IMPLICIT is only a request that the system may
                // decline.
                binding.documentEditText.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.documentEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        binding.btnContinuar.setOnClickListener(v -> {
            // Only non-null text reaches validation; with a null Editable the tap does nothing.
            if (binding.documentEditText.getText() != null) {
                String document = binding.documentEditText.getText().toString();

                if (validDocument(document)) {
                    // The selected item's label, not its position, is sent as the document type.
                    viewModel.verifyClient(
                            binding.documentSpinner.getSelectedItem().toString(),
                            document);
                }
            }
        });
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        viewModel.getUser.observe(this, apiModelResponse -> {
            if (apiModelResponse instanceof SuccessResponse) {
                goToSendMail();
            } else {
                // Any response that is not a SuccessResponse is cast to ErrorResponse without a
                // check, so the view model must emit only these two kinds.
                ErrorResponse error = (ErrorResponse) apiModelResponse;

                // Only the OTP email error gets its own screen, which receives the code. Every
                // other code shows the generic form error dialog.
                if (error.getErrorCode() == ApiUtils.OTP_EMAIL_ERROR) {
                    startActivity(ErrorOtpActivity.getIntent(activity, error.getErrorCode()));
                } else {
                    new DialogErrorMessage().showMessage(activity, getResources().getString(R.string.app_alert), getResources().getString(ar.com.evsania.android.R.string.activate_token_form_error));
                }
            }
        });
    }

    /**
     * Empty text is checked first, then UtilLogin's format check, which also receives the spinner.
     * Either failure shows a long toast and refocuses the field, and returning false keeps
     * verifyClient from running.
     */
    private boolean validDocument(String document) {
        if (document.isEmpty()){
            Toast toast = Toast.makeText(activity, ar.com.evsania.android.R.string.login_documento_mandatory, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            binding.documentEditText.requestFocus();
            return false;
        } else if (!UtilLogin.validateDocumentoRecuperoToken(document, binding.documentSpinner)) {
            AndroidUtil.showToastScreenCenterLong(this, ar.com.evsania.android.R.string.login_dni_solo_nros_err);
            binding.documentEditText.requestFocus();
            return false;
        }
        return true;
    }

    private void goToSendMail() {
        Intent intent = new Intent(this, EnvioTokenMailActivity.class);
        // Marks the email screen as reached from this path. SendOtpActivity sends false under the
        // same key.
        intent.putExtra(FROM_FORGET_ACCOUNT, true);
        // Launched through the inherited activateTokenProcessLauncher, while the OTP error screen
        // above is opened with startActivity.
        activateTokenProcessLauncher.launch(intent);
    }

}
