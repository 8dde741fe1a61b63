package com.cynorix.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.cynorix.main.launcher.model.CynoRixClosureData;
import com.cynorix.main.presentation.CynoRixActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;
import br.com.bb.android.config.ServerConfig;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A host activity on the backend stand-in, its launcher as the host's own (SDKModoProxy.launchForResult),
 * and the module's screens it opens: what the module tests drive.
 */
public final class ModuleDriver {

    static final String OPEN_QR = "000201" + "5912Cafe Central" + "6205T-042" + "6304ABCD";
    public static final String CLOSED_QR = "000201" + "5909Kiosco 24" + "540512.50" + "6304ABCD";

    final ComponentActivity host;
    private ShadowActivity.IntentForResult started;
    CynoRixActivity module;

    ModuleDriver() throws Exception {
        int port = BackendTestServer.start();
        ServerConfig.BUILDER.start().startServerConfiguration("producao").withProtocol("http")
                .withDomain("localhost").withPort(String.valueOf(port)).withContext("test").endServerConfiguration().build();
        ServerConfig.getInstance().setEnvironment("producao");
        logIn();
        host = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Settings.Secure.putString(host.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-1");
        SDKModoProxy.getToken(host);
    }

    /** The module as the app's own screen opened it, on the app's session. */
    public ModuleDriver(ComponentActivity host) {
        this.host = host;
    }

    /**
     * The host's session: the customer logged in on the stand-in's fresh state, its cookie in the
     * host's cookie store, which the module's token request sends.
     */
    static void logIn() throws Exception {
        Bank.get().reset();
        ServerConnector.getInstance();
        HttpURLConnection c = (HttpURLConnection) new URL(ServerConfig.getInstance().getURL() + "login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write("username=DNI%2F20123456%2FANDROID%2F1.0%2Ftest-device-1%2Fdeeplink%3A&password=clave123"
                .getBytes(StandardCharsets.UTF_8));
        if (c.getResponseCode() != 200) {
            throw new AssertionError("login: HTTP " + c.getResponseCode());
        }
        c.disconnect();
    }

    /** The launcher the host's screens hand to SDKModoProxy. */
    public ActivityResultLauncher<Intent> launcher() {
        return new ActivityResultLauncher<Intent>() {
            @Override
            public void launch(Intent input, ActivityOptionsCompat options) {
                SDKModoProxy.launchForResult(host, input);
            }

            @Override
            public void unregister() {
            }

            @Override
            public ActivityResultContract<Intent, ?> getContract() {
                return null;
            }
        };
    }

    /** Starts the module activity that the host asked for; returns its first screen. */
    public Fragment open() throws InterruptedException {
        started = shadowOf(host).getNextStartedActivityForResult();
        module = Robolectric.buildActivity(CynoRixActivity.class, started.intent).setup().get();
        return settle();
    }

    Fragment settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            showDrawables(module.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        NavHostFragment nav = (NavHostFragment) module.getSupportFragmentManager().findFragmentById(R.id.cynorix_nav_host);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * What a device's window does for the views on show: their drawables become visible (Robolectric
     * leaves them hidden, so an animation such as Lottie's never starts and never ends).
     */
    private static void showDrawables(View v) {
        if (v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() != null) {
            ((ImageView) v).getDrawable().setVisible(true, false);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                showDrawables(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    public <V extends View> V view(int id) {
        return module.findViewById(id);
    }

    public Fragment click(int id) throws InterruptedException {
        view(id).performClick();
        return settle();
    }

    /** The reading view's field and button (the camera is a device). */
    public Fragment readQr(String qr) throws InterruptedException {
        ((TextView) view(R.id.edittext_raw_qr)).setText(qr);
        return click(R.id.button_simulate_reading);
    }

    /** The swipe up that confirms. */
    public Fragment swipeToConfirm() throws InterruptedException {
        view(R.id.lottie_swipe).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, -1f, 0));
        return settle();
    }

    /** What the module closes with (RESULT_OK and its closure), handed back to the host: the host's text. */
    public CynoRixClosureData result() {
        if (shadowOf(module).getResultCode() != Activity.RESULT_OK) {
            return null;
        }
        return (CynoRixClosureData) shadowOf(module).getResultIntent().getSerializableExtra("cynorix_result_data");
    }

    String hostShows() {
        shadowOf(host).receiveResult(started.intent, shadowOf(module).getResultCode(), shadowOf(module).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Pays [qr] with the first account (typing [digits] first on an open QR); returns the bank payment id. */
    String payWithFirstAccount(String qr, String amountDigits) throws Exception {
        SDKModoProxy.pagarConQR(host, launcher());
        open();
        readQr(qr);
        for (char c : amountDigits.toCharArray()) {
            view(R.id.class.getField("bt_" + c).getInt(null)).performClick();
        }
        if (!amountDigits.isEmpty()) {
            click(R.id.bt_next);
        }
        click(R.id.bt_next);
        swipeToConfirm();
        return result().getBankPaymentId();
    }
}
