/*
 * Callback receiving the tapped app cell; MoreAppsActivity implements it.
 */
package br.com.bb.android.app.appscontainer;

public interface OnAppClickedListener {
    void onAppClicked(AppsContainerPage.RowColumn rowColumn);
}
