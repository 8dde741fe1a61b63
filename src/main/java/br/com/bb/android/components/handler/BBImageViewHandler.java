/*
 * Makes image components that cause an action clickable, focusable and enabled, then attaches a
 * click observer built from the component's action, its protocol and an action callback looked up
 * in ProtocolsConfig. The overload taking a ScreenTree also passes the tree and a component name
 * to the builder; the other passes neither. Images without an action are left untouched. If
 * resolving the callback fails, the error is logged and the view is switched back off, so it ends
 * up unclickable with no observer.
 */
package br.com.bb.android.components.handler;

import android.content.Context;

import br.com.bb.android.components.BBImageView;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolNotFoundException;

/**
 * ImageView handler. Handle component's behavior.
 */
public class BBImageViewHandler implements ComponentHandlerInterface{
	
	private static final String TAG = "BBImageViewHandler";

	@Override
	public void handleBehavior(Context context, BBViewComponent bbViewComponent,
			ScreenTree screenTree) {
		
		// The component must be a BBImageView or the cast throws ClassCastException.
		BBImageView bbImageView = (BBImageView) bbViewComponent;
		
		// The view is enabled before the observer is built, so any failure below must undo these
		// three flags.
		if (bbImageView.getComponent().causeAction()) {
			bbImageView.setClickable(true);
			bbImageView.setFocusable(true);
			bbImageView.setEnabled(true);
			try {
				// The callback is resolved now, while binding, not on click; an unknown action and
				// protocol pair raises ProtocolNotFoundException.
				bbImageView.addObserver(BBObserverOnClickForAction.BUILDER
						.withAction(bbImageView.getComponent().getAction())
						.withProtocol(bbImageView.getComponent().getProtocol())
						.withCallbackRenderer(ProtocolsConfig.getInstance()
								.getProtocol(bbImageView.getComponent().getAction(), bbImageView.getComponent().getProtocol())
								.getActionCallback(context, bbImageView.getComponent().getAction()))
						.withScreenTree(screenTree)
						.withCompName("ACCIONA Imagen " + TAG)
						.build());
			} catch (InstantiationException e) {
				// These failures are only logged at debug level. The view is then made
				// non-clickable and disabled, since no click observer is attached.
				BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
				disableView(bbImageView);
			} catch (IllegalAccessException e) {
				BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
				disableView(bbImageView);
			} catch (ProtocolNotFoundException e) {
				BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
				disableView(bbImageView);
			}
		}
	}

	/**
	 * Same flow as the ScreenTree overload, but the observer gets no screen tree or component
	 * name.
	 */
	public void handleBehavior(Context context, BBViewComponent bbViewComponent) {
		BBImageView bbImageView = (BBImageView) bbViewComponent;
		if (bbImageView.getComponent().causeAction()) {
			bbImageView.setClickable(true);
			bbImageView.setFocusable(true);
			bbImageView.setEnabled(true);
			try {
				bbImageView.addObserver(BBObserverOnClickForAction.BUILDER
						.withAction(bbImageView.getComponent().getAction())
						.withProtocol(bbImageView.getComponent().getProtocol())
						.withCallbackRenderer(ProtocolsConfig.getInstance()
								.getProtocol(bbImageView.getComponent().getAction(), bbImageView.getComponent().getProtocol())
								.getActionCallback(context, bbImageView.getComponent().getAction()))
						.build());
			} catch (InstantiationException e) {
				BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
				disableView(bbImageView);
			} catch (IllegalAccessException e) {
				BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
				disableView(bbImageView);
			} catch (ProtocolNotFoundException e) {
				BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
				disableView(bbImageView);
			}
		}
	}

	/**
	 * Reverses exactly the three flags set before the observer was built.
	 */
	private static void disableView(BBImageView bbImageView) {
		bbImageView.setClickable(false);
		bbImageView.setFocusable(false);
		bbImageView.setEnabled(false);
	}

}
