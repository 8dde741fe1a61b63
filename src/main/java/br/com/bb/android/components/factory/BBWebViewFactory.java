/*
 * Builds a JavaScript-enabled web view for a component, loading its URL or HTML. The view's height
 * comes from the component, or from the screen height when the component height is zero or less.
 * componentFactory stores the context and the view in fields that checkHeight, getDeviceHeight,
 * createErrorView and the two inner classes read later. GenericWebClient flags load errors on the
 * view and handles certificate errors by environment. The error view's button reloads the page
 * from the URL, HTML and height stored on the view.
 */
package br.com.bb.android.components.factory;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.net.http.SslError;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import br.com.bb.android.components.BBButton;
import br.com.bb.android.components.BBErrorView;
import br.com.bb.android.components.BBTextView;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.BBWebView;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.environment.EnumEnvironment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.UIStyle;

/**
 * Factory para o Web View .
 */
public class BBWebViewFactory extends AbstractComponentRendererFactory {

	/**
	 * The log tag is the inner client's simple name, so this factory's log lines appear under that
	 * name.
	 */
	private static final String TAG = GenericWebClient.class.getSimpleName();
	private BBWebView mBBWebView;
	private Context mContext;

	@Override
	public BBViewComponent componentFactory(Context context, Component component, ScreenTree screenTree, UIStyle style) {
		// Stored in a field because getDeviceHeight, createErrorView and the reload listener use
		// it after this method returns.
		this.mContext = context;

		/**
		 * Em partes alguns browsers mobiles trabalham diferente do padrao dos desktops com relacao a seu tamanho definido
		 * por isso setamos o tamanho do browser conforme tamanho do device
		 */
		DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		int deviceWidth = metrics.widthPixels;
		int deviceHeight = metrics.heightPixels;

		mBBWebView = new BBWebView(mContext);
		mBBWebView.setComponent(component);
		mBBWebView.setUrl(component.getURL());
		// Stores the component height so the reload button can reuse it later.
		mBBWebView.setCustomHeight(component.getHeight().intValue());
		// Sized from the component height. The fallback in checkHeight applies only when
		// that height is zero or less.
		checkHeight(component.getHeight().intValue());
		mBBWebView.getSettings().setJavaScriptEnabled(true);
		mBBWebView.getSettings().setDefaultTextEncodingName("utf-8");

		// Installed before loadWebView, so errors from the first load already reach the client and
		// set the view's error flag.
		GenericWebClient client = new GenericWebClient();
		mBBWebView.setWebViewClient(client);
		mBBWebView.setVerticalScrollBarEnabled(true);
		mBBWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		// The component must carry a height. The first load uses it, while reloads use the stored
		// component height.
		mBBWebView.loadWebView(mContext, component.getURL(), component.getHTML(), component.getHeight().intValue());
		// The error view is built once per web view, and its reload button uses the URL and HTML
		// stored on the view above.
		mBBWebView.setErrorView(createErrorView());

		return mBBWebView;

	}

	/***
	 * Validação de altura , em alguns casos a altura vem 0 , então deve-se se ajustar a altura do device.
	 */
	private void checkHeight(double heigth) {

		// For example, a height of 400 gives a full-width view exactly 400 px tall; zero or a
		// negative height uses getDeviceHeight.
		if (heigth > 0) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) heigth);
			mBBWebView.setLayoutParams(params);
		} else {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getDeviceHeight());
			mBBWebView.setLayoutParams(params);
		}
	}

	private int getDeviceHeight() {
		TypedValue tv = new TypedValue();
		int actionBarHeight = 0;

		// If the theme does not resolve an action bar size, the action bar height stays 0 and only
		// the fixed offset is removed.
		if (mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
			actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, mContext.getResources().getDisplayMetrics());
		}

		Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		Point outSize = new Point();
		display.getSize(outSize);

		// Screen height minus the action bar height and a fixed 250 px: a 1920 px display with a
		// 168 px action bar gives 1502.
		return	outSize.y - actionBarHeight - 250;

	}

	private BBErrorView createErrorView() {
		LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		BBErrorView errorView = new BBErrorView(mContext);
		errorView.setLayoutParams(layout);
		errorView.setOrientation(LinearLayout.VERTICAL);

		BBTextView errorTextView = new BBTextView(mContext);
		String errorMessage = "Erro ao ler documento. Clique no bot\u00c3\u00a3o Recarregar ou tente novamente mais tarde.";
		errorTextView.setText(errorMessage);
		errorTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		errorView.addView(errorTextView);

		LinearLayout.LayoutParams layoutButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		BBButton reloadWebView = new BBButton(mContext);
		reloadWebView.setLayoutParams(layoutButton);
		reloadWebView.setText("Recarregar");
		errorView.addView(reloadWebView);
		reloadWebView.setOnClickListener(new ReloadWebView());

		return errorView;
	}

	/**
	 * Cliente de captura eventos do browser.
	 * 
	 */
	private class GenericWebClient extends WebViewClient {
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Marks mBBWebView, the view this factory built most recently, as failed, whichever
			// view raised the error.
			mBBWebView.setError(true);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			EnumEnvironment env = ServerConfig.getInstance().getEnvironmentByDomin();
			// In production the error is shown as a toast and the load is cancelled. In other
			// environments a dialog lets the user continue or cancel. If the dialog cannot be
			// built or shown, the exception is logged and the load is cancelled, so a failure does
			// not leave the handler waiting.
			if (env == EnumEnvironment.PRODUCTION) {
				Toast.makeText(view.getContext(), "SSL ERROR: " + error.toString(), Toast.LENGTH_LONG).show();
				handler.cancel();
			} else {
				try {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(view.getContext());
					alertDialogBuilder.setMessage("SSL ERROR: " + error.toString());
					alertDialogBuilder.setPositiveButton("Continuar", (dialog, which) -> handler.proceed());
					alertDialogBuilder.setNegativeButton("Cancelar", (dialog, which) -> handler.cancel());
					alertDialogBuilder.create().show();
				} catch (Exception e) {
					BBLog.e(TAG, "onReceivedSslError(...): " + e.getMessage());
					handler.cancel();
				}
			}
		}
	}

	private class ReloadWebView implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Reads mBBWebView at click time, so it reloads the view this factory built most
			// recently, using the URL, HTML and custom height stored on that view when it was
			// created.
			mBBWebView.loadWebView(mContext, mBBWebView.getUrl(), mBBWebView.getHtml(), mBBWebView.getCustomHeight());
		}
	}

}
