/*
 * Shows the cloud print dialog web page in a WebView and hands it the document named by the
 * launching intent. onCreate enables JavaScript, attaches the web client and a bridge object, then
 * loads the dialog page. When that exact page finishes loading, the client injects script that
 * builds the print document from the bridge getters and forwards window messages to onPostMessage,
 * which finishes the activity on a close message. Links to the scanner site are sent to an
 * external scan intent, and a scanned http or https address is loaded back into the WebView.
 * mPageUrl is written by the web client and read by the bridge.
 */
package br.com.bb.android.app.cloudprinting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Base64;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import br.com.bb.android.app.R;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.AndroidUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PrintDialogActivity extends Activity
{
    /**
     * Returned by getEncoding so the page knows that getContent's output is Base64.
     */
    private static final String CONTENT_TRANSFER_ENCODING = "base64";
    /**
     * The bridge is exposed to page script as window.AndroidPrintDialog, and the script injected
     * in onPageFinished is built from this same constant, so renaming it changes both sides
     * together.
     */
    private static final String JS_INTERFACE = "AndroidPrintDialog";
    private static final String PRINT_DIALOG_URL = "https://www.google.com/cloudprint/dialog.html";
    /**
     * Matched as a prefix in onPostMessage, so any message that starts with this text closes the
     * activity.
     */
    private static final String CLOSE_POST_MESSAGE_NAME = "cp-dialog-on-close";
    /**
     * Matched as a plain string prefix, so only links starting with exactly this scheme and host
     * go to the scanner.
     */
    private static final String ZXING_URL = "http://zxing.appspot.com";
    /**
     * Request code that onActivityResult matches to recognise the scan result.
     */
    private static final int ZXING_SCAN_REQUEST = 65743;
    
    private WebView dialogWebView;
    Intent cloudPrintIntent;
    /**
     * Volatile because the web client writes it on the UI thread while bridge methods read it on
     * the WebView's JavaScript thread.
     */
    private volatile String mPageUrl;

    /**
     * Only scheme and host are compared, case-insensitively, so any page on the dialog's host
     * counts, whatever its path; before the first onPageStarted the URL is null and the answer is
     * false.
     */
    private boolean isPrintDialogPage()
    {
        String pageUrl = mPageUrl;
        if (pageUrl == null)
        {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri dialog = Uri.parse(PRINT_DIALOG_URL);
        return dialog.getScheme().equalsIgnoreCase(page.getScheme())
                && dialog.getHost().equalsIgnoreCase(page.getHost());
    }

    /**
     * WebViewClient interceptor that reacts on various URLs.
     */
    private final class PrintDialogWebClient extends WebViewClient
    {

        /**
         * Every branch returns true and loads the page through view.loadUrl itself, so the WebView
         * never navigates on its own; a scanner link starts the scan activity, or is loaded
         * normally when no app handles the intent.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) 
        {
            // Trap all zxing.appspot.com urls.
            if (url.startsWith(ZXING_URL))
            {
                // Pass this to a zxing client.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                // Asks the scanner to read QR codes only.
                intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
                try 
                {
                    startActivityForResult(intent, ZXING_SCAN_REQUEST);
                }
                catch (ActivityNotFoundException e) 
                {
                    // Zxing is not installed, so load the URL itself.
                    view.loadUrl(url);
                }
            }
            else
            {
                view.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // Recorded before the page loads so getContent can tell which page is calling it.
            mPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Uses exact string equality, so a redirect or an added query string skips the injection;
         * the second script forwards each window message's data to onPostMessage.
         */
        @Override
        public void onPageFinished(WebView view, String url) 
        {
            // On page finished, set the print document. This tells the dialog
            // the type and other properties of the object.
            if (PRINT_DIALOG_URL.equals(url)) 
            {
                // Set the print document.
                view.loadUrl("javascript:printDialog.setPrintDocument(printDialog.createPrintDocument(window."
                        + JS_INTERFACE + ".getType()," + "window." + JS_INTERFACE + ".getTitle(),"
                        + "window." + JS_INTERFACE + ".getContent()," + "window." + JS_INTERFACE
                        + ".getEncoding()))");
                view.loadUrl("javascript:window.addEventListener('message',"
                        + "function(evt){window." + JS_INTERFACE 
                        + ".onPostMessage(evt.data)}, false)");
            }
        }

		/**
		 * Any certificate error shows its text in a toast and cancels the load.
		 */
		@Override
		public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
		{
			Toast.makeText(view.getContext(), "SSL ERROR: "+ error.toString(), Toast.LENGTH_LONG).show();
			handler.cancel();
		}
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // If both checks hold, the later portrait request wins; if neither holds, the orientation
        // is left unchanged.
        if (AndroidUtil.isTablet(this))
        {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        
        if (AndroidUtil.isSmartphone(this))
        {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        
        
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.print_dialog);

		dialogWebView = (WebView) findViewById(R.id.webview);
		cloudPrintIntent = getIntent();

		dialogWebView.getSettings().setJavaScriptEnabled(true);
		dialogWebView.setWebChromeClient(new WebChromeClient() {
			// Page progress 0 to 100 is scaled to the window's 0 to 10000 range, e.g. 45 becomes
			// 4500.
			public void onProgressChanged(WebView view, int progress)
			{
				setTitle("Loading...");
				setProgress(progress * 100);
				if (progress == 100)
				{
					setTitle("My title");
				}
			}
		});
        // Client and bridge are attached before loadUrl so the first page's callbacks and scripts
        // reach them.
        dialogWebView.setWebViewClient(new PrintDialogWebClient());
        dialogWebView.addJavascriptInterface(new PrintDialogJavaScriptInterface(),
                JS_INTERFACE);
        dialogWebView.loadUrl(PRINT_DIALOG_URL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) 
    {
        // Only the scan request is handled; a scanned text is loaded only when its scheme is http
        // or https, so plain text or other schemes are dropped.
        switch (requestCode) 
        {
            // Load the URL read by ZXing.
            case ZXING_SCAN_REQUEST:
                if (resultCode == RESULT_OK) 
                {
                    String scanned = intent.getStringExtra("SCAN_RESULT");
                    String scheme = scanned == null ? null : Uri.parse(scanned).getScheme();
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    {
                        dialogWebView.loadUrl(scanned);
                    }
                }
        }
    }

    /**
     * This bridge gives our JavaScript access to our intent. All methods
     * are forwarded to our intent instance and then returned to the 
     * JavaScript caller. This provides access to the print type, title,
     * and document content.
     */
    final class PrintDialogJavaScriptInterface 
    {

        @JavascriptInterface
        public String getType() 
        {
            // MIME type of the launching intent, passed to the page as the document type.
            return cloudPrintIntent.getType();
        }

        @JavascriptInterface
        public String getTitle() 
        {
            return cloudPrintIntent.getExtras().getString("title");

        }

        /**
         * Read the content for the print job based on the URI passed to
         * us and encode our return value based on the
         * publicly accessible getEncoding() method.
         * @return Base64 encoded print content.
         */
        @JavascriptInterface
        public String getContent() {
            // Content is handed out only while the dialog's host is loaded, and an empty string is
            // returned otherwise.
            if (!isPrintDialogPage())
            {
                return "";
            }
            InputStream in = null;
            try 
            {
                in = getContentResolver().openInputStream(cloudPrintIntent.getData());
                ByteArrayOutputStream out = new ByteArrayOutputStream();

                // Copies in 4096-byte chunks until read returns -1; a 10000-byte stream arrives as
                // 4096, 4096 and 1808 bytes.
                byte[] buffer = new byte[4096];
                
                int count = in.read(buffer);
                while (count >= 0)
                {
                    out.write(buffer, 0, count);
                    count = in.read(buffer);
                }

                out.flush();

                // Base64.DEFAULT breaks the output into lines.
                return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
            } 
            catch (FileNotFoundException e) 
            {
            	// Both read failures are logged and fall through to the empty result at the end;
            	// the finally block closes the stream either way.
            	BBLog.e(PrintDialogActivity.class.getSimpleName(), "", e);
            } 
            catch (IOException e) 
            {
            	BBLog.e(PrintDialogActivity.class.getSimpleName(), "", e);
            }
            finally
            {
                if (in != null)
                {
                    try
                    {
                        in.close();
                    }
                    catch (IOException e)
                    {
                        BBLog.e(PrintDialogActivity.class.getSimpleName(), "", e);
                    }
                }
            }

            return "";
        }

        /**
         * Interpret inter-window post messages and react on close messages.
         */
        @JavascriptInterface
        public void onPostMessage(String message) {
            if (message.startsWith(CLOSE_POST_MESSAGE_NAME)) {
                finish();
            }
        }

        /**
         * Encoding used for the print content.
         * @return Always returns "base64" in our case.
         */
        @JavascriptInterface
        public String getEncoding() {
            return CONTENT_TRANSFER_ENCODING;
        }
    }
}
