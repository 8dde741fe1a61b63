/*
 * Runs the Ourocard E flow inside the login container's right-side panel. start either shows an
 * account picker, when saved logon accounts exist, or sends the user to login with a pending
 * operation for OUROCARD_E_PATH. Choosing an account in the picker wraps it as a PESSOA_FISICA
 * SegmentedClientAccount and dispatches the Ourocard E protocol. pushPendingOperation instead
 * opens the login fields fragment carrying an OurocardEPendingOperation. The static flag
 * LoginFragmentsFlowHandler.sAccountsRemovedOrAdded is shared with the login flow: removal
 * callbacks set it, returnToLoginFragment reads it, and it is parceled together with the selected
 * account.
 */
package br.com.bb.android.app.ourocard_e;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import br.com.bb.android.accountmanager.AccountRemovedObserver;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.accountmanager.ui.AccountManagerFragment;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerViewListener;
import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.LoginPendingOperation;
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

/**
 * Controller de navegação da funcionalidade Ourocard E nos containers de aplicação.
 */
public class OurocardEController extends NavigationController<BaseLoginContainerActivity> implements AccountManagerViewListener,
        AccountRemovedObserver, AccountManagerListListener {

    /**
     * The constructor registers this name with the activity, every fragment added here goes onto
     * this back stack, and getBackStack returns it.
     */
    public static final String FRAGMENT_BACK_STACK = "br.com.bb.ourocardecontroller.backstack";

    /**
     * Rebuilds the controller through the Parcel constructor, which must read fields in the same
     * order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<OurocardEController> CREATOR = new Parcelable.Creator<OurocardEController>() {

        @Override
        public OurocardEController createFromParcel(Parcel in) {
            return new OurocardEController(in);
        }

        @Override
        public OurocardEController[] newArray(int size) {
            return new OurocardEController[size];
        }
    };

    public static final String SELECTED_CLIENT_TAG = "br.com.bb.ourocardecontroller.selectedclient";

    /**
     * Used both as the action of the login pending operation and as the protocol action when an
     * account is picked.
     */
    public static final String OUROCARD_E_PATH = "tela/CartaoVirtual/entrada";

    /**
     * Passed into each OurocardEPendingOperation built by pushPendingOperation; it stays null when
     * the controller comes from the no-argument or Parcel constructor.
     */
    private NewAccountAddedInPendingOperationListener mNewAccountAddedInPendingOperationListener;

    /**
     * Observers that are told about an empty account list; null entries are skipped when they are
     * notified.
     */
    private List<AccountManagerListListener> mAccountManagerListObservers = new ArrayList<AccountManagerListListener>();

    /**
     * Set only by the activity constructor, so a controller built any other way finds it null and
     * start goes straight to login.
     */
    private SqliteClientAccountRepository mRepo;

    /**
     * Account chosen in the picker; it is parceled, and it is preselected in the login fields
     * fragment.
     */
    private SegmentedClientAccount mClientAccount;

    /**
     * Created lazily by getSegmentationListener or addSegmentationListener, so it can still be
     * null when start hands it to the account manager fragment.
     */
    private List<SegmentationListener> mSegmentationListeners;

    public OurocardEController() {
        super();
    }

    /**
     * Reads the account, then a one-element boolean array, matching writeToParcel, and overwrites
     * the shared static flag with the saved value; the repository, the listener and the activity
     * are not restored here.
     */
    public OurocardEController(Parcel in) {
        mClientAccount = in.readParcelable(SegmentedClientAccount.class.getClassLoader());
        boolean[] hasAccountsRemovedOrAdded = new boolean[1];
        in.readBooleanArray(hasAccountsRemovedOrAdded);
        LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = hasAccountsRemovedOrAdded[0];
    }

    public OurocardEController(final BaseLoginContainerActivity baseLoginConteinerActivity,
                               NewAccountAddedInPendingOperationListener
                                       newAccountAddedInPendingOperationListener) {
        super();
        // The activity must be set first, because the next line reaches it through getActivity.
        setActivity(baseLoginConteinerActivity);
        getActivity().setAddedBackStack(FRAGMENT_BACK_STACK);
        mNewAccountAddedInPendingOperationListener = newAccountAddedInPendingOperationListener;
        mRepo = SqliteClientAccountRepository.getSharedInstance(baseLoginConteinerActivity);
    }

    /**
     * (non-Javadoc)
     *
     * @see br.com.bb.android.app.login.NavigationController#start()
     */
    @Override
    public void start() {
        // Only the first start, made while the controller does not yet have control, builds the
        // screen; this keeps fragments from being added twice.
        if (!hasControl()) {
            super.start();

            try {
                // A missing repository or an empty list both lead to login; for example, two saved
                // logon accounts show the picker, and zero go to the login screen.
                if (mRepo != null && mRepo.listAllLogonAccounts().size() > 0) {
                    final AccountManagerFragment accountManagerFragment = new AccountManagerFragment();
                    ((TextView) getActivity().findViewById(R.id.rightSideContainerTitleValue))
                            .setText(R.string.app_container_ourocard_e);
                    // This controller receives selection, list and removal events from the picker,
                    // which routes them back to onAccountSelectedInAccountManager,
                    // onEmptyAccountClientList and accountRemovedCallback.
                    accountManagerFragment.setAccountManagerListListener(this);
                    accountManagerFragment.setAccountManagerViewListener(this);
                    accountManagerFragment.setSegmentationListeners(mSegmentationListeners);
                    accountManagerFragment.setAccountRemovedObservers(this);
                    final Bundle bundleGoToNextScreen = new Bundle();
                    // Tells the picker which back stack and which layout id to use when it
                    // replaces its own screens.
                    bundleGoToNextScreen.putString("br.com.bb.login.backstack",
                            FRAGMENT_BACK_STACK);
                    bundleGoToNextScreen.putInt("br.com.bb.login.replacelayout.id",
                            R.id.rightSideContainer);
                    accountManagerFragment.setArguments(bundleGoToNextScreen);

                    addFragment(accountManagerFragment, AccountManagerFragment.TAG, FRAGMENT_BACK_STACK);

                } else {
                    // The pending operation makes the login flow run the Ourocard E action once
                    // the user has logged in.
                    getActivity().startLoginWithPendingOperation(new LoginPendingOperation(OUROCARD_E_PATH));
                }
            } catch (CouldNotListAllException e) {
                // A listing failure is logged and the user goes to login, as when there are no accounts.
                BBLog.e(FragmentLoginFields.TAG, "N\u00c3\u00a3o foi poss\u00c3\u00advel listar as contas");
                getActivity().startLoginWithPendingOperation(new LoginPendingOperation(OUROCARD_E_PATH));
            }
        }
    }

    /**
     * (non-Javadoc)
     *
     * @see br.com.bb.android.app.login.NavigationController#restoreController(br.com.bb.android.app.login.BaseLoginContainerActivity)
     */
    @Override
    public void restoreController(final BaseLoginContainerActivity newActivity) {
        // Rebinds the controller to a recreated activity; the rest runs only when the intent
        // extras carry the OUROCARD_E_DRAW key.
        setActivity(newActivity);
        if (getActivity().getIntent().getExtras() != null
                && getActivity().getIntent().getExtras().containsKey(
                BaseLoginContainerActivity.ReturnKey.OUROCARD_E_DRAW.toString())) {
            // Restore from remote invocation carrying a read barcode
            ReadBarcode param =
                    getActivity().getIntent().getExtras()
                            .getParcelable(BaseLoginContainerActivity.ReturnKey.OUROCARD_E_DRAW.toString());
            // The read code goes in first under its parameter name, then putAll adds the extra
            // parameters, so an extra with the same name wins: code "123" under "c" plus extras
            // {"c":"9"} leaves "9".
            Map<String, String> parametersMap = new HashMap<String, String>();
            parametersMap.put(param.getParameterName(), param.getReadCode());
            parametersMap.putAll(param.getParameters());

            RemoteProtocolHandler<BaseLoginContainerActivity> handler = new RemoteProtocolHandler<BaseLoginContainerActivity>();

            // With a valid session the logged-in account is handed to the handler; otherwise the
            // account argument is null.
            if (ApplicationSession.isValid()) {
                handler.handle(getActivity(), new PushOnLoginAreaActionCallback(getActivity()), param.getAction(),
                        parametersMap, ApplicationSession.getInstance().getLoggedClientAccount());
            } else {
                handler.handle(getActivity(), new PushOnLoginAreaActionCallback(getActivity()), param.getAction(),
                        parametersMap, null);
            }
            getActivity().runContainerAnimations(true);
        }
    }

    @Override
    public void pushPendingOperation(final String pAction, Map<String, String> pParameters) {
        // Builds the login screen for a pending action and preselects the stored account, forcing
        // its segment to PESSOA_FISICA when one exists.
        final FragmentLoginFields fragment = new FragmentLoginFields();
        if (mClientAccount != null) {
            mClientAccount.setClientSegment(EAccountSegment.PESSOA_FISICA);
        }
        fragment.setSelectedClient(mClientAccount);
        fragment.setHeight(-2);

        final Bundle arguments = new Bundle();
        // The login fields fragment reads the pending operation from this key, so the action and
        // its parameters run after login.
        arguments.putParcelable("br.com.bb.login.pendingoperation",
                new OurocardEPendingOperation<>(
                        pAction,
                        mNewAccountAddedInPendingOperationListener,
                        pParameters));
        fragment.setArguments(arguments);
        addFragment(fragment, FragmentLoginFields.TAG_LATERAL, FRAGMENT_BACK_STACK);
    }

    @Override
    public void pushFragment(final TransactionalFragment<BaseLoginContainerActivity> newFragment) {
        // Usable width is the container width minus its left and right padding, for example 800 −
        // 16 − 16 = 768 px; the container must be a LinearLayout for the cast.
        final LinearLayout container = (LinearLayout) getActivity().findViewById(R.id.rightSideContainer);
        newFragment.setTargetAreaWidth(container.getWidth() - container.getPaddingRight() - container.getPaddingLeft());
        // Each pushed screen is tagged with its screen identifier.
        addFragment(newFragment, newFragment.getArgumentLoadedScreen().getScreenIdentifier(), FRAGMENT_BACK_STACK);
    }

    /**
     * Método onEmptyAccountClientList
     *
     * @see br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener#onEmptyAccountClientList()
     */
    @Override
    public void onEmptyAccountClientList() {
        // With no accounts left, hides the right panel, stops the container animations, sets the
        // all-removed flag and clears the changed flag, pops the back stack and presses back, and
        // only then notifies observers.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        BaseLoginContainerActivity baseLoginContainerActivity = getActivity();
        baseLoginContainerActivity.findViewById(R.id.rightSideContainer).setVisibility(View.GONE);
        getActivity().runContainerAnimations(false);
        LoginFragmentsFlowHandler.sAllAccountsRemoved = true;
        LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = false;
        fragmentManager.popBackStack();
        getActivity().onBackPressed();

        for (final AccountManagerListListener observer : mAccountManagerListObservers) {
            if (observer != null) {
                observer.onEmptyAccountClientList();
            }
        }
    }

    /**
     * Método accountRemovedCallback invocado após a remoção de uma conta.
     *
     * @param remainingAccounts Lista com as contas restantes.
     * @param removedAccounts   Lista com as contas removidas.
     */
    @Override
    public void accountRemovedCallback(final List<ClientAccount> remainingAccounts, final List<ClientAccount> removedAccounts) {
        // Marks that the account list changed; returnToLoginFragment reads this flag and
        // writeToParcel saves it.
        LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = true;
    }

    @Override
    public void onAccountSelectedInAccountManager(final ClientAccount pSelectedClientAccount) {
        // Selections are ignored while the activity is missing or is being recreated for a
        // configuration change.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            try {
                final Map<String, String> parameters = new HashMap<String, String>();

                // The selected account is wrapped and forced to PESSOA_FISICA before the protocol
                // runs with an empty parameter map.
                mClientAccount = new SegmentedClientAccount(pSelectedClientAccount);
                mClientAccount.setClientSegment(EAccountSegment.PESSOA_FISICA);
                new ProtocolAccessor(OUROCARD_E_PATH, getActivity()).getProtocolHandler().handle(getActivity(),
                        new PushOnLoginAreaActionCallback(getActivity()),
                        OUROCARD_E_PATH, parameters, mClientAccount);
            } catch (final ProtocolExecutorConfigException ex) {
                // A path missing from the protocol configuration is rethrown as an unchecked
                // exception, so it is not handled silently.
                throw new RuntimeException("Protocol not in configuration file.", ex);
            }
        }
    }

    @Override
    public boolean backPressed() {
        return super.backPressed();
    }

    /**
     * (non-Javadoc)
     *
     * @see br.com.bb.android.app.login.NavigationController#returnToLoginFragment()
     */
    @Override
    protected boolean returnToLoginFragment() {
        // When accounts changed, entries above "br.com.bb.login.backstack" are popped first; with
        // flag 0 that entry itself stays, and both branches then delegate to the base class.
        if (LoginFragmentsFlowHandler.sAccountsRemovedOrAdded) {
            getActivity().getSupportFragmentManager().popBackStack("br.com.bb.login.backstack", 0);
            return super.returnToLoginFragment();
        }
        return super.returnToLoginFragment();
    }

    /**
     * Método writeToParcel para parcial de um OurocardEController
     *
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: the account with flags 0, then the shared flag
        // wrapped in a one-element array.
        dest.writeParcelable(mClientAccount, 0);
        dest.writeBooleanArray(new boolean[]{LoginFragmentsFlowHandler.sAccountsRemovedOrAdded});
    }

    @Override
    public void addAccountManagerViewListenerObservers(final AccountManagerListListener pObserver) {
        // Duplicates are allowed, and List.remove deletes only the first matching entry.
        mAccountManagerListObservers.add(pObserver);
    }

    @Override
    public void removeAccountManagerViewListenerObservers(final AccountManagerListListener pObserver) {
        mAccountManagerListObservers.remove(pObserver);
    }

    /**
     * @return the mSegmentationListeners
     */
    public List<SegmentationListener> getSegmentationListener() {
        // Creates the list on first use and returns a read-only view, so callers cannot add
        // through it but still see later additions made by addSegmentationListener.
        if (mSegmentationListeners == null) {
            mSegmentationListeners = new ArrayList<SegmentationListener>();
        }
        return Collections.unmodifiableList(mSegmentationListeners);
    }

    /**
     * @param pSegmentationListener the pSegmentationListener to add
     */
    public void addSegmentationListener(final SegmentationListener pSegmentationListener) {
        if (mSegmentationListeners == null) {
            mSegmentationListeners = new ArrayList<SegmentationListener>();
        }
        mSegmentationListeners.add(pSegmentationListener);
    }

    /**
     * @param pSegmentationListeners the segmentationListeners to set
     */
    public void setSegmentationListeners(final List<SegmentationListener> pSegmentationListeners) {
        // Stores the caller's list as given, so later addSegmentationListener calls add to that
        // same list.
        mSegmentationListeners = pSegmentationListeners;
    }

    @Override
    public List<String> getFragmentTags() {
        // Returns the tag list field inherited from NavigationController.
        return mFragmentTags;
    }

    @Override
    public String getBackStack() {
        return FRAGMENT_BACK_STACK;
    }

}
