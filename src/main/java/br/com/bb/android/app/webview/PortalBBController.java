/*
 * Navigation controller that shows the portal web view in the right-side container of a login
 * screen. Building it with the activity registers FRAGMENT_BACK_STACK there; start() then commits
 * one fragment transaction under that back stack name. backPressed() first offers the press to the
 * fragment's web view and otherwise pops the whole entry.
 */
package br.com.bb.android.app.webview;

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

/**
 * Controlador Responsavel pela navegação controle do Portal BB.
 * @see {@link PortalBBFragment}
 */
public class PortalBBController extends
		NavigationController<BaseLoginContainerActivity> {

	public static final String FRAGMENT_BACK_STACK = "br.com.bb.android.login.portalbbController";

	private PortalBBFragment fragment;
	private boolean isAlreadyStarted;
	private BaseLoginContainerActivity mLoginActivity;
	
	public PortalBBController(BaseLoginContainerActivity loginActivity) {
		super();
		isAlreadyStarted = false;
		mLoginActivity = loginActivity;
		loginActivity.setAddedBackStack(FRAGMENT_BACK_STACK);
	}

	/**
	 * Leaves mLoginActivity and fragment unset, so start and backPressed need an instance built
	 * with the activity.
	 */
	public PortalBBController() {
		isAlreadyStarted = false;
	}

	public void pushPendingOperation(String string,
			Map<String, String> parameters) {

	}

	public void restoreController(BaseLoginContainerActivity activity) {

	}

	public void start() {
		// This guard makes start idempotent: a second call neither retitles the header nor adds
		// another fragment.
		if (!isAlreadyStarted) {
			TextView header = (TextView) mLoginActivity
					.findViewById(R.id.rightSideContainerTitleValue);
			header.setText(R.string.app_container_portal_bb);
			FragmentTransaction transaction = mLoginActivity
					.getSupportFragmentManager().beginTransaction();
			fragment = new PortalBBFragment();
			transaction.replace(R.id.rightSideContainer, fragment,
					SideFragment.TAG);
			// Naming the entry lets backPressed pop back to exactly this transaction.
			transaction.addToBackStack(FRAGMENT_BACK_STACK);
			transaction.commit();
			isAlreadyStarted = true;
		}
	}

	public boolean hasControl() {
		return isAlreadyStarted;
	}

	public void writeToParcel(Parcel dest, int flags) {

	}

	@Override
	public String getBackStack() {
		return FRAGMENT_BACK_STACK;
	}

	@Override
	public boolean backPressed() {
		// Needs start() and the fragment's onCreateView to have run, since both the fragment and
		// its view are read here; POP_BACK_STACK_INCLUSIVE removes the named entry itself as well
		// as anything pushed above it.
		if (!fragment.getPortalBBView().onBackPressed()) {
			mLoginActivity.getSupportFragmentManager().popBackStack(
					FRAGMENT_BACK_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			return false;
		} else {
			return true;
		}
	}
	
	public int describeContents() {
		return 0;
	}

	@Override
	public List<String> getFragmentTags() {
		return null;
	}

	@Override
	public void pushFragment(TransactionalFragment<BaseLoginContainerActivity> newFragment) {
	}
}
