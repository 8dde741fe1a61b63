package br.com.bb.android.app.fragments;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;

/**
 * Contract for fragments shown beside the main content. The container uses the mode getter and
 * setter to adapt the layout on rotation to landscape.
 */
public abstract class SideFragment extends BaseFragment {
	
	public static String TAG = SideFragment.class.getSimpleName();
	
	/**
	 * delegate method for the activity container to make the changes on the fragment design on rotation change for landscape orientation.
	 */
	public abstract void setFragmentLandscapeScreenMode( final SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode);
	
	/**
	 * getter for the activity container to make the side fragment design on rotation change for landscape orientation.
	 */
	public abstract SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode();
	
	public abstract boolean onBackPressed();	

	public abstract void addTransactionalFragment(TransactionalFragment<BaseLoginContainerActivity> transactionalFragment);

}
