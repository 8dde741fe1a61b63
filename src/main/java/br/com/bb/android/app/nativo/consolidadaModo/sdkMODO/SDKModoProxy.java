package br.com.bb.android.app.nativo.consolidadaModo.sdkMODO;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cynorix.main.launcher.CynoRix;
import com.cynorix.main.R;
import com.cynorix.main.launcher.model.CynoRixClosureData;
import com.cynorix.main.launcher.model.CynoRixClosureStatus;
import com.cynorix.main.launcher.model.DeepLinkBody;
import com.cynorix.main.launcher.model.LaunchParams;
import com.cynorix.main.launcher.model.ModoSettings;
import com.cynorix.main.launcher.model.PollingInterval;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.connector.ServerConnector;

/**
 * The host's way into the QR payment module: gets the module's access token from the bank and
 * starts the module's flows (pay by QR, pay a deep link, cancel a purchase) through the given
 * launcher. The module answers under the bank's URL, at {@link #MODULE_PATH}.
 */
public final class SDKModoProxy {

    private static final String TAG = "SDKModoProxy";
    static final String MODULE_PATH = "modo/";
    private static final long POLLING_INTERVAL_MILLIS = 2000L;
    private static final int POLLING_MAX_ATTEMPTS = 5;

    private static volatile String token;

    private SDKModoProxy() {
    }

    /**
     * Asks the bank for the module's access token, for the module's base URL as audience. Hosts
     * call it on the UI thread just before a start, so the request runs on its own thread and this
     * waits for it (Android refuses network calls on the UI thread). On failure the previous token
     * stays.
     */
    public static void getToken(Context context) {
        Thread request = new Thread(SDKModoProxy::requestToken, "modo-token");
        request.start();
        try {
            request.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void requestToken() {
        HttpURLConnection connection = null;
        try {
            // the token is the logged-in customer's: the request carries the session's cookies
            ServerConnector.getInstance();
            connection = (HttpURLConnection) new URL(baseUrl() + "token?audience="
                    + URLEncoder.encode(baseUrl(), "UTF-8")).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                token = read(connection.getInputStream()).trim();
            } else {
                Log.e(TAG, "token: HTTP " + connection.getResponseCode());
            }
        } catch (Exception e) {
            Log.e(TAG, "token: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static void pagarConQR(Activity activity, ActivityResultLauncher<Intent> launcher) {
        CynoRix.start(new LaunchParams(activity, LaunchParams.ProcessTypes.PAYMENT), settings(), launcher);
    }

    /**
     * Pays the QR of an e-commerce deep link; the module redirects to the success or fail URL.
     */
    public static void pagarPorDeeplink(Activity activity, String deeplinkQR, String callbackSuccess,
                                        String callbackFail, ActivityResultLauncher<Intent> launcher) {
        CynoRix.start(new LaunchParams(activity, LaunchParams.ProcessTypes.DEEP_LINK), settings(), launcher,
                null, new DeepLinkBody(deeplinkQR, callbackSuccess, callbackFail));
    }

    public static void cancelarCompraConQR(Activity activity, String paymentId, ActivityResultLauncher<Intent> launcher) {
        CynoRix.start(new LaunchParams(activity, LaunchParams.ProcessTypes.REFUND), settings(), launcher, paymentId, null);
    }

    /**
     * What a host launcher does with the module's intent: starts it and, when the module closes,
     * shows its outcome (the {@link CynoRix#EXTRA_RESULT_DATA} extra) on the host.
     */
    public static void launchForResult(Activity activity, Intent input) {
        ComponentActivity host = (ComponentActivity) activity;
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register("cynorix_" + System.nanoTime(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    Toast.makeText(host, resultMessage(result, LaunchParams.ProcessTypes.REFUND.name()
                            .equals(input.getStringExtra(CynoRix.EXTRA_PROCESS_TYPE))), Toast.LENGTH_LONG).show();
                });
        launcher[0].launch(input);
    }

    /**
     * The host's text for the module's result: approved, rejected, unconfirmed or left unfinished;
     * for a refund, cancelled or not cancelled.
     */
    public static int resultMessage(ActivityResult result, boolean refund) {
        Intent data = result.getData();
        CynoRixClosureData closure = data == null ? null
                : (CynoRixClosureData) data.getSerializableExtra(CynoRix.EXTRA_RESULT_DATA);
        if (result.getResultCode() != Activity.RESULT_OK || closure == null) {
            return R.string.modo_result_incomplete;
        }
        switch (CynoRixClosureStatus.valueOf(closure.getStatus())) {
            case SUCCESS:
                return refund ? R.string.modo_result_refunded : R.string.modo_result_success;
            case REJECTED:
                return refund ? R.string.modo_result_refund_rejected : R.string.modo_result_rejected;
            case TIMEOUT:
                return R.string.modo_result_timeout;
            default:
                return R.string.modo_result_incomplete;
        }
    }

    static ModoSettings settings() {
        Map<String, String> headers = new HashMap<>();
        if (token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        ModoSettings settings = new ModoSettings(new PollingInterval(POLLING_INTERVAL_MILLIS, POLLING_MAX_ATTEMPTS), headers);
        settings.setBaseUrl(baseUrl());
        return settings;
    }

    private static String baseUrl() {
        return ServerConfig.getInstance().getURL() + MODULE_PATH;
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
