/*
 * Runs the tablet login screen: a paged grid of app shortcuts sits beside the login area, and the
 * whole main container slides left to reveal a right-hand panel that hosts transactional
 * fragments. Each resume rebuilds the pages, the action handler and the data source in config().
 * The login flow handler is created once and gets the three segmentation handlers as listeners, so
 * the selected client drives icons, background and login fragment look. When a side-panel
 * controller (mOnFocusController) is set, it owns back, close and fragment pushes for the panel;
 * otherwise fragments go straight onto the back stack. The panel is half the window wide in
 * landscape and the full width in portrait.
 */
package br.com.bb.android.app.appscontainer.tablet;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.accountmanager.ui.AccountManagerFragment;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.app.AppParam;
import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.LoginPendingOperation;
import br.com.bb.android.app.appscontainer.AppContainerDataSource;
import br.com.bb.android.app.appscontainer.AppIdentifier;
import br.com.bb.android.app.appscontainer.AppsContainerFragmentAdapter;
import br.com.bb.android.app.appscontainer.AppsContainerItem;
import br.com.bb.android.app.appscontainer.AppsContainerPage;
import br.com.bb.android.app.appscontainer.LoginFragmentsFlowHandler;
import br.com.bb.android.app.appscontainer.OnAppClickedListener;
import br.com.bb.android.app.bbcode.BBCodeController;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.login.otherapps.phonecall.PhoneListFragmentDialog;
import br.com.bb.android.app.notifications.Notification;
import br.com.bb.android.app.pdf.PdfPendingOperation;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocols.observer.EndApplicationListener;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.BBDialog;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AppsContainerActivityTablet
        extends BaseLoginContainerActivity
        implements AccountManagerListListener, OnAppClickedListener, NewAccountAddedInPendingOperationListener, EndApplicationListener {

    /**
     * The grid holds 4 columns by 2 rows, so one pager page holds at most 8 shortcuts.
     */
    private static final int COLUMNS_MAX_NUMBER = 4;
    private static final int ROWS_MAX_NUMBER = 2;

    /**
     * Static, so it is shared by every instance and can be read through isActive() without one;
     * stateActive and statePaused keep it current.
     */
    private static boolean mActive;

    /**
     * onLogOut pops back to this entry without the inclusive flag, so entries above it are removed
     * and the entry itself stays.
     */
    public static final String BACK_STACK_ACCOUNT_MANAGER = "br.com.bb.accountmanager.backstack";

    /**
     * Assigned only in configureContainers, which also gives it its width and alignment rules.
     */
    private LinearLayout mRightSideContainer;
    private ViewPager mPager;
    private AppsContainerFragmentAdapter mAdapter;
    private AppContainerDataSource mAppContainerDataSource;
    private LoginFragmentsFlowHandler mLoginFragmentsFlowHandler;
    private ContainerIconsSegmentationHandlerTablet mContainerIconsSegmentationHandler;
    private ContainerBackgroundSegmentationHandlerTablet mContainerBackgroundSegmentationHandler;
    private AppsContainerActionHandlerTablet mAppsContainerActionHandlerTablet;
    private LoginFragmentSegmentationHandlerTablet mLoginFragmentSegmentationHandler;

    /**
     * When non-null and in control, it takes back and close presses for the panel. It is dropped
     * when a scanned code cannot be restored, when a back press falls through, and on end of
     * application.
     */
    private LoginSideFragmentController<BaseLoginContainerActivity> mOnFocusController;
    /**
     * Remembers the last requested panel state so the animation end listener and
     * configureContainers know whether the panel is open.
     */
    private boolean mDisplayRightSideContainer = false;

    private PhoneListFragmentDialog mPhoneListFragmentDialog = null;
    /**
     * Set by newAccountAdded(); closeRightSideContainer reruns the login flow once and then clears
     * it.
     */
    private boolean mNewAccountAdded = false;


    private View.OnClickListener mShowPhonesListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {

            // A new dialog is built on every tap and kept in the field, replacing the earlier
            // reference.
            mPhoneListFragmentDialog = new PhoneListFragmentDialog();

            mPhoneListFragmentDialog.show(getSupportFragmentManager(), PhoneListFragmentDialog.TAG);

        }

    };

    private View.OnClickListener mNewPasswordClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            // The keyboard is closed after the handler runs.
            mAppsContainerActionHandlerTablet.handleNewPassword();
            AndroidUtil.closeKeyboard(AppsContainerActivityTablet.this);
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_container_tablet);
        // configureContainers is skipped only when the "show splash screen" extra is present and
        // explicitly false. With no extras, no such key, or a true value, the containers are laid
        // out here.
        if (getIntent().getExtras() == null
                || (!getIntent().getExtras().containsKey("show splash screen"))
                || getIntent().getExtras().getBoolean("show splash screen")) {
            configureContainers(getResources().getConfiguration());
        }
        // The adapter starts empty; config(), run from onResume and onResumeFragments, fills its
        // pages.
        mAdapter = new AppsContainerFragmentAdapter(getSupportFragmentManager(), this);
        mPager = (ViewPager)findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);
        // Clears static flags that an earlier instance may have left set, so the first back press
        // does not act on stale account changes.
        LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = false;
        LoginFragmentsFlowHandler.sAllAccountsRemoved = false;
        ImageView mTelefonesBB = (ImageView)findViewById(R.id.ivTelefonesBB);
        mTelefonesBB.setOnClickListener(mShowPhonesListener);
        showDevelopmentOrHomologaToast();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The action handler is rebuilt here because onStop nulls it and this result can arrive
        // before onResume recreates it. If the scanned code cannot be restored, the panel
        // controller is dropped.
        if (requestCode == BBCodeController.BBCODE_REQUEST_CODE) {
            mAppsContainerActionHandlerTablet = new AppsContainerActionHandlerTablet(this, this);
            if (!mAppsContainerActionHandlerTablet.restoreBBCode(data)) {
                mOnFocusController = null;
            }

        }

        if (mLoginFragmentsFlowHandler != null) {
            mLoginFragmentsFlowHandler.setOnFocus(false);
        }

        // The result intent replaces the activity's intent before the base class handles the
        // result.
        setIntent(data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relayout failures on rotation are logged at debug level and swallowed, leaving the
        // previous layout.
        try {
            configureContainers(newConfig);
        } catch (final Exception e) {
            BBLog.d(TAG, "onConfigurationChanged", e);
        }
    }

    @Override
    public void onBackPressed() {
        // Order of handling: the panel controller first, then pending account changes, then the
        // login flow handler. The side panel is resized in every case.
        boolean backKeyControlled = false;
        if (mOnFocusController != null && mOnFocusController.hasControl()) {
            backKeyControlled = mOnFocusController.backPressed();
            //Verifica se o fluxo interno se esgotou e decide comportamento do back para o container
            if (!backKeyControlled) {
                closeRightSideContainer();
                backKeyControlled = true;
            }
        }
        // When the press is still unhandled, the controller is dropped and account changes made
        // elsewhere are applied. The removed-or-added case pops the account manager entries
        // inclusively and takes precedence over the all-removed case. Each flag is cleared after
        // use, so a change is handled only once.
        if (!backKeyControlled) {
            mOnFocusController = null;
            if (LoginFragmentsFlowHandler.sAccountsRemovedOrAdded) {
                getSupportFragmentManager().popBackStack(AccountManagerFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                mLoginFragmentsFlowHandler.onAccountDeletedInExternalFlow();
                doSegmentation();
                LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = false;
            } else {
                if (LoginFragmentsFlowHandler.sAllAccountsRemoved) {
                    mLoginFragmentsFlowHandler.onEmptyAccountClientList();
                    doSegmentation();
                    LoginFragmentsFlowHandler.sAllAccountsRemoved = false;
                }
            }
        }
        if (!backKeyControlled) {
            mLoginFragmentsFlowHandler.onBackPressed();
        }
        // Runs on every back press, even when the controller consumed it. It resizes the screen of
        // the controller's last fragment to the panel's current width.
        resetRightSideContainerForBackPress(mRightSideContainer.getWidth());
    }
    
    /**
     * Pushes the flow handler's selected client to all three segmentation handlers. It needs
     * config() and onResume to have created them.
     */
    public void doSegmentation() {
        mContainerIconsSegmentationHandler.onSegmentationChanged(mLoginFragmentsFlowHandler.getSelectedClient());
        mContainerBackgroundSegmentationHandler.onSegmentationChanged(mLoginFragmentsFlowHandler.getSelectedClient());
        mLoginFragmentSegmentationHandler.onSegmentationChanged(mLoginFragmentsFlowHandler.getSelectedClient());
    }

    @Override
    public void onResume() {
        // config() runs first so the segmentation handlers exist before being registered with a
        // newly created flow handler. The flow handler is created once per activity instance.
        config();
        if (mLoginFragmentsFlowHandler == null) {
            mLoginFragmentsFlowHandler = new LoginFragmentsFlowHandler(this);
            if (mContainerIconsSegmentationHandler != null) {
                mLoginFragmentsFlowHandler.addSegmentationListener(mContainerIconsSegmentationHandler);
            }

            if (mContainerBackgroundSegmentationHandler != null) {
                mLoginFragmentsFlowHandler.addSegmentationListener(mContainerBackgroundSegmentationHandler);
            }

            if (mLoginFragmentSegmentationHandler != null) {
                mLoginFragmentsFlowHandler.addSegmentationListener(mLoginFragmentSegmentationHandler);
            }
            mLoginFragmentsFlowHandler.executeFlow();
            
        }
        // With no stored client accounts the flow runs again, so on a first resume it can run
        // twice.
        if (AppUtil.getClientAccountList(getApplicationContext()).size() == 0) {
            executeFlow(null);
        }
        super.onResume();
        // After the base resume, the panel controller is reattached to this activity instance.
        if (mOnFocusController != null) {
            mOnFocusController.restoreController(this);
        }
    }

    @Override
    protected void onResumeFragments() {
        // Pages and handlers are rebuilt here as well, so one resume calls config() twice.
        config();
        super.onResumeFragments();
    }

    public void executeFlow(final View view) {
        if (mLoginFragmentsFlowHandler != null) {
            mLoginFragmentsFlowHandler.executeFlow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Assumes onResume already created the flow handler.
        mLoginFragmentsFlowHandler.onActivityPausing();
    }

    @Override
    protected void onStop() {
        // config() recreates both on the next resume, and onActivityResult recreates the action
        // handler if a result arrives first.
        mAppContainerDataSource = null;
        mAppsContainerActionHandlerTablet = null;
        super.onStop();
    }

    @Override
    protected void stateActive() {
        super.stateActive();
        mActive = true;
    }

    @Override
    protected void statePaused() {
        super.statePaused();
        mActive = false;
    }

    @Override
    protected void onLogOut() {
        // Slides the main container back and unwinds fragments down to the account manager entry.
        super.onLogOut();
        runContainerAnimations(false);
        getSupportFragmentManager().popBackStack(BACK_STACK_ACCOUNT_MANAGER, 0);
    }

    @Override
    protected void onReceivePdfBarcodeRequest(final Intent data) {
        try {
            // The extra's key is read from the app parameters. An empty barcode shows an error
            // alert; otherwise it becomes a pending operation for the next login. Any exception is
            // logged at debug level.
            final String codigoBarras = data.getStringExtra(AppParamsConfig.getInstance().getParam(
                    AppParam.PARAM_READ_PDF_BAR_CODE.toString()));

            if (StringUtil.isEmptyString(codigoBarras)) {

                BBDialog.createAlertDialog(R.string.app_error, R.string.app_leitura_codigo_barras_erro, R.string.app_ok, this)
                        .show();

            } else {
                mLoginFragmentsFlowHandler.setPendingOperation(new PdfPendingOperation(codigoBarras));

            }
        } catch (final Exception e) {
            BBLog.d(TAG, "onReceivePdfBarcodeRequest", e);
        }
    }

    @Override
    public void runContainerAnimations(final boolean displayRightSideContainer) {
        // Stored before animating because the end listener reads it when the animation finishes.
        mDisplayRightSideContainer = displayRightSideContainer;
        RelativeLayout mainContainer = (RelativeLayout)findViewById(R.id.mainContainer);
        final Point windowSizes = AndroidUtil.getWindowSizes(this);
        // animate() returns the view's own animator, so this listener replaces any one set by an
        // earlier call.
        final ViewPropertyAnimator propertyAnimator = mainContainer.animate();
        propertyAnimator.setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // Only when opening: the controller starts its flow and the panel turns white and
                // visible once the slide ends. Closing sets it transparent at once instead.
                if (mDisplayRightSideContainer && mOnFocusController != null) {
                    mOnFocusController.start();
                }

                if (mDisplayRightSideContainer) {
                    mRightSideContainer.setBackgroundColor(Color.WHITE);
                    mRightSideContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(final Animator animation) {

            }
        });
        propertyAnimator.setDuration(500);

        // The target x in landscape is minus half the window, e.g. 1280 px wide gives -640 (odd
        // widths truncate: 1281 gives -640). In portrait it is minus the full width, which pushes
        // the main container fully off screen. Closing returns it to 0. Every slide lasts 500 ms.
        if (mDisplayRightSideContainer) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                propertyAnimator.x(((windowSizes.x / 2) * -1));
            } else {
                propertyAnimator.x(windowSizes.x * -1);
            }
        } else {
            mRightSideContainer.setBackgroundColor(Color.TRANSPARENT);
            propertyAnimator.x(0);

        }
        propertyAnimator.start();
    }

    @Override
    public void onReceiveNotification(final Notification notification) {
        mLoginFragmentsFlowHandler.updateBadgeImage();
    }

    @Override
    public void addAdicionalFragment(final TransactionalFragment<BaseLoginContainerActivity> fragment) {
        addRightSideFragment(fragment);
    }

    @Override
    public void startLoginWithPendingOperation(final LoginPendingOperation pendingAction) {
        super.startLoginWithPendingOperation(pendingAction);
        // The pending action is also queued on the panel controller, when one exists, after the
        // base class has handled it.
        if (mOnFocusController != null) {
            mOnFocusController.pushPendingOperation(pendingAction.getAction(), pendingAction.getAdditionalParams());
        }
    }

    /**
     * Maps column 1 to 4 onto the builder's column methods. Any other value leaves the builder
     * unchanged. It returns the same builder for chaining.
     */
    private AppsContainerPage.AppsContainerPageBuilder withColumn(final AppsContainerPage.AppsContainerPageBuilder appsContainerPageBuilder, final int column) {

        if (column == 1) {
            appsContainerPageBuilder.withColumnOne();
        } else if (column == 2) {
            appsContainerPageBuilder.withColumnTwo();
        } else if (column == 3) {
            appsContainerPageBuilder.withColumnThree();
        } else if (column == 4) {
            appsContainerPageBuilder.withColumnFour();
        }

        return appsContainerPageBuilder;

    }

    private void config() {
        // The data source and action handler are recreated on each call. The segmentation handlers
        // are created only the first time.
        mAppContainerDataSource = new AppContainerDataSource(this);
        if (mContainerBackgroundSegmentationHandler == null) {
            mContainerBackgroundSegmentationHandler = new ContainerBackgroundSegmentationHandlerTablet(this);
        }
        if (mContainerIconsSegmentationHandler == null) {
            mContainerIconsSegmentationHandler = new ContainerIconsSegmentationHandlerTablet(this);
        }

        if (mLoginFragmentSegmentationHandler == null) {
            mLoginFragmentSegmentationHandler = new LoginFragmentSegmentationHandlerTablet(this);
        }
        mAdapter.setAppsContainerPages(buildPages());
        mAdapter.setContainerIconsSegmentation(mContainerIconsSegmentationHandler);
        mAdapter.notifyDataSetChanged();
        mAppsContainerActionHandlerTablet = new AppsContainerActionHandlerTablet(this, this);
        // The action handler also gets the extra-apps pages built from the same data source.
        mAppsContainerActionHandlerTablet.setMoreAppsItems((ArrayList<AppsContainerPage>)buildMoreApps());
    }

    /**
     * Unlike buildPages, this returns whatever the data source wrote into the builder passed in,
     * not the item list it returns.
     */
    private List<AppsContainerPage> buildMoreApps() {
        AppsContainerPage.AppsContainerPageBuilder appsContainerPageBuilder = new AppsContainerPage.AppsContainerPageBuilder();

        mAppContainerDataSource.configureAppsContainerItemsDataSource(appsContainerPageBuilder, getPageRows(), COLUMNS_MAX_NUMBER);

        return appsContainerPageBuilder.getAppsContainerPage();
    }

    /**
     * Lays items out row by row, 4 per row and 8 per page. For example, with 10 items, items 0-3
     * fill row 0, items 4-7 fill row 1, item 8 starts a new page at row 0 column 1, and item 9
     * lands at column 2.
     */
    private List<AppsContainerPage> buildPages() {

        final int pageRows = getPageRows();
        int columnNumber = 0;
        int rowNumber = 0;
        AppsContainerPage.AppsContainerPageBuilder appsContainerPageBuilder = new AppsContainerPage.AppsContainerPageBuilder();
        // The builder passed here is thrown away; only the returned item list is used.
        List<AppsContainerItem> appsContainerItems = mAppContainerDataSource.configureAppsContainerItemsDataSource(
                new AppsContainerPage.AppsContainerPageBuilder(), pageRows, COLUMNS_MAX_NUMBER);
        for (int i = 0; i < appsContainerItems.size(); i++) {
            AppsContainerItem column = appsContainerItems.get(i);
            // A page starts at the first item and at every multiple of rows times columns,
            // resetting row and column.
            if (i == 0 || i % (getPageRows() * COLUMNS_MAX_NUMBER) == 0) {
                appsContainerPageBuilder.withNewPage();
                rowNumber = 0;
                columnNumber = 0;
            }
            // The column is pre-incremented, so columns run 1 to 4. Row and column are selected on
            // the builder first, and then the item's action, icon, name and id are set on that
            // cell.
            configureColumn(withColumn(appsContainerPageBuilder.withRow(rowNumber), ++columnNumber),
                    column.action,
                    column.icon,
                    column.name,
                    column.appIdentifier);
            // After the fourth column the next item wraps to the start of the next row.
            if (columnNumber == COLUMNS_MAX_NUMBER) {
                rowNumber++;
                columnNumber = 0;
            }
        }

        return appsContainerPageBuilder.getAppsContainerPage();
    }

    private void configureColumn(final AppsContainerPage.AppsContainerPageBuilder appsContainerPageBuilder,
            final String action,
            final int icon,
            final int name,
            final AppIdentifier appIdentifier) {

        appsContainerPageBuilder.setAction(action).setIconRef(icon).setAppNameRefId(name).setAppIdentifier(appIdentifier);
    }

    public static boolean isActive() {
        return mActive;
    }

    private void configureContainers(final Configuration configuration) {

        RelativeLayout mainContainer = (RelativeLayout)findViewById(R.id.mainContainer);
        LinearLayout loginContainer = (LinearLayout)findViewById(R.id.loginContainer);
        // Close defers to the controller only when it has control and reports that it handled the
        // press; otherwise the panel closes.
        findViewById(R.id.rightSideContainerClose).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (mOnFocusController == null || !mOnFocusController.hasControl() || !mOnFocusController.onPressCloseButton()) {
                    closeRightSideContainer();
                }
            }

        });

        // The panel's back button acts only through a controller in control and never closes the
        // panel itself.
        findViewById(R.id.rightSideContainerback).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (mOnFocusController != null && mOnFocusController.hasControl()) {
                    mOnFocusController.backPressed();
                }
            }

        });
        int rightSideSize;

        final Point windowSizes = AndroidUtil.getWindowSizes(this);
        // Refreshes the background for the selected client. During onCreate the handler is still
        // null, so this is skipped there.
        if (mContainerBackgroundSegmentationHandler != null) {
            mContainerBackgroundSegmentationHandler.onSegmentationChanged(mLoginFragmentsFlowHandler.getSelectedClient());
        }

        // In landscape both panes get weight 1 side by side, and the panel takes half the width.
        // In portrait the panes stack with weights 1 and 0.7, so the login area gets about 59% of
        // the height, and the panel takes the full width.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            loginContainer.setOrientation(LinearLayout.HORIZONTAL);
            rightSideSize = windowSizes.x / 2;
            ((LinearLayout)mainContainer.findViewById(R.id.loginAndMoreAppsContainer)).setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1));

            ((LinearLayout)mainContainer.findViewById(R.id.promoImageOnMainContainer)).setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1));

            // If the panel is open, its top fragment is rebuilt for the new width, and the main
            // container is shifted by that width so it stays pushed aside.
            if (mDisplayRightSideContainer) {
                resetRightSideContainer(rightSideSize);
                mainContainer.setX((rightSideSize * -1));
            } else {
                mainContainer.setX(0);
            }

        } else {
            loginContainer.setOrientation(LinearLayout.VERTICAL);
            rightSideSize = windowSizes.x;

            ((LinearLayout)mainContainer.findViewById(R.id.loginAndMoreAppsContainer)).setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    1));
            ((LinearLayout)mainContainer.findViewById(R.id.promoImageOnMainContainer)).setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    (float)0.7));

            if (mDisplayRightSideContainer) {
                resetRightSideContainer(rightSideSize);
                mainContainer.setX((rightSideSize * -1));
            } else {
                mainContainer.setX(0);
            }

        }

        // The panel is pinned top-right at full height with the width chosen above.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rightSideSize, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mRightSideContainer = (LinearLayout)findViewById(R.id.rightSideContainer);
        mRightSideContainer.setLayoutParams(layoutParams);
    }

    /**
     * Sets the target width of the screen held by the controller's last tagged fragment to the
     * given width minus the panel's horizontal padding. For example, 640 minus 20 and 20 gives
     * 600. The screen is then stored back in the fragment's arguments under "_loadedScreen".
     */
    private void resetRightSideContainerForBackPress(int width) {
        if (mOnFocusController != null) {
            List<String> fragmentTags = mOnFocusController.getFragmentTags();

            if (fragmentTags != null && fragmentTags.size() > 0) {
                String tagFragmentToRestoreSize = fragmentTags.get(fragmentTags.size() - 1);

                if (getSupportFragmentManager().findFragmentByTag(tagFragmentToRestoreSize) instanceof TransactionalFragment) {
                    TransactionalFragment<AppsContainerActivityTablet> oldFragment = (TransactionalFragment<AppsContainerActivityTablet>)getSupportFragmentManager()
                            .findFragmentByTag(tagFragmentToRestoreSize);
                    Bundle oldArguments = oldFragment.getArguments();
                    Screen oldScreen = oldFragment.getArgumentLoadedScreen();
                    oldScreen.getScreenTree().setTargetAreaWidth(
                            width
                                    - mRightSideContainer.getPaddingLeft()
                                    - mRightSideContainer.getPaddingRight());

                    oldArguments.putSerializable("_loadedScreen", oldScreen);
                }
            }
        }

    }

    /**
     * Rebuilds the controller's last fragment for a new panel width. The screen tree is given the
     * width minus 70 px and the new fragment the width minus 20 px, so 640 yields 570 and 620.
     */
    private void resetRightSideContainer(int width) {

        int REMAINING_AREA_PX = 70;
        
        if (mOnFocusController != null) {
    
            List<String> fragmentTags = mOnFocusController.getFragmentTags();
    
            if (fragmentTags != null && fragmentTags.size() > 0) {
                String tagFragmentToRestoreSize = fragmentTags.get(fragmentTags.size() - 1);
                if (getSupportFragmentManager().findFragmentByTag(tagFragmentToRestoreSize) instanceof TransactionalFragment) {
                    TransactionalFragment<AppsContainerActivityTablet> oldFragment = (TransactionalFragment<AppsContainerActivityTablet>) getSupportFragmentManager().findFragmentByTag(tagFragmentToRestoreSize);
                    Screen oldScreen = oldFragment.getArgumentLoadedScreen();
                    oldScreen.getScreenTree().setTargetAreaWidth(width - REMAINING_AREA_PX);
    
                    TransactionalFragment<AppsContainerActivityTablet> newFragment = TransactionalFragment.createFragmentWithScreen(oldScreen);
                    newFragment.setTargetAreaWidth(width - 20);
                    // Pops the top back-stack entry immediately, then commits the replacement
                    // under the same tag and the controller's back-stack name.
                    removeOldFragment(oldFragment);
                    addFragment(newFragment, tagFragmentToRestoreSize, mOnFocusController.getBackStack());
    
                }
            }
        }
    }

    private void addFragment(Fragment fragment, String tag, String backstack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces the panel's content, makes the panel visible and records a named back-stack
        // entry. The commit runs asynchronously.
        transaction.replace(R.id.rightSideContainer, fragment, tag);
        ((LinearLayout)findViewById(R.id.rightSideContainer)).setVisibility(LinearLayout.VISIBLE);
        transaction.addToBackStack(backstack);
        transaction.commit();
    }

    private void removeOldFragment(BaseFragment fragment) {
        getSupportFragmentManager().popBackStackImmediate();
    }

    public void closeRightSideContainer() {
        // Gives focus back to the login flow, pops the added back-stack entry inclusively, hides
        // the panel and resets its title.
        mLoginFragmentsFlowHandler.setOnFocus(true);
        getSupportFragmentManager().popBackStack(mAddedBackStack, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ((LinearLayout)findViewById(R.id.rightSideContainer)).setVisibility(LinearLayout.GONE);
        ((TextView)findViewById(R.id.rightSideContainerTitleValue)).setText(R.string.app_name);
        // A pending new account reruns the login flow once before logging out and sliding the
        // container back.
        if (isNewAccountAdded()) {
            mLoginFragmentsFlowHandler.executeFlow();
            setNewAccountAdded(false);
        }
        onLogOut();
        runContainerAnimations(false);
    }

    /**
     * With a controller, the fragment is pushed through it. Otherwise the panel is shown, the
     * fragment's width is set to the panel width minus padding, and it replaces the panel content
     * on the login back stack while the login flow loses focus. Failures are logged at error
     * level.
     */
    private void addRightSideFragment(final TransactionalFragment<BaseLoginContainerActivity> fragment) {
        try {
            if (mOnFocusController != null) {
                mOnFocusController.pushFragment(fragment);
            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                LinearLayout rightSideContaier = (LinearLayout)findViewById(R.id.rightSideContainer);
                rightSideContaier.setVisibility(LinearLayout.VISIBLE);
                fragment.setTargetAreaWidth(rightSideContaier.getWidth()
                        - rightSideContaier.getPaddingRight()
                        - rightSideContaier.getPaddingLeft());
                transaction.replace(R.id.rightSideContainer, fragment, SideFragment.TAG);
                transaction.addToBackStack(FragmentTransactionStacks.LOGIN_TRANSACTIONS.toString());
                transaction.commit();
                mLoginFragmentsFlowHandler.setOnFocus(false);
            }
        } catch (final Exception e) {
            BBLog.e(TAG, ".addRightSideFragment", e);
        }
    }

    @Override
    public void onEmptyAccountClientList() {
        // Hides the mobile draw button when no client accounts remain.
        findViewById(R.id.ibMobileDraw).setVisibility(View.GONE);
    }

    @Override
    public void onAppClicked(final AppsContainerPage.RowColumn action) {
        // The selected client is passed on only when one exists; otherwise the handler keeps
        // whatever client it had. It relies on config() having created the handler.
        if (mLoginFragmentsFlowHandler.getSelectedClient() != null) {
            mAppsContainerActionHandlerTablet.setSelectedClient(mLoginFragmentsFlowHandler.getSelectedClient());
        }

        mAppsContainerActionHandlerTablet.handleAction(action);

    }

    @Override
    public void newAccountAdded() {
        // The flow rerun is deferred until the panel closes.
        setNewAccountAdded(true);
    }

    public int getPageRows() {
        return ROWS_MAX_NUMBER;
    }

    public LoginFragmentsFlowHandler getLoginFragmentsFlowHandler() {
        return mLoginFragmentsFlowHandler;
    }

    public LoginSideFragmentController<BaseLoginContainerActivity> getOnFocusController() {
        return mOnFocusController;
    }

    public void setOnFocusController(final LoginSideFragmentController<BaseLoginContainerActivity> onFocusController) {
        mOnFocusController = onFocusController;
    }

    public boolean isNewAccountAdded() {
        return mNewAccountAdded;
    }

    public void setNewAccountAdded(final boolean newAccountAdded) {
        mNewAccountAdded = newAccountAdded;
    }

    @Override
    public void onEndApplication() {
        // The controller is dropped first, so the close runs the activity's own path and later
        // back presses bypass it.
        mOnFocusController = null;
        closeRightSideContainer();
    }

}
