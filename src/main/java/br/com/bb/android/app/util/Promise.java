package br.com.bb.android.app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that a background thread delivers later. {@link #then} runs on the thread that resolves
 * (or at once if already resolved) and its return value resolves the promise it returns;
 * {@link #error} receives the reason of a rejection, also one passed down a chain.
 * Only the first resolve or reject counts.
 */
public class Promise {

	public interface OnResolve {
		Object apply(Object result) throws Exception;
	}

	public interface OnReject {
		void accept(Object reason);
	}

	private boolean mSettled;
	private boolean mRejected;
	private Object mValue;
	private final List<Runnable> mPending = new ArrayList<>();

	public void resolve(Object result) {
		settle(false, result);
	}

	public void reject(Object reason) {
		settle(true, reason);
	}

	public Promise then(final OnResolve onResolve) {
		final Promise next = new Promise();
		whenSettled(() -> {
			if (mRejected) {
				next.reject(mValue);
				return;
			}
			try {
				next.resolve(onResolve.apply(mValue));
			} catch (Exception e) {
				next.reject(e);
			}
		});
		return next;
	}

	public Promise error(final OnReject onReject) {
		whenSettled(() -> {
			if (mRejected) {
				onReject.accept(mValue);
			}
		});
		return this;
	}

	private void settle(boolean rejected, Object value) {
		List<Runnable> toRun;
		synchronized (this) {
			if (mSettled) {
				return;
			}
			mSettled = true;
			mRejected = rejected;
			mValue = value;
			toRun = new ArrayList<>(mPending);
			mPending.clear();
		}
		for (Runnable r : toRun) {
			r.run();
		}
	}

	private void whenSettled(Runnable r) {
		synchronized (this) {
			if (!mSettled) {
				mPending.add(r);
				return;
			}
		}
		r.run();
	}
}
