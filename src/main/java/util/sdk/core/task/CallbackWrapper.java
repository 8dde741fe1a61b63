/*
 * Forwards success and error results to the wrapped callback by posting them to the main-thread
 * Handler from AsyncCallbacks, so they run later on that thread.
 */
package util.sdk.core.task;

import com.galtador.gemalto.d1.D1Exception;
import com.galtador.gemalto.d1.D1Task;

final class CallbackWrapper implements D1Task.Callback {
    final D1Task.Callback callback;

    CallbackWrapper(D1Task.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object obj) {
        AsyncCallbacks.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Checked when the post runs, so a null callback drops the result.
                if (CallbackWrapper.this.callback != null) {
                    CallbackWrapper.this.callback.onSuccess(obj);
                }
            }
        });
    }

    @Override
    public void onError(D1Exception exc) {
        AsyncCallbacks.getMainHandler().post(new CallbackWrapperErrorTask(this, exc));
    }
}
