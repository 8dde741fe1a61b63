/*
 * Activity that shows OurocardESelectionFragment and gives it two segmentation handlers, one for
 * the external background and one for icons, both bound to this activity. The account-manager
 * callbacks it must implement have empty bodies, and getExternalContainerPendingOperation returns
 * null for every action, so the selection fragment drives this screen.
 */
package br.com.bb.android.app.ourocard_e;

import android.os.Bundle;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.appscontainer.smartphone.ContainerExternalBackgroundSegmentationHandlerSmartphone;
import br.com.bb.android.app.appscontainer.tablet.ContainerIconsSegmentationHandlerTablet;
import br.com.bb.android.app.login.ExternalContainerPendingOperation;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.segmentation.SegmentationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Activity da funcionalidade do Ourocard E
 */
public class OurocardESelectionActivity extends BaseExternalContainerFragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base activity is set up before the fragment is added.
		super.onCreate(savedInstanceState);
		final OurocardESelectionFragment fragment = new OurocardESelectionFragment();
		// The listeners are set on this same instance after it is added, so they reach the
		// fragment that is shown.
		addFragment(fragment, OurocardESelectionFragment.TAG);
		List<SegmentationListener> segmentationListeners = new ArrayList<SegmentationListener>();
		// Both handlers take this activity; the background handler comes first in the list and the
		// icon handler second.
		segmentationListeners.add(new ContainerExternalBackgroundSegmentationHandlerSmartphone(this));
		segmentationListeners.add(new ContainerIconsSegmentationHandlerTablet(this));
		fragment.setSegmentationListeners(segmentationListeners);
	}

	/**
	 * Método getExternalContainerPendingOperation
	 *
	 * @see br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity#getExternalContainerPendingOperation(java.lang.String)
	 */
	@Override
	protected ExternalContainerPendingOperation getExternalContainerPendingOperation(String pAction) {
		// Returns null for every action.
		return null;
	}

	/**
	 * Método onAccountSelected
	 *
	 * @see br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity#onAccountSelected(br.com.bb.android.accountmanager.ClientAccount)
	 */
	@Override
	protected void onAccountSelected(ClientAccount pSelectedClientAccount) {

	}

	/**
	 * Método accountRemovedCallback
	 */
	@Override
	public void accountRemovedCallback(List<ClientAccount> pRemainingAccounts, List<ClientAccount> pRemovedAccounts) {

	}

	/**
	 * Método onEmptyAccountClientList
	 *
	 * @see br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener#onEmptyAccountClientList()
	 */
	@Override
	public void onEmptyAccountClientList() {

	}

	/**
	 * Método onAccountSelectedInAccountManager
	 *
	 * @see br.com.bb.android.accountmanager.ui.listener.AccountManagerViewListener#onAccountSelectedInAccountManager(br.com.bb.android.accountmanager.ClientAccount)
	 */
	@Override
	public void onAccountSelectedInAccountManager(ClientAccount pSelectedClientAccount) {

	}
}
