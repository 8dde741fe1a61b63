package com.cynorix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.cynorix.main.launcher.model.CynoRixClosureData;
import com.cynorix.main.presentation.CynoRixActivity;
import com.cynorix.main.presentation.payment.view.PaymentConfirmFragment;
import com.cynorix.main.presentation.payment.view.PaymentMethodsFragment;
import com.cynorix.main.presentation.payment.view.PaymentNumpadFragment;
import com.cynorix.main.presentation.payment.view.PaymentPendingFragment;
import com.cynorix.main.presentation.qrscan.view.QrScannerFragment;

import java.time.Duration;

import bankbackend.BackendTestServer;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;
import br.com.bb.android.config.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Pay by QR through the module's own screens, as a host launcher starts it: the QR text read,
 * the amount typed on the numpad, the first account chosen, the swipe to confirm, the payment
 * polled until approved, and the result handed back to the host, which shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynoRixPayByQrScreensTest {

    private static final String OPEN_QR = "000201" + "5912Cafe Central" + "6205T-042" + "6304ABCD";

    private CynoRixActivity module;

    private Fragment settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        NavHostFragment nav = (NavHostFragment) module.getSupportFragmentManager().findFragmentById(R.id.cynorix_nav_host);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void payAnOpenQrWithAnAccountAndTheHostShowsTheOutcome() throws Exception {
        int port = BackendTestServer.start();
        ServerConfig.BUILDER.start().startServerConfiguration("producao").withProtocol("http")
                .withDomain("localhost").withPort(String.valueOf(port)).withContext("test").endServerConfiguration().build();
        ServerConfig.getInstance().setEnvironment("producao");
        ComponentActivity host = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Settings.Secure.putString(host.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-1");

        // what the host's "pay with QR" launchers do
        SDKModoProxy.getToken(host);
        SDKModoProxy.pagarConQR(host, new ActivityResultLauncher<Intent>() {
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
        });
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        module = Robolectric.buildActivity(CynoRixActivity.class, started.intent).setup().get();
        assertTrue(settle() instanceof QrScannerFragment);

        ((TextView) module.findViewById(R.id.edittext_raw_qr)).setText(OPEN_QR);
        module.findViewById(R.id.button_simulate_reading).performClick();
        assertTrue(settle() instanceof PaymentNumpadFragment);

        module.findViewById(R.id.bt_8).performClick();
        module.findViewById(R.id.bt_5).performClick();
        module.findViewById(R.id.bt_0).performClick();
        module.findViewById(R.id.bt_next).performClick();
        assertTrue(settle() instanceof PaymentMethodsFragment);
        assertEquals("Cafe Central", ((TextView) module.findViewById(R.id.tv_merchantName)).getText().toString());

        module.findViewById(R.id.bt_next).performClick();
        assertTrue(settle() instanceof PaymentConfirmFragment);
        assertEquals("850", ((TextView) module.findViewById(R.id.tv_integer)).getText().toString());

        // the swipe up that confirms
        module.findViewById(R.id.lottie_swipe).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, -1f, 0));
        assertTrue(settle() instanceof PaymentPendingFragment);

        assertEquals(Activity.RESULT_OK, shadowOf(module).getResultCode());
        Intent result = shadowOf(module).getResultIntent();
        CynoRixClosureData closure = (CynoRixClosureData) result.getSerializableExtra("cynorix_result_data");
        assertEquals("SUCCESS", closure.getStatus());

        // the module closes and the host shows the outcome
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.modo_result_success), ShadowToast.getTextOfLatestToast());
    }
}
