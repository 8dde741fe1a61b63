/*
 * Runs the logged-in home screen and routes its navigation actions. onCreate sets up the window
 * and action bar, a navigation drawer hosting MenuFragment, collects a device fingerprint, shows
 * in-app messages and replays any pending deep link. Actions from the drawer (onMenuItemClick) and
 * from home content (TelaCallBack) both reach handleAction, which starts a native activity when
 * PantallasNativas knows the action and otherwise hands the path to the inherited model. The
 * fingerprint flow fills the private "data_vu" preferences in stages: device data first, then the
 * enable flag and accuracy threshold once the status arrives, then a trust flag once a fingerprint
 * result is compared with that threshold.
 */
package br.com.bb.android.app.nativo.redesign.home.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ActivityHomeBinding;
import br.com.bb.android.app.deeplink_service.DeepLinkProxy;
import br.com.bb.android.app.nativo.core.base.BasePatagoniaBindingActivity;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.home.ui.custom.CustomActionBarDrawerToggle;
import br.com.bb.android.app.nativo.redesign.menu.ui.MenuFragment;
import br.com.bb.android.error.DialogErrorMessage;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.nativoUtils.PantallasNativas;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepository;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepositoryImpl;
import br.com.bb.android.service.vuSdkViewModel.VuSdkViewModel;

import co.ralbevio.mobile.push.sdk.plugin.inapp.InAppManager;

import com.drareza.fraudanalysissdk.FraudAnalysisSDK;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class HomeActivity extends BasePatagoniaBindingActivity<ActivityHomeBinding> implements MenuFragment.OnMenuItemClickListener{
    private String TAG = "HomeActivity";
    private CustomActionBarDrawerToggle drawerToggle;
    private MenuFragment menuFragment;
    private MenuItem menuItemUser;
    /**
     * Base64 text of the fingerprint JSON built in askForVUFingerprint; it is kept in a field
     * because the status observer sends it later, after the status response arrives.
     */
    private String base64 = "";
    private VuSdkViewModel vuSdkViewModel;
    private DeviceRepository deviceRepository;
    /**
     * Keys in the private "data_vu" preferences file written by askForVUFingerprint; they are
     * public, so code outside this class can read the stored values.
     */
    public static final String PRESF_VU_ENABLED = "shared_prefs_enabled";
    public static final String PRESF_VU_ACCURACY = "shared_prefs_accuracy";
    public static final String PRESF_VU_HASH = "shared_prefs_hash";
    public static final String PRESF_VU_DEVICE_NAME = "shared_prefs_device_name";
    public static final String PRESF_VU_DEVICE_MANUFACTURER = "shared_prefs_device_manufacturer";
    public static final String PRESF_VU_OS_NAME = "shared_prefs_os_name";
    public static final String PRESF_VU_OS_VERSION = "shared_prefs_os_version";
    public static final String PRESF_VU_ROOT = "shared_prefs_root";
    /**
     * Minimum accuracy taken from the status response and used by the fingerprint observer. It
     * stays 0.0 until an enabled status arrives, and at 0.0 any non-negative result passes.
     */
    private float accuracy = 0.0f;

    @Override
    protected String getNameTag() {
        return TAG;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater) {
        return ActivityHomeBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Returns null; screens here are loaded through the inherited model field instead.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because onDestroy relies on it.
        deviceRepository = new DeviceRepositoryImpl(this);
        // Scoped to this activity, so both observers in askForVUFingerprint share one view model.
        vuSdkViewModel = new ViewModelProvider(this).get(VuSdkViewModel.class);
        setUpStatusBar();
        setUpActionBar();
        // Creates drawerToggle, which onPostCreate and onOptionsItemSelected use. Its listener
        // calls menuFragment, which is assigned by the next call.
        setUpDrawerLayout();
        setUpDrawerContent();
        askForVUFingerprint();
        // In-app messages are placed in the layout's inappContainer, found by its view id.
        InAppManager.show(this, getSupportFragmentManager(), _binding.inappContainer.getId());
        // The link the app was opened with, held since InitialActivity, opens once logged in.
        if (DeepLinkProxy.instanceCreated())
            DeepLinkProxy.getInstance().getTelaDeepLink(this, ProgressDialog.show(this, null, getString(R.string.app_loading_dialog)));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Re-syncs the toggle's indicator with the drawer after the base class restores state.
        // drawerToggle must already exist, having been created in onCreate.
        drawerToggle.syncState();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        // Same sync for the persistable-state variant of the callback.
        drawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Kept so the drawer callbacks can hide the user item while the drawer is open. It is null
        // until the menu is built, which setVisibilityMenuItemUser checks for.
        menuItemUser = menu.findItem(R.id.menu_item_user);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets first chance, so the home button opens or closes the drawer and
        // consumes the event.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.menu_item_user) {
            // The user icon opens the preferences screen through the inherited model, and the
            // event still falls through to the superclass.
            model.loadTela("tela/Preferencias/entrada");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Marks the stored token as no longer valid whenever this activity is destroyed.
        deviceRepository.saveTokenValid(false);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed and consumes the back press. Otherwise a two-button dialog asks
        // to confirm: only the positive button broadcasts logout, and the negative one does
        // nothing.
        if (_binding.drawerLayout.isOpen()) {
            _binding.drawerLayout.close();
            return;
        }
        /* Mostrar mensaje de salir de sesión */
        new DialogErrorMessage().showMessageTwoButtons(this,
                getResources().getString(br.com.bb.android.accountmanager.R.string.msg_titulo_sali_de_sesion),
                getResources().getString(br.com.bb.android.accountmanager.R.string.msg_sali_de_sesion),
                (dialogInterface, i) -> sendBroadcastLogout(),
                (dialogInterface, i) -> {
                });
    }


    private void setUpActionBar() {
        // Without a support action bar, none of the bar setup runs.
        if (getSupportActionBar() == null) {
            return;
        }
        // The main-menu icon replaces the up arrow, and the home button is enabled so its taps
        // reach onOptionsItemSelected and the drawer toggle.
        final Drawable drawableIconSearch = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_main_menu, null);
        getSupportActionBar().setHomeAsUpIndicator(drawableIconSearch);
        getSupportActionBar().setHomeActionContentDescription(R.string.app_menu);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
                ResourcesCompat.getColor(getResources(), R.color.colorHeader, null)));
        // No elevation and the same header color as the status bar; the title is hidden and the
        // custom action_bar_main view shown instead.
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setCustomView(getLayoutInflater().inflate(R.layout.action_bar_main, null));
    }

    private void setUpStatusBar() {
        Window window = getWindow();
        // Translucency has to be cleared and system bar backgrounds enabled for setStatusBarColor
        // to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourcesCompat.getColor(
                getResources(), R.color.colorHeader, null));
    }

    private void setUpDrawerLayout() {
        // A transparent scrim leaves the content uncovered; the content is hidden through
        // onDrawerSlide instead.
        _binding.drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerToggle = new CustomActionBarDrawerToggle(this, _binding.drawerLayout,
                R.string.app_drawer_open, R.string.app_drawer_close);
        _binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Settling and dragging keep the menu header in its closed colors. Only a fully opened
        // drawer switches to the open colors and hides the user menu item, which reappears on
        // close.
        drawerToggle.setOnStateChangedListener(new CustomActionBarDrawerToggle.OnStateChangedListener() {
            @Override
            public void onDrawerSettling() {
                menuFragment.changeHeaderAndBackgroundColor(false);
            }

            @Override
            public void onDrawerDragging() {
                menuFragment.changeHeaderAndBackgroundColor(false);
            }

            @Override
            public void onDrawerOpened() {
                menuFragment.changeHeaderAndBackgroundColor(true);
                setVisibilityMenuItemUser(false);
            }

            @Override
            public void onDrawerClosed() {
                menuFragment.changeHeaderAndBackgroundColor(false);
                setVisibilityMenuItemUser(true);
            }

            @Override
            public void onDrawerSlide(float slideOffset, boolean open) {
                // Efecto de ocultamiento o fade del fragmento de contenido
                if (open)
                    _binding.navHostFragmentContentMain.setAlpha(0);
                else
                    _binding.navHostFragmentContentMain.animate().alpha(1).setDuration(100).start();
            }
        });

    }

    private void setUpDrawerContent() {
        menuFragment = MenuFragment.newInstance();
        // replace puts the menu into the drawerContent container. The commit runs asynchronously,
        // so the fragment's views exist only once the transaction has run.
        getSupportFragmentManager().beginTransaction().replace(R.id.drawerContent, menuFragment).commit();
    }

    private void setVisibilityMenuItemUser(boolean show) {
        if (menuItemUser != null) {
            menuItemUser.setVisible(show);
        }
    }

    //** MenuFragment.OnMenuItemClickListener **//

    @Override
    public void onMenuItemClick(String action) {
        // The drawer is closed first, then the action is routed the same way as actions from the
        // home content.
        _binding.drawerLayout.close();
        handleAction(action);
    }

    /**
     * Receives an action string to open; getTelaCallBack hands out the instance bound to this
     * activity.
     */
    public interface TelaCallBack {
        void invoke(String action);
    }

    /**
     * Unlike the drawer path, content actions reset DeepLinkProxy before they are routed.
     */
    private TelaCallBack telaCallBack = action -> {
        Log.i(TAG, "telaCallBack:" + action);
        // reiniciar el plugin de deeplinks
        DeepLinkProxy.reset();

        handleAction(action);
    };

    /**
     * Handed to the home content, whose sections open their screens through it.
     */
    public TelaCallBack getTelaCallBack() {
        return telaCallBack;
    }


    private void handleAction(String action) {
        Log.i(TAG, "handleAction:" + action);
        // Example: a registered action ending in "?idTarjeta=123" starts its activity with the
        // extra debitNumber set to "123"; without that parameter the extra is null. Any
        // unregistered action is loaded as a screen by the inherited model.
        if (PantallasNativas.containsActivity(getApplicationContext(), action)) {
            // As the legacy container does, the virtual card takes its card from the action's idTarjeta.
            startActivity(new Intent(this, PantallasNativas.getActivityClass(action))
                    .putExtra("debitNumber", Uri.parse(action).getQueryParameter("idTarjeta")));

        } else {
            model.loadTela(action);
        }
    }

    public void setVisibilityHeaderRounded(boolean visibility) {
        // Shows or hides the rounded header and mirrors the choice in the drawer menu.
        // menuFragment is null-checked because it only exists once setUpDrawerContent has run.
        _binding.headerRoundedView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if (menuFragment != null)
            menuFragment.setVisibilityHeaderRounded(visibility);
    }

    public void askForVUFingerprint() {

        // Any exception during collection, storage or observer registration is logged, and the
        // remaining steps are skipped.
        try {

            // Collects the device facts; only its base64 form leaves this method, through the
            // base64 field.
            JSONObject jsonFingerPrintCollectorRequest = new JSONObject();

            // Instanciando o SDK
            FraudAnalysisSDK fraudAnalysisSDK = new FraudAnalysisSDK(this);

            // Operações para obtenção de informações do dispositivo
            boolean isDeviceJailbroken = fraudAnalysisSDK.isDeviceRooted();
            boolean isFingerprintCompatible = fraudAnalysisSDK.isFingerprintCompatible();
            boolean isGPSCompatible = fraudAnalysisSDK.isGPSCompatible();

            // Criando objeto JSON com as informações coletadas
            jsonFingerPrintCollectorRequest.put("hash", fraudAnalysisSDK.getHash(true));
            jsonFingerPrintCollectorRequest.put("device_id", fraudAnalysisSDK.getDeviceID());
            jsonFingerPrintCollectorRequest.put("device_name", fraudAnalysisSDK.getDeviceName());
            jsonFingerPrintCollectorRequest.put("device_manufacturer", fraudAnalysisSDK.getDeviceManufacturer());
            jsonFingerPrintCollectorRequest.put("device_resolution_in_pixels", fraudAnalysisSDK.getDeviceResolution());
            // Boolean facts are stored in the JSON as the strings "true" or "false".
            jsonFingerPrintCollectorRequest.put("device_jailbroken", Boolean.toString(isDeviceJailbroken));
            jsonFingerPrintCollectorRequest.put("fingerprint_compatible", Boolean.toString(isFingerprintCompatible));
            jsonFingerPrintCollectorRequest.put("gps_compatible", Boolean.toString(isGPSCompatible));
            jsonFingerPrintCollectorRequest.put("os_version", fraudAnalysisSDK.getOsVersion());
            jsonFingerPrintCollectorRequest.put("os_name", fraudAnalysisSDK.getOsName());
            jsonFingerPrintCollectorRequest.put("random_seed", fraudAnalysisSDK.getRandomSeed());

            // The same facts go to the private "data_vu" file under the PRESF_VU keys. The OS name
            // is the fixed text "Android" rather than the SDK's value, and apply writes
            // asynchronously.
            SharedPreferences preferences = this.getSharedPreferences("data_vu", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(PRESF_VU_HASH, fraudAnalysisSDK.getHash(true));
            editor.putString(PRESF_VU_DEVICE_NAME, fraudAnalysisSDK.getDeviceName());
            editor.putString(PRESF_VU_DEVICE_MANUFACTURER, fraudAnalysisSDK.getDeviceManufacturer());
            editor.putString(PRESF_VU_OS_NAME, "Android");
            editor.putString(PRESF_VU_OS_VERSION, fraudAnalysisSDK.getOsVersion());
            editor.putBoolean(PRESF_VU_ROOT, fraudAnalysisSDK.isDeviceRooted());
            editor.apply();

            // Convertendo o objeto JSON em uma *String* codificada com base64
            base64 = android.util.Base64.encodeToString(jsonFingerPrintCollectorRequest.toString().getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT);
            // The result comes through the vuStatus LiveData. LiveData passes its latest value to
            // an observer when the observer becomes active, so registering after the request does
            // not lose the result.
            vuSdkViewModel.getVUFingerprintStatus(getApplicationContext());

            // Both observers are tied to this activity's lifecycle.
            vuSdkViewModel.vuStatus.observe(this, status -> {
                if (status != null) {

                    SharedPreferences vuPreferences = this.getSharedPreferences("data_vu", Context.MODE_PRIVATE);
                    SharedPreferences.Editor vuEditor = vuPreferences.edit();
                    // When enabled, the fingerprint request is sent with the stored base64 and the
                    // threshold is saved, for example "0.8" becomes 0.8f. When disabled, only the
                    // flag is written, and accuracy and trust keep their previous values.
                    if (status.getHabilitado()) {
                        vuSdkViewModel.getVUFingerprint(this, base64);
                        accuracy = Float.parseFloat(status.getAccuracyValido());
                        vuEditor.putBoolean(PRESF_VU_ENABLED, true);
                        vuEditor.putFloat(PRESF_VU_ACCURACY, accuracy);
                    } else {
                        vuEditor.putBoolean(PRESF_VU_ENABLED, false);
                    }

                    vuEditor.apply();
                }
            });

            vuSdkViewModel.vuFingerprint.observe(this, vu -> {
                if (vu != null) {

                    SharedPreferences vuPreferences = this.getSharedPreferences("data_vu", Context.MODE_PRIVATE);
                    SharedPreferences.Editor vuEditor = vuPreferences.edit();

                    // Trust is true when the result meets or beats the threshold: with a threshold
                    // of 0.8, a result of "0.85" stores true and "0.7" stores false.
                    if (Float.parseFloat(vu.getAccuracy()) >= accuracy) {
                        vuEditor.putBoolean("shared_prefs_trust", true);
                    } else {
                        vuEditor.putBoolean("shared_prefs_trust", false);
                    }

                    vuEditor.apply();
                }
            });
        } catch (Exception e) {
            BBLog.e(TAG, e.getMessage());
        }
    }
}
