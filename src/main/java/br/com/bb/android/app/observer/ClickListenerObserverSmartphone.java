/*
 * When a click reaches this observer and its handler is a LoadingDialogProtocolHandler, the
 * handler is told to keep its loading dialog open after it finishes.
 */
package br.com.bb.android.app.observer;

import br.com.bb.android.listener.ClickObserver;
import br.com.bb.android.protocol.LoadingDialogProtocolHandler;
import br.com.bb.android.protocol.ProtocolHandler;

public class ClickListenerObserverSmartphone implements ClickObserver {
	@Override
	public void actionClicked(ProtocolHandler handler){
		if(handler instanceof LoadingDialogProtocolHandler){
			((LoadingDialogProtocolHandler) handler).setDismissLoadingDialogOnFinish(false); 
		}
	}
}
