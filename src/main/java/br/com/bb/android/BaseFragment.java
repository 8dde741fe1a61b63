/*
 * Fragment base that keeps a root ViewGroup set by callers. It reaches its hosting activity
 * through casts to BaseActivity or AppCompatActivity, and the action bar through the support
 * action bar.
 */
package br.com.bb.android;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
	private ViewGroup mViewGroup;
	
	public ViewGroup getRootViewGroup() {	
		return mViewGroup;
	}

	public void setRootViewGroup(ViewGroup rootView) {
		this.mViewGroup = rootView;
	}
	
	/**
	 * setRootViewGroup must run first, or this throws on a null root. Afterwards the root holds
	 * only the given view.
	 */
	public void updateRootViewGroup(View view){
	    getRootViewGroup().removeAllViews();
	    getRootViewGroup().addView(view);
	}
	
	/**
	 * Throws ClassCastException if the host is not a BaseActivity.
	 */
	public BaseActivity getSupportActivity() {
	    return (BaseActivity) super.getActivity();
	}
	
	public AppCompatActivity getActivityAsActionBarActivity() {
	    return (AppCompatActivity) super.getActivity();
	}
	
	public ActionBar getActionBar() {
	    return getActivityAsActionBarActivity().getSupportActionBar();
	}
}
