/*
 * Ends the session and the application on the tablet apps container once a logout action
 * completes. This happens through actionDone, a finished screen or an error alike, and each path
 * ends the SessionObserver instance for the held container and then calls its onEndApplication.
 * Neither the screen nor the result is examined.
 */
package br.com.bb.android.app.actioncallback;

import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.appscontainer.tablet.AppsContainerActivityTablet;
import br.com.bb.android.app.observer.SessionObserver;
import br.com.bb.android.parser.Screen;

public class LogoutOnAppsContainerActivityTabletActionCallback extends TransactionalActionCallback<AppsContainerActivityTablet>{

	/**
	 * The constructor stores the container only here and does not pass it to the superclass
	 * constructor.
	 */
	private AppsContainerActivityTablet mAppsContainerActivityTablet;

	public LogoutOnAppsContainerActivityTabletActionCallback(
			AppsContainerActivityTablet appsContainerActivityTablet) {
		mAppsContainerActivityTablet = appsContainerActivityTablet;
	}

	@Override
	public void actionOpenANativeScreen(String nomeTela) {}

	@Override
	public void actionOpenLectorQR(Context c, boolean tokenValido, boolean onboarding) {}

	@Override
	public void actionOpenANativeScreen(String nomeTela, boolean killCurrentActivity) {}

	@Override
	public void actionDone(AsyncResult result) {
		// Overriding actionDone this way means even a failed or null result goes straight to
		// ending the application.
		SessionObserver.getInstance(mAppsContainerActivityTablet).killInstance();
		mAppsContainerActivityTablet.onEndApplication();		
	}
	
	@Override
	protected void actionDidFinish(Screen newScreen) {
		SessionObserver.getInstance(mAppsContainerActivityTablet).killInstance();
		mAppsContainerActivityTablet.onEndApplication();	
	}
   
	@Override
	protected void actionDidFinishWithError(AsyncResult result) {
		SessionObserver.getInstance(mAppsContainerActivityTablet).killInstance();
		mAppsContainerActivityTablet.onEndApplication();	
	}

}
