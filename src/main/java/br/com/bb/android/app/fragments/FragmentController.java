/*
 * Contract for pushing fragments onto an activity and handling back presses.
 */
package br.com.bb.android.app.fragments;

import android.app.Activity;

public interface FragmentController<T extends Activity> {

    public void pushFragment(TransactionalFragment<T> fragment);

    public boolean backPressed();

}
