/*
 * Runs the protocol named after "acao=" in the action name, with a callback looked up for that
 * protocol in ProtocolsConfig. It falls back to the caller's callback when the lookup fails. The
 * handler comes from ProtocolAccessor. When that yields null, RemoteProtocolHandler's handle
 * processes the action instead.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.AsyncError;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolAsyncResult;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.versionmanager.JsonVersionManager;

import java.util.Map;

public class MenuActionProtocolHandler<A extends Activity> extends RemoteProtocolHandler<A> {

    public MenuActionProtocolHandler(final JsonVersionManager proxyVersionManager) {
        super();
        // Stores the version manager in the inherited mProxyVersionManager field.
        this.mProxyVersionManager = proxyVersionManager;
    }

    @Override
    public void handle(final Context ctx, final ActionCallback<Screen, A> actionCallback, final String actionName,
            final Map<String, String> parameters, final SessionAccounts sessionAccounts) {
        // Keeps the text after the first "acao="; "menu?acao=abc" gives "abc". Without the token,
        // indexOf gives -1, so the first four characters are dropped.
        final String action = actionName.substring(actionName.indexOf("acao=") + 5, actionName.length());
        ActionCallback<Screen, A> callback;
        try{
            callback = (ActionCallback<Screen, A>) ProtocolsConfig.getInstance().getProtocol(action).getActionCallback(ctx, action, true);
        }catch(Exception e){
            // Any failure in the lookup, including a missing protocol, falls back to the callback
            // passed in.
            BBLog.e("MenuActionProtocolHandler", "NÃ£o foi possivel encontrar callback para o protocolo "+action+"\nTentando utilizar a callback default");
            callback = actionCallback;
        }
        try {
            final ProtocolHandler protocolHandler = new ProtocolAccessor<Screen, A>(action, ctx).getProtocolHandler();
            if(null != protocolHandler){
                protocolHandler.handle(ctx, callback, action, parameters, sessionAccounts);
            }else{
                super.handle(ctx, callback, action, parameters, sessionAccounts);
            }
        } catch (ProtocolExecutorConfigException e) {
            BBLog.e("MenuActionProtocolHandler", "", e);
            // The error goes to the original callback, not to the one found in the configuration.
            actionCallback.actionDone(new ProtocolAsyncResult<Screen>(AsyncError.INVALID_PROTOCOL_STRING));
        }
    }
    
}
