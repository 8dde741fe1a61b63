package br.com.bb.android.protocol;

import android.app.Activity;

/**
 * A handler that can be told whether to dismiss the loading dialog when it finishes.
 */
public interface LoadingDialogProtocolHandler<T, A extends Activity> extends ProtocolHandler<T, A> {

    /**
     * Define se este handler devera causar o dismiss do loading (se existir).
     */
    public void setDismissLoadingDialogOnFinish(boolean bool);

}
