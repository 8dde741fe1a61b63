/*
 * Chooses which screen fills the login container of an activity held by weak reference, and swaps
 * the fragments there. The three screens are a plain login form, a login form bound to one saved
 * client account, and the account manager list. On first entry, executeFlow picks the screen from
 * the number of saved accounts; after that it toggles using mAttachedFragmentPosition, which each
 * fragment's attach listener records. Each switch requests that the back stack be cleared before
 * showing the new fragment. The login-form switches also store the chosen segment in
 * mSelectedClient and report it to the registered segmentation listeners. The promo image is
 * rebuilt from that stored segment.
 */
package br.com.bb.android.app.appscontainer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.FragmentsFlowHandler;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotUpdateException;
import br.com.bb.android.accountmanager.ui.AccountManagerFragment;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerViewListener;
import br.com.bb.android.app.R;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.login.LoginProcedureFragmentTask;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.side.BBPromoImageFragment;
import br.com.bb.android.app.telas.FragmentLoginFields;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.FragmentStateListener;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.client.EAccountSegment;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Responsável por definir quais fragments estão disponíveis durante a navegação do appscontainer/login.
 */
public class LoginFragmentsFlowHandler implements FragmentsFlowHandler, AccountManagerViewListener,
        AccountManagerListListener, LoginProcedureFragmentTask.LoginTaskCallbacks {

    private static final String TAG = LoginFragmentsFlowHandler.class.getSimpleName();

    /**
     * Name given to every back-stack entry this handler adds. Because all entries share it,
     * onAccountDeletedInExternalFlow can pop them all with one inclusive pop by name.
     */
    public static final String BACK_STACK_LOGIN = "br.com.bb.login.backstack";
    public static final String BACK_STACK_LOGIN_SELECTED = "br.com.bb.login.selected.backstack";
    public static final String BACK_STACK_ACCOUNT_MANAGER = "br.com.bb.accountmanager.backstack";

    //Indice do layout onde serao substituidos os fragments durante a navegacao no login
    public static final int REPLACE_LAYOUT_ID = R.id.idLogin_DataSource;

    //Keys para adicionar identificador ao adicionar um fragment na tela da bolha
    public static final String BUNDLE_BACK_STACK = BACK_STACK_LOGIN;
    /**
     * Key for REPLACE_LAYOUT_ID in the account manager's arguments. BUNDLE_BACK_STACK, its pair,
     * uses the same string as BACK_STACK_LOGIN, so that string is both the key and the value.
     */
    public static final String BUNDLE_REPLACE_LAYOUT_ID = "br.com.bb.login.replacelayout.id";

    /**
     * Tag of the login form bound to one saved account. It differs from LOGIN_FIELDS_TAG, so the
     * setters below can find and update either form on its own.
     */
    public static final String SELECTED_CLIENT_TAG = "br.com.bb.accountmanager.selectedclient";

    private static final String ACCOUNT_MANAGER_TAG = AccountManagerFragment.TAG;

    private static final String LOGIN_FIELDS_TAG = FragmentLoginFields.TAG;

    public static boolean sAllAccountsRemoved = false;

    public static boolean sAccountsRemovedOrAdded = false;

    /**
     * Handed to every login form created here. setPendingOperation also pushes it into forms that
     * already exist.
     */
    private PendingOperation mPendingOperation;

    /**
     * Passed to the account-bound form as its request-focus-on-resume flag. It is true unless
     * setOnFocus changes it.
     */
    private boolean mOnFocus = true;

    /**
     * Held weakly, so the handler does not keep the activity from being garbage collected.
     * getActivity returns null once it has been collected.
     */
    private WeakReference<BaseActivity> mWeakReferenceBaseActivity;

    /**
     * Set only by the attach listeners of the fragments built here. It is null until the first
     * attach, and executeFlow treats null the same as NO_ACCOUNT.
     */
    private AttachedFragmentPosition mAttachedFragmentPosition;

    private List<SegmentationListener> mSegmentationListeners;//Listener que devem ser setados passados ao fragment de gerenciamento de contas

    /**
     * Segment of the screen being shown. When it is null, getSelectedClient falls back to
     * PESSOA_FISICA.
     */
    private EAccountSegment mSelectedClient;

    public LoginFragmentsFlowHandler(BaseActivity baseActivity) {
        this.mWeakReferenceBaseActivity = new WeakReference<BaseActivity>(baseActivity);
    }

    /**
     * Stores the operation for forms built later and updates both login forms currently registered
     * under their tags.
     */
    public void setPendingOperation(PendingOperation pendingOperation) {
        mPendingOperation = pendingOperation;

        FragmentLoginFields fragmentLoginFields = (FragmentLoginFields) getFragmentManager().findFragmentByTag(SELECTED_CLIENT_TAG);
        if (fragmentLoginFields != null)
            fragmentLoginFields.setPendingOperation(mPendingOperation);

        FragmentLoginFields loginFields = (FragmentLoginFields) getFragmentManager().findFragmentByTag(LOGIN_FIELDS_TAG);
        if (loginFields != null) {
            loginFields.setPendingOperation(mPendingOperation);
        }
    }

    @Override
    public void executeFlow() {
        // The saved-account list is read again on every call, so accounts added or removed since
        // the last switch are seen.
        List<ClientAccount> accountList = AppUtil.getClientAccountList(getActivity().getApplicationContext());

        // First entry is decided by account count. For example, 0 saved accounts shows the plain
        // form, 1 shows a form bound to that account, and 3 show the account manager.
        if (mAttachedFragmentPosition == null || mAttachedFragmentPosition.equals(AttachedFragmentPosition.NO_ACCOUNT)) {

            if(accountList.isEmpty()){
                changeToFragmentLoginFields();
            } else if (accountList.size() == 1) {
                changeToFragmentLoginFields(accountList.get(0));
            } else {
                changeToFragmentAccountManager();
            }

        } else if (mAttachedFragmentPosition.equals(AttachedFragmentPosition.ACCOUNT_MANAGER)) {
            // From the account manager, the next screen is the plain form with no account
            // preselected.
            changeToFragmentLoginFields();
        } else if (mAttachedFragmentPosition.equals(AttachedFragmentPosition.CLIENT_ACCOUNT_SELECTED)) {
            // From an account-bound form, the flow goes back to the account list.
            changeToFragmentAccountManager();
        }
        // Runs after every branch, so the promo image is rebuilt with whatever getSelectedClient
        // returns at this point.
        initPromoImageOnMainContainer();
    }

    /**
     * Verifica qual fragment está manager e retorna ao fragment anterior no backstack
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();

        // Back-stack entry names are not checked here, only the count.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            //Se o backtack tiver mais de 1 item, remove o item e abre o fragment subjacente
            fragmentManager.popBackStack();

        } else if (mAttachedFragmentPosition != null && (mAttachedFragmentPosition.equals(AttachedFragmentPosition.ACCOUNT_MANAGER)
                || AppUtil.getClientAccountList(getActivity()).isEmpty())) {

            //Finaliza activity se o fragment atual é o account manager
            getActivity().finish();
        } else {
            // Otherwise the toggle in executeFlow runs. For example, on the plain form with two
            // saved accounts, this opens the account manager.
            executeFlow();
        }
    }

    /**
     * Insere o fragment de campos de login no container
     */
    private void changeToFragmentLoginFieldsInThread() {
        // Must run on the UI thread, and changeToFragmentLoginFields posts it there. The form and
        // its listeners are built before the activity check, but nothing is committed when the
        // container activity is inactive.
        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        final FragmentLoginFields fragmentLoginFields = FragmentLoginFields.createNewInstance(null, false);
        fragmentLoginFields.setPendingOperation(mPendingOperation);
        fragmentLoginFields.setLoginTaskObserver(this);//Deve ser executado sempre que a fragment for instanciado ou reinstanciado pelo android (rotacao de tela)
        // On attach, records NO_ACCOUNT and hides the other-account control, since no account is
        // selected on this form.
        fragmentLoginFields.setOnFragmentAttachListener(new FragmentStateListener() {
            @Override
            public void onFragmentAttach() {
                mAttachedFragmentPosition = AttachedFragmentPosition.NO_ACCOUNT;
                getActivity().findViewById(R.id.idOther_account).setVisibility(View.GONE);
            }

            @Override
            public void onFragmentDismiss() {

            }
        });

        //Se a activity "pai" não está ativa, sai do método.
        if (!BaseLoginContainerActivity.isActive()) {
            return;
        }

        //remove todo o backstack
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            // Each pop is guarded on its own, so a failing pop is logged and the loop still
            // requests the remaining ones.
            try {
                fragmentManager.popBackStack();
            } catch (Exception e) {
                BBLog.e(TAG, "Error changeToFragmentLoginFieldsInThread(): fragmentManager.popBackStack();", e);
            }
        }

        //Change fragment
        transaction.replace(REPLACE_LAYOUT_ID, fragmentLoginFields, LOGIN_FIELDS_TAG);
        // Adding the form to the back stack keeps an entry that onBackPressed counts and that
        // onAccountDeletedInExternalFlow can pop by name.
        transaction.addToBackStack(BACK_STACK_LOGIN);
        transaction.commit();

        // Listeners get the segment from AppUtil because no account is bound to the plain form.
        // The same value is stored for the promo image.
        if (mSegmentationListeners != null) {
            EAccountSegment typeCode = AppUtil.getEAccountSegment(getActivity().getApplicationContext());
            setSelectedClient(typeCode);
            for (SegmentationListener segmentationListener : mSegmentationListeners) {
                segmentationListener.onSegmentationChanged(typeCode);
            }
        }
    }


    /**
     * A background thread polls every 200 ms until BaseLoginContainerActivity reports it is
     * active, then posts the switch to the UI thread. An interrupt only ends the current sleep and
     * polling continues. An exception from the switch is logged instead of crashing the UI thread.
     */
    private void changeToFragmentLoginFields() {
        /*METODO ABAIXO REQUER EXECUCAO EM THREAD SEPARADA*/
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!BaseLoginContainerActivity.isActive()) {
                    try {
                        Thread.sleep(200);//Aguarda 200 ms entre as verificacoes da BaseLoginContainerActivity.

                    } catch (InterruptedException e) {
                    }
                }
                // getActivity is read only after the wait, so it reflects the activity at that
                // moment.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            changeToFragmentLoginFieldsInThread();
                        } catch (Exception ex) {
                            BBLog.e(TAG, "Error en changeToFragmentLoginFieldsInThread().", ex);
                        }

                    }
                });
            }
        }).start();

    }

    /**
     * Runs synchronously on the caller's thread, unlike the plain-form switch. The segment is
     * stored first, so listeners and the promo image see the selected account's segment.
     */
    public void changeToFragmentLoginFields(final ClientAccount clientAccount) {

        setSelectedClient(clientAccount.getClientSegment());

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        FragmentLoginFields loginFields = new FragmentLoginFields();
        loginFields.setPendingOperation(mPendingOperation);
        // The form receives the account wrapped as a SegmentedClientAccount.
        loginFields.setSelectedClient(new SegmentedClientAccount(clientAccount));
        loginFields.setLoginTaskObserver(this);
        loginFields.setRequestFocusOnresume(mOnFocus);
        // On attach, records CLIENT_ACCOUNT_SELECTED and shows the other-account control so the
        // user can leave this account.
        loginFields.setOnFragmentAttachListener(new FragmentStateListener() {
            @Override
            public void onFragmentAttach() {
                mAttachedFragmentPosition = AttachedFragmentPosition.CLIENT_ACCOUNT_SELECTED;
                getActivity().findViewById(R.id.idOther_account).setVisibility(View.VISIBLE);
            }

            @Override
            public void onFragmentDismiss() {

            }
        });

        //remove todo o backstack
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }

        //Change fragment
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        // Registered under SELECTED_CLIENT_TAG, which setOnFocus, setPendingOperation and
        // updateBadgeImage look up.
        transaction.replace(REPLACE_LAYOUT_ID, loginFields, SELECTED_CLIENT_TAG);
        transaction.addToBackStack(BACK_STACK_LOGIN);
        transaction.commit();

        if (mSegmentationListeners != null) {
            ClientAccount selectedClient = clientAccount;
            // Uses the account's own segment and falls back to the AppUtil segment when the
            // account has none.
            EAccountSegment typeCode = selectedClient == null || selectedClient.getClientSegment() == null ? AppUtil.getEAccountSegment(getActivity().getApplicationContext()) : selectedClient.getClientSegment();
            for (SegmentationListener segmentationListener : mSegmentationListeners) {
                segmentationListener.onSegmentationChanged(typeCode);
            }
        }
    }

    /**
     * Two paths are possible. If no account manager is registered under its tag, a new one
     * replaces the container and is added to the back stack. If one exists, it is removed and a
     * copy rebuilt from its saved state is added in the same transaction, without a back-stack
     * entry.
     */
    private void changeToFragmentAccountManager() {

        EAccountSegment typeCode = AppUtil.getEAccountSegment(getActivity().getApplicationContext());
        setSelectedClient(typeCode);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        //remove todo o backstack
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }

        // popBackStack only schedules its work, so a fragment from an entry popped just above can
        // still be found here.
        final AccountManagerFragment accountManagerFragment =
                (AccountManagerFragment) fragmentManager.findFragmentByTag(ACCOUNT_MANAGER_TAG);

        final String accountManagerTag = ACCOUNT_MANAGER_TAG;

        final FragmentStateListener accountManagerAttached = new FragmentStateListener() {
            @Override
            public void onFragmentAttach() {
                mAttachedFragmentPosition = AttachedFragmentPosition.ACCOUNT_MANAGER;
                getActivity().findViewById(R.id.idOther_account).setVisibility(View.VISIBLE);
            }

            @Override
            public void onFragmentDismiss() {

            }
        };

        if (accountManagerFragment == null) {
            AccountManagerFragment managerFragment = new AccountManagerFragment();

            // The attach listener is set before reset here, and after reset on the other path.
            // Reset does not touch it, so the order makes no difference.
            managerFragment.setOnFragmentAttachListener(accountManagerAttached);

            managerFragment = resetAccountManagerFragment(managerFragment);

            FragmentTransaction firstOpenedAccountManager = getActivity().getSupportFragmentManager().beginTransaction();

            firstOpenedAccountManager.replace(REPLACE_LAYOUT_ID, managerFragment, accountManagerTag);
            firstOpenedAccountManager.addToBackStack(BACK_STACK_LOGIN);
            firstOpenedAccountManager.commit();
        } else {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

            transaction.remove(accountManagerFragment);

            // The rebuilt instance keeps the old fragment's saved view state. Listeners set on the
            // old instance are not carried over, which is why reset runs on the copy.
            AccountManagerFragment recreatedFragment = (AccountManagerFragment) recreateFragment(accountManagerFragment);
            recreatedFragment = resetAccountManagerFragment(recreatedFragment);
            recreatedFragment.setOnFragmentAttachListener(accountManagerAttached);

            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            transaction.add(REPLACE_LAYOUT_ID, recreatedFragment, accountManagerTag);
            transaction.commit();
        }
    }

    /**
     * Saves the instance state of f, creates a new object of the same class through its
     * no-argument constructor, and gives it that state as its initial saved state. Any failure
     * becomes a RuntimeException, including one from saving state for a fragment that is not in
     * this manager.
     */
    private Fragment recreateFragment(Fragment f) {
        try {
            Fragment.SavedState savedState = getActivity().getSupportFragmentManager().saveFragmentInstanceState(f);

            Fragment fragment = f.getClass().newInstance();
            fragment.setInitialSavedState(savedState);

            return fragment;

        } catch (Exception e) { // Catching all exceptions as there is no sane approach to handle them and keep FragmentManager working.
            throw new RuntimeException("Cannot reinstantiate fragment" + f.getClass().getSimpleName(), e);
        }
    }

    /**
     * Arguments survive the fragment's recreation by the system, so the back-stack name and
     * container id go there. Listeners and the segment are plain setters and must be set again on
     * every new instance.
     */
    private AccountManagerFragment resetAccountManagerFragment(AccountManagerFragment managerFragment) {
        //Passando argumentos para quando a tela é destruída pelo o android (rotacao de tela)
        Bundle args = new Bundle();
        args.putString(BUNDLE_BACK_STACK, BACK_STACK_LOGIN);
        args.putInt(BUNDLE_REPLACE_LAYOUT_ID, REPLACE_LAYOUT_ID);
        managerFragment.setArguments(args);

        managerFragment.setAccountManagerViewListener(this);
        managerFragment.setSegmentationListeners(mSegmentationListeners);
        managerFragment.setAccountManagerListListener(this);
        // Uses getSelectedClient, so a null stored segment becomes PESSOA_FISICA.
        managerFragment.setSelectedSegment(getSelectedClient());

        return managerFragment;
    }

    @Override
    public void onAccountSelectedInAccountManager(final ClientAccount clientAccount) {
        // The promo is refreshed after the switch because the switch has just stored the chosen
        // account's segment.
        changeToFragmentLoginFields(clientAccount);
        initPromoImageOnMainContainer();
    }

    /**
     * Runs only when the layout has a promoImageOnMainContainer view. The fragment gets the
     * segment's type code under "segmentedClient", and detach and attach run in the same
     * transaction as the replace.
     */
    private void initPromoImageOnMainContainer() {
        View promoImageOnMainContainer = getActivity().findViewById(R.id.promoImageOnMainContainer);
        if (promoImageOnMainContainer != null) {
            BBPromoImageFragment fragment = new BBPromoImageFragment();
            FragmentTransaction transaction = mWeakReferenceBaseActivity.get().getSupportFragmentManager().beginTransaction();
            Bundle args = new Bundle();
            args.putInt("segmentedClient", getSelectedClient().getTypeCode());
            fragment.setArguments(args);
            transaction.replace(R.id.promoImageOnMainContainer, fragment, BBPromoImageFragment.TAG);
            transaction.detach(fragment);
            transaction.attach(fragment);
            transaction.commit();
        }
    }

    private FragmentManager getFragmentManager() {
        BaseActivity activity = getActivity();

        // Returns null when the activity has already been collected.
        return activity == null ? null : activity.getSupportFragmentManager();
    }

    private BaseActivity getActivity() {
        return mWeakReferenceBaseActivity == null ? null : mWeakReferenceBaseActivity.get();
    }

    /**
     * @return Retorna uma lista com todos os listeners adicionados.
     */
    public List<SegmentationListener> getSegmentationListener() {
        // Creating the list lazily means callers get an empty read-only view instead of null. The
        // view follows later changes made through addSegmentationListener.
        if (mSegmentationListeners == null) {
            mSegmentationListeners = new ArrayList<SegmentationListener>();
        }

        return Collections.unmodifiableList(mSegmentationListeners);
    }

    /**
     * @param segmentationListener Adiciona uma instancia de SegmentationListener na lista de listeners
     */
    public void addSegmentationListener(SegmentationListener segmentationListener) {
        if (mSegmentationListeners == null) {
            mSegmentationListeners = new ArrayList<SegmentationListener>();
        }

        // Duplicates are not filtered, so a listener added twice is notified twice.
        mSegmentationListeners.add(segmentationListener);
    }

    /**
     * @param segmentationListeners seta os segmentationListeners que serão notificados quando a segmentação mudar. Exemplo: alterar imagem de fundo, icones, etc
     */
    public void setSegmentationListeners(List<SegmentationListener> segmentationListeners) {
        // Replaces the whole list, and null is accepted. With null, the switches skip notification
        // and the account manager receives null.
        this.mSegmentationListeners = segmentationListeners;
    }

    @Override
    public void onEmptyAccountClientList() {
        // Ignored when the activity has been collected or the container activity is inactive.
        if (getActivity() != null && BaseLoginContainerActivity.isActive()) {
            changeToFragmentLoginFields();
            initPromoImageOnMainContainer();
        }
    }

    /**
     * Deve ser chamado pela activity container sempre que um client account for deletado
     */
    public void onAccountDeletedInExternalFlow() {

        // Stops here if the activity has already been collected.
        if (getActivity() == null) {
            return;
        }

        //Remove o AccountManagerFragment caso ele tenha sido adicionado anteriormente.
        getActivity().getSupportFragmentManager().popBackStackImmediate(BACK_STACK_LOGIN, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        if (mSegmentationListeners != null) {
            for (SegmentationListener segmentationListener : mSegmentationListeners) {
                // Listeners are told the stored segment before changeToFragmentAccountManager
                // replaces it with the one from AppUtil.
                segmentationListener.onSegmentationChanged(getSelectedClient());
            }
        }

        changeToFragmentAccountManager();

    }

    @Override
    public void onLoginPreExecute() {

    }

    @Override
    public void onLoginProgressUpdate(int progressValue) {

    }

    @Override
    public void onLoginPostExecute(SegmentedClientAccount clientAccount, boolean IsVersioningDone) {
        // salvo a imagem do cliente se for o caso
        SqliteClientAccountRepository sqliteClientAccountRepository =
                SqliteClientAccountRepository.getSharedInstance(getActivity());
        try {
            // Saves the logged client's image only when the session is valid and the account has
            // an image. The cast requires the logged account to be a ClientAccount.
            if (ApplicationSession.isValid() && ApplicationSession.getInstance().getLoggedClientAccount().getClientImage() != null) {
                sqliteClientAccountRepository.updateClientAccount((ClientAccount) ApplicationSession.getInstance().getLoggedClientAccount());
            }

        } catch (NumberFormatException e) {
            BBLog.e("FragmentModalView", "", e);
        } catch (CouldNotUpdateException e) {
            BBLog.e("FragmentModalView", "", e);
        }
    }

    @Override
    public void onLoginCancelled() {
    }

    //(rotacao de tela) como o fragment não é mais "empilhado" no fragment manager, é necessário remover o listener
    public void onActivityPausing() {
        // Only the list listener is cleared. resetAccountManagerFragment sets it again whenever a
        // new account manager is built.
        AccountManagerFragment amFragment =
                (AccountManagerFragment) getFragmentManager().findFragmentByTag(ACCOUNT_MANAGER_TAG);

        if (amFragment != null) {
            amFragment.setAccountManagerListListener(null);
        }
    }

    public void setOnFocus(boolean onFocus) {
        mOnFocus = onFocus;

        // Updates both forms found by tag, and the field supplies the value for forms built later.
        FragmentLoginFields fragmentLoginFields = (FragmentLoginFields) getFragmentManager().findFragmentByTag(SELECTED_CLIENT_TAG);
        if (fragmentLoginFields != null)
            fragmentLoginFields.setRequestFocusOnresume(mOnFocus);

        FragmentLoginFields loginFields = (FragmentLoginFields) getFragmentManager().findFragmentByTag(LOGIN_FIELDS_TAG);
        if (loginFields != null) {
            loginFields.setRequestFocusOnresume(mOnFocus);
        }
    }

    /**
     * Stores a segment, not an account, despite the parameter name.
     */
    public void setSelectedClient(EAccountSegment clientAccount) {
        mSelectedClient = clientAccount;
    }

    public EAccountSegment getSelectedClient() {
        return mSelectedClient == null ? EAccountSegment.PESSOA_FISICA : mSelectedClient;
    }

    public void setChangeUser(Boolean changeUser) {
    }

    /**
     * Atualiza o Estado das Imagens referente as Bolhas de Contas ao remover uma conta
     */
    public void updateBadgeImage(){
        // Refreshes the badges on the account manager and on the account-bound form when they are
        // present.
        Fragment fragment = (AccountManagerFragment) getFragmentManager().findFragmentByTag(ACCOUNT_MANAGER_TAG);
        if (fragment != null) {
            ((AccountManagerFragment)fragment).updateBadgeImage();
        }

        FragmentLoginFields fragmentLoginFields = (FragmentLoginFields) getFragmentManager().findFragmentByTag(SELECTED_CLIENT_TAG);
        if (fragmentLoginFields != null){
            fragmentLoginFields.updateBadgeImage();
        }
    }

    /**
     * Records which screen last attached, and executeFlow and onBackPressed branch on it.
     */
    private enum AttachedFragmentPosition {
        ACCOUNT_MANAGER, CLIENT_ACCOUNT_SELECTED, NO_ACCOUNT
    }
}
