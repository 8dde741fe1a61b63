/*
 * Hosts login, account-manager and transactional fragments in one replacement frame, and keeps its
 * own list of those fragments as a back stack alongside the FragmentManager's. onCreate picks the
 * account segment from the intent extra, else from the first stored logon account, else
 * PESSOA_FISICA. It pushes that segment to three segmentation handlers, which account selection
 * updates again later. Fragments enter through addAdicionalFragment, addAccountMannager or
 * startLoginWithPendingOperation, and onBackPressed, popBackstack and onLoginComplete trim the
 * list. Leaving for good sends a logout request and kills the session singleton, and subclasses
 * supply the account-selection reaction and the login pending operation.
 */
package br.com.bb.android.app.telas;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.accountmanager.AccountRemovedObserver;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.accountmanager.ui.AccountManagerFragment;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerViewListener;
import br.com.bb.android.app.AppParam;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.LoginFragmentsFlowHandler;
import br.com.bb.android.app.appscontainer.smartphone.ContainerExternalBackgroundSegmentationHandlerSmartphone;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.LoginProcedureFragmentTask;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.observer.SessionObserver;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.login.LoginCompleteObserver;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.segmentation.NotificationBarSegmentationHandler;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.client.EAccountSegment;
import br.com.bb.segmentation.client.SegmentedClientAccount;
import br.com.bb.segmentation.handler.AccountMannagerBackgroundHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseExternalContainerFragmentActivity extends BaseActivity implements LoginCompleteObserver, AccountManagerListListener, AccountManagerViewListener, AccountRemovedObserver {

    /**
     * Built from the runtime class, so log lines name the concrete subclass rather than this base
     * class.
     */
    public String TAG = getClass().getSimpleName();
    protected int mContentViewResource = R.layout.external_container_layout;
    /**
     * Name given to every FragmentManager back-stack entry pushed by addFragment.
     */
    private static String BACK_STACK_TAG = "fragment_back_stack";
    protected SegmentedClientAccount mClientAccount;

    /**
     * Ordered list of fragments shown in flReplacementContainer, with the last element treated as
     * the one on screen; back navigation reads this list, not the FragmentManager back stack.
     */
    private ArrayList<Fragment> mBackStack = new ArrayList<Fragment>();
    private ContainerExternalBackgroundSegmentationHandlerSmartphone mContainerExternalBackgroundSegmentationHandler;
    private NotificationBarSegmentationHandler mNotificationBarSegmentationHandler;
    private AccountMannagerBackgroundHandler mAccountMannagerBackgroundHandler;
    /**
     * Null until onCreate resolves it; a subclass that assigns it before super.onCreate skips the
     * lookup below.
     */
    protected EAccountSegment mSelectedSegment = null;
    /**
     * When cleared by a subclass, destroying the activity keeps the session alive.
     */
    protected boolean logoutOnDestroy = true;


    @Override
    protected void onDestroy() {
        // Skipped on configuration changes so that a rotation does not log the user out.
        if (logoutOnDestroy && !isChangingConfigurations()) {
            logOut();
            SessionObserver.getInstance(this).killInstance();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);

        if (mSelectedSegment == null) {
            mSelectedSegment = EAccountSegment.PESSOA_FISICA;

            if (getIntent().getExtras() != null) {
                // A bundle without this key yields EAccountSegment.get(1).
                mSelectedSegment = EAccountSegment.get(getIntent().getExtras().getInt("SELECTED_ACCOUNT_SEGMENT", 1));
            }
            else {
                // With no extras, the segment of the first stored logon account wins; an empty
                // list or a listing failure leaves PESSOA_FISICA in place.
                SqliteClientAccountRepository contas = SqliteClientAccountRepository.getSharedInstance(this);
                try {
                    List<ClientAccount> accounts = contas.listAllLogonAccounts();
                    if (accounts.size() > 0) {
                        mSelectedSegment = accounts.get(0).getClientSegment();
                    }
                } catch (CouldNotListAllException e) {
                }
            }

        }

        super.onCreate(savedInstanceState);
        setContentView(mContentViewResource);
        // The handler instances created here are the same ones later handed to the account manager
        // fragment and updated on account selection.
        mContainerExternalBackgroundSegmentationHandler = new ContainerExternalBackgroundSegmentationHandlerSmartphone(this);
        mNotificationBarSegmentationHandler = new NotificationBarSegmentationHandler(this);
        mContainerExternalBackgroundSegmentationHandler.onSegmentationChanged(getSelectedSegment());
        mNotificationBarSegmentationHandler.onSegmentationChanged(getSelectedSegment());

        // The up arrow is routed to onBackPressed in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mAccountMannagerBackgroundHandler = new AccountMannagerBackgroundHandler(this);
        mAccountMannagerBackgroundHandler.onSegmentationChanged(getSelectedSegment());
    }

    @Override
    public void sendBroadcastLogout() {
        logOut();
        SessionObserver.getInstance(this).killInstance();
        //Informando que foi feito o Logout
        Intent intent = new Intent();
        // The broadcast is limited to this app's package, so only its own receivers see the
        // logout.
        intent.setAction("br.com.bb.android.ACTION_LOGOUT");
        intent.setPackage(this.getPackageName());
        sendBroadcast(intent);
    }

    protected void logOut() {
        // Fire-and-forget request to the logout URL taken from AppParamsConfig, with an empty
        // parameter map, run off the main thread. Any exception is only logged at debug level, so
        // callers never learn whether the server logout failed. It uses the application context
        // because it is also started from onDestroy.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    ServerConnector.getInstance().sendRequest(ServerRequest.createAServerRequest()
                            .requestingOn(AppParamsConfig.getInstance().getParam(AppParam.PARAM_URL_LOGOUT.toString()))
                            .addingAllParameters(new HashMap<String, String>())
                            .withinContext(getApplicationContext()));
                } catch (Exception e) {
                    BBLog.d(TAG, "onLogOut.AsyncTask.doInBackground", e);
                }
                return null;
            }
        }.execute();
    }

    @Override
    public void onLoginComplete() {
        // Iterates over a clone because removeFragmentFromBackStack mutates mBackStack, and
        // removing from the list being iterated would throw ConcurrentModificationException. Only
        // list entries are dropped; nothing on screen changes.
        for (Fragment f : (ArrayList<Fragment>) mBackStack.clone()) {
            if (isToRemoveThisFragment(f)) {
                removeFragmentFromBackStack(f);
            }
        }
    }

    /**
     * indica se o fragment é relacionado ao login e deve ser removido depois que o mesmo foi finalizado
     *
     * @param fragment
     */
    private boolean isToRemoveThisFragment(Fragment fragment) {
        if (fragment instanceof LoginProcedureFragmentTask) {
            return true;
        } else if (fragment instanceof AccountManagerFragment) {
            return true;
        } else if (fragment instanceof FragmentLoginFields) {
            return true;
        }

        return false;
    }

    /**
     * Only records the fragment in the list; the caller runs the fragment transaction.
     */
    protected void addFragmentToBackStack(Fragment fragment) {
        mBackStack.add(fragment);
    }

    protected void removeFragmentFromBackStack(Fragment fragment) {
        mBackStack.remove(fragment);
    }

    @Override
    public void onBackPressed() {
        //verificando se o ultimo fragment permite voltar
        if (mBackStack.size() != 0 && !isBackButton(mBackStack.get(mBackStack.size() - 1))) {
            return;
        }
        // verificar se sobra apenas o fragment principal no backStack
        if ((mBackStack.size() <= 1)) {
            //caso esteja sobra apenas o fragment principal
            finish();
            overridePendingTransition(R.anim.push_back_up_bottom_out, R.anim.push_back_up_bottom_in);
        } else {
            //remove o ultimo fragment do backstack
            popBackstack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Non-transactional fragments always allow back; a TransactionalFragment defers to the
     * isBackButton flag of its loaded screen.
     */
    protected boolean isBackButton(Fragment fragment) {
        // fragments que não são TransactionalFragment podem continuar o fluxo sem validação
        if (!(fragment instanceof TransactionalFragment)) {
            return true;
        }

        TransactionalFragment<BaseExternalContainerFragmentActivity> transactionalFragment = (TransactionalFragment<BaseExternalContainerFragmentActivity>) fragment;
        return transactionalFragment.getArgumentLoadedScreen().isBackButton();
    }

    protected void popBackstack() {
        // Drops the top entry and shows the new top without pushing to the FragmentManager back
        // stack. A list with one entry ends in the underflow exception, and an empty list fails on
        // remove(-1); onBackPressed only calls this with two or more entries.
        mBackStack.remove(mBackStack.size() - 1);
        if (mBackStack.size() > 0) {
            getSupportFragmentManager().beginTransaction().replace(R.id.flReplacementContainer, mBackStack.get(mBackStack.size() - 1)).commit();
        } else {
            throw new RuntimeException("Base External Container Fragment. Backstack Underflow");
        }
    }

    public void addAdicionalFragment(TransactionalFragment<BaseExternalContainerFragmentActivity> fragment) {
        FrameLayout layout = (FrameLayout) findViewById(R.id.flReplacementContainer);
        // The target width is the container's current width minus 32dp in pixels; before layout,
        // getWidth returns 0.
        int margin = (int) AndroidUtil.convertDipToPixel(32, this);
        fragment.setTargetAreaWidth(layout.getWidth() - margin);
        // The screen identifier becomes the fragment's tag, which
        // resolveBackstackFragmentToBackStack later matches against return actions.
        addFragment(fragment, fragment.getArgumentLoadedScreen().getScreenIdentifier());
        resolveBackstackFragmentToBackStack(fragment);
    }

    public void addAccountMannager() {
        // The fragment is wired to this activity as list, view and removal listener. It also
        // receives the three segmentation handlers, so a segment change inside it updates the
        // background, the notification bar and the account manager background. It goes into the
        // list but not onto the FragmentManager back stack.
        AccountManagerFragment fragAccountManager = new AccountManagerFragment();
        int padding = (int) AndroidUtil.convertDipToPixel(16, this);
        fragAccountManager.setPadding(padding, padding);
        fragAccountManager.setAccountManagerListListener(this);
        fragAccountManager.setAccountManagerViewListener(this);
        fragAccountManager.setAccountRemovedObservers(this);
        fragAccountManager.setSelectedSegment(getSelectedSegment());
        List<SegmentationListener> segmentationListeners = new ArrayList<SegmentationListener>();
        segmentationListeners.add(mContainerExternalBackgroundSegmentationHandler);
        segmentationListeners.add(mNotificationBarSegmentationHandler);
        segmentationListeners.add(mAccountMannagerBackgroundHandler);
        fragAccountManager.setSegmentationListeners(segmentationListeners);
        Bundle args = new Bundle();
        // Tells the fragment which container id it should replace with its own follow-up screens.
        args.putInt("br.com.bb.login.replacelayout.id", R.id.flReplacementContainer);
        fragAccountManager.setArguments(args);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.flReplacementContainer, fragAccountManager, AccountManagerFragment.TAG);
        addFragmentToBackStack(fragAccountManager);
        ft.commit();
    }

    private void resolveBackstackFragmentToBackStack(TransactionalFragment<BaseExternalContainerFragmentActivity> fragment) {
        // With no return action the fragment is simply appended. With one, the list is cut after
        // the first fragment whose tag matches case-insensitively, then the fragment is appended.
        // If nothing matches, the list is emptied and the fragment becomes the only entry.
        // Example: tags [m, a, b] with return action "A" give [m, a, new], and with "z" give
        // [new].
        String returnAction = fragment.getReturnAction();
        boolean returnToFragmentInBackStack = false;

        List<Fragment> newList = new ArrayList<Fragment>();
        if (returnAction != null) {
            for (Fragment fr : mBackStack) {
                // Fragments without a tag can never be a return target.
                if (fr.getTag() != null && fr.getTag().toLowerCase().equals(returnAction.toLowerCase())) {
                    returnToFragmentInBackStack = true;
                    newList.add(fr);
                    break;
                }
                newList.add(fr);
            }

            mBackStack.clear();
            if (returnToFragmentInBackStack) {
                mBackStack.addAll(newList);
            }
        }
        mBackStack.add(fragment);
    }

    /**
     * Pushes onto the FragmentManager back stack under BACK_STACK_TAG but leaves mBackStack
     * untouched, so callers update the list themselves when needed.
     */
    public void addFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.flReplacementContainer, fragment, tag);
        ft.addToBackStack(BACK_STACK_TAG);
        ft.commit();
    }

    //**************************** AccountManagerListListener ********************************
    @Override
    public void onEmptyAccountClientList() {
        // Once no accounts remain in the manager, the container closes.
        finish();
    }

    //**************************** AccountManagerListListener ********************************

    //**************************** AccountRemovedObserver ********************************
    @Override
    public void accountRemovedCallback(List<ClientAccount> remainingAccounts, List<ClientAccount> removedAccounts) {
        // Sets static flags read elsewhere in the login flow. When no account remains, the
        // "removed or added" flag is reset and the "all removed" flag is set instead.
        LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = true;
        if (remainingAccounts.size() < 1) {
            LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = false;
            LoginFragmentsFlowHandler.sAllAccountsRemoved = true;
        }
    }

    //**************************** AccountRemovedObserver ********************************

    //**************************** OnAccountSelectedListener  ********************************
    @Override
    public void onAccountSelectedInAccountManager(ClientAccount account) {
        // Ignored during configuration changes. The subclass reacts first, then all three handlers
        // receive the account's segment.
        if (!isChangingConfigurations()) {
            onAccountSelected(account);
            mContainerExternalBackgroundSegmentationHandler.onSegmentationChanged(account.getClientSegment());
            mNotificationBarSegmentationHandler.onSegmentationChanged(account.getClientSegment());
            mAccountMannagerBackgroundHandler.onSegmentationChanged(account.getClientSegment());
        }
    }

    /**
     * metodo abstrato chamado quando uma conta da lista dos objetos que implementam o OnAccountSelectedListener
     * é selecionada
     *
     * @param account
     */
    protected abstract void onAccountSelected(ClientAccount account);
    //**************************** OnAccountSelectedListener  ********************************

    //**************************** AppsContainer  ********************************


    public void startLoginWithPendingOperation(String action, Map<String, String> additionalParameters) {
        FragmentLoginFields fragLoginFields = new FragmentLoginFields();
        int padding = (int) AndroidUtil.convertDipToPixel(16, this);
        fragLoginFields.setPadding(padding, padding);
        // The subclass must return a non-null operation, since its parameters are set on the next
        // line.
        PendingOperation pendingOperation = getExternalContainerPendingOperation(action);
        pendingOperation.setAditionalParameters(additionalParameters);
        // Uses whatever mClientAccount holds at call time, which may be null if a subclass never
        // set it.
        fragLoginFields.setSelectedClient(mClientAccount);
        fragLoginFields.setLoginCompleteObserver(this);
        fragLoginFields.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        Bundle args = new Bundle();
        args.putParcelable("br.com.bb.login.pendingoperation", pendingOperation);
        fragLoginFields.setArguments(args);
        // The login fields fragment is shown through the FragmentManager only, not added to
        // mBackStack, so onBackPressed does not see it.
        addFragment(fragLoginFields, FragmentLoginFields.TAG_LATERAL);
    }

    /**
     * metodo abstrato responsável de instanciar o pending operation, que vai ser chamado do método startLoginWithPendingOperation()
     *
     * @param action
     * @return
     */
    protected abstract PendingOperation getExternalContainerPendingOperation(String action);

    //**************************** AppsContainer  ********************************


    //**************************** ActionBar  ********************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves like the back key, including the TransactionalFragment check. The
        // exit item finishes directly, which triggers logout in onDestroy when logoutOnDestroy is
        // set.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == br.com.bb.android.accountmanager.R.id.menu_sair) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void exitTransactionConfirmation() {
        // "Yes" finishes the activity, and "no" only dismisses the dialog, leaving the current
        // screen untouched.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(R.string.app_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }

        });
        builder.setNegativeButton(R.string.app_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setMessage(R.string.app_exit_transaction_confirmation);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    //**************************** ActionBar  ********************************

    //**************************** Base  ********************************

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the exit item that onOptionsItemSelected handles via menu_sair.
        getMenuInflater().inflate(br.com.bb.android.accountmanager.R.menu.menu_sair, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        // Applies the reverse slide animation whenever the activity pauses, matching the one used
        // on finish.
        overridePendingTransition(R.anim.push_back_up_bottom_out, R.anim.push_back_up_bottom_in);
        super.onPause();
    }

    /**
     * Returns the live list rather than a copy, so changes by callers affect back navigation
     * directly.
     */
    protected ArrayList<Fragment> getBackStack() {
        return mBackStack;
    }

    protected void setBackStack(ArrayList<Fragment> backStack) {
        // Replaces the reference, so later pushes and pops operate on the caller's list.
        mBackStack = backStack;
    }

    public EAccountSegment getSelectedSegment() {
        return mSelectedSegment;
    }
    //**************************** Base  ********************************

}
