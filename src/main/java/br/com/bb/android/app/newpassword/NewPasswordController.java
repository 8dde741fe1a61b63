/*
 * Drives the new-password flow inside the login container's right-side panel. start shows a
 * NewPasswordFragment once, pushFragment forwards later screens to that fragment, and backPressed
 * lets the fragment unwind its own screens before popping the whole flow off the activity's back
 * stack. The constructor registers the back-stack name with the activity, and start uses the same
 * name for its transaction. The parcel methods write nothing, so a recreated controller keeps no
 * state.
 */
package br.com.bb.android.app.newpassword;

import android.os.Parcel;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.login.NavigationController;

import java.util.List;
import java.util.Map;

public class NewPasswordController extends NavigationController<BaseLoginContainerActivity> {

	private BaseLoginContainerActivity mLoginActivity;
	/**
	 * Set by start and never cleared, so start makes its transaction at most once per instance,
	 * and hasControl reports true from then on.
	 */
	private boolean isAlreadyStarted = false;
	private NewPasswordFragment fragment;

	public static final String FRAGMENT_BACK_STACK = "br.com.bb.android.login.newPasswordController"; 
	
	
	/**
	 * This constructor leaves mLoginActivity null, so start and backPressed depend on the
	 * constructor that takes the activity.
	 */
	public NewPasswordController() {
	}

	public NewPasswordController(final BaseLoginContainerActivity loginActivity) {
		mLoginActivity = loginActivity;
		loginActivity.setAddedBackStack(FRAGMENT_BACK_STACK);
	}
	
	@Override
	public void pushFragment(TransactionalFragment<BaseLoginContainerActivity> fragment){
		// Requires start to have run first; until then fragment is null.
		this.fragment.addTransactionalFragment(fragment);
	}
	
	@Override
	public void start() {
		if (!this.isAlreadyStarted) {

			TextView rightSideContainerTitle = (TextView) mLoginActivity.findViewById(R.id.rightSideContainerTitleValue);
			rightSideContainerTitle.setText(R.string.app_container_new_password);
			
			FragmentTransaction fragments = mLoginActivity.getSupportFragmentManager().beginTransaction();
			
		
			fragment = new NewPasswordFragment();
			
			// SideFragment.TAG is used as the tag, so the panel content can be found by the shared
			// side-fragment tag.
			fragments.replace(R.id.rightSideContainer, fragment, SideFragment.TAG);
			fragments.addToBackStack(FRAGMENT_BACK_STACK);
			fragments.commit();
			this.isAlreadyStarted = true;
		}
	}

	@Override
	public boolean hasControl() {
		return this.isAlreadyStarted;
	}

	@Override
	public boolean backPressed() {
		if(!fragment.onBackPressed()){
			// POP_BACK_STACK_INCLUSIVE also removes the entry named FRAGMENT_BACK_STACK that start
			// added. Returning false means this controller popped the flow, and true means the
			// fragment handled the press itself.
			mLoginActivity.getSupportFragmentManager().popBackStack(FRAGMENT_BACK_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			return false;
		}
		return true;
	}

	@Override
	public void restoreController(BaseLoginContainerActivity newActivity) {
	}

	@Override
	public void pushPendingOperation(String key, Map<String, String> values) {
	}

	@Override
	public String getBackStack() {
		return FRAGMENT_BACK_STACK;
	}

	@Override
	public List<String> getFragmentTags() {
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

}
