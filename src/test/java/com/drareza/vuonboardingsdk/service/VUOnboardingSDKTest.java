package com.drareza.vuonboardingsdk.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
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

    @Test
    public void aTraceServerErrorReachesTheCallersCallback() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/";
        VUOnboardingSDK.initialize(url, "key", null);
        VUOnboardingSDK.initializeTraceLogger(url, "key", null);

        CompletableFuture<Object> answer = new CompletableFuture<>();
        VUOnboardingSDK.getInstance().initTraceTransaction("client", new InitTraceTransactionCallback() {
            @Override
            public void onResult(Response<InitTraceTransactionResponse> response) {
                answer.complete(response.code());
            }

            @Override
            public void onError(Throwable t) {
                answer.complete(t);
            }
        });
        for (int i = 0; i < 100 && !answer.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(500, answer.get(1, TimeUnit.SECONDS));
    }
}
