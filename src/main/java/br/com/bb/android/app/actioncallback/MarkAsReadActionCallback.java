/*
 * Every hook of this callback does nothing, so the result of the action it is attached to is
 * discarded. It keeps only a weak reference to the activity given at construction, and
 * updateContextActivity leaves that reference unchanged.
 */
package br.com.bb.android.app.actioncallback;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.protocol.ActionCallback;

import java.lang.ref.WeakReference;

public class MarkAsReadActionCallback implements ActionCallback<Void, Activity>{
	
	/**
	 * Weak, so holding this callback does not keep the activity from being garbage collected.
	 */
	final WeakReference <Activity> mWeakReferenceActivity;
	
	public MarkAsReadActionCallback (final Activity activity){
		//Just get a weakReference of the activity
		mWeakReferenceActivity = new WeakReference<Activity>(activity);
	}
	
	@Override
	public void actionDone(AsyncResult result) {}

	@Override
	public void actionOpenANativeScreen(String nomeTela) {}

	@Override
	public void actionOpenANativeScreen(String nomeTela,
			boolean killCurrentActivity) {}

	@Override
	public void updateContextActivity(
			final Activity contextActivity) {}

	@Override
	public void actionOpenLectorQR(Context c, boolean tokenValido, boolean onboarding) {}

}
