package br.com.bb.android.protocols.observer;

import android.app.Activity;

/**
 * Interface to define basic methods to an activity creation observer. 
 * 
 *
 */
public interface ActivityCreationObserver {

	/**
	 * Method to be called when the activity is created.
	 * 
	 * @param activity instance
	 */
	void updateActivity(Activity activity);
}
