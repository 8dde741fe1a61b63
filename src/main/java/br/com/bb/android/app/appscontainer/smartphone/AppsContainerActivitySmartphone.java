/*
 * Hosts the apps container: a ViewPager whose pages hold app icons in rows of up to four columns,
 * plus a LoginFragmentsFlowHandler that drives the login fragments. onCreate sets up the pager,
 * then executeFlow, which on its first call runs config() to build the data source, segmentation
 * handlers, pages and more-apps items, and then configureHandlers() to register those handlers as
 * segmentation listeners on a new flow handler. config() must run first, because configureHandlers
 * skips any handler that is still null. Icon clicks and the phones footer become RowColumn entries
 * passed to the action handler with the selected client, while back presses, notifications and PDF
 * barcode requests go to the flow handler.
 */
package br.com.bb.android.app.appscontainer.smartphone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.AppParam;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.AppContainerDataSource;
import br.com.bb.android.app.appscontainer.AppIdentifier;
import br.com.bb.android.app.appscontainer.AppsContainerFragmentAdapter;
import br.com.bb.android.app.appscontainer.AppsContainerItem;
import br.com.bb.android.app.appscontainer.AppsContainerPage;
import br.com.bb.android.app.appscontainer.LoginFragmentsFlowHandler;
import br.com.bb.android.app.appscontainer.OnAppClickedListener;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.nfc.NfcMessageDialogController;
import br.com.bb.android.app.nfc.NfcNewAccountActionPendingOperation;
import br.com.bb.android.app.nfc.TipoTransacaoNfc;
import br.com.bb.android.app.notifications.Notification;
import br.com.bb.android.app.pdf.PdfPendingOperation;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.BBDialog;
import br.com.bb.android.utils.StringUtil;
import br.com.bb.segmentation.NotificationBarSegmentationHandler;
import br.com.bb.segmentation.handler.AccountMannagerBackgroundHandler;

import java.util.ArrayList;
import java.util.List;

public class AppsContainerActivitySmartphone extends BaseLoginContainerActivity implements OnAppClickedListener {

    private static final String TAG = AppsContainerActivitySmartphone.class.getName();

    /**
     * Intent key, made unique by the class-name prefix in TAG.
     */
    public static final String APP_CONTAINER_PENDING_OPERATION = TAG + "_APP_CONTAINER_PENDING_OPERATION";

    /**
     * A page holds at most rows × 4 items, and rows is at most 2, so a page never holds more than
     * 8.
     */
    private static final int COLUMNS_MAX_NUMBER = 4;
    private static final int ROWS_MAX_NUMBER = 2;

    public static final int RESULT_LOGOUT = 10;

    private AppsContainerFragmentAdapter mAdapter;
    private ViewPager mPager;
    private NotificationBarSegmentationHandler mNotificationBarSegmentationHandler;
    private ContainerIconsSegmentationHandlerSmartphone mContainerIconsSegmentationHandler;
    private ContainerBackgroundSegmentationHandlerSmartphone mContainerBackgroundSegmentationHandler;
    private LoginFragmentSegmentationHandlerSmartphone mLoginFragmentSegmentationHandler;
    private AccountMannagerBackgroundHandler mAccountMannagerBackgroundHandler;

    protected LoginFragmentsFlowHandler mLoginFragmentsFlowHandler;

    private AppContainerDataSource mAppContainerDataSource;
    private AppsContainerActionHandlerSmartphone mAppsContainerActionHandler;

    public Boolean mIsLogged = false;

    /**
     * Despite its name, this caches the rows per page from getPageRows(); 0 means not yet
     * computed.
     */
    private int mPageItemsMaxNumber;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_container);
        mAdapter = new AppsContainerFragmentAdapter(getSupportFragmentManager(), this);
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);
        // The view argument is never read, so null is enough here.
        executeFlow(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so whatever back does here is decided by the flow
        // handler alone.
        getLoginFragmentsFlowHandler().onBackPressed();
    }

    public void executeFlow(View view) {
        // The flow handler is null only until the first run, so setup happens once and later calls
        // just re-run the flow.
        if (getLoginFragmentsFlowHandler() == null) {
            config();
            configureHandlers();
        }

        getLoginFragmentsFlowHandler().executeFlow();
    }


    private void config() {

        // Recreated on every config() because onDestroy() clears it.
        mAppContainerDataSource = new AppContainerDataSource(this);

        // Each handler is created only if absent, so the instances registered with the flow
        // handler stay the ones in use.
        if (mContainerBackgroundSegmentationHandler == null) {
            mContainerBackgroundSegmentationHandler = new ContainerBackgroundSegmentationHandlerSmartphone(this);
        }

        if (mContainerIconsSegmentationHandler == null) {
            mContainerIconsSegmentationHandler = new ContainerIconsSegmentationHandlerSmartphone(this);
        }

        if (mNotificationBarSegmentationHandler == null) {
            mNotificationBarSegmentationHandler = new NotificationBarSegmentationHandler(this);
        }

        if (mLoginFragmentSegmentationHandler == null) {
            mLoginFragmentSegmentationHandler = new LoginFragmentSegmentationHandlerSmartphone(this);
        }

        if (mAccountMannagerBackgroundHandler == null) {
            mAccountMannagerBackgroundHandler = new AccountMannagerBackgroundHandler(this);
        }

        // Pages read the data source built just above. notifyDataSetChanged makes the pager redraw
        // with the new pages.
        mAdapter.setAppsContainerPages(buildPages());
        mAdapter.setContainerIconsSegmentation(mContainerIconsSegmentationHandler);
        mAdapter.notifyDataSetChanged();

        getAppsContainerActionHandler().update(this);
        // Gives the action handler the more-apps pages, built with the same rows and columns as
        // the main pages.
        getAppsContainerActionHandler().setMoreAppsItems((ArrayList) buildMoreApps());
    }

    private AppsContainerActionHandlerSmartphone getAppsContainerActionHandler() {

        if (mAppsContainerActionHandler == null) {
            mAppsContainerActionHandler = new AppsContainerActionHandlerSmartphone(this);
        }
        return mAppsContainerActionHandler;
    }

    /**
     * Registers every handler that config() created, in a fixed order: icons, notification bar,
     * background, login fragment, account manager.
     */
    private void configureHandlers() {

        if (getLoginFragmentsFlowHandler() == null) {
            setLoginFragmentsFlowHandler(new LoginFragmentsFlowHandler(this));
        }

        if (mContainerIconsSegmentationHandler != null) {
            getLoginFragmentsFlowHandler().addSegmentationListener(mContainerIconsSegmentationHandler);
        }

        if (mNotificationBarSegmentationHandler != null) {
            getLoginFragmentsFlowHandler().addSegmentationListener(mNotificationBarSegmentationHandler);
        }

        if (mContainerBackgroundSegmentationHandler != null) {
            getLoginFragmentsFlowHandler().addSegmentationListener(mContainerBackgroundSegmentationHandler);
        }

        if (mLoginFragmentSegmentationHandler != null) {
            getLoginFragmentsFlowHandler().addSegmentationListener(mLoginFragmentSegmentationHandler);
        }

        if (mAccountMannagerBackgroundHandler != null) {
            getLoginFragmentsFlowHandler().addSegmentationListener(mAccountMannagerBackgroundHandler);
        }
    }

    public void setLoginFragmentsFlowHandler(LoginFragmentsFlowHandler loginFragmentsFlowHandler) {
        this.mLoginFragmentsFlowHandler = loginFragmentsFlowHandler;
    }

    /**
     * The data source fills the builder passed in, and the item list it returns is dropped, so the
     * builder's pages are the result.
     */
    private List<AppsContainerPage> buildMoreApps() {
        AppsContainerPage.AppsContainerPageBuilder builder = new AppsContainerPage.AppsContainerPageBuilder();
        mAppContainerDataSource.configureAppsContainerItemsDataSource(builder, getPageRows(), COLUMNS_MAX_NUMBER);
        return builder.getAppsContainerPage();
    }

    @Override
    protected void onDestroy() {
        // Both are dropped on destroy. The action handler is rebuilt on next use by
        // getAppsContainerActionHandler(), the data source only by config().
        mAppContainerDataSource = null;
        mAppsContainerActionHandler = null;
        super.onDestroy();
    }

    @Override
    public void onAppClicked(final AppsContainerPage.RowColumn column) {
        if (getLoginFragmentsFlowHandler().getSelectedClient() != null) {
            getAppsContainerActionHandler().setSelectedClient(getLoginFragmentsFlowHandler().getSelectedClient());
        }

        getAppsContainerActionHandler().handleAction(column);
    }

    /**
     * Builds a one-off RowColumn for the phones footer and sends it through the same action path
     * as the icon grid; the clicked view's id serves as its icon reference.
     */
    public void telefonesAction (final View view) {
        AppsContainerPage.RowColumn column = new AppsContainerPage.RowColumn();

        if (getLoginFragmentsFlowHandler().getSelectedClient() != null) {
            getAppsContainerActionHandler().setSelectedClient(getLoginFragmentsFlowHandler().getSelectedClient());
        }

        column.setAppIdentifier(AppIdentifier.TELEFONES);
        column.setAction(getText(R.string.app_container_telefones_bb).toString());
        column.setAppNameRefId(R.string.app_container_telefones_bb);
        column.setIconRef(view.getId());

        getAppsContainerActionHandler().handleAction(column);
    }

    /**
     * Lays the data source's items out row by row, four to a row, opening a new page every rows ×
     * 4 items. An empty list adds no page.
     */
    private List<AppsContainerPage> buildPages() {

        int pageRows = getPageRows();
        AppsContainerPage.AppsContainerPageBuilder builder = new AppsContainerPage.AppsContainerPageBuilder();
        // The data source puts the more-apps pages in the builder it is given: buildMoreApps' own.
        List<AppsContainerItem> items = mAppContainerDataSource.configureAppsContainerItemsDataSource(new AppsContainerPage.AppsContainerPageBuilder(), pageRows, COLUMNS_MAX_NUMBER);

        int row = 0;
        int column = 0;
        for (int i = 0; i < items.size(); i++) {
            AppsContainerItem item = items.get(i);

            // With 2 rows a page holds 8, so indexes 0 and 8 each start a new page and reset the
            // position to row 0, column 0.
            if (i == 0 || i % (getPageRows() * COLUMNS_MAX_NUMBER) == 0) {
                builder.withNewPage();

                row = 0;
                column = 0;
            }

            // The column is pre-incremented, so it runs 1 to 4. Tracing 2 rows: index 3 is row 0,
            // column 4, and index 5 is row 1, column 2.
            configureColumn(withColumn(builder.withRow(row), ++column), item.action, item.icon, item.name, item.appIdentifier);

            // After the fourth column, wrap to the next row.
            if (column == COLUMNS_MAX_NUMBER) {
                row++;
                column = 0;
            }
        }

        return builder.getAppsContainerPage();
    }

    /**
     * Rows that fit in 45% of the screen height after a 48dp title, at 100dp per row, capped at
     * ROWS_MAX_NUMBER and at least 1. Example: 640dp gives 6.4 × 45 = 288, minus 48 = 240, and 240 / 100 = 2
     * rows; 400dp gives 132 and 1 row. The result is cached, but a result of 0 is not, since 0
     * means not yet computed.
     */
    private int getPageRows() {
        if (mPageItemsMaxNumber == 0) {
            final float percentOfScreen = 45;
            int itemHeight = 100;
            int containerTitleHeight = 48;

            float screenHeight = AndroidUtil.getScreenHeightInDP(this);
            float OneHundredPercent = screenHeight / 100;
            float containerHeightWithoutTitle = (OneHundredPercent * percentOfScreen) - containerTitleHeight;
            // The cast binds to the float before the division, so 240.8 is cut to 240 and 240 /
            // 100 gives 2. A negative height gives 0 or less, which the clamp below lifts to 1.
            int pageRows = (int) containerHeightWithoutTitle / itemHeight;

            if (pageRows > ROWS_MAX_NUMBER) {
                pageRows = ROWS_MAX_NUMBER;
            }

            if (pageRows < 1) {
                pageRows = 1;
            }

            this.mPageItemsMaxNumber = pageRows;
        }

        return this.mPageItemsMaxNumber;
    }

    /**
     * Fills the builder's currently selected column with the item's action, icon, name and
     * identifier.
     */
    private void configureColumn(AppsContainerPage.AppsContainerPageBuilder builder, final String action, final int iconRef, final int appNameRef,
                                 final AppIdentifier appIdentifier) {

        builder.setAction(action)
                .setIconRef(iconRef)
                .setAppNameRefId(appNameRef)
                .setAppIdentifier(appIdentifier);
    }

    /**
     * Values outside 1 to 4 leave the builder as it is. buildPages only passes 1 to 4.
     */
    private AppsContainerPage.AppsContainerPageBuilder withColumn(final AppsContainerPage.AppsContainerPageBuilder builder, int column) {
        if (column == 1)
            builder.withColumnOne();
        else if (column == 2)
            builder.withColumnTwo();
        else if (column == 3)
            builder.withColumnThree();
        else if (column == 4)
            builder.withColumnFour();

        return builder;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == NfcNewAccountActionPendingOperation.RESULT_CODE_NFC_ACTION_PENDING_OPERATION) {
            if (data != null) {
                ClientAccount clientAccount = (ClientAccount) data.getParcelableExtra("clientAccount");
                getIntent().putExtra("tipoTransacaoNfc", TipoTransacaoNfc.TRANSFERENCIA_ENTRE_CONTAS.getCodigo());
                new NfcMessageDialogController(this, clientAccount, true).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Null until executeFlow has run once.
     */
    public LoginFragmentsFlowHandler getLoginFragmentsFlowHandler() {
        return mLoginFragmentsFlowHandler;
    }

    @Override
    public void setIncomingNotification(final Notification incomingNotification) {

    }

    @Override
    public void onReceiveNotification(final Notification notification) {
        // An incoming notification only refreshes the badge; its content is not used here.
        getLoginFragmentsFlowHandler().updateBadgeImage();
    }

    @Override
    protected void onReceivePdfBarcodeRequest(final Intent data) {
        String barCodeString = data.getStringExtra(AppParamsConfig.getInstance().getParam(AppParam.PARAM_READ_PDF_BAR_CODE.toString()));
        if (StringUtil.isEmptyString(barCodeString)) {
            BBDialog.createAlertDialog(R.string.app_error, R.string.app_leitura_codigo_barras_erro, R.string.app_ok, this).show();
        } else {
            PdfPendingOperation pdfPendingOperation = new PdfPendingOperation(barCodeString);
            getLoginFragmentsFlowHandler().setPendingOperation(pdfPendingOperation);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Nao fazer nada
     */
    @Override
    public void runContainerAnimations(boolean isRunning) {

    }

    public void setmIsLogged(Boolean mIsLogged) {
        this.mIsLogged = mIsLogged;
    }

    @Override
    public void newAccountAdded() {
    }

    @Override
    public void addAdicionalFragment(TransactionalFragment<BaseLoginContainerActivity> baseLoginContainerActivityTransactionalFragment) {
    }
}
