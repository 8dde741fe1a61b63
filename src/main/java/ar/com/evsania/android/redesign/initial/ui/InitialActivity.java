/*
 * Entry screen that chooses the first destination from the stored terms-accepted flag. If the flag
 * is unset, it shows WelcomeFragment in R.id.content; if it is set, it starts the login screen in
 * a fresh task. Any URI in the launch intent is read first, so the login intent carries the
 * derived deep link on every path. The activity implements both fragments' navigation interfaces,
 * and the fragments cast it to those interfaces in onAttach. After routing, it asks for location
 * permission, plus notification permission on Android 13 and later, and shows a snackbar if the
 * request is refused.
 */
package ar.com.evsania.android.redesign.initial.ui;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.view.WindowCompat;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityInitialBinding;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.customTabs.CustomTabsActivity;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;
import br.com.bb.android.app.nativo.redesign.utils.PermissionManager;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepositoryImpl;

import com.google.android.material.snackbar.Snackbar;

public class InitialActivity extends BaseActivity implements
        WelcomeFragment.OnNavigationListener,
        TermsFragment.OnNavigationListener {

    /**
     * Passed to CustomTabsActivity under the "url" extra when the user asks to open a new account.
     */
    private static final String URL_NEW_CUSTOMER = "https://signup.example/?utm_source=app&utm_medium=app&utm_campaign=onboarding_app";

    private ActivityInitialBinding binding;
    /**
     * Stays an empty string unless the launch intent has data; getLoginIntent sends it either way
     * under "DEEPLINK_INITIAL".
     */
    private String deepLink = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, because a window feature must be
        // requested before any content is added.
        setUpWindow();
        super.onCreate(savedInstanceState);

        binding = ActivityInitialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DeviceRepositoryImpl deviceRepository = new DeviceRepositoryImpl(this);
        final boolean isTycAccepted = deviceRepository.loadIsTermsAccepted();

        // Must run before the branch below, since getLoginIntent reads deepLink in the
        // accepted-terms path.
        setUpGetDeepLinks();

        if (!isTycAccepted) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, WelcomeFragment.newInstance())
                    .commit();
        } else {
            Intent intent = getLoginIntent();
            // CLEAR_TASK with NEW_TASK removes this activity from the task, so pressing back from
            // login does not come back here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions ask for
        // location alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getNotificationAndLocationPermission();
        } else {
            getLocationPermission();
        }
    }

    private void setUpWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onNavigateToTermsFragment() {
        // Adding to the back stack lets TermsFragment's OK button, which calls onBackPressed, pop
        // back to the welcome screen.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, TermsFragment.newInstance())
                .addToBackStack("")
                .commit();
    }

    @Override
    public void onNavigateToLogin() {
        // No task flags here, so this activity stays under the login screen in the back stack.
        startActivity(getLoginIntent());
    }

    @Override
    public void onNavigateToNewCustomer() {
        Intent intent = new Intent(this, CustomTabsActivity.class);
        intent.putExtra("url", URL_NEW_CUSTOMER);
        startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void getNotificationAndLocationPermission() {
        PermissionManager.from(this)
                .request(Manifest.permission.POST_NOTIFICATIONS)
                .request(ACCESS_COARSE_LOCATION)
                .checkDetailedPermission(isGranted -> {
                    // One snackbar covers both permissions, and it reuses the location-refused
                    // message.
                    if (!isGranted) {
                        try {
                            Snackbar snackbar = Snackbar.make(binding.getRoot(),
                                    br.com.bb.android.app.R.string.solicitud_permisos_location_toast_rechazado,
                                    Snackbar.LENGTH_LONG);
                            // Allows the refusal message up to three lines in the snackbar's text
                            // view.
                            TextView tv = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                            tv.setMaxLines(3);
                            snackbar.show();
                        } catch (NullPointerException nex) {
                            nex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * On versions before API 33 the same refusal snackbar is shown, and the result is also logged.
     */
    private void getLocationPermission() {
        PermissionManager.from(this)
                .request(ACCESS_COARSE_LOCATION)
                .checkDetailedPermission(isGranted -> {
                    Log.e(InitialActivity.class.getName(), "arePermissionsGranted " + isGranted);
                    if (!isGranted) {
                        try {
                            Snackbar snackbar = Snackbar.make(binding.getRoot(),
                                    br.com.bb.android.app.R.string.solicitud_permisos_location_toast_rechazado,
                                    Snackbar.LENGTH_LONG);
                            TextView tv = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                            tv.setMaxLines(3);
                            snackbar.show();
                        } catch (NullPointerException nex) {
                            nex.printStackTrace();
                        }
                    }
                });
    }

    private Intent getLoginIntent() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("DEEPLINK_INITIAL", deepLink);
        return intent;
    }

    /**
     * Turns the launch URI into the deep-link string through UtilLogin and keeps it in deepLink.
     */
    private void setUpGetDeepLinks() {
        Log.i(TAG, "setUpGetDeepLinks");
        Uri uri = getIntent().getData();
        if (uri != null) {
            Log.i(TAG, "uri != null:" + uri);
            deepLink = UtilLogin.setupDeepLinks(uri);
            Log.i(TAG, "deepLinks:" + deepLink);
            // Clearing the data means the same URI is not picked up again from this intent.
            getIntent().setData(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
