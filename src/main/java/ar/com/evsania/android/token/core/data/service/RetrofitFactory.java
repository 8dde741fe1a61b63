package ar.com.evsania.android.token.core.data.service;

import ar.com.cybetra.android.ContextSingleton;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;

import br.com.bb.android.config.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the token flows on the app's server configuration
 * (ServerConfig.getURL()), with RetrofitInterceptor adding the application key and the session
 * token kept in the "data_token" preferences.
 */
public class RetrofitFactory {

    private static RetrofitFactory instance;

    private final Retrofit retrofit;
    private final String baseUrl;

    private RetrofitFactory(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RetrofitInterceptor(
                        new UserDataTokenSharePreference(ContextSingleton.getInstance().getContext())))
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Rebuilt when the configured server URL changes (another environment selected).
     */
    public static synchronized RetrofitFactory getInstance() {
        String url = ServerConfig.getInstance().getURL();
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new RetrofitFactory(url);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
