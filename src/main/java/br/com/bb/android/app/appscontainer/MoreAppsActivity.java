/*
 * Shows a full-screen list of extra apps, built from an AppsContainerPage list and a segment code
 * passed in the launching intent. onCreate reads those extras and applies the segment background.
 * onResume creates missing handlers, applies the segment to the icons, flattens the pages into app
 * cells and sets a fresh adapter. A click goes to the action handler and flags that the next pause
 * should play the reversed transition.
 */
package br.com.bb.android.app.appscontainer;

import br.com.bb.android.BaseActivity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ListView;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.smartphone.AppsContainerActionHandlerSmartphone;
import br.com.bb.android.app.appscontainer.smartphone.ContainerBackgroundSegmentationHandlerSmartphone;
import br.com.bb.android.app.appscontainer.tablet.ContainerIconsSegmentationHandlerTablet;
import br.com.bb.android.app.appscontainer.tablet.LoginMoreAppsAdapter;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MoreAppsActivity extends BaseExternalContainerFragmentActivity implements OnAppClickedListener {
    private ContainerBackgroundSegmentationHandlerSmartphone mContainerBackgroundSegmentationHandler;
    private ContainerIconsSegmentationHandlerTablet mContainerIconsSegmentationHandlerTablet;
    private AppsContainerActionHandlerSmartphone mAppsContainerActionHandler;
    private ListView mMoreAppsListView;
    /**
     * Segment code from the "selectedClient" extra, which defaults to 0 when absent.
     */
    private int mSelectedSegmentation;
    private List<AppsContainerPage> mMoreAppsItems;
    private boolean invertAnimation = false;
    @Override
    protected void onAccountSelected(ClientAccount clientAccount) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_apps);

        mMoreAppsListView = (ListView) findViewById(R.id.more_apps_list_view);
        mMoreAppsListView.setDivider(null);
        mMoreAppsListView.setDividerHeight(0);

        mAppsContainerActionHandler = new AppsContainerActionHandlerSmartphone(this);
        // The action handler takes the base class's selected segment rather than the code from the
        // intent.
        mAppsContainerActionHandler.setSelectedClient(getSelectedSegment());

        Bundle bundle = getIntent().getExtras();

        mSelectedSegmentation = getIntent().getIntExtra("selectedClient", 0);
        // The "items" extra must hold a serialized list of AppsContainerPage.
        mMoreAppsItems = (List<AppsContainerPage>) bundle.getSerializable("items");

        mContainerBackgroundSegmentationHandler = new ContainerBackgroundSegmentationHandlerSmartphone(this);
        // The code is mapped with EAccountSegment.get before it reaches the background handler.
        mContainerBackgroundSegmentationHandler.onSegmentationChanged(EAccountSegment.get(mSelectedSegmentation));

        // Only smartphones are locked to portrait.
        if (AndroidUtil.isSmartphone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onResume() {
        // config runs first because the tablet icon handler is created only there. The adapter is
        // rebuilt on each resume.
        config();
        if(mContainerIconsSegmentationHandlerTablet != null){
            mContainerIconsSegmentationHandlerTablet.onSegmentationChanged(EAccountSegment.get(mSelectedSegmentation));
        }
        LoginMoreAppsAdapter adapter = new LoginMoreAppsAdapter(this, new WeakReference<BaseActivity>(this), configureItemsInList(mMoreAppsItems), mContainerIconsSegmentationHandlerTablet);
        mMoreAppsListView.setAdapter(adapter);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.push_back_up_bottom_out, R.anim.push_back_up_bottom_in);
    }

    private void config() {
        if (mContainerBackgroundSegmentationHandler == null) {
            mContainerBackgroundSegmentationHandler = new ContainerBackgroundSegmentationHandlerSmartphone(this);
        }

        if (mContainerIconsSegmentationHandlerTablet == null) {
            mContainerIconsSegmentationHandlerTablet = new ContainerIconsSegmentationHandlerTablet(this);
        }
    }

    @Override
    protected PendingOperation getExternalContainerPendingOperation(String operation) {
        return null;
    }

    /**
     * Flattens every page's rows, four cells each, into one list and skips cells whose
     * appNameRefId is 0. For example, a row filled 4 and a row filled 1 give 5 items.
     */
    private List<AppsContainerPage.RowColumn> configureItemsInList(List<AppsContainerPage> moreAppsItemsList) {
        List<AppsContainerPage.RowColumn> configuredItems = new ArrayList<AppsContainerPage.RowColumn>();

        for (AppsContainerPage appsContainerPage : moreAppsItemsList) {
            List<AppsContainerPage.PageRow> pageRowList = appsContainerPage.getPageRows();
            for (AppsContainerPage.PageRow pageRow : pageRowList) {

                if (pageRow.getRowColumnOne().getAppNameRefId() != 0){
                    configuredItems.add(pageRow.getRowColumnOne());
                }

                if (pageRow.getRowColumnTwo().getAppNameRefId() != 0){
                    configuredItems.add(pageRow.getRowColumnTwo());
                }

                if (pageRow.getRowColumnThree().getAppNameRefId() != 0){
                    configuredItems.add(pageRow.getRowColumnThree());
                }

                if (pageRow.getRowColumnFour().getAppNameRefId() != 0){
                    configuredItems.add(pageRow.getRowColumnFour());
                }
            }
        }
        return configuredItems;
    }

    @Override
    public void onAppClicked(AppsContainerPage.RowColumn app) {
        this.mAppsContainerActionHandler.handleAction(app);
        invertAnimation = true;

    }
    @Override
    protected void onPause() {
        super.onPause();
        // The transition plays only for the pause that follows a click, and the flag is then
        // cleared.
        if(invertAnimation){
            overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
            invertAnimation = false;
        }
    }
}
