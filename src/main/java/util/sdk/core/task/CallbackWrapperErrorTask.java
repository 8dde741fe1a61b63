/*
 * Runnable posted by CallbackWrapper.onError that, on the main thread, hands the stored
 * D1Exception to the wrapped callback, doing nothing when that callback is null.
 */
package util.sdk.core.task;

import com.galtador.gemalto.d1.D1Exception;

final class CallbackWrapperErrorTask implements Runnable {
    final CallbackWrapper wrapper;
    final D1Exception error;

    CallbackWrapperErrorTask(CallbackWrapper wrapper, D1Exception exception) {
        this.wrapper = wrapper;
        this.error = exception;
    }

    @Override
    public void run() {
        if (wrapper.callback != null) {
            wrapper.callback.onError(error);
        }
    }
}
