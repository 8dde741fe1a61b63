/*
 * Reacts when the first PIN view of a session fills up and tells the session listener, through the
 * main-thread handler, what state the pair is in. If the second view is also full, it posts
 * MATCHED or MISMATCHED depending on whether the two entries match. If the second view is not yet
 * full, it posts NEXT. Lengths and contents are read through the shared PinSession, and two static
 * counters are stepped on each call.
 */
package util.pin;

import android.os.Handler;

import util.async.ThreadSwitcher;
import util.secure.ui.view.PinInput;

final class ErrorWatcher extends PinSession.PinWatcher {
    final PinSession session;
    private static int guardA = 0;
    private static int guardB = 1;
    /**
     * The byte argument only picks the package-visible PinWatcher constructor, and length is the
     * PIN length.
     */
    ErrorWatcher(final PinSession pinSession, final BaseView view, final int length) {
        pinSession.super(view, length, (byte) 0);
        this.session = pinSession;
    }
    @Override
    public final void handleChange() {
        int counter = guardB;
        guardA = ((counter ^ 99) + ((counter & 99) << 1)) % 128;
        BaseView secondView = this.session.secondView;
        // Lengths are compared first, so matches is consulted only when both entries are complete.
        // For example, with a PIN length of 4 and three characters in the second view, control
        // skips to the NEXT post.
        if (secondView.getInputLength() == this.expectedValue) {
            int current = guardA;
            guardB = ((current & 83) + (current | 83)) % 128;
            if (this.view.matches(secondView)) {
                int latest = guardA;
                int step = (latest & 117) + (latest | 117);
                guardB = step % 128;
                Handler mainThreadHandler = ThreadSwitcher.getInstance().getMainThreadHandler();
                if (step % 2 == 0) {
                    mainThreadHandler.post(() -> {
                        int base = guardB;
                        guardA = ((base ^ 23) + ((base & 23) << 1)) % 128;
                        this.session.messageFormat.onEvent(PinInput.ActionKind.MATCHED, null);
                        int sum = guardA;
                        guardB = ((sum & 123) + (sum | 123)) % 128;
                    });
                    super.hashCode();
                    throw null;
                }
                // On this path MATCHED is posted and the method returns, skipping the MISMATCHED
                // and NEXT posts.
                mainThreadHandler.post(() -> {
                    int base = guardB;
                    guardA = ((base ^ 23) + ((base & 23) << 1)) % 128;
                    this.session.messageFormat.onEvent(PinInput.ActionKind.MATCHED, null);
                    int sum = guardA;
                    guardB = ((sum & 123) + (sum | 123)) % 128;
                });
                return;
            }
            // The second view has the same length but different contents.
            ThreadSwitcher.getInstance().getMainThreadHandler().post(() -> {
                int base = guardB;
                guardA = ((base & 117) + (base | 117)) % 128;
                this.session.messageFormat.onEvent(PinInput.ActionKind.MISMATCHED, null);
                guardA = (guardB + 46 - 1) % 128;
            });
            guardB = (guardA + 93 - 1 - 1) % 128;
            return;
        }
        // Reached only when the second view is shorter than the PIN length.
        ThreadSwitcher.getInstance().getMainThreadHandler().post(() -> {
            guardB = (guardA + 119) % 128;
            this.session.messageFormat.onEvent(PinInput.ActionKind.NEXT, null);
            int base = guardA;
            guardB = (((base | 43) << 1) - (base ^ 43)) % 128;
        });
        int last = guardB;
        guardA = ((last & 106) + (last | 106) - 0 - 1) % 128;
    }
}
