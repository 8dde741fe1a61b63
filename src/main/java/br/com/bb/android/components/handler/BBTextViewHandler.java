/*
 * Handles a text view whose component causes an action. It makes the view clickable, focusable and
 * enabled, then adds an on-click observer whose callback comes from the protocol registered for
 * the component's action and protocol. Lookup failures of the three checked kinds are logged at
 * debug level and leave the text view without an observer.
 */
package br.com.bb.android.components.handler;

import android.content.Context;

import br.com.bb.android.components.BBTextView;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolNotFoundException;

public class BBTextViewHandler implements ComponentHandlerInterface {

	private static final String TAG = BBTextViewHandler.class.getSimpleName();

	@Override
	public void handleBehavior(Context context, BBViewComponent bbViewComponent, ScreenTree screenTree) {
		BBTextView bbTextView = (BBTextView) bbViewComponent;
		if (bbTextView.getComponent().causeAction()) {

			// These flags are set before the observer is built, so they remain even when the
			// lookup fails.
			bbTextView.setClickable(true);
			bbTextView.setFocusable(true);
			bbTextView.setEnabled(true);

			try {
				
				
				// The observer is named with a fixed prefix plus the class tag.
				bbTextView.addObserver(BBObserverOnClickForAction.BUILDER
						.withAction(bbTextView.getComponent().getAction())
						.withProtocol(bbTextView.getComponent().getProtocol())
						.withCallbackRenderer(ProtocolsConfig.getInstance().getProtocol(bbTextView.getComponent().getAction(),
								bbTextView.getComponent().getProtocol()).getActionCallback(context,
										bbTextView.getComponent().getAction())).withScreenTree(screenTree).withCompName("ACCIONA texto " + TAG).build());
				
			} catch (InstantiationException e) {
                BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
			} catch (IllegalAccessException e) {
                BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
			} catch (ProtocolNotFoundException e) {
                BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
			}

		}
	}
}
