/*
 * Builds one Retrofit client for the app's server and caches it, with Gson conversion, 60-second
 * connect and read timeouts, and cookies shared with ServerConnector's cookie manager.
 * getInstance(Context) must run once before the no-argument getInstance, because that one only
 * returns the cached value. Each request passes through one interceptor. It first swaps in a fixed
 * header set carrying device and user-agent data, then appends device fields to the body of
 * form-encoded POSTs. The interceptor keeps using the Context passed at first creation for every
 * later request.
 */
package br.com.bb.android.nativoUtils.RetrofitService;

import android.content.Context;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.deviceinfo.DeviceInfo;
import br.com.bb.android.security.DeviceNicknameManager;
import br.com.bb.android.useragent.UserAgent;
import br.com.bb.android.utils.AndroidUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitSingleton {
    private static final int TIMEOUT = 60;

    private static final String KEYSTOREPASSWORD = "<keystore-password>";
    private static final String KEYSTOREFILEASSETSPATH = "trustedcas.bks";
    /**
     * Created lazily by the first getInstance(Context) call and never reassigned after that, so
     * the base URL read at that moment stays fixed for the life of the process.
     */
    private static Retrofit retrofit;

    private RetrofitSingleton() {
    }

    public static Retrofit getInstance(Context context) {
        if (retrofit == null) {
            retrofit = createRetrofit(context);
        }
        return retrofit;
    }

    public static Retrofit getInstance() {
        return retrofit;
    } //solo cuando no exista instancia vas a tener un error

    private static Retrofit createRetrofit(Context context) {
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            // Headers are set before fields. addHeaders rebuilds the request, and addFields then
            // reads the method and body from that rebuilt copy.
            request = addHeaders(request, context);
            request = addFields(request, context);
            return chain.proceed(request);
        };
        OkHttpClient client;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        // Bridging OkHttp to the java.net cookie manager sends cookies stored in ServerConnector's
        // manager on Retrofit calls, and stores cookies from Retrofit responses back in that same
        // manager.
        final JavaNetCookieJar jar = new JavaNetCookieJar(ServerConnector.getCookieManager());
        builder.cookieJar(jar);
        builder.addInterceptor(interceptor);
        client = builder.build();

        return new Retrofit.Builder()
                .baseUrl(ServerConfig.getInstance().getURL())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    private static Request addHeaders(Request request, Context context) {
        String deviceInfo = DeviceInfo.getDeviceInfo(context).toString();
        String userAgentInfo = UserAgent.getUserAgent(context).toString();

        final Headers headers = new Headers.Builder()

                .addUnsafeNonAscii("Device-Info", deviceInfo)

                .addUnsafeNonAscii("User-Agent", userAgentInfo)

                .add("Accept-Language", "es-US")

                .add("charset", "UTF-8")

                .add("connection", "close")
                .build();
        // headers(...) replaces the whole header set, so any header the request carried before is
        // dropped and only these five remain.
        return request.newBuilder()
                .headers(headers)
                .build();
    }

    // Appends the device identification fields to every form-encoded POST
    private static Request addFields(Request request, Context context) {
        String apelido = DeviceNicknameManager.getDeviceNickname(context);
        String identDispositivo = AndroidUtil.getDeviceId(context);
        String version = ServerConnector.getVersionNr(context);
        String plataform = "ANDROID";

        // Any other request, such as a GET or a POST whose body is not a FormBody, is returned
        // unchanged.
        if (request.method().equals("POST") && (request.body() instanceof FormBody)) {
            FormBody.Builder builder = new FormBody.Builder();
            FormBody oldBody = (FormBody) request.body();

            // Existing pairs are copied in order with addEncoded, so names and values that are
            // already encoded are not encoded twice. The four device fields follow, e.g. a=1
            // becomes a=1&apelido=...&idDispositivo=...&vfPlataforma=ANDROID&vfVersion=...
            for (int i = 0; i < oldBody.size(); i++) {
                builder.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i));
            }

            FormBody newBody = builder
                    .addEncoded("apelido", apelido)
                    .addEncoded("idDispositivo", identDispositivo)
                    .addEncoded("vfPlataforma", plataform)
                    .addEncoded("vfVersion", version)
                    .build();

            // post(newBody) keeps the method as POST while swapping in the extended body.
            request = request.newBuilder()
                    .post(newBody)
                    .build();
        }
        return request;
    }
}
