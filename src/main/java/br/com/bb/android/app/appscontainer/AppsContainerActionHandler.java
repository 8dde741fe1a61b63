/*
 * Receives the clicked grid cell, refreshes against an activity, reports the selected account
 * segment and takes the pages of extra apps.
 */
package br.com.bb.android.app.appscontainer;

import br.com.bb.android.BaseActivity;
import br.com.bb.segmentation.client.EAccountSegment;

import java.util.ArrayList;

public interface AppsContainerActionHandler {
	public void handleAction(AppsContainerPage.RowColumn pRowColumn);
	public void update(BaseActivity pBaseActivity);
	public EAccountSegment getSelectedClient();
	public void setMoreAppsItems(ArrayList<AppsContainerPage> pMoreAppsDataSource);
}
