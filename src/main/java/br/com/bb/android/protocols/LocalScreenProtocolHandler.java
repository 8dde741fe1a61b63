/*
 * Resolves a screen already known to the current container. The async operation drops the action
 * name's leading characters to get a screen identifier and looks the screen up with
 * ViewUpdateController. It stamps that identifier on the screen, merges the call's parameters into
 * its session parameters and wraps the screen in a ProtocolAsyncResult for
 * RenderableProtocolHandler to deliver.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.controller.ViewUpdateController;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAsyncResult;
import br.com.bb.android.proxy.Proxy;

import java.util.Map;

public class LocalScreenProtocolHandler<A extends Activity> extends RenderableProtocolHandler<Screen, A> {

	private static final Integer LOCAL_COLON_LENTH = 6;

	protected RenderableProtocolHandler.AsyncOperation<Screen> getAsyncOperation(final ActionCallback<Screen, A> actionCallback) {
		return new RenderableProtocolHandler.AsyncOperation<Screen>() {

			@Override
			public AsyncResult<Screen> execute(final Context ctx, final Map<String, String> parameters, final String actionName) {
				// Everything after the first LOCAL_COLON_LENTH (6) characters is the identifier; a
				// shorter action name makes substring throw.
				final String identifier = actionName.substring(LOCAL_COLON_LENTH); 
				final Proxy proxy = Proxy.getInstance();
				final ViewUpdateController viewUpdater = new ViewUpdateController();
				final Screen view = viewUpdater.findScreen(identifier, proxy.getCurrentContainer());
				view.setScreenIdentifier(identifier);
				// Parameters are added to the screen's existing session parameters, overwriting
				// keys already present.
				view.getSessionParameters().putAll(parameters);
				return new ProtocolAsyncResult<Screen>(view);
			}
		};
	}
}
