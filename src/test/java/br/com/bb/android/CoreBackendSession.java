package br.com.bb.android;

import static org.junit.Assert.assertEquals;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.connector.ServerConnector;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Test setup for the core framework's tests: the backend stand-in with fresh state and a customer logged
 * in, its session cookie in the store that ServerConnector (the server-driven screens' connector) uses.
 */
public final class CoreBackendSession {

    private CoreBackendSession() {
    }

    public static void logIn(String document, String password) throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        ServerConnector.getInstance();
        ServerConnector.getCookieManager().getCookieStore().removeAll();
        HttpURLConnection http = (HttpURLConnection) new URL(ServerConfig.getInstance().getURL() + "login").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        String form = "username=" + URLEncoder.encode("DNI/" + document + "/ANDROID/1.0/dev/deeplink:", "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }
}
