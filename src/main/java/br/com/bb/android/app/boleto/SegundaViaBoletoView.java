package br.com.bb.android.app.boleto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.Toast;

import br.com.bb.android.utils.StringUtil;

public class SegundaViaBoletoView extends WebView {

	private Activity mActivity;

	private ScrollView mScrollView;
	private WebSettings mSettings;
	private ProgressDialog mProgressDialog;

	/**
	 * Serves both as the first page loaded and as the point where onBackPressed stops going back.
	 */
	private String mUrlHome = "https://boleto.bank.example/portal/boleto/index.bbx";

	public void setActivity(Activity a) {
		this.mActivity = a;
	}

	public SegundaViaBoletoView(Context context) {
		super(context);
	}

	public SegundaViaBoletoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public View getView() {

		mScrollView = new ScrollView(getContext());

		/*
		 * Habilitamos JS y bloqueamos el standby
		 */
		mSettings = getSettings();
		mSettings.setJavaScriptEnabled(true);
		// Uses mActivity, so setActivity must be called before getView.
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The dialog is closed either by innerOnProgressChanged at 80 percent or by
		// onDetachedFromWindow; both null the field, so it is dismissed once.
		mProgressDialog = ProgressDialog.show(getContext(), "Cargando", "cargando...", true, false);
		mProgressDialog.setCancelable(true);

		mSettings = getSettings();
		mSettings.setUseWideViewPort(true);
		mSettings.setJavaScriptEnabled(true);
		mSettings.setCacheMode(WebSettings.LOAD_NORMAL);
		mSettings.setUserAgentString("Android");
		mSettings.setSavePassword(false);
		mSettings.setSupportZoom(false);
		mSettings.setSupportMultipleWindows(false);

		this.requestFocus(View.FOCUS_DOWN);
		this.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				innerOnProgressChanged(view, progress);
			}
		});

		this.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Loading the URL here and returning true keeps every followed link inside this
				// view.
				view.loadUrl(url);
				// Cada vez que pasamos por este lado vamos al top de la
				// scrollview
				mScrollView.scrollTo(0, 0);
				return true;
			}

			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
				// certificado invalido: avisamos y cancelamos la carga
				Toast.makeText(view.getContext(), "SSL ERROR: " + error.toString(), Toast.LENGTH_LONG).show();
				// Cancelling stops loading the page whose certificate check failed.
				handler.cancel();
			}
		});

		/*
		 * Si la url no fue cargado cargamos url principal, sino reanudamos lo
		 * que estabamos viendo
		 */
		if (this.getUrl() == null) {
			// Skipped when restoreState already brought back a page, so the saved page is shown
			// rather than the home page.
			this.loadUrl(mUrlHome);
		}

		// The ScrollView, not this view, is what the caller adds to its layout.
		mScrollView.addView(this);
		return mScrollView;
	}

	/*
	 * Metodo cuando se esta cargando el sitio
	 */
	private void innerOnProgressChanged(WebView view, int progress) {

		if (view != null) {
			view.getBackground();
		}

		// Progress arrives as 0 to 100 and is scaled by 80, so 50 becomes 4000 on the activity's
		// progress scale.
		mActivity.setProgress(progress * 80);

		// The dialog closes once progress reaches 80; for example, at 85 it is dismissed and
		// nulled, so later progress events skip it.
		if (progress >= 80 && mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mActivity != null) {
			mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Clears the flag added in onAttachedToWindow, so the screen can sleep once the view
		// leaves the window.
		if (mActivity != null) {
			mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
		super.onDetachedFromWindow();
	}

	public void onSaveInstanceState(Bundle outState) {
		this.saveState(outState);
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		this.restoreState(savedInstanceState);
	}

	/*
	 * Si estabamos navegando en el portal, back hacia la url pterior, si
	 * estabamos en la url principal entra en el else y back por normal
	 * (cerramos actividad)
	 */
	public boolean onBackPressed() {

		// Goes back only when a URL is loaded, it is not the home URL, and history exists. On the
		// home page it returns false, so the host runs its normal back action.
		if (!StringUtil.isEmptyString(this.getUrl()) && !this.getUrl().equals(mUrlHome) && this.canGoBack()) {
			this.goBack();
			mScrollView.scrollTo(0, 0);

			return true;
		}

		return false;
	}
}
