package br.com.bb.android.app.protocols;

import android.content.Context;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.observer.SessionObserver;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.util.Map;

/**
 * This class defines the protocol to perform a logout of the app.
 *
 * @see ProtocolHandler
 */
public class LogoutProtocolHandler implements ProtocolHandler<Void, BaseActivity> {

    /**
     * Defines the protocol of logout.
     * This method realese Session Observer resources.
     *
     * @param context the host context
     * @param actionCallback {@link ActionCallback}
     * @param protocolHandler the action protocol being handled
     * @param infoList the parameters of the action
     * @param accessList list of accounts associated with this user
     */
    @Override
    public void handle(Context context, ActionCallback<Void, BaseActivity> actionCallback,
	    String protocolHandler, Map<String, String> infoList, SessionAccounts accessList) {
   	// The session observer singleton is torn down before the callback fires, so whatever the
   	// callback starts runs with no live observer. The result is always null because the result
   	// type is Void.
   	SessionObserver.getInstance(context).killInstance();
   	actionCallback.actionDone(null);
    }
}
