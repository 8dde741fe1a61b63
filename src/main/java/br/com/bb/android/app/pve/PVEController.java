/*
 * Drives the PVE flow in the right-hand container of the login screen. start places an
 * account-manager fragment there and registers this object as its list, view and removal listener;
 * selecting an account sets mClientAccount, which later goes to the protocol call for a new
 * account or to a login fragment that carries a PVEPendingOperation. The static
 * LoginFragmentsFlowHandler.sAccountsRemovedOrAdded flag is shared with other code; it is set on
 * removal, cleared when the list empties, decides how returnToLoginFragment pops, and is saved
 * with the account when parceled. A controller rebuilt from a Parcel has no activity until
 * restoreController is called.
 */
package br.com.bb.android.app.pve;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.accountmanager.AccountRemovedObserver;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.ui.AccountManagerFragment;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerViewListener;
import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.PushOnLoginAreaActionCallback;
import br.com.bb.android.app.appscontainer.LoginFragmentsFlowHandler;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.login.NavigationController;
import br.com.bb.android.app.telas.FragmentLoginFields;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocols.ReadBarcode;
import br.com.bb.android.protocols.RemoteProtocolHandler;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.client.EAccountSegment;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PVEController extends NavigationController<BaseLoginContainerActivity> implements AccountManagerViewListener, AccountRemovedObserver, AccountManagerListListener {
	
	public static final String		PVE_PATH = "tela/SimuladorPVE/simula";
	
	public static final String		PVE_PATH_NO_ACCOUNT = "tela/SimuladorPVE/entrada";

	public static final String TAG = PVEController.class.getSimpleName();

	/**
	 * The account last picked in the account manager; it stays null until a selection is made or
	 * it is restored from a parcel.
	 */
	private SegmentedClientAccount mClientAccount;

	public static final String SELECTED_CLIENT_TAG = "br.com.bb.saquemovelcontroller.selectedclient";

	public static final String FRAGMENT_BACK_STACK = "br.com.bb.pvecontroller.backstack";

	/**
	 * Observers told when the account list becomes empty; they are added and removed through the
	 * listener-observer methods.
	 */
	private List<AccountManagerListListener> mAccountManagerListObservers = new ArrayList<AccountManagerListListener>();

	private NewAccountAddedInPendingOperationListener mNewAccountAddedInPendingOperationListener;
	
	/**
	 * May stay null until a listener is added or a list is set; start passes it to the fragment in
	 * that state.
	 */
	private List<SegmentationListener>	mSegmentationListeners;

	/**
	 * Reads the account first and then a one-element boolean array; the fixed length matches the
	 * array writeToParcel writes. The restored value overwrites the shared static flag for every
	 * user of it.
	 */
	public PVEController(Parcel in) {
		mClientAccount = in.readParcelable(SegmentedClientAccount.class.getClassLoader());

		boolean[] array = new boolean[1];
		in.readBooleanArray(array);
		LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = array[0];
	}

	/**
	 * Registers this controller's back-stack name on the activity before any fragment is added
	 * under it.
	 */
	public PVEController(BaseLoginContainerActivity activity, NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener) {
		setActivity(activity);
		getActivity().setAddedBackStack(FRAGMENT_BACK_STACK);
		mNewAccountAddedInPendingOperationListener = newAccountAddedInPendingOperationListener;
	}

	/**
	 * Does nothing if this controller already has control, so calling it twice does not stack a
	 * second account manager.
	 */
	@Override
	public void start() {
		if (!hasControl()) {
			super.start();
			AccountManagerFragment accountManagerFragment = new AccountManagerFragment();

			accountManagerFragment.setAccountManagerListListener(this);
			accountManagerFragment.setAccountManagerViewListener(this);
			accountManagerFragment.setSegmentationListeners(mSegmentationListeners);
			accountManagerFragment.setAccountRemovedObservers(this);

			TextView title = (TextView) getActivity().findViewById(R.id.rightSideContainerTitleValue);
			title.setText(R.string.app_container_pve);

			Bundle bundle = new Bundle();
			bundle.putString("br.com.bb.login.backstack", FRAGMENT_BACK_STACK);
			bundle.putInt("br.com.bb.login.replacelayout.id", R.id.rightSideContainer);
			bundle.putBoolean("br.com.bb.pve.newaccount", true);

			accountManagerFragment.setArguments(bundle);

			// executePendingTransactions runs the commit now, so the fragment is attached before
			// its new-account button is looked up below.
			FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.rightSideContainer, accountManagerFragment, AccountManagerFragment.TAG);
			transaction.addToBackStack(FRAGMENT_BACK_STACK);
			transaction.commit();
			getActivity().getSupportFragmentManager().executePendingTransactions();

			mFragmentTags.add(AccountManagerFragment.TAG);

			// The button may be absent, in which case no click handler is set.
			if (accountManagerFragment.getNewAccountButton() != null) {
				accountManagerFragment.getNewAccountButton().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						anotherAccount();
					}
				});
			}
		}
	}

	// metodo para outra conta.
	public void anotherAccount() {
		// Calls the no-account PVE path with an empty parameter map and the current selection,
		// which is null if nothing was picked. A configuration error is only logged and nothing is
		// shown.
		Map<String, String> parameters = new HashMap<String, String>();
		try {
			new ProtocolAccessor(PVE_PATH_NO_ACCOUNT, getActivity())
				.getProtocolHandler()
				.handle(
					getActivity(),
					new PushOnLoginAreaActionCallback(getActivity()), 
					PVE_PATH_NO_ACCOUNT,
					parameters, 
					// Passando o seleted client pra manter a conta clicada
					mClientAccount);

		} catch (ProtocolExecutorConfigException e) {
			BBLog.e(TAG, "", e);
		}
	}

	/**
	 * The fragment's target width is the container width minus its horizontal padding, e.g. 600 −
	 * 16 − 16 = 568 px.
	 */
	@Override
	public void pushFragment(TransactionalFragment<BaseLoginContainerActivity> fragment) {
		LinearLayout rightSideContainer = (LinearLayout) getActivity().findViewById(R.id.rightSideContainer);
		fragment.setTargetAreaWidth(rightSideContainer.getWidth() - rightSideContainer.getPaddingRight() - rightSideContainer.getPaddingLeft());
		addFragment(fragment, fragment.getArgumentLoadedScreen().getScreenIdentifier(), FRAGMENT_BACK_STACK);
	}

	@Override
	public boolean backPressed() {
		return super.backPressed();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String getBackStack() {
		return FRAGMENT_BACK_STACK;
	}

	/**
	 * Hides the container, clears the shared flag and pops one back-stack entry, then forwards the
	 * event to each registered observer, skipping null ones.
	 */
	@Override
	public void onEmptyAccountClientList() {
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

		getActivity().runContainerAnimations(false);
		LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = false;
		getActivity().findViewById(R.id.rightSideContainer).setVisibility(View.GONE);
		fragmentManager.popBackStack();
		for (AccountManagerListListener observer : mAccountManagerListObservers) {
			if (observer != null) {
				observer.onEmptyAccountClientList();
			}
		}
	}

	@Override
	public boolean onPressCloseButton() {
		return false;
	}

	/**
	 * Only records that the list changed; returnToLoginFragment reads this flag.
	 */
	@Override
	public void accountRemovedCallback(List<ClientAccount> newClientAccountList, List<ClientAccount> oldClientAccountList) {
		LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = true;
	}

	/**
	 * Wraps the plain ClientAccount in a new SegmentedClientAccount, replacing any earlier
	 * selection.
	 */
	@Override
	public void onAccountSelectedInAccountManager(ClientAccount clientAccount) {
		mClientAccount = new SegmentedClientAccount(clientAccount);
	}

	/**
	 * When accounts changed, first pops every entry above the login back-stack entry, leaving that
	 * entry in place; both branches then use the superclass behaviour.
	 */
	@Override
	protected boolean returnToLoginFragment() {
		if (LoginFragmentsFlowHandler.sAccountsRemovedOrAdded) {
			getActivity().getSupportFragmentManager().popBackStack("br.com.bb.login.backstack", 0);
			return super.returnToLoginFragment();
		} else {
			return super.returnToLoginFragment();
		}
	}

	/**
	 * Reattaches the activity after unparceling. If the launching intent carries a PVE_DRAW
	 * barcode, its read code is put under the barcode's parameter name and its extra parameters
	 * are added after it, so an extra with the same name replaces the code. The action is then
	 * sent with the logged account, or with null when there is no valid session.
	 */
	@Override
	public void restoreController(BaseLoginContainerActivity activity) {
		setActivity(activity);

		if (getActivity().getIntent().getExtras() != null && getActivity().getIntent().getExtras().containsKey(BaseLoginContainerActivity.ReturnKey.PVE_DRAW.toString())) {
			ReadBarcode readBarcode = (ReadBarcode) getActivity().getIntent().getExtras().getParcelable(BaseLoginContainerActivity.ReturnKey.PVE_DRAW.toString());
			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put(readBarcode.getParameterName(), readBarcode.getReadCode());
			parameters.putAll(readBarcode.getParameters());

			RemoteProtocolHandler protocolHandler = new RemoteProtocolHandler<>();
			if(ApplicationSession.isValid()) {
				protocolHandler.handle(getActivity(), new PushOnLoginAreaActionCallback(getActivity()), readBarcode.getAction(), parameters,
						ApplicationSession.getInstance().getLoggedClientAccount());
			} else {
				protocolHandler.handle(getActivity(), new PushOnLoginAreaActionCallback(getActivity()), readBarcode.getAction(), parameters, null);
			}

			getActivity().runContainerAnimations(true);
		}

	}

	/**
	 * Field order must match the Parcel constructor: account first, then the shared flag as a
	 * one-element array.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(mClientAccount, 0);
		dest.writeBooleanArray(new boolean[] {LoginFragmentsFlowHandler.sAccountsRemovedOrAdded });
	}

	public static final Parcelable.Creator<PVEController> CREATOR = new Parcelable.Creator<PVEController>() {
		@Override
		public PVEController createFromParcel(Parcel source) {
			return new PVEController(source);
		}

		@Override
		public PVEController[] newArray(int size) {
			return new PVEController[size];
		}
	};

	@Override
	public void addAccountManagerViewListenerObservers(AccountManagerListListener observer) {
		mAccountManagerListObservers.add(observer);
	}

	@Override
	public void removeAccountManagerViewListenerObservers(AccountManagerListListener observer) {
		mAccountManagerListObservers.remove(observer);
	}

	/**
	 * Creates the list on first use and returns a read-only view, so callers must add through
	 * addSegmentationListener.
	 */
	public List<SegmentationListener> getSegmentationListener() {
		
		if (mSegmentationListeners == null) {
			mSegmentationListeners = new ArrayList<SegmentationListener>();
		}
		
		return Collections.unmodifiableList(mSegmentationListeners);
	}

	public void addSegmentationListener(SegmentationListener listener) {
		
		if (this.mSegmentationListeners == null) {
			this.mSegmentationListeners = new ArrayList<SegmentationListener>();
		}
		
		this.mSegmentationListeners.add(listener);
	}

	/**
	 * Stores the given list itself, not a copy, so later additions go into the caller's list;
	 * passing null resets it to lazy creation.
	 */
	public void setSegmentationListeners(List<SegmentationListener> listeners) {
		
		this.mSegmentationListeners = listeners;
		
	}

	@Override
	public List<String> getFragmentTags() {
		return mFragmentTags;
	}
	
	/**
	 * Forces the selected account, when present, to the PESSOA_FISICA segment; this changes the
	 * stored selection itself. It then opens the login fields fragment, which carries a
	 * PVEPendingOperation with the action and parameters to run after login.
	 */
	@Override
    public void pushPendingOperation(String pendingAction, Map<String, String> aditionalParameters) {
		FragmentLoginFields fragmentLoginFields = new FragmentLoginFields();
		
		if(this.mClientAccount!=null) {
			this.mClientAccount.setClientSegment(EAccountSegment.PESSOA_FISICA);
		}
		
		
		fragmentLoginFields.setSelectedClient(this.mClientAccount);
		
		Bundle bundle = new Bundle();
		bundle.putParcelable("br.com.bb.login.pendingoperation", new PVEPendingOperation<Activity>(pendingAction, mNewAccountAddedInPendingOperationListener, aditionalParameters));

		fragmentLoginFields.setArguments(bundle);
		
		addFragment(fragmentLoginFields, FragmentLoginFields.TAG_LATERAL, FRAGMENT_BACK_STACK);
    }
	
}
