/*
 * Host screen for the redesigned login. It sets the window to draw edge to edge, obtains
 * LoginViewModel, and places a LoginRedesignFragment in loginContainer, passing on any deep link
 * found in the launching intent. Around the fragment it fills in the version label, wires the
 * footer links and the token button, and picks a background image from the stored user's segment.
 */
package br.com.bb.android.app.nativo.redesign.login.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.customTabs.CustomTabsActivity;
import br.com.bb.android.app.databinding.ActivityLoginRedesignBinding;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.activity.BaseDataBindingPatagoniaActivity;
import br.com.bb.android.app.nativo.redesign.login.viewModel.LoginViewModel;
import br.com.bb.android.models.nativo.Login.User;
import br.com.bb.android.utils.AndroidUtil;

public class LoginActivity extends BaseDataBindingPatagoniaActivity<ActivityLoginRedesignBinding> {

    public static final String DEEPLINK_INITIAL = "DEEPLINK_INITIAL";
    LoginRedesignFragment loginFragment;
    LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because window features must be requested before any content
        // is set.
        setUpWindow();
        // Assigned before super.onCreate, so getViewModel already returns it if the base class
        // asks for it during creation.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        super.onCreate(savedInstanceState);
        // Runs before the setup steps below, including setUpSegmentBackground, which reads the
        // user from the view model.
        viewModel.initRepositories(this);

        setUpVersion();
        setUpFooter();
        setUpLoginContent();
        setUpSegmentBackground();
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater) {
        return ActivityLoginRedesignBinding.inflate(inflater);
    }

    @Override
    protected String getNameTag() {
        return getClass().getName();
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity.
        moveTaskToBack(true);
    }

    private void setUpWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets content draw behind the status and navigation bars, which the next two lines make
        // transparent.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    private void setUpFooter() {
        _binding.tvBenefits.setOnClickListener(view -> navigateToWebViews("https://benefits.bank.example/"));
        // loginFragment is assigned by setUpLoginContent later in onCreate, which finishes before
        // any click can arrive.
        _binding.tokenBtn.setOnClickListener(view -> loginFragment.startToken());
        _binding.tvHelp.setOnClickListener(view -> {
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myIntent.setData(Uri.parse("https://www.bank.example/canales-de-atencion/movil.php"));
            startActivity(myIntent);
        });
    }

    private void navigateToWebViews(String url) {
        Intent intent = new Intent(this, CustomTabsActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void setUpVersion() {
        // Builds the label from the version name and version code; for name 3.2 and code 45 it
        // reads v3.2.b45.
        StringBuilder nameVersionApp = new StringBuilder("v")
                .append(AndroidUtil.getAppVersionName(this))
                .append(".b")
                .append(AndroidUtil.getAppVersion(this));
        _binding.tvVersion.setText(nameVersionApp);
    }

    private void setUpLoginContent() {
        loginFragment = LoginRedesignFragment.newInstance(handleDeepLink());
        // replace, rather than add, removes any fragment already in loginContainer, so only this
        // new instance stays there.
        getSupportFragmentManager().beginTransaction().replace(R.id.loginContainer, loginFragment).commit();
    }

    private void setUpSegmentBackground() {
        Drawable background = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_segment_default, null);
        User user = viewModel.getUser();

        // Falls back to bg_segment_default when there is no user, no segment, or a segment other
        // than JOVEN or FIRST.
        if (user != null && user.getSegment() != null) {
            if (user.getSegment().equals("JOVEN")) {
                background = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_segment_joven_01, null);
            } else if (user.getSegment().equals("FIRST")) {
                background = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_segment_singular, null);
            }
        }

        _binding.imgBackground.setImageDrawable(background);
    }

    private String handleDeepLink() {
        // Empty, not null, when the intent has no such extra; if the extra exists but is not a
        // string, getStringExtra returns null instead.
        String deepLinkInitial = "";
        if (getIntent() != null && getIntent().hasExtra(DEEPLINK_INITIAL)) {
            deepLinkInitial = getIntent().getStringExtra(DEEPLINK_INITIAL);
        }
        return deepLinkInitial;
    }
}
