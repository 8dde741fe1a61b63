/*
 * Implements NavigationListener by asking a weakly held AppsContainerActivityTablet to end the
 * application when navigation closes; nothing happens once that activity has been collected.
 */
package br.com.bb.android.app.appscontainer.tablet;

import br.com.bb.android.app.login.NavigationListener;

import java.lang.ref.WeakReference;

public class NavigationListenerTablet implements NavigationListener {

	private WeakReference<AppsContainerActivityTablet> mWeakReferenceActivity;

	public NavigationListenerTablet(final WeakReference<AppsContainerActivityTablet> activity) {
		mWeakReferenceActivity = activity;
	}

	@Override
	public void closeNavigation() {
		if(mWeakReferenceActivity.get() != null){
			mWeakReferenceActivity.get().onEndApplication();
		}
	}

}
