/*
 * Routes taps on app-container grid cells to tablet screens by their identifier. Most cases close
 * the more-apps dialog if it is open and hand a new controller to the activity as its focused
 * controller. Some cases first check that a logon account is stored, native-app cells go through
 * the protocol layer, and the MORE_APPS cell opens the dialog. The activity is held weakly and
 * read again at every step, and update swaps in a new instance. Controllers placed in the
 * right-side container are also wired to a navigation listener and to the login fragment as an
 * account-list observer.
 */
package br.com.bb.android.app.appscontainer.tablet;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.actioncallback.ServiceActionCallback;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.AppIdentifier;
import br.com.bb.android.app.appscontainer.AppsContainerActionHandler;
import br.com.bb.android.app.appscontainer.AppsContainerPage;
import br.com.bb.android.app.bbcode.BBCodeController;
import br.com.bb.android.app.boleto.SegundaViaBoletoController;
import br.com.bb.android.app.cambio.CambioController;
import br.com.bb.android.app.consulta.deposito.ConsultaDepositoController;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.login.NavigationController;
import br.com.bb.android.app.navigationhandler.AboutController;
import br.com.bb.android.app.newpassword.NewPasswordController;
import br.com.bb.android.app.ourocard_e.OurocardEController;
import br.com.bb.android.app.pve.PVEController;
import br.com.bb.android.app.sac.tablet.SACController;
import br.com.bb.android.app.saquemovel.SaqueMovelController;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.app.webview.PortalBBController;
import br.com.bb.android.app.webview.ServiceNetworkController;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.utils.BBDialog;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class AppsContainerActionHandlerTablet implements AppsContainerActionHandler {

    private static final String TAG = "AppsContainerActionHandlerSmartphone";

    /**
     * Weak so the handler does not keep a destroyed activity alive. Every method calls get()
     * again, and handleAction is the only entry that throws when the reference has been cleared.
     */
    private WeakReference<AppsContainerActivityTablet> mWeakReferenceActivity;

    /**
     * Items for the more-apps dialog, as last passed to setMoreAppsItems; null until then.
     */
    private ArrayList<AppsContainerPage> mMoreAppsItems;

    /**
     * Given only to controllers built after the user chooses to add an account, so the pending
     * operation can go on afterwards; controllers opened directly get null instead.
     */
    private NewAccountAddedInPendingOperationListener mNewAccountAddedInPendingOperationListener;

    /**
     * When null, getSelectedClient falls back to the segment stored for the application.
     */
    private EAccountSegment mSelectedClient;

    /**
     * Replaced each time the more-apps dialog is opened, and overwritten by every getDialog call
     * with the fragment found under TAG.
     */
    private MoreAppsDialog mMoreAppsDialog;
    /**
     * Tag used to find the login fragment, which is registered as an account-list observer of
     * right-side controllers.
     */
    private String LOGIN_FRAGMENT_TAG = "Fragment Login";

    public AppsContainerActionHandlerTablet(AppsContainerActivityTablet pWoReferenceActivity,
            NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener) {
        mNewAccountAddedInPendingOperationListener = newAccountAddedInPendingOperationListener;
        mWeakReferenceActivity = new WeakReference<>(pWoReferenceActivity);
    }

    /**
     * Same as the two-argument constructor, but takes an already existing dialog so the first app
     * tap can dismiss it.
     */
    public AppsContainerActionHandlerTablet(AppsContainerActivityTablet pWoReferenceActivity,
            NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener,
            MoreAppsDialog pMoreAppsDialog) {
        mNewAccountAddedInPendingOperationListener = newAccountAddedInPendingOperationListener;
        mWeakReferenceActivity = new WeakReference<>(pWoReferenceActivity);
        mMoreAppsDialog = pMoreAppsDialog;
    }

    @Override
    public void handleAction(AppsContainerPage.RowColumn pRowColumn) {
        // Checked before the try, so the IllegalStateException reaches the caller instead of being
        // logged.
        if (mWeakReferenceActivity.get() == null) {
            throw new IllegalStateException("AppsContainerActionHandler: Activity reference has been lost!");
        }

        try {
            // Opening any real app closes the dialog held in the field; MORE_APPS and NONE leave
            // it as it is.
            if (pRowColumn.getAppIdentifier() != AppIdentifier.NONE
                    && pRowColumn.getAppIdentifier() != AppIdentifier.MORE_APPS) {
                if (mMoreAppsDialog != null) {
                    mMoreAppsDialog.dismiss();
                }
            }

            // These four identifiers are launched through the protocol handler chosen for the
            // cell's action, not through a controller.
            if (pRowColumn.getAppIdentifier() == AppIdentifier.HOME_BROKER
                    || pRowColumn.getAppIdentifier() == AppIdentifier.BB_GOVERNO
                    || pRowColumn.getAppIdentifier() == AppIdentifier.PLUGIN_PDF
                    || pRowColumn.getAppIdentifier() == AppIdentifier.GERENCIADOR_FINANCEIRO) {
                handleNativeApp(pRowColumn);
            } else if (pRowColumn.getAppIdentifier() == AppIdentifier.BB_CODE) {
                configureBBCode();
            } else if (pRowColumn.getAppIdentifier() == AppIdentifier.REDE_DE_ATENDIMENTO) {
                configureRedeDeAtendimentoBehavior();
            } else if (pRowColumn.getAppIdentifier() == AppIdentifier.SAQUE_MOVEL) {
                configureSaqueMovelBehavior();
            } else if (pRowColumn.getAppIdentifier() == AppIdentifier.PORTAL_BB) {
                configurePortalBBBehavior();
            } else if (pRowColumn.getAppIdentifier() == AppIdentifier.BOLETO_SEGUNDA_VIA) {
                configureSegundaViaBoletoBehavior();
            } else if (pRowColumn.getAppIdentifier() == AppIdentifier.NFC) {
                // NFC is not handled here
            } else if (pRowColumn.getAppIdentifier() == AppIdentifier.OUROCARD_E) {
                configureOurocardEBehavior();
            } else if (pRowColumn.getAppIdentifier() == AppIdentifier.MORE_APPS) {
                handleMoreAppsAction();
            } else if (pRowColumn.getAppIdentifier() == AppIdentifier.PVE) {
                configurePVEBehavior();
            } else if (pRowColumn.getAppIdentifier() == AppIdentifier.ABOUT) {
                configureAboutBehavior();
            } else if (pRowColumn.getAppIdentifier() == AppIdentifier.SAC) {
                handleSAC();
            } else if (pRowColumn.getAppIdentifier() == AppIdentifier.CAMBIO) {
                configureCambioBehavior();
            } else if (pRowColumn.getAppIdentifier() == AppIdentifier.CONSULTA_DEPOSITO) {
                configureConsultaDepositoBehavior();
            }
        } catch (Exception e) {
            // Any failure in the branches, such as a ProtocolExecutorConfigException from
            // handleNativeApp, is logged at debug level and not rethrown.
            BBLog.d(TAG, "handleAction", e);
        }
    }

    /**
     * Opens the SAC screen as the focused controller; unlike handleRighsideContainer, it attaches
     * no navigation listener and no account observers.
     */
    private void handleSAC() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        mWeakReferenceActivity.get().runContainerAnimations(true);
        mWeakReferenceActivity.get().setOnFocusController(new SACController(mWeakReferenceActivity.get()));
    }

    /**
     * Same steps as handleSAC with a NewPasswordController, but public, so callers outside
     * handleAction can use it.
     */
    public void handleNewPassword() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        mWeakReferenceActivity.get().runContainerAnimations(true);
        mWeakReferenceActivity.get()
                .setOnFocusController(new NewPasswordController(mWeakReferenceActivity.get()));
    }

    private void configureAboutBehavior() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        mWeakReferenceActivity.get().runContainerAnimations(true);
        mWeakReferenceActivity.get().setOnFocusController(new AboutController(mWeakReferenceActivity.get()));
    }

    /**
     * Saque Móvel needs a stored logon account. With none, the user is asked to add one; otherwise
     * the controller opens in the right-side container with no pending-operation listener.
     */
    private void configureSaqueMovelBehavior() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }

        SqliteClientAccountRepository repository =
                SqliteClientAccountRepository.getSharedInstance(mWeakReferenceActivity.get().getApplicationContext());

        try {
            if (repository.listAllLogonAccounts().isEmpty()) {
                displaySaqueMovelMessageAccountRequired();
            } else {
                SaqueMovelController controller = new SaqueMovelController(mWeakReferenceActivity.get(), null);

                handleRighsideContainer(controller);
            }
        } catch (CouldNotListAllException e) {
            // If the accounts cannot be listed, the error is logged and neither the dialog nor the
            // screen appears.
            BBLog.e(TAG, ".handleSaqueMovel", e);
        }
    }

    /**
     * Does not look up the dialog by tag; on this path the only dismissal is the one through the
     * field in handleAction.
     */
    private void configureCambioBehavior() {
        CambioController controller = new CambioController(mWeakReferenceActivity.get(), null);
        handleRighsideContainer(controller);
    }

    private void configureConsultaDepositoBehavior() {
        ConsultaDepositoController controller = new ConsultaDepositoController(mWeakReferenceActivity.get(), null);
        handleRighsideContainer(controller);
    }

    /**
     * Same account check as Saque Móvel, with the Ourocard-e message and controller.
     */
    private void configureOurocardEBehavior() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }

        SqliteClientAccountRepository repository =
                SqliteClientAccountRepository.getSharedInstance(mWeakReferenceActivity.get().getApplicationContext());

        try {
            if (repository.listAllLogonAccounts().isEmpty()) {
                displayOurocardEMessageAccountRequired();
            } else {
                OurocardEController controller = new OurocardEController(mWeakReferenceActivity.get(), null);
                handleRighsideContainer(controller);
            }
        } catch (CouldNotListAllException e) {
            BBLog.e(TAG, ".handleOurocardE", e);
        }
    }

    private void configurePVEBehavior() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }

        PVEController controller = new PVEController(mWeakReferenceActivity.get(), null);

        handleRighsideContainer(controller);
    }

    private void configurePortalBBBehavior() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        mWeakReferenceActivity.get().runContainerAnimations(true);
        mWeakReferenceActivity.get().setOnFocusController(new PortalBBController(mWeakReferenceActivity.get()));
    }

    private void configureRedeDeAtendimentoBehavior() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        mWeakReferenceActivity.get().runContainerAnimations(true);
        mWeakReferenceActivity.get().setOnFocusController(new ServiceNetworkController(mWeakReferenceActivity.get()));
    }

    private void configureSegundaViaBoletoBehavior() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        mWeakReferenceActivity.get().runContainerAnimations(true);
        mWeakReferenceActivity.get()
                .setOnFocusController(new SegundaViaBoletoController(mWeakReferenceActivity.get()));
    }

    /**
     * Resumes BB Code navigation unless the controller reports that it should be closed.
     *
     * @param intent the intent checked by the controller
     * @return true if resume was performed, false otherwise
     */
    public boolean restoreBBCode(Intent intent) {
        // The controller is built before the check because isToClose is asked of it. The same
        // instance is then reused for the screen.
        BBCodeController bbCodeController = new BBCodeController(mWeakReferenceActivity.get());
        if (!bbCodeController.isToClose(intent)) {
            configureBBCode(bbCodeController);
            return true;
        }
        return false;
    }

    /**
     * Entry point from a grid tap. restoreBBCode calls the overload directly instead, which is why
     * the overload repeats the dialog lookup.
     */
    private void configureBBCode() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        BBCodeController controller = new BBCodeController(mWeakReferenceActivity.get());
        configureBBCode(controller);
    }

    private void configureBBCode(BBCodeController bbCodeController) {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        handleRighsideContainer(bbCodeController);
    }

    /**
     * Builds a new dialog on each call from mMoreAppsItems and the selected client's type code.
     * Showing it under TAG is what lets getDialog find it later.
     */
    private void handleMoreAppsAction() {
        mMoreAppsDialog = new MoreAppsDialog(mMoreAppsItems, getSelectedClient().getTypeCode());
        mMoreAppsDialog.setStyle(MoreAppsDialog.STYLE_NO_TITLE, R.style.ConfigDialog);
        mMoreAppsDialog.show(mWeakReferenceActivity.get().getSupportFragmentManager(), TAG);
    }

    /**
     * The protocol id comes from ProtocolsConfig.findPattern on the cell's action, and that id
     * selects the handler. The handler gets the same action, a new callback and an empty parameter
     * map. ProtocolExecutorConfigException is not caught here and ends up in handleAction's log.
     */
    private void handleNativeApp(AppsContainerPage.RowColumn pRowColumn) throws ProtocolExecutorConfigException {
        String lProtocolId = ProtocolsConfig.getInstance().findPattern(pRowColumn.getAction());
        new ProtocolAccessor(lProtocolId, mWeakReferenceActivity.get()).getProtocolHandler()
                .handle(mWeakReferenceActivity.get(), new ServiceActionCallback<>(),
                pRowColumn.getAction(), new HashMap<>(), null);
    }

    private void displaySaqueMovelMessageAccountRequired() {
        displayMessageAccountRequired(R.string.app_saque_movel_conta_necessaria,
                new SaqueMovelController(mWeakReferenceActivity.get(), mNewAccountAddedInPendingOperationListener));
    }

    /**
     * Shows an untitled alert with the given message and two buttons: add and close. Add dismisses
     * the alert and opens pController in the right-side container; close only dismisses it.
     */
    private void displayMessageAccountRequired(final int pMessageId,
            final NavigationController<BaseLoginContainerActivity> pController) {
        Resources lResources = mWeakReferenceActivity.get().getResources();
        CharSequence lMessageText = lResources.getText(pMessageId);
        CharSequence lPositiveButtonText = lResources.getText(R.string.app_adicionar);
        CharSequence lNegativeButtonText = lResources.getText(R.string.app_fechar);

        DialogInterface.OnClickListener lClickListenerPositiveButton = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog,
                                final int id) {
                dialog.dismiss();
                handleLoginActivityWithPendingOperation(pController);
            }
        };

        DialogInterface.OnClickListener lClickListenerNegativeButton = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog,
                                final int id) {
                dialog.dismiss();
            }
        };

        BBDialog.createAlertDialog(null, lMessageText.toString(), lPositiveButtonText.toString(),
                lNegativeButtonText.toString(), lClickListenerPositiveButton, lClickListenerNegativeButton,
                mWeakReferenceActivity.get()).show();
    }

    private void displayOurocardEMessageAccountRequired() {
        displayMessageAccountRequired(R.string.app_ourocard_e_conta_necessaria,
                new OurocardEController(mWeakReferenceActivity.get(), mNewAccountAddedInPendingOperationListener));
    }

    /**
     * Only forwards to handleRighsideContainer. The controller it receives already carries the
     * pending-operation listener.
     */
    private void handleLoginActivityWithPendingOperation(NavigationController<BaseLoginContainerActivity> pController) {
        handleRighsideContainer(pController);
    }

    /**
     * Order matters: the controller must be set as focused before getOnFocusController is read
     * back and cast, and the fragment under LOGIN_FRAGMENT_TAG is then added as its account-list
     * observer. The navigation listener gets the current WeakReference object itself, so a later
     * update that replaces the field does not reach that listener.
     */
    private void handleRighsideContainer(NavigationController<BaseLoginContainerActivity> pController) {
        mWeakReferenceActivity.get().runContainerAnimations(true);
        mWeakReferenceActivity.get().setOnFocusController(pController);
        pController.setNavigationListener(new NavigationListenerTablet(mWeakReferenceActivity));
        ((NavigationController) mWeakReferenceActivity.get().getOnFocusController())
                .addAccountManagerViewListenerObservers((AccountManagerListListener) mWeakReferenceActivity.get()
                        .getSupportFragmentManager().findFragmentByTag(LOGIN_FRAGMENT_TAG));
    }

    @Override
    public void setMoreAppsItems(ArrayList<AppsContainerPage> pMoreAppsItems) {
        mMoreAppsItems = pMoreAppsItems;
    }

    @Override
    public EAccountSegment getSelectedClient() {
        // The fallback is read from the application context on each call and never stored, so
        // setSelectedClient(null) returns to it.
        if (mSelectedClient == null) {
            return AppUtil.getEAccountSegment(mWeakReferenceActivity.get().getApplicationContext());
        }

        return mSelectedClient;
    }

    public void setSelectedClient(EAccountSegment pSelectedClient) {
        mSelectedClient = pSelectedClient;
    }

    /**
     * Each call repeats the fragment lookup and overwrites mMoreAppsDialog, null when nothing is
     * attached under TAG. The field therefore follows the fragment manager rather than the last
     * dialog created here.
     */
    public MoreAppsDialog getDialog() {
        mMoreAppsDialog = (MoreAppsDialog) mWeakReferenceActivity.get().getSupportFragmentManager().findFragmentByTag(TAG);
        return mMoreAppsDialog;
    }

    /**
     * Replaces the activity reference with the given activity, unless the given activity is finishing.
     *
     * @param pActivity the new activity
     */
    @Override
    public void update(BaseActivity pActivity) {
        // The reference is swapped when it was cleared or the given activity is not finishing;
        // a finishing pActivity is not stored. pActivity must be an
        // AppsContainerActivityTablet, or the cast throws ClassCastException.
        if (mWeakReferenceActivity.get() == null || !pActivity.isFinishing()) {
            mWeakReferenceActivity = new WeakReference<>((AppsContainerActivityTablet)pActivity);
        }
    }
}
