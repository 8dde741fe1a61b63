/*
 * Runs the mobile withdrawal flow in the right-side panel of a login container activity. start
 * shows an account manager fragment when stored logon accounts exist, and otherwise sends the user
 * to login with a pending operation for the registered-withdrawal query. Selecting an account
 * builds branch and account parameters and dispatches the aparelho:saqueMovel protocol, while
 * pushPendingOperation shows login fields carrying a SaqueMovelPendingOperation. Every fragment
 * goes on the FRAGMENT_BACK_STACK stack. The selected account and the static
 * LoginFragmentsFlowHandler.sAccountsRemovedOrAdded flag are written to and read from the Parcel
 * in a fixed order, and returnToLoginFragment reads that flag.
 */
package br.com.bb.android.app.saquemovel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
 * Controlador da fluxo de saque móvel.
 */
public class SaqueMovelController
        extends NavigationController<BaseLoginContainerActivity>
        implements AccountManagerViewListener, AccountRemovedObserver, AccountManagerListListener
{
    /**
     * Rebuilds controllers through the Parcel constructor, which must read fields in the same
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<SaqueMovelController> CREATOR = new Parcelable.Creator<SaqueMovelController>()
    {
        @Override
        public SaqueMovelController createFromParcel(final Parcel in)
        {
            return new SaqueMovelController(in);
        }

        @Override
        public SaqueMovelController[] newArray(final int size)
        {
            return new SaqueMovelController[size];
        }
    };

    /**
     * The one back stack name used for every fragment this controller adds; the constructor
     * registers it with the activity and getBackStack returns it.
     */
    public static final String FRAGMENT_BACK_STACK = "br.com.bb.saquemovelcontroller.backstack";
    public static final String ACCOUNT_MANAGER_SIDE_FRAGMENT = "br.com.bb.saquemovelcontroller.accountmanager";
    public static final String SELECTED_CLIENT_TAG = "br.com.bb.saquemovelcontroller.selectedclient";
    public static final String SAQUE_MOVEL_PATH = "tela/SaqueMovel";
    /**
     * Handed to each SaqueMovelPendingOperation built in pushPendingOperation; only the activity
     * constructor sets it, so it is null after the no-arg or Parcel constructors.
     */
    private NewAccountAddedInPendingOperationListener mNewAccountAddedInPendingOperationListener;
    /**
     * Only the activity constructor sets this; start checks it for null, so a controller built
     * another way goes straight to login.
     */
    private SqliteClientAccountRepository mRepo;
    /**
     * Account chosen in the account manager, forced to the PESSOA_FISICA segment; it is parceled
     * and given to the login fields fragment.
     */
    private SegmentedClientAccount mClientAccount;
    /**
     * Passed to the account manager fragment in start; stays null until getSegmentationListener or
     * addSegmentationListener creates it or the setter replaces it.
     */
    private List<SegmentationListener> mSegmentationListeners;

    /**
     * Contrutor padrão da classe.
     */
    public SaqueMovelController()
    {
        // Leaves activity, repository and listener unset; restoreController supplies the activity
        // later.
        super();
    }

    /**
     * Contrutor da classe.
     *
     * @param activity Activity de referência.
     * @param newAccountAddedInPendingOperationListener Listener a ser acionado.
     */
    public SaqueMovelController(final BaseLoginContainerActivity activity,
            NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener)
    {
        super();
        setActivity(activity);
        // setActivity must run first, since getActivity here returns the activity just set.
        getActivity().setAddedBackStack(FRAGMENT_BACK_STACK);
        mNewAccountAddedInPendingOperationListener = newAccountAddedInPendingOperationListener;
        mRepo = SqliteClientAccountRepository.getSharedInstance(activity);
    }

    /**
     * Contrutor da classe.
     *
     * @param in Parcel de referência.
     */
    public SaqueMovelController(final Parcel in)
    {
        super();
        // The account is read first, then a one-element boolean array; the value read overwrites
        // the static flag that all flows share.
        mClientAccount = in.readParcelable(SegmentedClientAccount.class.getClassLoader());
        boolean[] accountsRemovedOrAdded = new boolean[1];
        in.readBooleanArray(accountsRemovedOrAdded);
        LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = accountsRemovedOrAdded[0];
    }

    @Override
    public void start()
    {
        // When hasControl reports true, nothing is redone, so a repeated start adds no second
        // account manager fragment and no second login.
        if (hasControl())
        {
            return;
        }

        super.start();

        try
        {
            // With two stored logon accounts the size is 2 and the account manager is shown; zero
            // accounts or a null repository go to the else branch.
            if (mRepo != null && mRepo.listAllLogonAccounts().size() > 0)
            {
                TextView rightSideContainerTitleValue = (TextView) getActivity()
                        .findViewById(R.id.rightSideContainerTitleValue);
                rightSideContainerTitleValue.setText(R.string.app_container_saque_movel);

                // The controller registers itself as list, view and account-removed listener, so
                // onEmptyAccountClientList, onAccountSelectedInAccountManager and
                // accountRemovedCallback are called back here.
                AccountManagerFragment accountManagerFragment = new AccountManagerFragment();
                accountManagerFragment.setAccountManagerListListener(this);
                accountManagerFragment.setAccountManagerViewListener(this);
                accountManagerFragment.setSegmentationListeners(mSegmentationListeners);
                accountManagerFragment.setAccountRemovedObservers(this);

                Bundle arguments = new Bundle();
                // Gives the fragment this controller's back stack name and the right-side
                // container id under the login argument keys.
                arguments.putString("br.com.bb.login.backstack", FRAGMENT_BACK_STACK);
                arguments.putInt("br.com.bb.login.replacelayout.id", R.id.rightSideContainer);
                accountManagerFragment.setArguments(arguments);

                addFragment(accountManagerFragment, ACCOUNT_MANAGER_SIDE_FRAGMENT,
                        FRAGMENT_BACK_STACK);
            }
            else
            {
                // Same action path that onAccountSelectedInAccountManager sends, so both routes
                // end at the registered-withdrawal query.
                getActivity().startLoginWithPendingOperation(
                        new LoginPendingOperation("tela/SaqueMovel/consultarSaqueRegistrado?"));
            }
        }
        catch (CouldNotListAllException exception)
        {
            // A listing failure is logged and the user goes to login, as when there are no accounts.
            BBLog.e(FragmentLoginFields.TAG, "N\u00c3\u00a3o foi poss\u00c3\u00advel listar as contas"); //$NON-NLS-1$
            getActivity().startLoginWithPendingOperation(
                    new LoginPendingOperation("tela/SaqueMovel/consultarSaqueRegistrado?"));
        }
    }

    @Override
    public void pushFragment(final TransactionalFragment<BaseLoginContainerActivity> newFragment)
    {
        // The cast needs rightSideContainer to be a LinearLayout. Width excludes horizontal
        // padding: 800 wide with 16 left and 24 right gives 760.
        LinearLayout container = (LinearLayout) getActivity().findViewById(R.id.rightSideContainer);
        int targetAreaWidth = container.getWidth() - container.getPaddingRight() - container.getPaddingLeft();
        newFragment.setTargetAreaWidth(targetAreaWidth);

        // The tag is the screen identifier of the loaded screen in the fragment's arguments, so
        // that screen must be present.
        addFragment(newFragment, newFragment.getArgumentLoadedScreen()
                .getScreenIdentifier(), FRAGMENT_BACK_STACK);
    }

    @Override
    public void pushPendingOperation(String pendingOperation, Map<String, String> additionalParams)
    {
        FragmentLoginFields fragment = new FragmentLoginFields();

        /*
         * Saque Movel é de pessoa fisica apenas.
         */
        if (mClientAccount != null)
        {
            mClientAccount.setClientSegment(EAccountSegment.PESSOA_FISICA);
        }

        // When no account has been selected, mClientAccount is null and the fragment gets null.
        fragment.setSelectedClient(mClientAccount);

        fragment.setHeight(LayoutParams.WRAP_CONTENT);

        Bundle arguments = new Bundle();
        // Wraps the action, listener and extra parameters; its execute dispatches the withdrawal
        // protocol with the branch and account of the client it is given.
        arguments.putParcelable("br.com.bb.login.pendingoperation",
                new SaqueMovelPendingOperation<>(pendingOperation, mNewAccountAddedInPendingOperationListener,
                        additionalParams));
        fragment.setArguments(arguments);

        // Added under the lateral login tag on this controller's back stack.
        addFragment(fragment, FragmentLoginFields.TAG_LATERAL, FRAGMENT_BACK_STACK);
    }

    @Override
    public boolean backPressed()
    {
        return super.backPressed();
    }

    @Override
    public void onEmptyAccountClientList()
    {
        // Runs when the account manager reports no accounts left: hides the right panel, sets the
        // static flags, pops the top back stack entry, triggers a back press, then notifies
        // observers.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        getActivity().findViewById(R.id.rightSideContainer)
                .setVisibility(View.GONE);

        getActivity().runContainerAnimations(false);
        LoginFragmentsFlowHandler.sAllAccountsRemoved = true;
        // Cleared so returnToLoginFragment does not pop to the login back stack after every
        // account is gone.
        LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = false;
        fragmentManager.popBackStack();

        getActivity().onBackPressed();

        // Null entries in the inherited observer list are skipped.
        for (AccountManagerListListener observer : mAccountManagerListObservers)
        {
            if (observer != null)
            {
                observer.onEmptyAccountClientList();
            }
        }
    }

    @Override
    public void accountRemovedCallback(final List<ClientAccount> remainingAccounts, final List<ClientAccount> accountsRemoved)
    {
        // Both lists are ignored; only the flag is set, which is later parceled and makes
        // returnToLoginFragment pop to the login back stack.
        LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = true;
    }

    @Override
    public void onAccountSelectedInAccountManager(ClientAccount account)
    {
        // Nothing is dispatched while the activity is null or is being recreated for a
        // configuration change.
        if (getActivity() != null && !getActivity().isChangingConfigurations())
        {
            try
            {
                Map<String, String> parameters = new HashMap<>();

                parameters.put(SaqueMovel.QueryStringParameters.OPERATION.toString(), "select");
                parameters.put(
                        SaqueMovel.QueryStringParameters.ACTION.toString(),
                        "tela/SaqueMovel/consultarSaqueRegistrado?");
                parameters.put(SaqueMovel.QueryStringParameters.SUCCESS.toString(),
                        Boolean.toString(false));
                // Dashes are stripped, so branch "1234-5" becomes "12345"; the account number is
                // handled the same way.
                parameters.put(SaqueMovel.QueryStringParameters.BRANCH_NUMBER.toString(),
                        account.getClientBranch().replace("-", ""));
                parameters.put(SaqueMovel.QueryStringParameters.ACCOUNT_NUMBER.toString(),
                        account.getAccountNumber().replace("-", ""));

                // Kept in the field so it is parceled and reused by pushPendingOperation.
                mClientAccount = new SegmentedClientAccount(account);
                mClientAccount.setClientSegment(EAccountSegment.PESSOA_FISICA);

                // Looks up the handler configured for aparelho:saqueMovel, then hands it the
                // parameters and the PESSOA_FISICA account.
                ProtocolAccessor accessor = new ProtocolAccessor("aparelho:saqueMovel",
                        getActivity());

                accessor.getProtocolHandler().handle(getActivity(),
                        new PushOnLoginAreaActionCallback(getActivity()), "aparelho:saqueMovel", parameters,
                        mClientAccount);
            }
            catch (ProtocolExecutorConfigException errorConfig)
            {
                // A protocol configuration error is rethrown unchecked, so it propagates out of
                // the selection callback.
                throw new RuntimeException("Protocol not in configuration file.", errorConfig); //$NON-NLS-1$
            }
        }
    }

    @Override
    protected boolean returnToLoginFragment()
    {
        // popBackStack with flags 0 pops every entry above the named login entry but keeps that
        // entry; both branches then defer to the superclass.
        if (LoginFragmentsFlowHandler.sAccountsRemovedOrAdded)
        {
            getActivity().getSupportFragmentManager().popBackStack(
                    "br.com.bb.login.backstack",
                    0);
            return super.returnToLoginFragment();
        }
        else
        {
            return super.returnToLoginFragment();
        }
    }

    @Override
    public void restoreController(final BaseLoginContainerActivity activity)
    {
        // Rebinds the controller to the recreated activity before any lookup below.
        setActivity(activity);

        if (getActivity() != null)
        {
            if (getActivity().getIntent() != null)
            {
                if (getActivity().getIntent().getExtras() != null)
                {
                    // Acts only when the intent carries a MOBILE_DRAW extra; otherwise restore
                    // only sets the activity.
                    if (getActivity().getIntent().getExtras()
                            .containsKey(BaseLoginContainerActivity.ReturnKey.MOBILE_DRAW.toString()))
                    {
                        ReadBarcode readMobileDraw = (ReadBarcode) getActivity().getIntent().getExtras()
                                .getParcelable(BaseLoginContainerActivity.ReturnKey.MOBILE_DRAW.toString());

                        // Protocolo de push
                        Map<String, String> parameters = new HashMap<>();
                        // The read code goes in under its parameter name; putAll runs after it, so
                        // a same-named key in getParameters overwrites the code.
                        parameters.put(readMobileDraw.getParameterName(), readMobileDraw.getReadCode());
                        parameters.putAll(readMobileDraw.getParameters());

                        // Dispatches the barcode's own action, passing the logged account only
                        // when the session is valid and null otherwise.
                        RemoteProtocolHandler handler = new RemoteProtocolHandler<>();

                        // the logged account is only passed when the session is valid
                        if (ApplicationSession.isValid())
                        {
                            handler.handle(
                                    getActivity(),
                                    new PushOnLoginAreaActionCallback(getActivity()),
                                    readMobileDraw.getAction(), parameters, ApplicationSession
                                            .getInstance().getLoggedClientAccount());
                        }
                        else
                        {
                            handler.handle(
                                    getActivity(),
                                    new PushOnLoginAreaActionCallback(getActivity()),
                                    readMobileDraw.getAction(), parameters, null);
                        }

                        // Removing the extra keeps a later restore from dispatching the same code
                        // again.
                        getActivity().getIntent().removeExtra(
                                BaseLoginContainerActivity.ReturnKey.MOBILE_DRAW.toString());

                        // Calls the base start directly, skipping this class's account check and
                        // account manager setup.
                        super.start();

                        TextView rightSideContainerTitleValue = (TextView) getActivity()
                                .findViewById(R.id.rightSideContainerTitleValue);
                        rightSideContainerTitleValue.setText(R.string.app_container_saque_movel);

                        getActivity().runContainerAnimations(true);
                    }
                }
            }
        }
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags)
    {
        parcel.writeParcelable(mClientAccount, 0);
        // Wrapped in a one-element array to match readBooleanArray in the Parcel constructor.
        parcel.writeBooleanArray(new boolean[] { LoginFragmentsFlowHandler.sAccountsRemovedOrAdded });
    }

    /**
     * @return the segmentationListener
     */
    public List<SegmentationListener> getSegmentationListener()
    {
        // Created lazily; the returned view is read-only, so callers add through
        // addSegmentationListener, and it shows later additions.
        if (mSegmentationListeners == null)
        {
            mSegmentationListeners = new ArrayList<>();
        }
        return Collections.unmodifiableList(mSegmentationListeners);
    }

    /**
     * @param segmentationListener
     *            the segmentationListener to add
     */
    public void addSegmentationListener(SegmentationListener segmentationListener)
    {
        if (mSegmentationListeners == null)
        {
            mSegmentationListeners = new ArrayList<>();
        }
        // No duplicate check, so adding the same listener twice keeps both entries.
        mSegmentationListeners.add(segmentationListener);
    }

    /**
     * @param segmentationListeners
     *            the segmentationListener to set
     */
    public void setSegmentationListeners(final List<SegmentationListener> segmentationListeners)
    {
        // Stores the given reference, which may be null; start passes whatever list is held here.
        mSegmentationListeners = segmentationListeners;
    }

    @Override
    public List<String> getFragmentTags()
    {
        // Returns the inherited tag list itself, not a copy.
        return mFragmentTags;
    }

    @Override
    public String getBackStack()
    {
        // Same constant the constructor registered with the activity.
        return FRAGMENT_BACK_STACK;
    }
}
