/*
 * Reads an ATM token password and an association code, checks their lengths locally, and then
 * calls ActivateTokenAtmCodeViewModel.generateSeed while a progress bar replaces the form. The
 * view model's generateSeedResponse LiveData, observed in initObservers, ends the wait. A
 * SuccessResponse goes to the base success screen, and any other response shows an error dialog.
 * The "vu_bundle" extra read in onCreate only changes the action bar title.
 */
package ar.com.evsania.android.token.atm.ui.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import ar.com.evsania.android.databinding.ActivityActivateTokenAtmCodeBinding;
import ar.com.evsania.android.token.atm.ui.viewModel.ActivateTokenAtmCodeViewModel;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.preference.UserTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.vu.VuServiceImpl;
import ar.com.evsania.android.token.core.domain.GetSeedUseCase;
import ar.com.evsania.android.token.core.domain.UnblockUseCase;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

import br.com.bb.android.app.R;
import br.com.bb.android.error.DialogErrorMessage;

/**
 * activity para activar el token mediante codigo de ATM
 * *
 */

public class ActivateTokenAtmCodeActivity extends ActivateTokenBaseActivity {

    private ActivateTokenAtmCodeViewModel viewModel;
    private Activity activity;
    /**
     * Stays false when the intent has no extras or no "vu_bundle" value, because getBoolean
     * defaults to false.
     */
    private Boolean main_vu = false;
    private static final String VUB = "vu_bundle";
    private ActivityActivateTokenAtmCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) main_vu = bundle.getBoolean(VUB);
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenAtmCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view model is built here from shared-preference stores and the seed and unblock use
        // cases. Until this runs, getViewModel returns null.
        viewModel = new ActivateTokenAtmCodeViewModel(new UserDataTokenSharePreference(getBaseContext()), new GetSeedUseCase(new UserTokenSharePreference(getBaseContext()),new UserDataTokenSharePreference(getBaseContext())), new UnblockUseCase(new VuServiceImpl()));
        activity = this;
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Each response first restores the form, so the progress bar set in validateForm never
        // stays up after a reply.
        viewModel.generateSeedResponse.observe(this, response -> {
            hideProgress();
            if (response instanceof SuccessResponse) {
                goToSuccessScreen();
            } else {
                // The title comes from the app-level R class and the body from the token module's
                // R class.
                new DialogErrorMessage().showMessage(activity, getResources().getString(R.string.app_alert_ups), getResources().getString(ar.com.evsania.android.R.string.activate_token_form_error));
            }
        });
    }


    @Override
    protected void initView() {
        binding.codeEditText.setLabel(getString(ar.com.evsania.android.R.string.codigo_asociacion_token_hint));
        // Letters typed into the association code are turned to upper case as they are entered.
        binding.codeEditText.addInputFilter(new InputFilter.AllCaps());
        binding.passEditText.setLabel(getString(ar.com.evsania.android.R.string.clave_token_cajero_hint));
        binding.passEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The numeric input type together with a maximum length of 6 means a password that passes
        // validateForm has exactly 6 digits.
        binding.passEditText.setMaxLength(6);
        binding.passEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the sixth digit is typed, focus jumps to the code field so the user can
                // keep typing there.
                if(binding.passEditText.getText().length() == 6){
                    binding.passEditText.clearFocus();
                    binding.codeEditText.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.terms.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.terms.setOnClickListener(v -> {
            showTerms();
        });
        binding.btnContinuar.setOnClickListener(v -> {
            validateForm();
        });
    }

    /**
     * Checks run in a fixed order: password first, then code, and only the first failure is
     * reported. For example, an empty password with a valid code shows only "Se requiere Clave de
     * Token".
     */
    private void validateForm() {
        //ARMA TODAS LAS VALIDACIONES BASICAS ANTES DE LLAMAR AL VIEWMODEL
        String activateTokenPass = binding.passEditText.getText().toString();
        if (activateTokenPass.isEmpty()) {
            Toast toast = Toast.makeText(this, "Se requiere Clave de Token", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            binding.passEditText.requestFocus();
            return;
        }  else if (activateTokenPass.length() < 6) {
            Toast toast = Toast.makeText(this, "La Clave de Token debe ser de 6 digitos", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            binding.passEditText.requestFocus();
            return;
        }

        String activateTokenCod = binding.codeEditText.getText().toString();
        if (activateTokenCod.isEmpty()) {
            Toast toast = Toast.makeText(this, "Se requiere el Código de asociación", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            binding.codeEditText.requestFocus();
            return;
        } else if (activateTokenCod.length() < 8) {
            Toast toast = Toast.makeText(this, "El Código de asociación debe ser de 8 digitos", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            binding.codeEditText.requestFocus();
            return;
        }
        // The progress view is shown before the asynchronous call, and it is hidden again only by
        // the generateSeedResponse observer.
        showProgress();

        //SIGUE LA CADENA HASTA EL VIEWMODEL DONDE SE ACCEDE AL VU
        viewModel.generateSeed(activateTokenCod, activateTokenPass);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The title is looked up inside the action bar's custom view, so that view must contain
        // logo_text when main_vu is true.
        View view = this.getSupportActionBar().getCustomView();
        if(main_vu){
            TextView title = view.findViewById(ar.com.evsania.android.R.id.logo_text);
            title.setText(ar.com.evsania.android.R.string.dispositivo_de_confianza);
            title.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * showProgress and hideProgress toggle the form and the spinner as a pair, so exactly one of
     * the two is visible.
     */
    private void showProgress() {
        binding.baseActiveToken.setVisibility(View.GONE);
        binding.progressBarToken.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        binding.progressBarToken.setVisibility(View.GONE);
        binding.baseActiveToken.setVisibility(View.VISIBLE);
    }
}
