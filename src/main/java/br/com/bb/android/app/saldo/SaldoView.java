/*
 * Shows the account balance on the home screen, or a last-transactions label in its place.
 * onCreateView inflates the layout and reads a per-account preference. It then either starts
 * SaldoProcedureTask or shows the label at once. The task fetches the balance through SaldoService
 * in the background, and onPostExecute fills in the value, the sign icon and the text size,
 * falling back to the label when the fetch fails. showingLabel, set on both paths, stops
 * onTextsizeChange from resizing the label. Tapping the balance area fires the
 * tela/UltimosLancamentos/entrada action through the callback.
 */
package br.com.bb.android.app.saldo;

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
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.listener.OnLayoutItemClickListener;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;

import java.lang.ref.WeakReference;

public class SaldoView {

	public static final String TAG_SHOW_DATA_CONFIG = "showSaldo";

	public static final String TAG = SaldoView.class.getSimpleName();

	/**
	 * Static, so setTextColor changes the colour for every SaldoView, and it is applied only when
	 * onCreateView runs.
	 */
	private static int mTextColor = R.color.black;

	private RelativeLayout mContainer;

	private TextView mDescription;

	private LinearLayout mSaldoContainer;

	private TextView mCifrao;
	private TextView mValue;

	private ProgressBar mProgressbar;
	private Context mContext;

	protected ActionCallback mActionCallback;

	private Typeface mRobotoRegular;
	private SaldoParameter mSaldo;

	private boolean mShowSaldo;

	/**
	 * True while mValue shows the label text rather than a balance, and onTextsizeChange then
	 * leaves the sizes alone.
	 */
	private boolean showingLabel = false;
	/**
	 * A weak reference, so a pending task does not keep the fragment alive; a null or cleared
	 * reference skips the resize.
	 */
	private WeakReference<FragmentHomeSmartphone> mWeakReference;

	public SaldoView(final BaseActivity baseActivity,
                     final ActionCallback actionCallback, Context context,
                     WeakReference<FragmentHomeSmartphone> weakReference) {
		mActionCallback = actionCallback;
		mContext = context;
        mWeakReference = weakReference;

	}

	public RelativeLayout onCreateView(LayoutInflater inflater,
			ViewGroup container) {

		// The typeface is loaded from assets once per instance and reused on later onCreateView
		// calls.
		if (mRobotoRegular == null)
			mRobotoRegular = Typeface.createFromAsset(mContext.getAssets(),
					"roboto/Roboto-Regular.ttf");

		mContainer = (RelativeLayout) inflater.inflate(
				br.com.bb.android.app.R.layout.saldo_view, container, false);
		mSaldoContainer = (LinearLayout) mContainer
				.findViewById(br.com.bb.android.app.R.id.saldo_container);

		mSaldoContainer.setVisibility(View.GONE);

		mCifrao = (TextView) mContainer
				.findViewById(br.com.bb.android.app.R.id.tvSaldoCifrao);
		mValue = (TextView) mContainer
				.findViewById(br.com.bb.android.app.R.id.tvSaldoValue);

		mDescription = (TextView) mContainer
				.findViewById(br.com.bb.android.app.R.id.home_saldo_description);

		mProgressbar = (ProgressBar) mContainer
				.findViewById(br.com.bb.android.app.R.id.saldo_progressbar);
		
		// The preference file name is the per-account prefix plus TAG plus __shrprf, so each
		// account keeps its own show-balance setting. A missing key defaults to true, which shows
		// the balance.
		SharedPreferences prefBB = mContext.getSharedPreferences(AppUtil.getPrefixoPreferenciasPorConta(mContext) + TAG + "__shrprf",
				Context.MODE_PRIVATE);

		mShowSaldo = prefBB.getBoolean(TAG_SHOW_DATA_CONFIG,true);

		if (mShowSaldo) {
			// A placeholder until onPostExecute replaces it with the fetched result, which may be
			// null.
			mSaldo = new SaldoParameter();

			showingLabel = false;
			(new SaldoProcedureTask()).execute();
		} else {
			// Hidden-balance path: hide the currency sign, description, spinner and icons, then
			// show the container holding the last-transactions label at 14sp.
			mCifrao.setVisibility(View.GONE);
			mDescription.setVisibility(View.GONE);
			mProgressbar.setVisibility(View.GONE);
			((RelativeLayout) mSaldoContainer
					.findViewById(br.com.bb.android.app.R.id.icon_container))
					.setVisibility(View.GONE);

			((ImageView) mSaldoContainer
					.findViewById(br.com.bb.android.app.R.id.ivNegative))
					.setVisibility(View.GONE);
			mSaldoContainer.setVisibility(View.VISIBLE);
			mValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			mValue.setText(mContext.getResources().getString(
					br.com.bb.android.app.R.string.app_ultimos_lancamentos));

			showingLabel = true;
		}

		mCifrao.setTypeface(mRobotoRegular);
		mValue.setTypeface(mRobotoRegular);
		mCifrao.setTextColor(mContext.getResources().getColor(mTextColor));
		mValue.setTextColor(mContext.getResources().getColor(mTextColor));
		mDescription.setTextColor(mContext.getResources().getColor(mTextColor));

		mSaldoContainer.setOnClickListener((new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				OnLayoutItemClickListener
						.BUILDER
						.withAction("tela/UltimosLancamentos/entrada")
						.withCallbackRenderer(mActionCallback).build()
						.onClick(arg0);

				BBLog.d(TAG, "\u00c3\u009altimos lan\u00c3\u00a7amentos clicked.");
			}
		}));

		return mContainer;
	}

	/**
	 * Views already created keep their colour until onCreateView runs again.
	 */
	public void setTextColor(int textColor) {
		mTextColor = textColor;
	}

	public void onTextsizeChange(int valueSizeSp,
			int cifraoSizeSp) {
		// The single-argument setTextSize uses sp units. It is skipped while the label is shown,
		// so the label keeps its fixed 14sp.
		if(!showingLabel){
			mValue.setTextSize(valueSizeSp);
			mCifrao.setTextSize(cifraoSizeSp);
		}
	}

	private class SaldoProcedureTask extends
			AsyncTask<Void, Void, SaldoParameter> {

		@Override
		protected SaldoParameter doInBackground(Void... params) {

			// Any failure leaves this null, which sends onPostExecute down the label path. The
			// cast needs mContext to be an Activity; otherwise the ClassCastException lands in the
			// generic catch.
			SaldoParameter saldoParameter = null;
			try {
				saldoParameter = SaldoService.getSaldo((Activity) mContext);
			} catch (NetworkOutOfRangeException e) {
				// Only the out-of-range network case is saved to the error log, and every other
				// exception is logged as a warning.
				ErrorLogController
						.saveError(
								mContext,
								mContext.getString(br.com.bb.android.app.R.string.app_saldo),
								mContext.getString(R.string.api_conection_problem));
				BBLog.e(TAG, "Saldo indispon\u00c3\u00advel", e);
			} catch (Exception e) {
				BBLog.w(TAG, e.getMessage());
			}

			return saldoParameter;
		}

		@Override
		protected void onPostExecute(SaldoParameter result) {
			super.onPostExecute(result);

			if (mContext == null)
				return;

			mSaldo = result;

			// The spinner is hidden and the container shown whether or not the fetch succeeded.
			mProgressbar.setVisibility(View.GONE);
			mSaldoContainer.setVisibility(View.VISIBLE);

			if (mSaldo != null && mSaldo.getSaldo() != null) {

                    // The resize is posted to the main looper, so it runs after this method
                    // returns. The length passed includes the trailing sign character, for example
                    // 9 for "1.234,56C".
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mWeakReference != null && mWeakReference.get() != null)
                            mWeakReference.get().setSaldoTextSize(mValue, mCifrao, mSaldo.getSaldo()
                                    .toString().length());
                        }
                    });

				// the last character marks the balance sign: "C" for credit
				if (mSaldo
						.getSaldo()
						.substring(mSaldo.getSaldo().length() - 1)
						.equals("C")) {
					((ImageView) mSaldoContainer
							.findViewById(br.com.bb.android.app.R.id.ivPositive))
							.setVisibility(View.VISIBLE);
				} else {
					((ImageView) mSaldoContainer
							.findViewById(br.com.bb.android.app.R.id.ivNegative))
							.setVisibility(View.VISIBLE);
				}

				// Drops the sign character, so "1.234,56C" displays as 1.234,56 with the positive
				// icon; any other last character shows the negative icon.
				mValue.setText(mSaldo.getSaldo().substring(0,
						mSaldo.getSaldo().length() - 1));

			} else {
				// The failure path mirrors the hidden-balance layout: label at 14sp, currency and
				// description hidden, and showingLabel set.
				mValue.setText(mContext.getResources().getString(
						br.com.bb.android.app.R.string.app_ultimos_lancamentos));
				mValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				showingLabel = true;
				mCifrao.setVisibility(View.GONE);
				mDescription.setVisibility(View.GONE);

				// The toast appears only when the balance was meant to be shown and the context is
				// a BaseFragmentContainerActivity.
				if (mShowSaldo && mContext instanceof BaseFragmentContainerActivity)
					Toast.makeText(
							(Activity) mContext,
							mContext.getResources().getString(
									br.com.bb.android.app.R.string.app_saldo_failed_alert),
							Toast.LENGTH_LONG).show();
			}

		}

	}
}
