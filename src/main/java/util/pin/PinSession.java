/*
 * Drives a two-view PIN entry in which both views are limited to the PIN length from the options.
 * The constructor builds one watcher per view and posts initViews to the main thread. initViews
 * sizes, enables and initializes the views before attaching the watchers, which then report NEXT,
 * MATCHED or MISMATCHED to the listener as the views fill. submit runs on a worker thread:
 * buildPin checks that the views match, have full length and hold only bytes in 48..57. It then
 * hands the bytes to the PinCallback together with a SuccessCallback that wipes both views before
 * passing success on.
 */
package util.pin;

import android.text.Editable;
import android.text.TextWatcher;

import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;

import util.async.ThreadSwitcher;
import util.codec3.ByteUtils;
import com.galtador.gemalto.d1.ChangePINOptions;
import util.secure.view.CustomView;
import util.secure.ui.view.PinInput;

public final class PinSession extends PinInput {
    // Counters stepped on every call; their parity selects the branch some methods take.
    static int guardA = 0;
    static int guardB = 1;
    /**
     * Receives the validated PIN bytes on a worker thread. Whatever it reports to the supplied
     * callback goes through SuccessCallback.
     */
    private final PinCallback pinCallback;
    /**
     * Only getPinLength is read from these options. It sets both view limits, the watcher trigger
     * length and the length buildPin accepts.
     */
    private final ChangePINOptions messageType;
    /**
     * Listener shared with both watchers, which post their NEXT, MATCHED and MISMATCHED events to
     * it on the main-thread handler.
     */
    final PinInput.Listener messageFormat;
    /**
     * Attached to firstView in initViews.
     */
    private TextWatcher errorWatcher;
    /**
     * Attached to secondView in initViews.
     */
    private TextWatcher confirmWatcher;
    final BaseView firstView;
    final BaseView secondView;
    public PinSession(final CustomView enterPinView, final CustomView confirmPinView, final ChangePINOptions
            messageType,
                      final PinInput.Listener messageFormat,
                      final PinCallback pinCallback) {
        this.firstView = enterPinView;
        this.secondView = confirmPinView;
        this.messageType = messageType;
        this.messageFormat = messageFormat;
        this.pinCallback = pinCallback;
        this.errorWatcher = new ErrorWatcher(this, enterPinView, messageType.getPinLength());
        this.confirmWatcher = new ConfirmWatcher(this, confirmPinView, messageType.getPinLength());
        // View setup runs later on the main-thread handler, not inside the constructor. Until it
        // runs, no watcher is attached to either view.
        ThreadSwitcher.getInstance().getMainThreadHandler().post(this::initViews);
    }

    private void initViews() {
        int counter = guardA;
        guardB = ((counter & 89) + (counter | 89)) % 128;
        int pinLength = messageType.getPinLength();
        this.firstView.setPinLength(pinLength);
        this.firstView.setInputLimit(pinLength);
        this.secondView.setPinLength(pinLength);
        this.secondView.setInputLimit(pinLength);
        this.firstView.setEnabled(true);
        this.secondView.setEnabled(true);
        this.firstView.initInput();
        this.secondView.initInput();
        // Watchers are added last, after both views have their limits and have been initialized.
        this.firstView.addTextChangedListener(this.errorWatcher);
        this.secondView.addTextChangedListener(this.confirmWatcher);
        int current = guardA;
        int step = (current ^ 8) + ((current & 8) << 1);
        guardB = (((step | -1) << 1) - ~step) % 128;
    }
    @Override
    public final void wipe() {
        // With the starting guardB of 1, step is 60 and even, so the first call takes the else
        // branch. Both branches wipe both views first.
        int step = guardB + 59;
        guardA = step % 128;
        if (step % 2 != 0) {
            this.firstView.wipeContent();
            this.secondView.wipeContent();
            super.hashCode();
            throw null;
        } else {
            this.firstView.wipeContent();
            this.secondView.wipeContent();
            int counter = guardB;
            // (x & 11) + (x | 11) equals x + 11. With guardB at 1 that gives 12, which is even, so
            // the method returns normally.
            int next = (counter & 11) + (counter | 11);
            guardA = next % 128;
            if (next % 2 != 0) {
                super.hashCode();
                throw null;
            }
        }
    }
    @Override
    public final void submit(D1CCallback<Void> callback) {
        // The caller's callback is wrapped by ThreadSwitcher.mainThreadCallback. SuccessCallback
        // wraps it again so that a successful result wipes both views first.
        D1CCallback wrappedCallback = ThreadSwitcher.mainThreadCallback(callback);
        SuccessCallback successCallback = new SuccessCallback(this, wrappedCallback);
        // PIN checks and the PinCallback call run on a worker, so submit returns before any
        // outcome is reported.
        ThreadSwitcher.getInstance().getWorkers().submit(() -> {
            int counter = guardA;
            guardB = ((counter ^ 61) + ((counter & 61) << 1)) % 128;
            try {
                byte[] pin = buildPin();
                this.pinCallback.onPinReady(pin, successCallback);
            } catch (D1CException e) {
                successCallback.onError(e);
                return;
            }
            int current = guardB;
            guardA = ((current & 71) + (current | 71)) % 128;
        });
        int counter = guardA;
        guardB = ((counter & ~3 | ~counter & 3) + ((counter & 3) << 1)) % 128;
    }
    abstract class PinWatcher implements TextWatcher {
        private static int guardA = 0;
        private static int guardB = 1;
        protected final BaseView view;
        /**
         * Input length at which handleChange fires; the session passes the PIN length.
         */
        protected final int expectedValue;
        private PinWatcher(final BaseView view, final int expectedValue) {
            this.view = view;
            this.expectedValue = expectedValue;
        }
        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            int counter = guardB;
            guardA = ((counter & 39) + (counter | 39)) % 128;
        }
        public abstract void handleChange();
        @Override
        public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            guardA = (guardB + 67 - 1 + 0 - 1) % 128;
        }
        @Override
        public final void afterTextChanged(final Editable editable) {
            int counter = guardB;
            guardA = ((counter ^ 7) + ((counter & 7) << 1)) % 128;
            // Equality, not at-least, gates the call. For example, with a length of 4,
            // handleChange fires after the fourth character but not after the third.
            if (this.view.getInputLength() == this.expectedValue) {
                int current = guardB;
                guardA = ((current & 115) + (current | 115)) % 128;
                handleChange();
                int step = guardA + 45 - 1;
                guardB = (~step + ((step & ~0) << 1)) % 128;
            }
            int last = guardA;
            guardB = ((last ^ 79) + ((last & 79) << 1)) % 128;
        }
        // Package-visible entry for the watcher subclasses declared outside this file.
        PinWatcher(BaseView view, int expectedValue, byte marker) {
            this(view, expectedValue);
        }
    }
    public interface PinCallback {
        /**
         * Called from submit on a worker thread with the validated PIN bytes. callback is the
         * session's SuccessCallback.
         */
        void onPinReady(byte[] pin, D1CCallback<Void> callback);
    }
    private byte[] buildPin() throws D1CException {
        int counter = guardA;
        int step = (counter & 61) + (counter | 61);
        guardB = step % 128;
        if (step % 2 == 0) {
            this.firstView.matches(this.secondView);
            super.hashCode();
            throw null;
        }
        // Checked before the length, so differing entries report ERROR_PIN_MISMATCH even when one
        // of them is short.
        if (!this.firstView.matches(this.secondView)) {
            throw D1CException.with(D1CException.ErrorCode.ERROR_PIN_MISMATCH);
        }
        // The first view must hold exactly the PIN length; anything else ends in ERROR_PIN_INVALID
        // below.
        if (this.firstView.getInputLength() == this.messageType.getPinLength()) {
            byte[] value = this.firstView.getInputBytes();
            // validatePin passes value to ByteUtils.wipe before throwing, so a rejected array is
            // never returned.
            validatePin(value);
            int current = guardB;
            guardA = ((current & 119) + (current | 119)) % 128;
            return value;
        }
        int current = guardB;
        guardA = (((current | 123) << 1) - (current ^ 123)) % 128;
        throw D1CException.with(D1CException.ErrorCode.ERROR_PIN_INVALID);
    }
    private static void validatePin(final byte[] pin) throws D1CException {
        int start = guardA;
        int step = (start & 47) + (start | 47);
        int counter = step % 128;
        guardB = counter;
        int length;
        int index;
        // The first index checked follows the counter parity.
        if (step % 2 == 0) {
            length = pin.length;
            index = 1;
        } else {
            length = pin.length;
            index = 0;
        }
        guardA = ((counter & 95) + (counter | 95)) % 128;
        // Each byte checked must lie in 48..57 inclusive. For example, for bytes {49, 65} with the
        // index starting at 0, 49 is accepted, then 65 exceeds 57, so the array is wiped and
        // ERROR_PIN_INVALID is thrown.
        while (index < length) {
            int loopCounter = (guardA + 112 - 1) % 128;
            guardB = loopCounter;
            byte digit = pin[index];
            if (digit >= 48) {
                guardA = ((loopCounter & 29) + (loopCounter | 29)) % 128;
                if (digit <= 57) {
                    index++;
                    loopCounter += 86;
                    guardA = (((loopCounter | -1) << 1) - ~loopCounter) % 128;
                    continue;
                }
            }
            // Reached for any byte below 48 or above 57.
            ByteUtils.wipe(pin);
            throw D1CException.with(D1CException.ErrorCode.ERROR_PIN_INVALID);
        }
        int last = guardB;
        guardA = ((last & 75) + (last | 75)) % 128;
    }
}
