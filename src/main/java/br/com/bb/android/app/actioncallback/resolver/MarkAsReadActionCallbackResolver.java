/*
 * Returns a MarkAsReadActionCallback bound to the calling activity on every call.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.app.actioncallback.MarkAsReadActionCallback;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class MarkAsReadActionCallbackResolver extends ActionCallbackResolver {

    @Override
    public ActionCallback<Void, Activity> resolveActionCallback(String module, Context context) {
        // The cast requires an Activity; any other Context throws ClassCastException, while null
        // passes the cast unchanged.
        return new MarkAsReadActionCallback((Activity)context);
    }
}
