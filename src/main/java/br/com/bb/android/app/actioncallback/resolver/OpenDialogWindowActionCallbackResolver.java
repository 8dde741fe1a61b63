/*
 * Builds a dialog-window callback typed to BaseFragmentContainerActivity and binds it to the
 * calling activity; any other context type is refused with IllegalArgumentException.
 */
package br.com.bb.android.app.actioncallback.resolver;

import android.content.Context;

import br.com.bb.android.app.actioncallback.OpenDialogWindowActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;

public class OpenDialogWindowActionCallbackResolver extends ActionCallbackResolver {

    @Override
    public ActionCallback<?, ?> resolveActionCallback(String module, Context context) {
        
        if (context instanceof BaseFragmentContainerActivity) {
            // The callback is created empty and only gets its activity through
            // updateContextActivity on the next line, so both steps must run before it is
            // returned.
            OpenDialogWindowActionCallback<BaseFragmentContainerActivity> task = new OpenDialogWindowActionCallback<BaseFragmentContainerActivity>();
            task.updateContextActivity((BaseFragmentContainerActivity) context);
            return task;
        }
        
        throw new IllegalArgumentException("{0} it is not recognized as Activity for callback resolution."
                .replace("{0}", context.toString()));
    }
}
