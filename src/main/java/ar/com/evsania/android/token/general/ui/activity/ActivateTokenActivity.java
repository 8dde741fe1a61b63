/*
 * Shows the first screen of token activation. Its continue button goes to the options screen when
 * a stored fingerprint key pass exists, or to the login screen otherwise. A vu_bundle flag from
 * the intent retitles the action bar, and result code 98 from a launched step is passed back to
 * this screen's caller. No view model is used, so the base class registers no loading observer.
 */
package ar.com.evsania.android.token.general.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import ar.com.evsania.android.appscontainer.FingerprintHelper;
import ar.com.evsania.android.databinding.ActivityActivateTokenBinding;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

import br.com.bb.android.app.R;

public class ActivateTokenActivity extends ActivateTokenBaseActivity {

    private static final String VUB = "vu_bundle";
    private ActivityActivateTokenBinding binding;
    private Activity activity;
    private Boolean main_vu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The flag is read in onCreate, before the options menu is built, so onCreateOptionsMenu
        // sees it.
        if (extras != null) {
            main_vu  = extras.getBoolean(VUB);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing 98 on lets the chain of activation screens close back to whoever started this
        // one.
        if (resultCode == 98) {
            setResult(98, new Intent());
            finish();
        }
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void inflateLayout() {
        binding = ActivityActivateTokenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        // initView runs again from the base onCreate after inflateLayout returns. The second
        // setOnClickListener call simply replaces the first listener.
        initView();
    }

    @Override
    protected void initView() {

        binding.btnContinuar.setOnClickListener(v -> {

            if (FingerprintHelper.haveUserKeyPass(activity)){
                activateTokenProcessLauncher.launch(new Intent(this, ActivateTokenOptionsActivity.class));
            } else {
                activateTokenProcessLauncher.launch(new Intent(this, ActivateTokenLoginActivity.class));
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // This relies on a custom action bar view already installed by the superclass menu setup.
        // Its logo is always hidden here.
        View customView = getSupportActionBar().getCustomView();
        (customView.findViewById(R.id.logo_actionbar)).setVisibility(View.GONE);

        if (main_vu){
            TextView text_token = (TextView) customView.findViewById(ar.com.evsania.android.R.id.logo_text);
            text_token.setText("Dispositivo de confianza");
            text_token.setVisibility(View.VISIBLE);
        }

        return true;
    }

}
