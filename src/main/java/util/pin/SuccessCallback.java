/*
 * Sits between the PIN receiver and the caller's callback. On success it wipes both PIN views of
 * the session and then passes the result on. Errors are passed on directly, and the views are left
 * as they are. Two static counters are stepped on each call.
 */
package util.pin;

import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;

final class SuccessCallback implements D1CCallback {
    final PinSession session;
    /**
     * The caller's callback as wrapped by ThreadSwitcher.mainThreadCallback in PinSession.submit.
     */
    private final D1CCallback callback;
    private static int guardA = 0;
    private static int guardB = 1;
    SuccessCallback(final PinSession pinSession, final D1CCallback callback) {
        this.session = pinSession;
        this.callback = callback;
    }
    @Override
    public final void onSuccess(final Object obj) {
        guardB = (guardA + 122 - 1) % 128;
        // The result is cast to Void, so a non-null value of any other type fails here with
        // ClassCastException.
        finish((Void) obj);
        int counter = guardB;
        guardA = ((counter & 77) + (counter | 77)) % 128;
    }
    @Override
    public final void onError(D1CException error) {
        int counter = guardB;
        guardA = ((counter & 109) + (counter | 109)) % 128;
        // No wipe happens on this path, so the entered PINs stay in the views after an error.
        this.callback.onError(error);
    }
    private void finish(final Void result) {
        int counter = guardA;
        int step = (counter ^ 38) + ((counter & 38) << 1) + 0 - 1;
        guardB = step % 128;
        if (step % 2 != 0) {
            // The wipe comes before onSuccess, so the caller's callback is reached only after both
            // views have been cleared.
            this.session.wipe();
            this.callback.onSuccess(result);
            guardA = (guardB + 116 - 1) % 128;
        } else {
            this.session.wipe();
            this.callback.onSuccess(result);
            super.hashCode();
            throw null;
        }
    }
}
