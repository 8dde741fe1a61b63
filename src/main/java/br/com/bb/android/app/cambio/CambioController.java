/*
 * Drives the flow that runs the CAMBIO_PATH protocol screen in the activity's right-side container
 * and, for a pending operation, picks a logged-on client account before showing the login fields.
 * start asks a ProtocolAccessor for the handler of that path and hands it mClientAccount.
 * pushPendingOperation lists the logged-on accounts and either opens the account manager (more
 * than one) or goes straight to the login fields, which carry a CambioPendingOperation. Every
 * fragment is added under FRAGMENT_BACK_STACK. The controller is Parcelable: it saves the selected
 * account and the static LoginFragmentsFlowHandler.sAccountsRemovedOrAdded flag, and
 * restoreController rebinds it to a new activity and runs the action of a barcode result found in
 * the intent.
 */
package br.com.bb.android.app.cambio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.bb.android.accountmanager.AccountRemovedObserver;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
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
 * Acts as its own AccountRemovedObserver and AccountManagerListListener so it can be handed to the
 * AccountManagerFragment it creates in pushAccountManager.
 */
public class CambioController extends NavigationController<BaseLoginContainerActivity> implements
        AccountRemovedObserver, AccountManagerListListener {

    /**
     * Rebuilds a controller through the Parcel constructor, which restores only the account and
     * the shared flag; the activity has to be set again through restoreController.
     */
    public static final Parcelable.Creator<CambioController> CREATOR = new Parcelable.Creator<CambioController>() {
        @Override
        public CambioController createFromParcel(Parcel in) {
            return new CambioController(in);
        }

        @Override
        public CambioController[] newArray(int size) {
            return new CambioController[size];
        }
    };

    /**
     * Protocol path used both to look up the handler and as the action handed to that handler in
     * start.
     */
    public static final String CAMBIO_PATH = "tela/Cotacao/entrada?";

    public static final String SELECTED_CLIENT_TAG = "br.com.bb.cambiocontroller.selectedclient";
    /**
     * Name of the back stack that every fragment pushed by this controller is added under; it is
     * also registered on the activity and returned by getBackStack.
     */
    public static final String FRAGMENT_BACK_STACK = "br.com.bb.cambiocontroller.backstack";
    /**
     * Account passed to the protocol handler and to the login fields; null until one is chosen,
     * and reset to null at the start of each pushPendingOperation.
     */
    private SegmentedClientAccount mClientAccount;
    /**
     * Handed to every CambioPendingOperation built for the login fields; only the activity
     * constructor sets it, so a controller rebuilt from a Parcel has it null.
     */
    private NewAccountAddedInPendingOperationListener mNewAccountAddedInPendingOperationListener;
    /**
     * Created lazily by the getter or the adder and passed as is to the account manager fragment,
     * so it is still null there if neither was called.
     */
    private List<SegmentationListener> mSegmentationListeners;

    /**
     * Leaves the activity unset; setActivity or restoreController has to run before start or any
     * push, since those all read getActivity.
     */
    public CambioController() {
        super();
    }

    /**
     * Binds the activity and registers FRAGMENT_BACK_STACK on it before anything is pushed.
     */
    public CambioController(final BaseLoginContainerActivity baseLoginConteinerActivity,
            final NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener) {
        super();
        this.setActivity(baseLoginConteinerActivity);
        this.getActivity().setAddedBackStack(FRAGMENT_BACK_STACK);
        this.mNewAccountAddedInPendingOperationListener = newAccountAddedInPendingOperationListener;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: the account first, then a
     * one-element boolean array.
     */
    public CambioController(final Parcel in) {
        super();
        mClientAccount = in.readParcelable(SegmentedClientAccount.class.getClassLoader());
        // restores the shared "accounts removed or added" flag written in writeToParcel
        final boolean[] accountsFlag = new boolean[1];
        in.readBooleanArray(accountsFlag);
        // Writes into a static field, so unparcelling overwrites the flag for every reader of
        // LoginFragmentsFlowHandler.
        LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = accountsFlag[0];
    }

    @Override
    public void start() {
        // Calling start again while this controller already has control does nothing, so the
        // protocol screen is not pushed twice.
        if (hasControl()) {
            return;
        }

        super.start();

        // Passes an empty parameter map and the possibly null mClientAccount, with a
        // PushOnLoginAreaActionCallback to receive the result.
        try {
            final Map<String, String> params = new HashMap<String, String>();
            new ProtocolAccessor(CAMBIO_PATH, getActivity()).getProtocolHandler().handle(getActivity(),
                    new PushOnLoginAreaActionCallback(getActivity()), CAMBIO_PATH, params, mClientAccount);
        } catch (final ProtocolExecutorConfigException e) {
            // A path missing from the protocol configuration is rethrown unchecked instead of
            // being handled here.
            throw new RuntimeException(
                    "Protocol not in configuration file.", e);
        }
    }

    @Override
    public void pushFragment(TransactionalFragment<BaseLoginContainerActivity> newFragment) {
        // Gives the new fragment the container's inner width, for example 600 pixels wide with 16
        // pixels of padding on each side gives 568; View.getWidth is 0 if the container has not
        // been laid out yet.
        LinearLayout rightSideContainer = (LinearLayout) this.getActivity().findViewById(R.id.rightSideContainer);
        newFragment.setTargetAreaWidth(rightSideContainer.getWidth() - rightSideContainer.getPaddingRight()
                - rightSideContainer.getPaddingLeft());
        // Tags the fragment with the identifier of its loaded screen.
        this.addFragment(newFragment, newFragment.getArgumentLoadedScreen().getScreenIdentifier(),
                FRAGMENT_BACK_STACK);
    }

    /**
     * Shows the account list in the right-side container; picking an account wraps it in a
     * SegmentedClientAccount with segment PESSOA_FISICA and then opens the login fields with the
     * same pending operation and params.
     */
    public void pushAccountManager(final String pendingOperation, final Map<String, String> additionalParams) {
        AccountManagerFragment accountManagerFragment = new AccountManagerFragment();
        ((TextView) this.getActivity().findViewById(R.id.rightSideContainerTitleValue))
                .setText(R.string.app_container_cambio);
        accountManagerFragment.setAccountManagerListListener(this);
        accountManagerFragment.setAccountManagerViewListener(new AccountManagerViewListener() {

            @Override
            public void onAccountSelectedInAccountManager(ClientAccount selectedAccount) {
                mClientAccount = new SegmentedClientAccount(selectedAccount);
                mClientAccount.setClientSegment(EAccountSegment.PESSOA_FISICA);
                pushFragmentLoginFields(pendingOperation, additionalParams);
            }
        });
        accountManagerFragment.setSegmentationListeners(this.mSegmentationListeners);
        accountManagerFragment.setAccountRemovedObservers(this);

        // Tells the fragment which back stack name and which container id to use when it replaces
        // its layout.
        Bundle args = new Bundle();
        args.putString("br.com.bb.login.backstack", CambioController.FRAGMENT_BACK_STACK);
        args.putInt("br.com.bb.login.replacelayout.id", R.id.rightSideContainer);
        accountManagerFragment.setArguments(args);
        this.addFragment(accountManagerFragment, AccountManagerFragment.TAG, CambioController.FRAGMENT_BACK_STACK);
    }

    @Override
    public void pushPendingOperation(String pendningOperation, Map<String, String> additionalParams) {
        // Picks the account before the login fields: more than one logged-on account opens the
        // account manager and returns, exactly one is used directly, and none or a listing failure
        // leaves mClientAccount null.
        SqliteClientAccountRepository repository = SqliteClientAccountRepository.getSharedInstance(getActivity());
        try {
            // Cleared first so a selection from an earlier operation is not carried into this one.
            mClientAccount = null;
            List<ClientAccount> loggedAccounts = repository.listAllLogonAccounts();
            if (loggedAccounts.size() > 1) {
                pushAccountManager(pendningOperation, additionalParams);
                return;
            } else if (loggedAccounts.size() > 0) {
                mClientAccount = new SegmentedClientAccount(loggedAccounts.get(0));
                mClientAccount.setClientSegment(EAccountSegment.PESSOA_FISICA);
            }
        } catch (CouldNotListAllException cnlae) {
        }

        // Reached with zero or one logged-on account, or after a listing failure.
        pushFragmentLoginFields(pendningOperation, additionalParams);
    }

    /**
     * Builds the login fields for mClientAccount and attaches a CambioPendingOperation for the
     * pending action as their argument.
     */
    private void pushFragmentLoginFields(String pending, Map<String, String> additionalParams) {
        final FragmentLoginFields fields = new FragmentLoginFields();
        fields.setSelectedClient(this.mClientAccount);
        fields.setHeight(-2);
        Bundle args = new Bundle();
        args.putParcelable("br.com.bb.login.pendingoperation", new CambioPendingOperation<BaseLoginContainerActivity>(
                pending, this.mNewAccountAddedInPendingOperationListener));
        fields.setArguments(args);
        this.addFragment(fields, FragmentLoginFields.TAG_LATERAL, CambioController.FRAGMENT_BACK_STACK);
    }

    @Override
    public boolean backPressed() {
        return super.backPressed();
    }

    @Override
    protected boolean returnToLoginFragment() {
        // When accounts were removed or added, first pops back to the entry named by the login
        // back stack, keeping that entry because flag 0 is not inclusive, and then delegates to
        // the default return.
        if (LoginFragmentsFlowHandler.sAccountsRemovedOrAdded) {
            getActivity().getSupportFragmentManager().popBackStack("br.com.bb.login.backstack", 0);
            return super.returnToLoginFragment();
        } else {
            return super.returnToLoginFragment();
        }
    }

    @Override
    public void restoreController(final BaseLoginContainerActivity newActivity) {
        // Rebinds to the recreated activity first, since every later step reads that activity's
        // intent.
        this.setActivity(newActivity);
        // Only an intent holding a MOBILE_DRAW extra triggers more work; otherwise the controller
        // is only rebound.
        if (getActivity().getIntent().getExtras() != null
                && getActivity().getIntent().getExtras()
                        .containsKey(BaseLoginContainerActivity.ReturnKey.MOBILE_DRAW.toString())) {
            final ReadBarcode readBarcode = (ReadBarcode) getActivity().getIntent().getExtras()
                    .getParcelable(BaseLoginContainerActivity.ReturnKey.MOBILE_DRAW.toString());
            final Map<String, String> barcodeParams = new HashMap<String, String>();
            // The read code goes in under its parameter name before the barcode's other
            // parameters, so an entry in getParameters with the same name replaces it.
            barcodeParams.put(readBarcode.getParameterName(), readBarcode.getReadCode());
            barcodeParams.putAll(readBarcode.getParameters());
            final RemoteProtocolHandler pasPacaHandler = new RemoteProtocolHandler<>();
            /*
             * Passes the logged client account only when the session is valid.
             */
            if (ApplicationSession.isValid()) {
                pasPacaHandler.handle(getActivity(),
                        new PushOnLoginAreaActionCallback(getActivity()), readBarcode.getAction(),
                        barcodeParams, ApplicationSession.getInstance().getLoggedClientAccount());
            } else {
                pasPacaHandler.handle(getActivity(),
                        new PushOnLoginAreaActionCallback(getActivity()), readBarcode.getAction(),
                        barcodeParams, null);
            }

            this.getActivity().runContainerAnimations(true);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order has to match the Parcel constructor; the activity and the listeners are not
        // written.
        dest.writeParcelable(this.mClientAccount, 0);
        dest.writeBooleanArray(new boolean[]{LoginFragmentsFlowHandler.sAccountsRemovedOrAdded});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void accountRemovedCallback(List<ClientAccount> remainingAccounts, List<ClientAccount> removedAccounts) {
    }

    @Override
    public List<String> getFragmentTags() {
        // Returns the parent's tag list itself, not a copy.
        return super.mFragmentTags;
    }

    @Override
    public void onEmptyAccountClientList() {
    }

    @Override
    public String getBackStack() {
        return FRAGMENT_BACK_STACK;
    }

    /**
     * Returns a read-only view of the live list, so later additions show through but callers
     * cannot add to it directly.
     */
    public List<SegmentationListener> getSegmentationListener() {
        if (mSegmentationListeners == null) {
            mSegmentationListeners = new ArrayList<SegmentationListener>();
        }
        return Collections.unmodifiableList(mSegmentationListeners);
    }

    public void addSegmentationListener(SegmentationListener segmentationListener) {
        if (mSegmentationListeners == null) {
            mSegmentationListeners = new ArrayList<SegmentationListener>();
        }
        this.mSegmentationListeners.add(segmentationListener);
    }

    /**
     * Keeps the given reference; a null argument makes the getter and adder create a new list
     * again.
     */
    public void setSegmentationListeners(List<SegmentationListener> segmentationListeners) {
        this.mSegmentationListeners = segmentationListeners;
    }
}
