/*
 * Opens the address passed in the "url" intent extra in a WebView with JavaScript and DOM storage
 * turned on. History, form data and the cache, disk files included, are cleared before loading, so
 * each opening starts without leftovers from earlier pages.
 */
package ar.com.evsania.android.softToken;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;

public class WebViewInformationActivity extends BaseExternalActivity {
    WebView wvinformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_information);

        wvinformation = (WebView) findViewById(R.id.information_webView);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");

        WebSettings webSettings = wvinformation.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wvinformation.clearHistory();
        wvinformation.clearFormData();
        wvinformation.clearCache(true);
        webSettings.setDomStorageEnabled(true);
        wvinformation.loadUrl(url);
    }
}
