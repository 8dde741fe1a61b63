package br.com.bb.android.app.facebank.tab;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Content of a facebank tab inside the TabHost: an empty view, since each tab's content is a
 * fragment shown over it when the tab is selected.
 */
public class TabContentFactoryFacebank implements TabHost.TabContentFactory {

	private final Context mContext;

	public TabContentFactoryFacebank(Context context) {
		mContext = context;
	}

	@Override
	public View createTabContent(String tag) {
		View view = new View(mContext);
		view.setMinimumWidth(0);
		view.setMinimumHeight(0);
		return view;
	}
}
