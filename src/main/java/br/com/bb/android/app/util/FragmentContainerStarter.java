/*
 * Starts the app's home flow. startMenuActivity sends Constants.HOME_PAGE_URL through the protocol
 * layer with an empty form and no client account. A FirstScreenCallBack then receives the
 * resulting Screen and opens TransactionalActivity with it. A missing protocol configuration for
 * the home page is rethrown as a RuntimeException. The class also holds preference name constants
 * for first access and licence conditions.
 */
package br.com.bb.android.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;

import java.util.HashMap;

/**
 * Methods for starting app's activities.
 *
 */
public class FragmentContainerStarter {

	public static void startMenuActivity(final Activity activity, final Bundle bundleForPendingOperation) {
		// Delegates with a null screen.
		startMenuActivity(activity, null, bundleForPendingOperation);
	}

	public static void startMenuActivity(final Activity activity, final Screen screen, final Bundle bundleForPendingOperation) {
		String navigationCode = Constants.HOME_PAGE_URL;

		BBLog.d("FragmentContainerStarter", "Navegando: " + navigationCode);

		try {
			HashMap<String, String> form = new HashMap<String, String>();
			ProtocolAccessor protocolAccessor;
			protocolAccessor = new ProtocolAccessor(navigationCode, activity);
			protocolAccessor.getProtocolHandler().handle(activity, new FirstScreenCallBack(activity), 
					navigationCode, form, null);

		} catch (ProtocolExecutorConfigException e) {
			BBLog.e("FragmentContainerStarter", "Error Navegando: " + navigationCode, e);
			// Failure here is fatal, unlike the profile and menu buttons, which only log it.
			throw new RuntimeException("Protocol not in configuration file.", e);
		}
	}

	public static final String PREFS_ACCESSO_Y_ADHESION = "acceso_y_adhesion";
	public static final String PREFS_KEY_PRIMERO_ACCESO = "shared_prefs_key_primero_acceso";
	public static final String PREFS_KEY_CONDICION_LICENCIA = "shared_prefs_key_condicion_licencia";

	/**
	 * Simply redirects to {@link TransactionalActivity}.
	 */
	private static class FirstScreenCallBack implements ActionCallback<Screen, BaseFragmentContainerActivity> {

		/**
		 * The activity that starts TransactionalActivity once the home screen loads.
		 */
		protected Activity mCurrentActivity;

		public FirstScreenCallBack(Activity activity) {
			mCurrentActivity = activity;
		}

		@Override
		public void actionDone(AsyncResult<Screen> result) {
			// The loaded Screen is forwarded as is under the "screen" extra. A result without a
			// Screen is logged and TransactionalActivity is not started.
			if (result == null || result.getResult() == null) {
				Log.e("FragmentContainerStarter", "Error loading home screen");
				return;
			}
			// TransactionalActivity is started from the stored activity; that activity is not
			// finished here.
			Intent intent = new Intent(mCurrentActivity, TransactionalActivity.class);
			intent.putExtra("screen", result.getResult());
	        mCurrentActivity.startActivity(intent);
		}

		/**
		 * Only actionDone acts; the other callback methods do nothing.
		 */
		@Override
		public void actionOpenANativeScreen(String codigoEntrada) {
		}
		
		@Override
		public void actionOpenANativeScreen(String codigoEntrada, boolean isTransfereciaPorAgendamento) {
		}
		
		@Override
		public void updateContextActivity(BaseFragmentContainerActivity contextActivity) {
		}
		
		@Override
		public void actionOpenLectorQR(Context context, boolean isAppAutenticado, boolean isOnboardingFrequentador) {
			Log.d("zzzzzzzz", "wqedd asasdqr");
		}
	}	
}
