package br.com.bb.android.app.sms;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.log.BBLog;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Countdown screen lasting MAX_IDLE_TIME ms. At zero the progress views are hidden and the
 * not-possible view is shown.
 */
public class WaitSMSForUnlockActivity extends BaseFragmentContainerActivity {

	private static final int MAX_IDLE_TIME = 299000; // Timeout de sessao do menu
	private static final int UPDATE_RATE_MS  = 1000; // 1 second x clock
	private TextView mNotPossible;
	private TextView mTimer;
	private ProgressBar mProgress;
	private Date mEndSessionTimer;
	/**
	 * The executor runs no tick. All ticks are posted to the handler, and the
	 * executor's terminated state is what stops that loop.
	 */
	private ExecutorService mThreadPoolExecutor = Executors.newSingleThreadExecutor();
	private Handler mHandler;
	private RelativeLayout mProgressBarTitleContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wait_sms_for_unlock_transaction);

		Bundle bundleintent = getIntent().getExtras();
		String hashTelefone = bundleintent.getString("hashTelefone");

		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("hashTelefone", hashTelefone);

		// Inicia o sistema de countdown
		this.mProgressBarTitleContainer = (RelativeLayout) findViewById(R.id.progressbar_title_container);
		this.mNotPossible = (TextView) findViewById(R.id.not_possible);
		this.mProgress = (ProgressBar) findViewById(R.id.progressBar);
		this.mProgress.setMax(MAX_IDLE_TIME);
		this.mTimer = (TextView) findViewById(R.id.progressbar_timer);
		this.mHandler = new Handler();
		// The deadline is fixed once here. Every tick measures against it, so late ticks still
		// show the right remaining time.
		this.mEndSessionTimer = new Date(new Date().getTime() + MAX_IDLE_TIME); // Atrela o momento ate onde a session deve ser contada
		this.mHandler.post(mOnUpdateSessionTimer); // Inicializa a Thread        
	}

	@Override
	protected void onDestroy() {
		this.mHandler.removeCallbacks(mOnUpdateSessionTimer);
		this.mThreadPoolExecutor.shutdown();
		super.onDestroy();
	}

	private Runnable mOnUpdateSessionTimer = new Runnable() {
		public void run() {

			updateSessionTimer();

			// Once the executor has been shut down and has terminated, no further tick is posted.
			if (!mThreadPoolExecutor.isTerminated())
				mHandler.postDelayed(mOnUpdateSessionTimer, UPDATE_RATE_MS); // Agenda a execucao da proxima thread

		}
	};

	public void updateSessionTimer() {

		/*
		 * Calcula o tempo restante da sessao e atualiza o textview e o 
		 * progressbar de sessao.
		 * 
		 * Caso o tempo restante resulte em 0, significa que a sessao expirou
		 * entao encerra o contador e exibe a mensagem de tempo esgotado

		 */
		Date date = new Date();
		// Clamped to zero below, so late ticks never show negative time and the expiry check can
		// test for exactly zero.
		long restTime = mEndSessionTimer.getTime() - date.getTime(); // quanto tempo resta para o fim da sessao

		if (restTime < 0){
			restTime = 0;
		}

		// For example, 125000 ms left gives 125 s, shown as "2m 5s". Under a minute only seconds
		// appear.
		long seconds = restTime / 1000;
		int minutes = 0;
		int rest = 0;

		if (seconds >= 60) {
			minutes = (int) (seconds / 60);
			rest = (int) (seconds % 60);
		} else {
			rest = (int) seconds;
		}

		StringBuilder timeFormatee = new StringBuilder("Sess\u00c3\u00a3o: ");

		if (minutes > 0) {
			timeFormatee.append(minutes).append("m ");
		}

		// rest is never negative, so seconds are always appended, including "0s".
		if (rest >= 0) {
			timeFormatee.append(rest).append("s");
		}

		this.mTimer.setText(timeFormatee.toString());

		// Progress counts elapsed time: with max 299000 and 100000 ms left it is set to 199000.
		this.mProgress.setProgress(this.mProgress.getMax() - (int) restTime);

		// Expiry shuts the executor down, ending the handler loop, and then swaps the views.
		if (restTime == 0L) {
			this.mThreadPoolExecutor.shutdown(); // Termina a sessao
			WaitSMSForUnlockActivity.this.timeIsOver();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void timeIsOver() {
		this.mNotPossible.setVisibility(View.VISIBLE);
		this.mProgressBarTitleContainer.setVisibility(View.GONE);
		this.mProgress.setVisibility(View.GONE);
	}

	@Override
	public void backToHome() {

		finish();
	}

	@Override
	public void setTitle(CharSequence title) {
		try {

			View lActionBarView = this.getSupportActionBar().getCustomView();
			TextView textView = (TextView) lActionBarView.findViewById(R.id.title);
			textView.setText(title);
		} catch (Exception e) {
			BBLog.e(TAG, "Error al cambiar titulo en ActionBar por '" + title + "'.", e);
		}
	}

	@Override
	public void notifyProfileChanged() {

	}

	@Override
	public void actionOpenLectorQR(Context context, boolean existeTokenAssociado,
			boolean isOnBoardingEntrar) {

	}

	@Override
	public void actionOpenANativeScreen(String telaId) {

	}

	@Override
	public void actionOpenANativeScreen(String telaId, boolean ocultarOuvidoria) {

	}
}
