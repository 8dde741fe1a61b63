/*
 * Runs a web-based authorization flow in a WebView, shows local result pages from the app's
 * assets, and reports the outcome to the screen that launched it. onCreate builds the view only
 * when the intent carries a "url" extra, and it installs LocalWebViewClient and an asset loader.
 * The client captures redirect_uri and the start URL from the first request that carries the full
 * authorization query. When navigation reaches the redirect host, it sends bcra_id and code to
 * MediosDePagoService on a background thread and loads the ok or error asset page. When the ok
 * page finishes loading, data from the stored result is pushed into it through JavaScript calls.
 * The nested receiver starts this activity for result under request code 88 and refreshes the
 * caller when it returns.
 */
package br.com.bb.android.app.webview.MediosDePagoWebView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.webkit.WebViewAssetLoader;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.OnActivityResultObserver;
import br.com.bb.android.app.R;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.app.webview.MediosDePagoView;
import br.com.bb.android.app.webview.MediosDePagoWebView.service.MediosDePagoDto;
import br.com.bb.android.app.webview.MediosDePagoWebView.service.MediosDePagoService;
import br.com.bb.android.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediosDePagoActivity extends BaseFragmentContainerActivity {

    private static final String TAG = MediosDePagoActivity.class.getSimpleName();
    private static final String URL_EXTRA = "url";
    /**
     * The "$url" placeholder is filled with String.replace, not format; because it sits inside
     * single quotes, the value must first pass through escaparJs.
     */
    private static final String FUNCTION_CARGAR_URL = "cargaUrl('$url');";
    /**
     * The five slots are filled in onPageFinished in this order: name, date and time, validity,
     * CBU list and bank name. Each slot is a single-quoted JS literal, so each value is escaped
     * first.
     */
    private static final String FUNCTION_SET_DATA = "cargaCliente('%s','%s','%s','%s','%s');";
    private static final String STATE_PARAM = "state";
    private static final String CODE_PARAM = "code";
    private static final String BCRA_ID_PARAM = "bcra_id";
    private static final String OK_HTML = "www/enroll_ok.html";
    private static final String ERROR_HTML = "www/enroll_error.html";

    /**
     * Stays null when onCreate finds no url extra; in that case no client is installed either, so
     * shouldInterceptRequest never runs without it.
     */
    WebViewAssetLoader assetLoader;
    /**
     * Written by the sendCodes thread and read in onPageFinished. getResultPage only picks the ok
     * page for a non-null result whose code is "0", so the ok page always follows a stored result.
     */
    private MediosDePagoDto result;
    /**
     * Filled once from the first matching request; the empty-string checks in
     * shouldInterceptRequest stop later requests from overwriting it.
     */
    private String redirectUri;
    private MediosDePagoView mediosDePagoView;
    private String startUri;

    /**
     * Empty strings rather than null let contains and isEmptyString run before capture. An empty
     * redirectUri contains no non-empty host, so no redirect is intercepted until one is captured.
     */
    public MediosDePagoActivity() {
        this.redirectUri = "";
        this.startUri = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.text_dark_gray_color));

        final String url = getIntent().getStringExtra(URL_EXTRA);
        // With an empty or missing extra, no content view is set and mediosDePagoView stays null;
        // the null checks in onSaveInstanceState and onBackPressed cover that case.
        if (!StringUtil.isEmptyString(url)){

            mediosDePagoView = new MediosDePagoView(this, url);
            this.mediosDePagoView.setActivity(this);
            setContentView(this.mediosDePagoView.getView());

            // WebViewAssetLoader serves the default appassets.androidplatform.net domain, which is
            // the same base getResultPage builds. For example, www/enroll_ok.html resolves to the
            // asset file assets/www/enroll_ok.html.
            assetLoader = new WebViewAssetLoader.Builder()
                    .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(this))
                    .build();

            mediosDePagoView.setWebViewClient(new LocalWebViewClient());
            // Restoring happens after the client is set, so any page the restored state reloads
            // already goes through LocalWebViewClient.
            if (savedInstanceState != null) {
                this.mediosDePagoView.onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(TAG, true);
        if (this.mediosDePagoView != null) {
            this.mediosDePagoView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onBackPressed() {
        // The view gets the first chance to handle back. Only when it reports false does the
        // activity close, and then it plays the push-back animation.
        boolean res = mediosDePagoView != null && mediosDePagoView.onBackPressed();
        if (!res) {
            super.onBackPressed();
            overridePendingTransition(R.anim.push_back_up_bottom_out, R.anim.push_back_up_bottom_in );
        }
    }

    private class LocalWebViewClient extends WebViewClient {
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // All five names must be present; this identifies the request that opens the
            // authorization flow.
            String[] queries = {"user_identifier", STATE_PARAM, "code_challenge", "code_challenge_method", "redirect_uri"};
            SuccessErrorResponse value = isMatchQueryParams(request, queries);
            if (value.isOK()) {
                if (StringUtil.isEmptyString(redirectUri)) redirectUri = request.getUrl().getQueryParameter("redirect_uri");
                if (StringUtil.isEmptyString(startUri)) startUri = request.getUrl().toString();

                Log.d(TAG, redirectUri);
                Log.d(TAG, startUri);
            }

            // The loader returns null for URLs outside its domain and path, which lets WebView
            // fetch them normally.
            WebResourceResponse response = assetLoader.shouldInterceptRequest(request.getUrl());

            // This is a suffix test on the whole URL text, so a URL ending in "app.js" gets
            // text/javascript, replacing whatever type the loader guessed.
            if (request.getUrl().toString().endsWith("js") && response != null) {
                response.setMimeType("text/javascript");
            }

            if (request.getUrl().toString().endsWith("css") && response != null) {
                response.setMimeType("text/css");
            }

            return response;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // These three names are the ones the redirect must carry to count as a successful
            // authorization.
            String[] queries = {BCRA_ID_PARAM, CODE_PARAM, STATE_PARAM};
            String host = request.getUrl().getHost();
            SuccessErrorResponse value = isMatchQueryParams(request, queries);

            // This is a substring match: any non-empty host that appears anywhere inside the
            // captured redirectUri counts as the redirect.
            if (!StringUtil.isEmptyString(host) && redirectUri.contains(host)) {
                view.stopLoading();
                if (value.isOK()){
                    Map<String, String> params = new HashMap<>();
                    // The bcra_id value is sent to the service under the name "pcpid".
                    params.put("pcpid", request.getUrl().getQueryParameter(BCRA_ID_PARAM));
                    String code;
                    try {
                        // getQueryParameter returns the decoded value, which is then URL-encoded
                        // again as UTF-8 before it is sent.
                        code = URLEncoder.encode(request.getUrl().getQueryParameter(CODE_PARAM), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        code = "";
                        view.loadUrl(getResultPage(null));
                    }
                    params.put(CODE_PARAM, code);

                    // The service call runs off the main thread. WebView must be driven from the
                    // UI thread, so both outcomes post loadUrl back through runOnUiThread.
                    new Thread(() -> {
                        try {
                            result = MediosDePagoService.sendCodes(MediosDePagoActivity.this, params);
                            runOnUiThread(() ->
                                    view.loadUrl(getResultPage(result)));
                        } catch (Exception e) {
                            Log.e(TAG, "sendCodes", e);
                            runOnUiThread(() ->
                                    view.loadUrl(getResultPage(null)));
                        }
                    }).start();
                } else {
                    // This branch covers an error response (status 1 with its error_description)
                    // and a redirect missing a required name (status 2 with an empty text).
                    Log.e(TAG, value.getErrorDescription());
                    Toast.makeText(getBaseContext(), value.getErrorDescription(), Toast.LENGTH_LONG).show();
                    view.loadUrl(getResultPage(null));
                }
                // Returning true keeps WebView from loading the redirect URL itself; only the
                // chosen asset page loads.
                return true;
            }
            // The base implementation forwards to the String overload below, which is where
            // cerrarWebView URLs are seen.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing "cerrarWebView" closes the activity; the load still proceeds to
            // super's default.
            if (url.contains("cerrarWebView"))
                finish();
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (url.contains(OK_HTML)) {
                runOnUiThread(() -> {
                    // The CBU string carries <br/> separators, which escaparJs leaves untouched
                    // because it only escapes backslashes and single quotes.
                    view.evaluateJavascript(String.format(FUNCTION_SET_DATA,
                            escaparJs(result.getNombreYApellido()),
                            escaparJs(getFechaYHora()),
                            escaparJs(getVigencia(result.getVigencia())),
                            escaparJs(getCbus(result.getCbusAsociados())),
                            escaparJs("Banco " + result.getNombre())), null);
                    // After the client data, the page receives the start URL captured from the
                    // first authorization request.
                    view.evaluateJavascript(FUNCTION_CARGAR_URL.replace("$url", escaparJs(startUri)), null);
                });
            }

            // The error page gets only the start URL, because no result data exists for it.
            if(url.contains(ERROR_HTML))
                view.evaluateJavascript(FUNCTION_CARGAR_URL.replace("$url", escaparJs(startUri)), null);

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            Log.d(TAG, "onReceivedHttpError " + String.valueOf(errorResponse.getStatusCode()));
            Log.d(TAG, "onReceivedHttpError " + errorResponse.getReasonPhrase());
            Log.d(TAG, "onReceivedHttpError " + request.getUrl().toString());
            Log.d(TAG, "onReceivedHttpError " + request.getRequestHeaders().values());
            if (!request.getUrl().toString().endsWith("css") &&
                !request.getUrl().toString().endsWith("js") &&
                !request.getUrl().toString().endsWith("png") &&
                !request.getUrl().toString().endsWith("gif")) {
                errorResponse.getStatusCode();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.d(TAG, "WebResourceError CODE: " + error.getErrorCode() + " Description: " + error.getDescription() + " URL " + request.getUrl().toString());
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    // Escapa un valor para insertarlo dentro de un literal JavaScript entre comillas simples
    private static String escaparJs(String valor) {
        if (valor == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added before quotes are not
        // doubled again. For example, it's becomes it\'s and a\b becomes a\\b. A null input
        // returns null, which String.format prints as null.
        return valor.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Returns status 0 with empty text when every name in queries is present. It returns status 1
     * with the error_description value when the required set fails but both error and
     * error_description are present, and status 2 with empty text otherwise.
     */
    private SuccessErrorResponse isMatchQueryParams(WebResourceRequest request, String[] queries) {
        String[] queriesError = {"error", "error_description"};
        boolean result = false;
        boolean resultError = false;
        // getQueryParameterNames throws on opaque URIs such as mailto:, so those URIs skip
        // straight to status 2.
        if (request.getUrl().isHierarchical()) {
            // Order and extra parameters don't matter; each required name only has to appear among
            // the query names.
            result = Arrays.stream(queries).allMatch(q -> {
                return request.getUrl().getQueryParameterNames().stream().anyMatch(paramWeb -> q.equals(paramWeb));
            });
            // The error pair is only checked when the required set is incomplete, and it needs
            // both names to be present.
            resultError = !result ? Arrays.stream(queriesError).allMatch(q -> {
                return request.getUrl().getQueryParameterNames().stream().anyMatch(paramWeb -> q.equals(paramWeb));
            }) : false;

            if (!result && resultError) {
                String error_description = request.getUrl().getQueryParameter(queriesError[1]);
                return new SuccessErrorResponse(1, error_description);
            }
        }
        return result ? new SuccessErrorResponse(0, "") : new SuccessErrorResponse(2, "");
    }

    private String getResultPage(MediosDePagoDto result) {
        String resultPage;
        String assets = "https://appassets.androidplatform.net/assets/";
        // Only a code of exactly "0" means success; a null result, an empty code or any other
        // value selects the error page.
        if (result != null && !StringUtil.isEmptyString(result.getCode()) && result.getCode().contentEquals("0")) {
            resultPage = assets.concat(OK_HTML);
        } else {
            resultPage = assets.concat(ERROR_HTML);
        }
        return resultPage;
    }

    private String getFechaYHora() {
        // Uses the device's default time zone, producing text such as dd/MM/yy HH:mmhs once
        // combined with the date.
        String horaArgentina = new SimpleDateFormat("HH:mm").format(new Date());
        return getdateFormatted() + " " + horaArgentina + "hs";
    }

    private String getCbus(List<String> cbusAsociados) {
        StringBuilder builder = new StringBuilder();
        // Every CBU, including the last, is followed by <br/>; an empty list yields an empty
        // string.
        for (String cbu : cbusAsociados) {
            builder.append(String.format("%s", cbu));
            builder.append("<br/>");
        }
        return builder.toString();
    }

    private String getdateFormatted() {
        String date = new SimpleDateFormat("dd/MM/yy").format(new Date());
        return date;
    }

    private String getVigencia(Integer vigencia) {
        // For example, vigencia 30 gives "30 " plus the dias string, " - " and today's date as
        // dd/MM/yy.
        return vigencia + " ".concat(getBaseContext().getResources().getString(br.com.bb.android.mypage.R.string.dias) + " - " + getdateFormatted());
    }

    /**
     * These no-op overrides only satisfy the base container's contract.
     */
    @Override
    public void actionOpenANativeScreen(String screenName) {
        // No se usa acá
    }

    @Override
    public void actionOpenANativeScreen(String screenFatherName, boolean controlarErrorAccesoSegmento) {
        // No se usa acá
    }

    @Override
    public void setTitle(CharSequence title) {
        // No se usa acá
    }

    @Override
    public void backToHome() {
        // No se usa acá
    }

    @Override
    public void notifyProfileChanged() {
        // No se usa acá
    }

    @Override
    public void actionOpenLectorQR(Context context, boolean rcActivationMode, boolean fromToken) {
        // No se usa acá
    }

    /**
     * Bridges a broadcast into an activity launch and refreshes the caller when the activity
     * returns.
     */
    public static class MediosDePagoBrodcastReciber extends BroadcastReceiver implements OnActivityResultObserver {
        @Override
        public void onReceive(Context context, Intent intent){
            final String url = intent.getStringExtra(URL_EXTRA);
            Intent newIntent = new Intent(context, MediosDePagoActivity.class);
            newIntent.putExtra(URL_EXTRA, url);
            // The cast requires the receiving context to be a BaseActivity, because the launch and
            // observer registration go through it.
            BaseActivity activity = (BaseActivity) context;
            // The observer is registered under 88 before the launch so the result for the same
            // request code is routed back to onActivityResult.
            activity.addActivityResultObserver(88, this);
            activity.startActivityForResult(newIntent, 88);
        }

        @Override
        public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
            Log.d("onActivityResult", "refresco la pantalla actual");
            // Result code and data are ignored; only a TransactionalActivity caller reloads its
            // current screen.
            if (context instanceof TransactionalActivity) {
                TransactionalActivity activity = (TransactionalActivity) context;
                activity.reloadScreenOnBackToTransition(activity.getCurrentScreen());
            }
        }
    }
}
