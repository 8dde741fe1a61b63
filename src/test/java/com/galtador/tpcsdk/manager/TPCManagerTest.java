/*
 * Checks the wallet manager's configuration rules, its answer to the SAMSUNG_PAY type on a device
 * without that wallet, and TokenProvider's token-list request. Every call reports through a
 * TPCSDKListener, and Answer folds either outcome into one value so a test can assert on a payload
 * or on a TPCSDKException type. TPCManager is reached through getInstance, so state from one
 * config call carries into the next, as the service-id case shows. The token test serves two card
 * paths from a local HttpServer, one answering 200 with JSON and one answering 404.
 */
package com.galtador.tpcsdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.exception.TPCSDKExceptionType;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.model.Config;
import com.galtador.tpcsdk.model.OEMPayType;
import com.galtador.tpcsdk.model.TPCResult;
import com.galtador.tpcsdk.model.Token;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import util.provisioning.TokenProvider;

/** The wallet layer: its configuration rules, Samsung Pay on a phone without the wallet, and the token service. */
@RunWith(RobolectricTestRunner.class)
public class TPCManagerTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Completes its future with the TPCResult payload on success or with the exception on error.
     * Only the first completion counts, because CompletableFuture ignores later ones.
     */
    private static final class Answer<T> implements TPCSDKListener<T> {
        final CompletableFuture<Object> result = new CompletableFuture<>();

        @Override
        public void onSuccess(TPCResult<T> value) {
            result.complete(value.getResult());
        }

        @Override
        public void onError(TPCSDKException exception) {
            result.complete(exception);
        }

        /**
         * Pumps the main looper for up to about 5 seconds (100 × 50 ms) so listeners posted there
         * run, then waits at most one more second.
         */
        Object get() throws Exception {
            for (int i = 0; i < 100 && !result.isDone(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            return result.get(1, TimeUnit.SECONDS);
        }
    }

    /**
     * Sets only the activity, issuer id, URL and pay type; the service id stays unset unless a
     * test sets it.
     */
    private static Config config(Activity activity, String issuer, String url, OEMPayType type) {
        Config config = new Config();
        config.setActivity(activity);
        config.setIssuerId(issuer);
        config.setUrl(url);
        config.setOemPayType(type);
        return config;
    }

    @Test
    public void anIncompleteOrPlainHttpConfigurationFailsAtOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null issuer id with an https URL, and a valid issuer with a plain-http URL, must each
        // fail with TPC_INIT_FAILED.
        for (Config config : new Config[]{config(activity, null, "https://tsh.example", OEMPayType.GOOGLE_PAY),
                config(activity, "issuer", "http://tsh.example", OEMPayType.GOOGLE_PAY)}) {
            Answer<Boolean> answer = new Answer<>();
            TPCManager.getInstance().config(config, answer);
            assertEquals(TPCSDKExceptionType.TPC_INIT_FAILED, ((TPCSDKException) answer.get()).getExceptionType());
        }
        // After those failures getTSHProxy must throw TPC_DEVELOPER_ERROR; if it returns instead,
        // the AssertionError fails the test.
        try {
            TPCManager.getInstance().getTSHProxy();
            throw new AssertionError("a failed configuration hands out no token service");
        } catch (TPCSDKException e) {
            assertEquals(TPCSDKExceptionType.TPC_DEVELOPER_ERROR, e.getExceptionType());
        }
    }

    @Test
    public void samsungPayNeedsItsServiceIdAndIsNotSupportedOnAPhoneWithoutTheWallet() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Answer<Boolean> withoutServiceId = new Answer<>();
        // SAMSUNG_PAY without a service id fails as TPC_INIT_FAILED.
        TPCManager.getInstance().config(config(activity, "issuer", "https://tsh.example/", OEMPayType.SAMSUNG_PAY), withoutServiceId);
        assertEquals(TPCSDKExceptionType.TPC_INIT_FAILED, ((TPCSDKException) withoutServiceId.get()).getExceptionType());

        Config samsung = config(activity, "issuer", "https://tsh.example/", OEMPayType.SAMSUNG_PAY);
        samsung.setServiceId("service");
        Answer<Boolean> samsungAnswer = new Answer<>();
        TPCManager.getInstance().config(samsung, samsungAnswer);
        // With a service id set, the configuration passes that check and fails instead with
        // TPC_SPAY_NOT_SAMSUNG_DEVICE under Robolectric.
        assertEquals(TPCSDKExceptionType.TPC_SPAY_NOT_SAMSUNG_DEVICE, ((TPCSDKException) samsungAnswer.get()).getExceptionType());

        // A later configuration keeps the service id of the earlier one.
        Answer<Boolean> again = new Answer<>();
        TPCManager.getInstance().config(config(activity, "issuer", "https://tsh.example/", OEMPayType.SAMSUNG_PAY), again);
        assertEquals(TPCSDKExceptionType.TPC_SPAY_NOT_SAMSUNG_DEVICE, ((TPCSDKException) again.get()).getExceptionType());
    }

    @Test
    public void tokensComeFromTheTokenServiceAndItsRefusalEndsTheRequest() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/tsh/cards/c1/tokens", exchange -> {
            // Token t1 carries a state and a device id; t2 has neither, which the checks below use
            // for the no-device case.
            byte[] body = ("{\"tokens\":[{\"id\":\"t1\",\"state\":\"ACTIVE\",\"suffix\":\"4242\",\"deviceId\":\"d1\"},"
                    + "{\"id\":\"t2\",\"suffix\":\"1111\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/tsh/cards/c2/tokens", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        // The base URL ends in /tsh, so a request for card c1 reaches the /tsh/cards/c1/tokens
        // context and c2 reaches the 404 one.
        TokenProvider provider = new TokenProvider(null, "http://localhost:" + server.getAddress().getPort() + "/tsh");

        CardInfo card = new CardInfo();
        card.setCardId("c1");
        Answer<Token[]> tokens = new Answer<>();
        provider.getTokenList(card, tokens);
        Token[] list = (Token[]) tokens.get();
        assertEquals(2, list.length);
        assertEquals("t1", list[0].getId());
        assertEquals("4242", list[0].getSuffix());
        assertEquals("d1", list[0].getDevice().getId());
        // A token without a deviceId gets a null device and is not reported as on the current
        // device.
        assertNull(list[1].getDevice());
        assertFalse(list[1].isOnCurrentDevice());

        card.setCardId("c2");
        Answer<Token[]> refused = new Answer<>();
        provider.getTokenList(card, refused);
        TPCSDKException error = (TPCSDKException) refused.get();
        assertEquals(TPCSDKExceptionType.TPC_REQUEST_TERMINATED, error.getExceptionType());
        // A 404 ends the request as TPC_REQUEST_TERMINATED, with the status code at the end of the
        // message.
        assertTrue(error.getMessage().endsWith("404"));
    }
}
