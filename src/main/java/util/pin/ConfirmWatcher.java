/*
 * Reacts when the second PIN view of a session fills up. It compares that view with the session's
 * first view and posts MATCHED or MISMATCHED to the session listener through the main-thread
 * handler. PinSession.PinWatcher.afterTextChanged calls handleChange only once this view holds
 * expectedValue characters. Both views are reached through the shared PinSession, and two static
 * counters are stepped on each call.
 */
package util.pin;

import android.os.Handler;

import util.async.ThreadSwitcher;
import util.secure.ui.view.PinInput;

final class ConfirmWatcher extends PinSession.PinWatcher {
    final PinSession session;
    private static int guardA = 0;
    private static int guardB = 1;
    /**
     * length is the PIN length from the session options. The byte argument only selects the
     * package-visible PinWatcher constructor.
     */
    ConfirmWatcher(final PinSession pinSession, final BaseView view, final int length) {
        pinSession.super(view, length, (byte) 0);
        this.session = pinSession;
    }
    @Override
    public final void handleChange() {
        int step = guardB + 79;
        guardA = step % 128;
        BaseView firstView = this.session.firstView;
        // Nothing is posted while the first view is still short of the full length, so filling the
        // second view first stays silent until both are complete.
        if (firstView.getInputLength() == this.expectedValue) {
            int counter = guardB;
            guardA = ((counter & 99) + (counter | 99)) % 128;
            // Full-length entries that differ fall through to the MISMATCHED post below.
            if (this.view.matches(firstView)) {
                int next = guardB + 10;
                int adjusted = (next & ~0) + (next | -1);
                guardA = adjusted % 128;
                Handler mainThreadHandler;
                Runnable runnable;
                // Both parity branches build the same runnable, so MATCHED is posted whichever way
                // the counter falls.
                if (adjusted % 2 == 0) {
                    mainThreadHandler = ThreadSwitcher.getInstance().getMainThreadHandler();
                    runnable = () -> {
                        guardA = (guardB + 82 - 1) % 128;
                        this.session.messageFormat.onEvent(PinInput.ActionKind.MATCHED, null);
                        int base = guardB;
                        int sum = (base ^ 126) + ((base & 126) << 1);
                        guardA = (~sum + ((sum & ~0) << 1)) % 128;
                    };
                } else {
                    mainThreadHandler = ThreadSwitcher.getInstance().getMainThreadHandler();
                    runnable = () -> {
                        guardA = (guardB + 82 - 1) % 128;
                        this.session.messageFormat.onEvent(PinInput.ActionKind.MATCHED, null);
                        int base = guardB;
                        int sum = (base ^ 126) + ((base & 126) << 1);
                        guardA = (~sum + ((sum & ~0) << 1)) % 128;
                    };
                }
                // Posting defers the listener call to the main-thread handler, so it runs after
                // handleChange has returned.
                mainThreadHandler.post(runnable);
                int later = guardA + 60;
                guardB = ((later & ~0) + (later | -1)) % 128;
                return;
            }
            ThreadSwitcher.getInstance().getMainThreadHandler().post(() -> {
                int base = guardB;
                guardA = ((base ^ 55) + ((base & 55) << 1)) % 128;
                this.session.messageFormat.onEvent(PinInput.ActionKind.MISMATCHED, null);
            });
            int current = guardA;
            guardB = (((current | 27) << 1) - (current ^ 27)) % 128;
        }
        int last = guardA;
        guardB = ((last & 11) + (last | 11)) % 128;
    }
}
