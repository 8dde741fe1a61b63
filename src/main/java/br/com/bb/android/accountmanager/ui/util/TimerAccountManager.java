/*
 * Reports how much of a scheduled delay is left, by recording the delay and start time when a task
 * is scheduled.
 */
package br.com.bb.android.accountmanager.ui.util;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimerAccountManager extends Timer {
	private long mTimeInitialize = -1, mDelay = -1;
	private String mIdentifier = "";

	public TimerAccountManager(String identifier) {
		mIdentifier = identifier;
	}

	public String getIdentifier() {
		return mIdentifier;
	}

	@Override
	public void schedule(TimerTask task, long delay) {
		mDelay = delay;
		super.schedule(task, delay);
		mTimeInitialize = new Date().getTime();
	}

	public long remainingTime() {
		// Example: a 5000 ms delay with 2000 ms elapsed gives 3000; overruns and calls before any
		// schedule come out negative and return -1.
		long remainingTime = mDelay - (new Date().getTime() - mTimeInitialize);
		return remainingTime < 0 ? -1 : remainingTime;
	}
}
