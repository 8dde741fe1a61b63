/*
 * Entry screen of the VU activation flow. Its continue button opens the options screen when
 * FingerprintHelper reports stored user credentials, or else the login screen with the vu_bundle
 * flag. When a child returns result 98, this screen finishes with 200 if main_vu is set, or passes
 * 98 on otherwise.
 */
package ar.com.evsania.android.token.general.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ar.com.evsania.android.appscontainer.FingerprintHelper;
import ar.com.evsania.android.databinding.ActivityActivateTokenVuBinding;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

import br.com.bb.android.app.R;

public class ActivateTokenVUActivity extends ActivateTokenBaseActivity {
    private ActivityActivateTokenVuBinding binding;
    private static final String VUB = "vu_bundle";
    private Activity activity;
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 98) {
            Intent intent = new Intent();
            // Example: with main_vu true a 98 from below becomes 200; with main_vu false 98 is
            // returned with an empty intent.
            if (main_vu) {
                setResult(200);
            } else {
                setResult(98, intent);
            }
            finish();
        }
    }

    @Override
    protected void inflateLayout() {
        // Sets the whole content view itself instead of inflating into the base container, and
        // calls initView directly.
        binding = ActivityActivateTokenVuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = this;
        initView();
    }

    @Override
    protected void initView() {
        binding.btnContinuar.setOnClickListener(view -> {
            if (FingerprintHelper.haveUserKeyPass(activity)) {
                // This path adds no vu_bundle extra, so the options screen starts with main_vu
                // false.
                activateTokenProcessLauncher.launch(new Intent(activity, ActivateTokenOptionsActivity.class));
            } else {
                Intent intent = new Intent(activity, ActivateTokenLoginActivity.class);
                intent.putExtra("vu_bundle", main_vu);
                activateTokenProcessLauncher.launch(intent);
            }
        });
    }

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        // No view model backs this screen.
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        View customView = getSupportActionBar().getCustomView();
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
