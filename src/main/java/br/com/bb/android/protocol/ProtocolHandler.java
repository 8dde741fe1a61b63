package br.com.bb.android.protocol;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.session.SessionAccounts;

import java.util.Map;

/**
 * Permite extender igual a um evento para realizar request.
 *
 */
public interface ProtocolHandler<T, A extends Activity> {

    /**
     * Receives the pattern that selected this handler, its parameters, and the current session.
     */
    public void handle(Context context, ActionCallback<T, A> actionCallback, String pattern, Map<String, String> params, SessionAccounts session);

}
