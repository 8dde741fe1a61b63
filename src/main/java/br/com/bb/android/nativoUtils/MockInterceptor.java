/*
 * OkHttp interceptor that, outside the production environment, answers requests for Retrofit
 * methods annotated with @Mock and a non-empty fileName using JSON read from the app's testJson
 * assets. All other requests go on down the chain. intercept finds the called method through the
 * request's Retrofit Invocation tag. getMockResponse loads the file through getJsonDataFromAsset,
 * blocks for a few seconds, and builds a 200 JSON response from it.
 */
package br.com.bb.android.nativoUtils;

import android.content.Context;
import android.util.Log;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.environment.EnumEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Invocation;

public class MockInterceptor implements Interceptor {

    private Context context;

    public MockInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // The checks below read the method from the Invocation tag that Retrofit attaches to each
        // request it creates.
        Request originalRequest = chain.request();
        // Outside production, methods annotated with @Mock get their response from an asset file
        if (ServerConfig.getInstance().getEnvironmentByDomin() != EnumEnvironment.PRODUCTION &&
                originalRequest.tag(Invocation.class).method().isAnnotationPresent(Mock.class) &&
                !originalRequest.tag(Invocation.class).method().getAnnotation(Mock.class).fileName().isEmpty()) {
            // Returning here ends the chain: no later interceptor and no network call runs for a
            // mocked method.
            return getMockResponse(originalRequest);
        }

        return chain.proceed(originalRequest);
    }

    private Response getMockResponse(Request originalRequest) {

        final String mockResponse = getJsonDataFromAsset(originalRequest.tag(Invocation.class).method().getAnnotation(Mock.class).fileName());

        Log.e("MOCK", mockResponse);

        try {
            // Blocks the calling thread for about 3 seconds. awaitTermination on a fresh executor
            // that was never shut down waits out the full timeout. An interrupt ends the wait
            // early and is swallowed.
            Executors.newSingleThreadExecutor().awaitTermination(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
        // The JSON text serves as both the status message and the body, with status 200 and
        // content type application/json.
        return new Response.Builder()
                .code(200)
                .message(mockResponse)
                .request(originalRequest)
                .protocol(Protocol.HTTP_1_0)
                .body(ResponseBody.create(mockResponse.getBytes(), MediaType.parse("application/json")))
                .addHeader("content-type", "application/json")
                .build();
    }

    private String getJsonDataFromAsset(String fileName) {
        String jsonString;
        try {
            // The file name is resolved under the assets folder testJson/. A missing file raises
            // IOException, which is rethrown unchecked, so the call fails instead of falling back
            // to the network.
            InputStream inputStream = context.getAssets().open("testJson/" + fileName);
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String receiveString = "";
                // readLine drops line breaks, so the returned string holds the whole file joined
                // on one line.
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                jsonString = stringBuilder.toString();
            } else {
                jsonString = "";
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return jsonString;
    }
}
