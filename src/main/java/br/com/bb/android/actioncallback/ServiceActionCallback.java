/*
 * Implements ActionCallback for Service results with every callback body empty, so finished
 * actions, activity updates, native-screen requests and QR-reader requests passed to it have no
 * effect.
 */
package br.com.bb.android.actioncallback;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.parser.Service;
import br.com.bb.android.protocol.ActionCallback;

public class ServiceActionCallback<T extends Activity> implements ActionCallback<Service, T> {

	@Override
	public void actionDone(AsyncResult<Service> result) {


	}

	@Override
	public void updateContextActivity(T activity) {
	}

	@Override
	public void actionOpenANativeScreen(String className) {
	}

	@Override
	public void actionOpenANativeScreen(String className, boolean bloqueado) {
		
	}

	@Override
	public void actionOpenLectorQR(Context context, boolean bloqueado,
			boolean exibeResultado) {
		
	}

}
