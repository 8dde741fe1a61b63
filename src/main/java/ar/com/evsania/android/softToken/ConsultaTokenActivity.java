/*
 * Shows the current six-digit soft token, built from the seed and delta received in the launching
 * Intent, and keeps it fresh in a loop. Each time a token is generated, a countdown starts for the
 * seconds that token has left. When the countdown ends, the next token is generated and a new
 * countdown starts. The countdown also drives a circular progress bar and a seconds label. The
 * loop runs only while the screen is in the foreground, because onResume restarts it and onPause
 * cancels it.
 */
package ar.com.evsania.android.softToken;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import ar.com.evsania.android.R;
import ar.com.evsania.android.softToken.connector.TokenConnector;
import ar.com.cybetra.android.Logger;

public class ConsultaTokenActivity extends TokenActivity {

	private CountDownTimer timerTask;
	private static final int SEGUNDOS_DEFINIDOS = 40;
	private static final int MILISEGUNDOS_DEFINIDOS = 40000;
	private static final int TIEMPO_ENTRE_ITERACIONES = 50;
	public static final String DATA_SEED = "encrypted_seed";
	public static final String DATA_DELTA = "delta";

	/**
	 * Read once from the Intent in onCreate and used both to generate the token and to compute how
	 * long it stays valid.
	 */
	private Long deltaToken;
	private ProgressBar circularProgressBar;
	private String encryptedSeed;
	private TextView tvToken;
	private TextView mContadorSegundosVal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_consulta_token);
		deltaToken = getIntent().getLongExtra(DATA_DELTA, 0);
		encryptedSeed = getIntent().getStringExtra(DATA_SEED);
		tvToken = (TextView) findViewById(R.id.textViewToken);
		TextView btnProbemaToken = (TextView) findViewById(R.id.buttonProblem);
		btnProbemaToken.setOnClickListener(new ProblemasTokenListener());
		TextView lnkRegnerarToken = (TextView) findViewById(R.id.generarnuevoTokenText);
		lnkRegnerarToken.setOnClickListener(view -> confirmTokenReset());
		circularProgressBar = (ProgressBar) findViewById(R.id.circularProgressbar);
		mContadorSegundosVal = (TextView) findViewById(R.id.contador_segundos_valor);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cancelling first stops the previous timer from running beside the new one that
		// generateSoftToken starts; without it, each resume would add another regeneration loop.
		if (timerTask != null) {
			timerTask.cancel();
		}
		generateSoftToken();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (timerTask != null) {
			timerTask.cancel();
		}
	}

	/**
	 * Genera un Soft Token.
	 */
	private void generateSoftToken() {
		String token = TokenConnector.getInstance().getToken(this, encryptedSeed, deltaToken);
		tvToken.setText(formatStringToken(token));
		Logger.logCentralizador("DEBUG", "Se genera el token con delta: " + deltaToken);
		// The time left is multiplied by 1000 to get milliseconds, so a value of 25 makes the
		// timer run 25000 ms before onFinish generates the next token.
		excecuteTimer(TokenConnector.getInstance().getTimeLeftToken(deltaToken) * 1000L);
	}

	/**
	 * Formatea el string token en dos grupos de tres dígitos separados por un espacio.
	 * 
	 * @param token
	 * @return el token formateado, o null si el token es nulo o vacío
	 */
	private String formatStringToken(String token) {
		return token != null && !token.isEmpty() ? token.substring(0, 3) + " " + token.substring(3, 6) : null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// TokenActivationDialog sets 98 on its host after deleting the token, so this screen
		// closes along with it.
		if (resultCode == 98) {
			finish();
		}
	}

	private class ProblemasTokenListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Intent i = new Intent(ConsultaTokenActivity.this, ProblemasTokenActivity.class);
			ConsultaTokenActivity.this.startActivityForResult(i, 0);
			// This screen finishes right after launching the troubleshooting screen, so Back from
			// there does not return here.
			ConsultaTokenActivity.this.finish();
		}
	}

	/**
	 * Permite confirmar si el usuario realmente quiere resetear su token
	 */
	private void confirmTokenReset() {
		new TokenActivationDialog(this).show(getSupportFragmentManager(), "TokenActivation");
	}

	private void excecuteTimer(Long time) {
		// Each call replaces timerTask, so onPause and onResume always cancel the most recent
		// timer.
		timerTask = new CustomCountDownTimer(time, TIEMPO_ENTRE_ITERACIONES);
		timerTask.start();
	}

	/**
	 * CLASE QUE CONSTRUYE LA ANIMACION
	 */
	private class CustomCountDownTimer extends CountDownTimer {

		private float progress = 0;

		public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// progress is elapsed time measured against the fixed 40000 ms total. With 12500 ms
			// left it is 27500, and the bar gets 27. The label shows whole seconds left plus one:
			// 12500 / 1000 = 12, so it shows 13.
			progress = MILISEGUNDOS_DEFINIDOS - millisUntilFinished;
			final int seconds = (int) (progress / 1000);
			circularProgressBar.setProgress(seconds);

			mContadorSegundosVal.setText(String.valueOf( (int) (Math.ceil((millisUntilFinished / 1000) + 1))));

		}

		@Override
		public void onFinish() {
			progress = 0;
			mContadorSegundosVal.setText(String.valueOf(SEGUNDOS_DEFINIDOS));
			// Generating here closes the loop, because generateSoftToken starts a new timer for
			// the next token.
			generateSoftToken();
		}
	}


}
