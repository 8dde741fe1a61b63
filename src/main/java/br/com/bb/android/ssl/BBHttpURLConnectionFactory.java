/*
 * Opens a connection for a URL, wraps it with Firebase Performance instrumentation and asks the
 * server to close the connection after the exchange. For HTTPS it fetches the key-store singleton
 * with the given asset path and password and lets it set hostname verification. The connection is
 * returned before connecting, so the caller still controls the request.
 */
package br.com.bb.android.ssl;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class BBHttpURLConnectionFactory {

    private static final BBHttpURLConnectionFactory SINGLETON = new BBHttpURLConnectionFactory();

    private BBHttpURLConnectionFactory() {
    }

    public static BBHttpURLConnectionFactory getInstance() {
        return SINGLETON;
    }

    /**
     * Retorna uma implementação de {@link HttpURLConnection}, sendo que, se
     * a conexão for HTTPS, então ela terá a verificação de hostname configurada
     * por {@link BBSSLKeyStoreFactory}.
     */
    public HttpURLConnection newURLConnection(URL url, Context context, String keyStoreFileAssetsPath,
                                              String keyStorePassword) throws IOException {

        if (url == null) {
            throw new IllegalArgumentException("\"url\" n\u00c3\u00a3o pode ser null");
        }
        
        // openConnection does no network I/O, so request properties can still be set on the
        // instrumented connection afterwards.
        HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        urlConnection.setRequestProperty("connection", "close");

        // Plain HTTP connections skip all key-store work and are returned as they are.
        if (urlConnection instanceof HttpsURLConnection) 
        {
        	BBSSLKeyStoreFactory.getInstance(context, keyStoreFileAssetsPath, keyStorePassword).handleHttps((HttpsURLConnection) urlConnection);
        }
        
        return urlConnection;
    }

}
