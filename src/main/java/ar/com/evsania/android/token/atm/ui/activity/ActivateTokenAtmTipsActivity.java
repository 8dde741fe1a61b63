/*
 * Shows the tips screen before ATM token activation and forwards the "vu_bundle" flag to
 * ActivateTokenAtmCodeActivity through the base activity's result launcher. The static getIntent
 * sets the "from_biometrics_process" extra, and initView uses it to show or hide a button that
 * returns to InitialActivity. The "vu_bundle" flag also swaps the action bar title in
 * onCreateOptionsMenu.
 */
package ar.com.evsania.android.token.atm.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityActivateTokenAtmTipsBinding;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

/**
 * activity con los consejos previos a la activacion del token por cajero
 */

public class ActivateTokenAtmTipsActivity extends ActivateTokenBaseActivity {

    private Activity activity;

    private Boolean main_vu = false;
    private static final String VUB = "vu_bundle";
    private static final String DATA_FROM_BIOMETRICS_PROCESS = "from_biometrics_process";
    private ActivityActivateTokenAtmTipsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // main_vu is false unless the caller passed "vu_bundle" as true.
        if(bundle != null) main_vu = bundle.getBoolean(VUB);
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenAtmTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
    }

    @Override
    protected void initView() {
        // The return button is shown only when the intent was built by getIntent with
        // fromBiometricsProcess true. Otherwise it is hidden.
        if (getIntent().getExtras().getBoolean(DATA_FROM_BIOMETRICS_PROCESS, false)) {
            binding.btnVolverInicio.setVisibility(View.VISIBLE);
        } else {
            binding.btnVolverInicio.setVisibility(View.GONE);
        }

        binding.btnContinuar.setOnClickListener(v -> {
            Intent loginIntent = new Intent(activity, ActivateTokenAtmCodeActivity.class);
            // Passing main_vu under the same key lets the code screen show the same action bar
            // title.
            loginIntent.putExtra(VUB, main_vu);
            activateTokenProcessLauncher.launch(loginIntent);
        });
        binding.btnVolverInicio.setOnClickListener(v -> {
            startActivity(new Intent(this, InitialActivity.class));
            // A custom result code is reported to the caller before this screen closes, after
            // InitialActivity has been started.
            setResult(Activity.RESULT_FIRST_USER + 97);
            finish();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        View view = this.getSupportActionBar().getCustomView();
        if(main_vu){
            TextView title = view.findViewById(R.id.logo_text);
            title.setText("Dispositivo de confianza");
            title.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * This static factory sits alongside the inherited instance getIntent(). Callers use it to set
     * the flag that initView reads.
     */
    public static Intent getIntent(Context context, Boolean fromBiometricsProcess) {
        Intent intent = new Intent(context, ActivateTokenAtmTipsActivity.class);
        intent.putExtra(DATA_FROM_BIOMETRICS_PROCESS, fromBiometricsProcess);
        return intent;
    }
}
