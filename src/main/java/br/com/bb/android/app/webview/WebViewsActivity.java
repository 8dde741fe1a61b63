/*
 * Shows a full-screen WebView for one of two pages: a credentials page whose URL depends on the
 * server environment, or an intent URL whose {placeholders} are first resolved by a server call.
 * With the LOGIN extra true, the environment URL loads at once. Otherwise a background thread
 * resolves each placeholder through a blocking AsyncTask, one per placeholder, and then loads the
 * finished URL on the UI thread. The WebView client answers "obtenerToken" navigations from a page
 * with the same scheme and host as urlFinal by passing a soft-token value to the page's
 * semillaObtenida function, and it closes on "cerrar".
 */
package br.com.bb.android.app.webview;

import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import ar.com.evsania.android.softToken.connector.TokenConnector;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.environment.EnumEnvironment;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;
import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewsActivity extends BaseActivity {

    private static final String TAG = WebViewsActivity.class.getSimpleName();
    private ImageView btn_back;
    /**
     * Until resolution finishes, this holds text with no scheme or host, so
     * esMismoOrigenQueUrlInicial returns false and no token is handed out.
     */
    private String urlFinal = "vfUniqueID";
    private String urlBruta = "";
    /**
     * getBoolean returns false when the extra is missing, so any intent without LOGIN takes the
     * URL-resolution branch.
     */
    private Boolean originWebView = false;
    private static final String SERVICO_RESOLVEDOR_PARAMETRO_URL = "servico/ServicoResolvedorParametroUrl/resolverParametro";
    private static final String DEVICE_ID = "vfUniqueID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviews);
        this.getSupportActionBar().hide();

        Bundle parametros = getIntent().getExtras();

        if (parametros != null) {
            originWebView = parametros.getBoolean("LOGIN");
        }
        if (!originWebView) {
            urlBruta = getIntent().getStringExtra("url");
            // Los parámetros se resuelven fuera del hilo principal; la página se carga al terminar
            new Thread(() -> {
                try {
                    // Any failure, including a placeholder that resolves to null, makes the thread
                    // return without loading anything, and the WebView stays empty.
                    urlFinal = resolverParametrosURL(urlBruta);
                } catch (CouldNotDecompressResponseException | ResponseWithErrorException | JsonMappingException | MessageErrorException | JsonParseException | NetworkOutOfRangeException | CouldNotCreateHttpConnectionToServerException e) {
                    e.printStackTrace();
                    return;
                }
                // The WebView is looked up and loaded on the UI thread because WebView calls must
                // happen there.
                runOnUiThread(() -> ((WebView) findViewById(R.id.webviews)).loadUrl(urlFinal));
            }).start();
        } else {
            // PRODUCTION and PIVOT both use the production credentials URL; every other
            // environment gets the test one.
            if (ServerConfig.getInstance().getEnvironmentByDomin() == EnumEnvironment.PRODUCTION || ServerConfig.getInstance().getEnvironmentByDomin() == EnumEnvironment.PIVOT){
                urlFinal = "https://credenciales.bank.example/?canal=MB";
            }else{
                urlFinal = "https://credenciales-test.bank.example/?canal=MB";
            }
        }

        btn_back = findViewById(R.id.btn_back_webview);

        WebView webView = findViewById(R.id.webviews);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Snackbar snackbar = Snackbar.make(view, description, 2000);
                snackbar.show();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Log.d(TAG, request.getUrl().toString());
                Log.d(TAG, errorResponse.getStatusCode() + "");
                Log.d(TAG, errorResponse.getReasonPhrase());
                Log.d(TAG, errorResponse.getResponseHeaders().values().toString());
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The origin check uses view.getUrl(), the page already shown, not the URL being
                // navigated to, and compares it with urlFinal.
                if (url.contains("obtenerToken") && esMismoOrigenQueUrlInicial(view.getUrl())) {

                    // JSONObject.quote turns the token into a double-quoted JS string literal with
                    // escapes, so abc becomes "abc" inside the call.
                    webView.evaluateJavascript("semillaObtenida($token);"
                            .replace("$token", JSONObject.quote(enviarToken())), null);
                    webView.stopLoading();

                }

                // Any URL containing "cerrar" closes the activity, whether or not it also carried
                // obtenerToken.
                if (url.contains("cerrar")) {
                    finish();
                }
                Log.d(TAG, url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Remote WebView debugging is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        final WebSettings webSettings = webView.getSettings();

        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        // Only the login branch loads here; the other branch loads from its thread once resolution
        // ends.
        if (originWebView) {
            webView.loadUrl(urlFinal);
        }

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    private boolean esMismoOrigenQueUrlInicial(String url) {
        // With either URL missing, the check fails and no token is sent.
        if (url == null || urlFinal == null) {
            return false;
        }
        Uri actual = Uri.parse(url);
        Uri inicial = Uri.parse(urlFinal);
        String host = actual.getHost();
        String scheme = actual.getScheme();
        // Scheme and host are compared case-insensitively, while port and path are ignored. For
        // example, HTTPS with host A matches https with host a, but http never matches https.
        return host != null && host.equalsIgnoreCase(inicial.getHost())
                && scheme != null && scheme.equalsIgnoreCase(inicial.getScheme());
    }

    private String enviarToken() {
        String seed = TokenConnector.getInstance().loadSeed(WebViewsActivity.this);
        Long delta = TokenConnector.getInstance().loadDelta(WebViewsActivity.this);
        String token = TokenConnector.getInstance().getToken(WebViewsActivity.this, seed, delta);

        // A null or empty token becomes "", so the page always receives a string literal.
        if (StringUtil.isEmptyString(token)) token = "";

        return token;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(TAG, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private String resolverParametrosURL(final String urlBruta) throws
            CouldNotDecompressResponseException,
            ResponseWithErrorException,
            JsonMappingException,
            MessageErrorException,
            JsonParseException,
            NetworkOutOfRangeException,
            CouldNotCreateHttpConnectionToServerException {

        // Matches braces with no nested brace inside: "{a}" matches whole, while "{{a}}" matches
        // only the inner "{a}".
        final Pattern pattern = Pattern.compile("\\{[^{}]*\\}");
        final Matcher matcher = pattern.matcher(urlBruta);
        final StringBuffer urlParametrizada = new StringBuffer();
        String parametro;

        // Cada {parametro} de la URL se reemplaza por el valor que resuelve el servidor
        while (matcher.find()) {
            parametro = matcher.group();
            // The braces are stripped, so the server receives only the parameter name.
            String valor = invocarServicoResolvedorParametroURL(parametro.substring(1, parametro.length() - 1));
            // Una consulta fallida da null: la página no se carga
            if (valor == null) {
                throw new MessageErrorException("No se pudo resolver el parametro " + parametro);
            }
            // appendReplacement reads $ and \ in valor as group references and escapes, so the
            // resolved values are inserted under those rules.
            matcher.appendReplacement(urlParametrizada, valor);
        }
        // For example, "p?x={id}&y={z}" makes two server calls and becomes "p?x=V1&y=V2". A URL
        // without placeholders is returned unchanged, with no calls made.
        matcher.appendTail(urlParametrizada);
        return urlParametrizada.toString();
    }

    private String invocarServicoResolvedorParametroURL(final String parametro) throws
            CouldNotDecompressResponseException,
            ResponseWithErrorException,
            JsonMappingException,
            MessageErrorException,
            JsonParseException,
            NetworkOutOfRangeException,
            CouldNotCreateHttpConnectionToServerException {
        final WebViewsActivity activity = this;
        // The AsyncTask runs the request in the background while get() below blocks the calling
        // thread, which here is the thread started in onCreate.
        final AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                ServerRequest serverRequest;
                ServiceManager sm;
                serverRequest = ServerRequest.createAServerRequest()
                        .requestingOn(SERVICO_RESOLVEDOR_PARAMETRO_URL)
                        .addingParameter("parametro", parametro)
                        .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(activity))
                        .withinContext(activity);
                sm = new ServiceManager<>(serverRequest, new ResolverParametroUrlParser(), activity, "");
                try {
                    sm.execute();
                } catch (NetworkOutOfRangeException | CouldNotCreateHttpConnectionToServerException | ResponseWithErrorException | JsonParseException | JsonMappingException | CouldNotDecompressResponseException | MessageErrorException e) {
                    e.printStackTrace();
                    return null;
                }
                // The parser's result is cast to ResolverParametroUrlRs, and its valor becomes the
                // replacement text.
                return ((ResolverParametroUrlRs) sm.getResult()).getValor();
            }
        };
        asyncTask.execute();
        // Espera el resultado de la tarea en segundo plano
        try {
            // Interruption or a failure inside the task also yields null, which aborts loading the
            // page.
            return asyncTask.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
