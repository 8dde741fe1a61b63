/*
 * Runs the SDK's service calls against a JDK HttpServer on a free local port that answers every
 * path with one fixed status and body. Each test then checks what reaches the caller's callback.
 * serve must run first, because it points both VUOnboardingSDK.initialize and
 * initializeTraceLogger at that server. Callbacks complete a CompletableFuture, and await pumps
 * the main looper so callbacks posted there can run. stopServer frees the port after each test.
 */
package com.drareza.vuonboardingsdk.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/** The SDK's service calls against a trace server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class VUOnboardingSDKTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Starts a server that answers every request with that status and body (none when null); the SDK uses it. */
    private void serve(int status, String body) throws IOException {
        byte[] bytes = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends no body; otherwise the exact byte count is declared before the
            // bytes are written.
            exchange.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
            if (bytes != null) {
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/";
        VUOnboardingSDK.initialize(url, "key", null);
        VUOnboardingSDK.initializeTraceLogger(url, "key", null);
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 seconds), idling the main looper each time so
     * callbacks posted to the main thread run. get then waits at most one more second and throws
     * TimeoutException if nothing has completed.
     */
    private static Object await(CompletableFuture<Object> answer) throws Exception {
        for (int i = 0; i < 100 && !answer.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return answer.get(1, TimeUnit.SECONDS);
    }

    @Test
    public void aTraceServerErrorReachesTheCallersCallback() throws Exception {
        serve(500, null);
        CompletableFuture<Object> answer = new CompletableFuture<>();
        VUOnboardingSDK.getInstance().initTraceTransaction("client", new InitTraceTransactionCallback() {
            @Override
            public void onResult(Response<InitTraceTransactionResponse> response) {
                // onResult also receives HTTP error responses, so completing with the status code
                // lets the assertion tell a 500 response apart from a throwable passed to onError.
                answer.complete(response.code());
            }

            @Override
            public void onError(Throwable t) {
                answer.complete(t);
            }
        });
        assertEquals(500, await(answer));
    }

    @Test
    public void aFaceLoginErrorKeepsItsBodyForTheCaller() throws Exception {
        serve(401, "{\"code\":\"FACE_NOT_RECOGNIZED\"}");
        CompletableFuture<Object> answer = new CompletableFuture<>();
        VUOnboardingSDK.getInstance().loginFaceService(new ArrayList<>(), new ArrayList<>(), "user", "1.0", "Android", "14",
                "Google", "Pixel", "AR", new LoginFaceCallback() {
            @Override
            public void onResult(Response<LoginFaceGenericResponse> response) {
                try {
                    // The 401's error body is read as a string. An IOException completes the
                    // future with the exception instead, which then fails the equality check.
                    answer.complete(response.errorBody().string());
                } catch (IOException e) {
                    answer.complete(e);
                }
            }

            @Override
            public void onError(Throwable t) {
                answer.complete(t);
            }
        });
        assertEquals("{\"code\":\"FACE_NOT_RECOGNIZED\"}", await(answer));
    }
}
