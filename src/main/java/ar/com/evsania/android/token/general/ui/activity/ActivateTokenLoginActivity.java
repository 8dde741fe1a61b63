/*
 * Collects document type, document number and password and logs the user in before token
 * activation. initView fills the document-type spinner, wires the forgot-user link to DniActivity
 * and the continue button to onClick. onClick validates the document, then the password, and only
 * then calls viewModel.login. The loginResponse observer opens the options screen on success,
 * forwarding the vu_bundle flag, or shows an error dialog. Spinner choices change the document
 * field's hint and keyboard. A result code of 98 from a child screen is passed up and this screen
 * finishes.
 */
package ar.com.evsania.android.token.general.ui.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ar.com.evsania.android.databinding.ActivityActivateTokenLoginBinding;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.login.LoginServiceImpl;
import ar.com.evsania.android.token.general.domain.LoginUseCase;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenLoginViewModel;
import ar.com.evsania.android.token.otp.ui.activity.DniActivity;

import br.com.bb.android.app.R;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.error.DialogErrorMessage;
import br.com.bb.android.utils.AndroidUtil;

public class ActivateTokenLoginActivity extends ActivateTokenBaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private static final String VUB = "vu_bundle";
    private ActivityActivateTokenLoginBinding binding;
    private ActivateTokenLoginViewModel viewModel;
    private Activity activity;
    /**
     * False unless the starting intent carries vu_bundle as true; forwarded to the options screen
     * and used for the action bar label.
     */
    private Boolean main_vu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            main_vu = extras.getBoolean(VUB);
        }
    }

    @Override
    protected void inflateLayout() {
        // Inflates into the base container, so the base layout must already be in place when this
        // runs.
        binding = ActivityActivateTokenLoginBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
        viewModel = new ActivateTokenLoginViewModel(
                new UserDataTokenSharePreference(getBaseContext()),
                new LoginUseCase(new LoginServiceImpl())
        );
        activity = this;
    }

    @Override
    protected void initView() {

        binding.forgotUserTitle.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Launched through the shared launcher, so its result comes back through the base class
        // rather than onActivityResult here.
        binding.forgotUserTitle.setOnClickListener(view -> {
            Intent intent = new Intent(activity, DniActivity.class);
            activateTokenProcessLauncher.launch(intent);
        });

        // onItemSelected treats positions 0 and 1 specially, so the order of this string array
        // decides which entries get which keyboard.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_text,
                getResources().getStringArray(br.com.bb.android.R.array.tipos_documento_sin_usuario));
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        binding.documentTypeSpinner.setAdapter(dataAdapter);
        // The arrow image opens the spinner by simulating a click on it.
        binding.documentTypeSpinnerArrow.setOnClickListener(view -> binding.documentTypeSpinner.performClick());
        binding.documentTypeSpinner.setOnItemSelectedListener(this);

        binding.passEditText.setLabel("Clave");
        binding.btnContinue.setOnClickListener(this);


    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        viewModel.loginResponse.observe(this,
                response -> {
                    if (response instanceof SuccessResponse) {
                        // Only a SuccessResponse opens the options screen, carrying main_vu under
                        // the same extra key.
                        Intent intent = new Intent(activity, ActivateTokenOptionsActivity.class);
                        intent.putExtra("vu_bundle", main_vu);
                        activateTokenProcessLauncher.launch(intent);
                    } else {
                        // Every non-success response gets the same generic alert; no error code is
                        // read here.
                        new DialogErrorMessage().showMessage(
                                activity,
                                getResources().getString(R.string.app_alert),
                                getResources().getString(ar.com.evsania.android.R.string.activate_token_login_error)
                        );
                    }
                }
        );
    }

    /**
     * Returns true only for a non-empty document that UtilLogin accepts for the current spinner
     * type; otherwise it shows one toast, focuses the field and returns false. The empty check
     * comes first, so "" gets the mandatory message, not the format one.
     */
    private boolean validDocument(String documento) {
        if (documento.isEmpty()) {
            AndroidUtil.showToastScreenCenterLong(getBaseContext(), ar.com.evsania.android.R.string.login_documento_mandatory);
            binding.documentEditText.requestFocus();
        } else if (!UtilLogin.validateDocumentoRecuperoToken(documento, binding.documentTypeSpinner)) {
            AndroidUtil.showToastScreenCenterLong(getBaseContext(), ar.com.evsania.android.R.string.login_dni_solo_nros_err);
            binding.documentEditText.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Needs at least 8 characters, with no upper limit: "" gives the mandatory toast, "abc1234"
     * (7) gives the length toast, "abcd1234" (8) returns true.
     */
    private boolean validPassword(String clave) {
        if (clave.length() == 0) {
            AndroidUtil.showToastScreenCenterLong(getBaseContext(), ar.com.evsania.android.R.string.login_password_mandatory);
            binding.passEditText.requestFocus();
        } else {
            if (clave.length() >= 8) {
                return true;
            }
            AndroidUtil.showToastScreenCenterLong(getBaseContext(), ar.com.evsania.android.R.string.login_contrasena_de_8_caracteres);
            binding.passEditText.requestFocus();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // These reads are only for validation; the login call below reads the fields again.
        String documento = binding.documentEditText.getText().toString();
        String clave = binding.passEditText.getText().toString();

        // Nested so the password is checked only after the document passes, which keeps each click
        // to at most one toast.
        if (this.validDocument(documento)) {
            if (this.validPassword(clave)) {
                // Takes the password field out of visible mode before the request goes out.
                binding.passEditText.hidePasswordMode();
                // The document type is sent as the selected spinner item's display text.
                viewModel.login(binding.documentTypeSpinner.getSelectedItem().toString(),
                        binding.documentEditText.getText().toString(),
                        binding.passEditText.getText().toString()
                );
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ActivateTokenSuccessActivity sets 98 when it is not returning to login; re-emitting it
        // and finishing lets the code keep unwinding to the caller.
        if (resultCode == 98) {
            setResult(98);
            finish();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Position 0 uses a text keyboard with the visible-password variation, so letters are
        // accepted; position 1 keeps the same hint but allows digits only; later positions build
        // the hint from the prefix plus the item's name, e.g. prefix + " " + the selected type.
        if (i == 0) {
            binding.documentLayout.setHint(getResources().getString(R.string.num_dni));
            binding.documentEditText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        } else if (i == 1) {
            binding.documentLayout.setHint(getResources().getString(R.string.num_dni));
            binding.documentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        } else {
            binding.documentLayout.setHint(
                    getResources().getString(R.string.num_doc_prefix) + " " + binding.documentTypeSpinner.getSelectedItem().toString()
            );
            binding.documentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // After every selection the field takes focus and the soft keyboard is requested
        // implicitly.
        binding.documentEditText.requestFocus();
        ((InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE)).showSoftInput(binding.documentEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Nothing to do: the last hint and input type remain.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        View customView = getSupportActionBar().getCustomView();
        // The logo icon is hidden on this screen whether or not main_vu is set.
        ImageView iconIv = customView.findViewById(R.id.logo_actionbar);
        iconIv.setVisibility(View.GONE);

        if (main_vu) {
            TextView lt = (TextView) customView.findViewById(ar.com.evsania.android.R.id.logo_text);
            lt.setText("Dispositivo de confianza");
            lt.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
