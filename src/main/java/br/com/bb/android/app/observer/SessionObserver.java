/*
 * Tracks a five-minute idle session. The end time is kept in shared preferences, a timer warns at
 * 4m30s and then expires the session at 5m, and a handler-driven runnable refreshes a countdown
 * text every second. setSessionObserver must run first, because it installs the callback, handler
 * and lock the other methods use, and it starts both the timers and the ticker. Each update event
 * pushes the end time back and restarts the timers while they are running. getInstance and
 * killInstance manage one shared instance.
 */
package br.com.bb.android.app.observer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.UserInfoView;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.AndroidUtil;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SessionObserver implements BBObserver {
	public static String sSessionTimer;
	public static String TAG = "SessionObserver";
	private static final int MAX_IDLE_TIME = 300000; // 5 minutos
	/**
	 * The final warning window is MAX_IDLE_TIME - BEFORE_ALERT = 300000 - 270000 = 30000 ms.
	 */
	private static final int BEFORE_ALERT = 270000;// 4min30seg
	/**
	 * Also used as milliseconds per second when the countdown is converted to seconds.
	 */
	private static final int UPDATE_RATE_MS = 1000; // 1 segundo
	private Handler mHandler;
	private IIdleCallback mIdleCallback;
	/**
	 * Replaced both from the caller's thread and from the Timer thread, when the warning task
	 * calls startLastSeconds.
	 */
	private volatile Timer mTimer;
	private Lock mLock;
	/**
	 * Held weakly, so the shared instance does not keep the context reachable. Once the reference
	 * is cleared, the preference helpers hit a null and fall into their catch blocks.
	 */
	private WeakReference<Context> mWrContext;

	/**
	 * True from startSessionTimer until stopSessionTimer runs or the expiry task fires. Restarts
	 * happen only while it is set.
	 */
	private Boolean timerRunning = false;
	/**
	 * Keeps the one-second ticker rescheduling itself. Only killInstance clears it.
	 */
	private Boolean isSessionAlive = true;

	private Activity mActivity;
	private String mSessionDialogMessage;
	private String mSessionRunningOutText = null;
	private String mSessionTimedOutText = null;
	private UserInfoView mUserInfoView;

	private static SessionObserver sSessionObserver;

	public SessionObserver(Context context) {
		this.mWrContext = new WeakReference<Context>(context);
	}

	/**
	 * Stops the timers and the ticker (at its next run) and clears the shared instance, so the
	 * next getInstance builds a new one.
	 */
	public void killInstance() {
		ApplicationSession.killSession();
		this.stopSessionTimer();
		this.isSessionAlive = false;
		this.mTimer = null;
		SessionObserver.sSessionObserver = null;
	}

	/**
	 * Only the context from the first call is kept. Later calls return the same instance until
	 * killInstance runs.
	 */
	public static SessionObserver getInstance(Context context) {
		if (SessionObserver.sSessionObserver == null) {
			SessionObserver.sSessionObserver = new SessionObserver(context);
		}
		return SessionObserver.sSessionObserver;
	}

	/**
	 * Informa observador
	 * 
	 * @param idleCallback
	 * @param activity
	 */
	public void setSessionObserver(IIdleCallback idleCallback, Activity activity) {
		this.mIdleCallback = idleCallback;
		this.mActivity = activity;
		// Handler() binds to the calling thread's looper, and every tick after the first is posted
		// there.
		this.mHandler = new Handler();
		this.mLock = new ReentrantLock();
		if (this.mSessionDialogMessage == null) {
			this.setSessionDialogMessage("");
		}
		// The session ends MAX_IDLE_TIME (300000 ms) from now, and the first alert fires 270000 ms
		// from now.
		this.setEndSessionTimer(new Date(new Date().getTime()
				+ SessionObserver.MAX_IDLE_TIME));
		this.startSessionTimer();
		
		if(mActivity != null){
			mActivity.runOnUiThread(new UpdateSessionTimerRunnable());	
		}
	}

	/**
	 * The end time is stored as epoch milliseconds and committed synchronously. A failure is only
	 * logged.
	 */
	private void setEndSessionTimer(final Date disconnectDateTime) {
		try {
			SharedPreferences sharedPreferences = this.mWrContext.get()
					.getSharedPreferences("ar.bp.com.PRUEBA",
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putLong("END_SESSION_TIME", disconnectDateTime.getTime());
			editor.commit();
			BBLog.i(SessionObserver.TAG,
					"EndSessionTimer <= " + disconnectDateTime.toString());
		} catch (Exception e) {
			BBLog.e(SessionObserver.TAG,
					"Error salvando END_SESSION_TIME en SharedPreferences", e);
		}
	}

	/**
	 * A missing key falls back to now, which means zero time remains. Errors also return now.
	 */
	private Date getEndSessionTimer() {

		try {
			Date disconnectDateTime = new Date();
			if (this.mWrContext != null) {
				SharedPreferences sharedPreferences = this.mWrContext.get()
						.getSharedPreferences("ar.bp.com.PRUEBA",
								Context.MODE_PRIVATE);
				disconnectDateTime = new Date(sharedPreferences.getLong(
						"END_SESSION_TIME", new Date().getTime()));
			}
			return disconnectDateTime;
		} catch (Exception e) {
			BBLog.e(SessionObserver.TAG,
					"Error salvando END_SESSION_TIME en SharedPreferences", e);
		}

		return new Date();
	}

	/**
	 * Actualiza timer de session
	 */
	public void updateSessionTimer() {
		Date lNow = new Date();
		long diff = this.getEndSessionTimer().getTime()
				- lNow.getTime();
		// Clamped, so a past end time reads as zero instead of negative.
		diff = diff < 0 ? 0 : diff;

		// For example, 125000 ms left gives 125 s, so minutes = 2 and seconds = 5, and the text is
		// "2m 5s ". Exactly 60000 ms gives "1m ".
		long diffSeconds = diff / SessionObserver.UPDATE_RATE_MS;
		int minutes = 0, seconds = 0;
		if (diffSeconds >= 60) {
			minutes = (int) (diffSeconds / 60);
			seconds = (int) (diffSeconds % 60);
		} else {
			seconds = (int) diffSeconds;
		}

		StringBuilder sb = new StringBuilder();
		if (minutes > 0) {
			sb.append(minutes).append("m ");
		}
		if (seconds > 0) {
			sb.append(seconds).append("s ");
		}
		// At zero the countdown is replaced by the timed-out text, the timers stop and logout is
		// broadcast. Because the ticker keeps running while isSessionAlive holds, each later tick
		// at zero repeats this.
		if (diff == 0) {
			sb.delete(0, sb.length());
			sb.append(getSessionTimedOutText());
			this.stopSessionTimer();
			this.sendBroadcastLogout();

		}

		// The session label is shown only on non-smartphone devices and only after
		// setUserInfoView.
		if (!AndroidUtil.isSmartphone(this.mActivity)
				&& this.mUserInfoView != null
				&& this.mUserInfoView.getLblSessionTime() != null) {
			this.mUserInfoView.getLblSessionTime().setText(sb.toString());
		}
		// While time remains, the dialog text is the running-out prefix plus the countdown. At
		// zero it is the timed-out text alone.
		this.setSessionDialogMessage(diff == 0 ? sb.toString()
				: getSessionRunningOutText() + sb.toString());
		this.mIdleCallback.updateTimer(this.getSessionDialogMessage());
	}

	/**
	 * Both text getters read resources from mActivity once and then reuse the cached string.
	 */
	private String getSessionTimedOutText() {
		if (mSessionTimedOutText == null) {
			mSessionTimedOutText = mActivity
					.getString(R.string.session_timeout_message);
		}
		return mSessionTimedOutText;
	}

	private String getSessionRunningOutText() {
		if (mSessionRunningOutText == null) {
			mSessionRunningOutText = mActivity
					.getString(R.string.session_timeout_dialog_message);
		}
		return mSessionRunningOutText;
	}

	/**
	 * Any earlier timer is cancelled and replaced. The warning task runs on the Timer's background
	 * thread after 270000 ms.
	 */
	private void startSessionTimer() {
		if (this.mTimer == null) {
			this.mTimer = new Timer();
		} else {
			this.mTimer.cancel();
			this.mTimer = new Timer();
		}
		this.mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				startLastSeconds();
				mIdleCallback.missingThirtySeconds();
			}
		}, SessionObserver.BEFORE_ALERT);
		this.isSessionAlive = true;
		this.timerRunning = true;
	}

	/**
	 * Replaces the current timer with one that fires sessionExpired after 30000 ms. When it is
	 * called from the warning task, cancelling the timer that runs that task still lets the task
	 * finish.
	 */
	public void startLastSeconds() {
		try {
			if (this.mTimer != null) {
				this.mTimer.cancel();
			}
			this.mTimer = new Timer();
			this.mTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Clearing this stops later update events from restarting an expired session.
					timerRunning = false;
					mIdleCallback.sessionExpired();
				}
			}, Math.abs(SessionObserver.MAX_IDLE_TIME
					- SessionObserver.BEFORE_ALERT));
		} catch (Exception e) {
			BBLog.e(TAG, ".startLastSeconds() *ERR* : ", e);
		}
	}

	/**
	 * True when fewer than 30000 ms remain, or when the end has already passed. For example, 29000
	 * ms gives true and 31000 ms gives false. Errors are logged and then rethrown.
	 */
	public boolean isLastSeconds() throws Exception {
		try {
			boolean hasBrokenThePin = false;
			Date lNow = new Date();
			long diff = this.getEndSessionTimer().getTime()
					- lNow.getTime();
			diff = diff < 0 ? 0 : diff;

			hasBrokenThePin = diff < 30000; // 30 segundos

			return hasBrokenThePin;
		} catch (Exception e) {
			BBLog.e(TAG, ".isLastSeconds() *ERR* : ", e);
			throw e;
		}
	}

	/**
	 * Moves only the stored end time. The timers keep their schedule.
	 */
	public void resetSessionTimeout() {
		try {
			this.setEndSessionTimer(new Date(new Date().getTime()
					+ SessionObserver.MAX_IDLE_TIME));
			BBLog.i(TAG, "resetSessionTimeout()");
		} catch (Exception e) {
			BBLog.e(TAG, ".resetSessionTimeout() *ERR* : ", e);
		}
	}

	/**
	 * Nulling the field makes startSessionTimer build a new Timer. purge drops the cancelled
	 * tasks.
	 */
	public void stopSessionTimer() {
		try {
			if (this.mTimer != null) {
				this.timerRunning = false;
				this.mTimer.cancel();
				this.mTimer.purge();
				this.mTimer = null;
			}
			this.timerRunning = false;
		} catch (Exception e) {
			BBLog.e(TAG, ".stopSessionTimer() *ERR* : ", e);
		}
	}

	/**
	 * The order is: clear the dialog text, tell the callback to reset, then rebuild the timers and
	 * push the end time back.
	 */
	private void restartSessionTimer() {	
		if (this.timerRunning) {			
			this.setSessionDialogMessage("");
			this.mIdleCallback.resetTimer();
			// A restart that finds the lock held elsewhere is skipped rather than waiting. The lock is
			// read once, as setSessionObserver may replace it meanwhile.
			final Lock lock = this.mLock;
			if (lock.tryLock()) {
				try {
					// The lock is reentrant, so this returns at once and the hold count becomes
					// two. The inner and outer unlock calls release both holds. If this is
					// interrupted, only the tryLock hold exists, and the outer finally releases
					// it.
					lock.lockInterruptibly();
					try {
						this.stopSessionTimer();
						this.startSessionTimer();
						this.resetSessionTimeout();
					} finally {
						try {
							lock.unlock();
						} catch (Exception e) {
						}
					}
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				} finally {
					lock.unlock();
				}
			}
		}
	}

	@Override
	public void update(View v, Bundle data) {
		this.restartSessionTimer();
	}

	@Override
	public BBEventType registerTo() {
		return null;
	}

	private void setSessionDialogMessage(String sessionDialogMessage) {
		mSessionDialogMessage = sessionDialogMessage;
	}

	/**
	 * Runs one countdown refresh and then posts a new instance one second later, for as long as
	 * the session is alive.
	 */
	protected class UpdateSessionTimerRunnable implements Runnable {
		@Override
		public void run() {
			if(SessionObserver.this.isSessionAlive){
				SessionObserver.this.updateSessionTimer();
				SessionObserver.this.mHandler.postDelayed(
						new UpdateSessionTimerRunnable(),
						SessionObserver.UPDATE_RATE_MS);	
			}
		}
	}

	/**
	 * Call order: missingThirtySeconds at 4m30s, sessionExpired 30 s later, resetTimer on each
	 * restart, updateTimer on each tick.
	 */
	public interface IIdleCallback {
		public void missingThirtySeconds();

		public void sessionExpired();

		public void resetTimer();

		public void close();

		public void updateTimer(String timer);
	}

	public Boolean isSessionAlive() {
		// Alive only if killInstance has not run and the stored end time is still in the future.
		boolean isAlive = this.isSessionAlive && (getEndSessionTimer() == null
				|| getEndSessionTimer().after(new Date()));
		BBLog.i(TAG, "isSessionAlive(): " + isAlive);
		return isAlive;
	}

	public IIdleCallback getIIdleCallback() {
		return mIdleCallback;
	}

	public String getSessionDialogMessage() {
		return mSessionDialogMessage;
	}

	public UserInfoView getUserInfoView() {
		return mUserInfoView;
	}

	public void setUserInfoView(UserInfoView userInfoView) {
		mUserInfoView = userInfoView;
	}

	public void sendBroadcastLogout() {
		// Logout is forwarded only when the activity is a BaseFragmentContainerActivity. Otherwise
		// nothing happens.
		if (this.mActivity instanceof BaseFragmentContainerActivity) {
			((BaseFragmentContainerActivity) this.mActivity)
					.sendBroadcastLogout();
		}
	}
}
