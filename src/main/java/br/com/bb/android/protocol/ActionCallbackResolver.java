package br.com.bb.android.protocol;

import android.content.Context;

/**
 * Abstrai a forma de instanciação do ActionCallback utilizado por protocolo de acordo com o acesso.
 */
public abstract class ActionCallbackResolver {

    /**
     * The clearStack flag is ignored by default. Subclasses that need it override this overload.
     */
    public ActionCallback<?, ?> resolveActionCallback(String schemeProtocol, Context context, boolean clearStack) {
        return resolveActionCallback(schemeProtocol, context);
    }

    /**
     * By default this behaves exactly like resolveActionCallback(scheme, context).
     */
    public ActionCallback<?, ?> resolveActionCallbackResetHome(String schemeHttps, Context context) {
        return resolveActionCallback(schemeHttps, context);
    }

    public abstract ActionCallback<?, ?> resolveActionCallback(String schemeProtocol, Context context);
}
