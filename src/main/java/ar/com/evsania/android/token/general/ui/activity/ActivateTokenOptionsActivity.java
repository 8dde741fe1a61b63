/*
 * Offers a choice between online activation through the landing screen and ATM activation.
 * onCreate reads the vu_bundle and tokenFlujo extras and clears the home reload flag;
 * onBackPressed sets it back to true only when tokenFlujo is true. initView either passes the
 * biometrics-blocked and onboarding-finished values from the intent to the view model, when both
 * extras are present, or asks the view model to verify the client. Only error responses are
 * handled here, by opening the error screen.
 */
package ar.com.evsania.android.token.general.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityActivateTokenOptionsBinding;
import ar.com.evsania.android.token.atm.ui.activity.ActivateTokenAtmTipsActivity;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.otp.OtpServiceImpl;
import ar.com.evsania.android.token.core.data.service.vu.VuServiceImpl;
import ar.com.evsania.android.token.core.domain.GetBiometricsUseCase;
import ar.com.evsania.android.token.core.domain.VerifyClientUseCase;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenOptionsViewModel;

import br.com.bb.android.nativoUtils.SharedPrefHomeActivity;

public class ActivateTokenOptionsActivity extends ActivateTokenBaseActivity {
    private static final String TOKEN = "tokenFlujo";
    private static final String VUB = "vu_bundle";
    private ActivityActivateTokenOptionsBinding binding;
    private ActivateTokenOptionsViewModel viewModel;
    /**
     * Keys written by the three-argument getIntent; initView skips verifyClient only when both are
     * present.
     */
    private static String DATA_BIOMETRCIS_BLOCKED = "data_biometrics_blocked";
    private static String DATA_ON_BOARDING_FINISHED = "data_on_boarding_finiched";
    private Activity activity;
    /**
     * Both stay false when the intent has no extras, as getBoolean returns false for missing keys.
     */
    private Boolean main_vu = false, tokenFlujo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            main_vu = extras.getBoolean(VUB);
            tokenFlujo = extras.getBoolean(TOKEN);
        }
        //Reseteamos el flag
        SharedPrefHomeActivity.saveReloadRecarga(getApplicationContext(), false);
    }

    /**
     * Sets only the two state extras, so screens opened this way have main_vu and tokenFlujo
     * false.
     */
    public static Intent getIntent(Context context, Boolean biometricsIsBlocked, Boolean onBoardingIsFinished) {
        Intent intent = new Intent(context, ActivateTokenOptionsActivity.class);
        intent.putExtra(DATA_BIOMETRCIS_BLOCKED, biometricsIsBlocked);
        intent.putExtra(DATA_ON_BOARDING_FINISHED, onBoardingIsFinished);
        return intent;
    }

    @Override
    public ActivateTokenBaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenOptionsBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);
        viewModel = new ActivateTokenOptionsViewModel(
                new UserDataTokenSharePreference(getBaseContext()),
                new VerifyClientUseCase(new OtpServiceImpl()),
                new GetBiometricsUseCase(new VuServiceImpl())
        );
        activity = this;
    }

    @Override
    protected void initView() {

        binding.btnOnline.setOnClickListener(view -> {
            // No vu_bundle extra is added, so the landing screen opened here starts with main_vu
            // false.
            activateTokenProcessLauncher.launch(new Intent(this, ActivateTokenLandingActivity.class));
        });

        binding.btnAtm.setOnClickListener(view -> {
            Intent intent = new Intent(activity, ActivateTokenAtmTipsActivity.class);
            intent.putExtra("vu_bundle", main_vu);
            activateTokenProcessLauncher.launch(intent);
        });

        // If only one of the two extras is present, the client is verified instead.
        if (getIntent().hasExtra(DATA_BIOMETRCIS_BLOCKED) && getIntent().hasExtra(DATA_ON_BOARDING_FINISHED)) {
            viewModel.setIntentData(
                getIntent().getExtras().getBoolean(DATA_BIOMETRCIS_BLOCKED),
                getIntent().getExtras().getBoolean(DATA_ON_BOARDING_FINISHED)
            );
        } else {
            viewModel.verifyClient();
        }
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        viewModel.getDocumentResponse.observe(this,
                response -> {
                    // Success responses are ignored by this observer.
                    if (response instanceof ErrorResponse) {
                        goToErrorScreen(((ErrorResponse) response).getErrorCode());
                    }
                }
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        View customView = getSupportActionBar().getCustomView();
        if (main_vu) {
            TextView lt = (TextView) customView.findViewById(R.id.logo_text);
            lt.setText("Dispositivo de confianza");
            lt.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the flag is written as the screen is being left.
        if(tokenFlujo){
            SharedPrefHomeActivity.saveReloadRecarga(getApplicationContext(), true);
        }
    }
}
