/*
 * Builds and fills the home-screen tile that shows the future-entries amount. onCreateView
 * inflates the layout and reads the show-data preference, then either starts a background fetch or
 * shows a plain label in place of an amount. The task calls LancamentosFuturosService off the main
 * thread, and onPostExecute fills in the value, sign icon and text size, or falls back to the
 * label. showingLabel records which of the two states is on screen, so later size changes leave
 * the label alone.
 */
package br.com.bb.android.app.lancamentosfuturos;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.R;
import br.com.bb.android.app.fragments.FragmentHomeSmartphone;
import br.com.bb.android.app.saldo.SaldoView;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.listener.OnLayoutItemClickListener;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.session.ApplicationSession;

import java.lang.ref.WeakReference;

public class LancamentosFuturosView {

	public static final String TAG = LancamentosFuturosView.class.getSimpleName();
	private static final String URL = "tela/ExtratoLancamentoFuturo/extratoLancamentoFuturo";
	private Context mContext;
	private RelativeLayout mContainer;
	private Typeface mRobotoRegular;
	private TextView mValue;
	private TextView mCifrao;
	private TextView mDescription;
	private LinearLayout mLancamentosFuturosContainer;
	private LancamentosFuturosParameter mLancamentosFuturos;
	private ProgressBar mProgressbar;
	/**
	 * This field is static, so a colour set through setTextColor on any instance applies to every
	 * view built afterwards. Colours are applied only in onCreateView, so the colour must be set
	 * before the view is created.
	 */
	private static int mTextColor = R.color.black;
	private boolean mShowLancFuturos;
	public static final String TAG_SHOW_DATA_CONFIG = "showSaldo";
	protected ActionCallback mActionCallback;
	/**
	 * True while mValue shows the fixed label at 14sp instead of an amount.
	 */
	private boolean showingLabel = false;
	/**
	 * Held weakly so this view does not keep the home fragment alive; the fragment is checked for
	 * a cleared reference before use.
	 */
	private WeakReference<FragmentHomeSmartphone> mWeakReference;

	/**
	 * baseActivity is not stored. The context must be an Activity, because the background task
	 * casts it to one.
	 */
	public LancamentosFuturosView(final BaseActivity baseActivity,
			final ActionCallback actionCallback, Context context, WeakReference<FragmentHomeSmartphone> weakReference) {
		mActionCallback = actionCallback;
		mContext = context;
		mWeakReference = weakReference;
	}
	
	public RelativeLayout onCreateView(LayoutInflater inflater,
			ViewGroup container) {

		// The typeface is loaded from assets once per instance and reused on later onCreateView
		// calls.
		if(mRobotoRegular == null){
			mRobotoRegular = Typeface.createFromAsset(mContext.getAssets(),
					"roboto/Roboto-Regular.ttf");
		}

		mContainer = (RelativeLayout) inflater.inflate(
				br.com.bb.android.app.R.layout.lancamentos_futuros_view, container, false);

		mLancamentosFuturosContainer = (LinearLayout) mContainer.findViewById(br.com.bb.android.app.R.id.lancFuturosContainer);
		// The container stays hidden until the fetch finishes.
		mLancamentosFuturosContainer.setVisibility(View.GONE);

		mValue = (TextView) mContainer.findViewById(br.com.bb.android.app.R.id.tvLancamentosFuturosValue);
		mCifrao = (TextView)mContainer.findViewById(br.com.bb.android.app.R.id.tvLancamentosFuturosCifrao);
		mDescription =(TextView)mContainer.findViewById(br.com.bb.android.app.R.id.home_lancamentosFuturos_description);
		mProgressbar = (ProgressBar) mContainer.findViewById(br.com.bb.android.app.R.id.lancFuturos_progressbar);

		// get configuration preference (shared with the balance view);
		final SharedPreferences savedPreferences = mContext.getSharedPreferences(AppUtil.getPrefixoPreferenciasPorConta(mContext) + SaldoView.TAG + "__shrprf", Context.MODE_PRIVATE);
		// The data is shown by default when the preference was never saved. Turning the preference
		// off skips the network call and shows only the label.
		mShowLancFuturos = savedPreferences.getBoolean(TAG_SHOW_DATA_CONFIG, true);
		if(mShowLancFuturos){
			mLancamentosFuturos = new LancamentosFuturosParameter();
			showingLabel = false;
			new LancamentosFuturosProcedureTask().execute();
		} else {
			mCifrao.setVisibility(View.GONE);
			mDescription.setVisibility(View.GONE);
			mProgressbar.setVisibility(View.GONE);
			((RelativeLayout)mLancamentosFuturosContainer.findViewById(br.com.bb.android.app.R.id.icon_container)).setVisibility(View.GONE);
			mLancamentosFuturosContainer.setVisibility(View.VISIBLE);
			mValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			mValue.setText(mContext.getResources().getString(br.com.bb.android.app.R.string.app_lanc_futuros));
			showingLabel = true;
		}

		mCifrao.setTypeface(mRobotoRegular);
		mValue.setTypeface(mRobotoRegular);

		mCifrao.setTextColor(mContext.getResources().getColor(mTextColor));
		mValue.setTextColor(mContext.getResources().getColor(mTextColor));
		mDescription.setTextColor(mContext.getResources().getColor(mTextColor));

		// In both states, clicking the tile opens the statement screen at URL through the action
		// callback.
		final OnLayoutItemClickListener onLayoutItemClickListener = OnLayoutItemClickListener.BUILDER
				.withAction(URL).withCallbackRenderer(mActionCallback).build();
		mLancamentosFuturosContainer.setOnClickListener(onLayoutItemClickListener);

		return mContainer;
	}

	public void setTextColor(int color) {
		mTextColor = color;
	}

	/**
	 * Sizes are ignored while the label is shown, so the label keeps its 14sp size.
	 */
	public void onTextsizeChange(int textSizeLf, int textSizeCifrao) {
		if (!showingLabel) {
			mValue.setTextSize(textSizeLf);
			mCifrao.setTextSize(textSizeCifrao);
		}
	}

	private class LancamentosFuturosProcedureTask extends AsyncTask<Void, Void, LancamentosFuturosParameter>{

		@Override
		protected LancamentosFuturosParameter doInBackground(Void... params) {
			try {
				return LancamentosFuturosService.getLancamentosFuturos((Activity) mContext);
			} catch (NetworkOutOfRangeException e) {
				BBLog.e(TAG, "Lan\u00c3\u00a7amentos futuros indispon\u00c3\u00advel", e);
				ErrorLogController.saveError(mContext, mContext.getString(br.com.bb.android.menutransacional.R.string.menut_component_name),
						mContext.getString(R.string.api_conection_problem));
			} catch (Exception e) {
				BBLog.w(TAG + ".doInBackground", e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(LancamentosFuturosParameter result) {
			super.onPostExecute(result);
			// Stops if the view has lost its context before the result arrived.
			if(mContext == null) return;

			mLancamentosFuturos = result;
			mProgressbar.setVisibility(View.GONE);
			mLancamentosFuturosContainer.setVisibility(View.VISIBLE);

			if(mLancamentosFuturos != null && mLancamentosFuturos.getLancamentosFuturos() != null){

				// The resize is posted to the main looper and runs only if the home fragment is
				// still alive. The length passed counts the raw value including its last
				// character, e.g. 9 for "1.234,56C".
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if(mWeakReference.get() == null) return;
						mWeakReference.get().setSaldoTextSize(mValue, mCifrao, mLancamentosFuturos.getLancamentosFuturos().toString().length());
					}
				});

				//corrigindo se é positivo ou negativo
				String lastCharacter = mLancamentosFuturos.getLancamentosFuturos().substring(
						mLancamentosFuturos.getLancamentosFuturos().length()-1);
				// The last character picks the sign icon: "C" shows ivPositive and any other
				// character shows ivNegative. For example, "1.234,56C" shows ivPositive.
				if(lastCharacter.equals("C")){
					ImageView tmpImage = (ImageView)(mLancamentosFuturosContainer.findViewById(br.com.bb.android.app.R.id.ivPositive));
					tmpImage.setVisibility(View.VISIBLE);
				} else {
					ImageView tmpImage = (ImageView)(mLancamentosFuturosContainer.findViewById(br.com.bb.android.app.R.id.ivNegative));
					tmpImage.setVisibility(View.VISIBLE);
				}

				// Drops that last character so only the amount is displayed, e.g. "1.234,56C"
				// becomes "1.234,56".
				final String valor = mLancamentosFuturos.getLancamentosFuturos().substring(0, mLancamentosFuturos.getLancamentosFuturos().length()-1);
				mValue.setText(valor);

			}else{
				// With no result and a session that is still valid, the label replaces the amount.
				// With an invalid session, the tile is left unchanged apart from hiding the
				// progress bar.
				if (ApplicationSession.isValid()){
					try {
						ApplicationSession.getInstance(); // check if session is valid, if not it throws an IllegalStateException
						mValue.setText(mContext.getResources().getString(br.com.bb.android.app.R.string.app_lanc_futuros));
						mValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
						showingLabel = true;
						mCifrao.setVisibility(View.GONE);
						mDescription.setVisibility(View.GONE);
						// The failure toast appears only when the user chose to see the data and
						// the context is a BaseFragmentContainerActivity.
						if(mShowLancFuturos && mContext instanceof BaseFragmentContainerActivity){
							Toast.makeText(
									(Activity) mContext,
									mContext.getResources().getString(br.com.bb.android.app.R.string.app_lanc_futuros_failed_alert),
									Toast.LENGTH_LONG).show();
						}
					} catch (IllegalStateException e) { }
				}
			}
		}
	}
}
