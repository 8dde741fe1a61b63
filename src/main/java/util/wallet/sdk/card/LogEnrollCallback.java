/*
 * Passes a D1 operation's outcome to one callback, logging it without any caller text. onSuccess
 * logs a WARN tag and message, then hands null to callback. onError logs the core error code and
 * the message at ERROR and hands on the exception wrapped by CardTaskHelper.wrapError. Labels are
 * rebuilt by decode through BitPermuter with this class's own decodeKey, under the BitPermuter
 * lock shared with the card task classes.
 */
package util.wallet.sdk.card;

import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;
import com.galtador.gemalto.securelog.SecureLogLevel;

import util.crypto.BitPermuter;
import util.sdk.core.logging.SecureLogger;

final class LogEnrollCallback implements D1CCallback {
    private static int branchCounter;
    private static int branchState = 1;
    /**
     * This class's own seed for decode, so it sets the labels apart from those of other
     * BitPermuter users.
     */
    public static long decodeKey = -9049016100881752789L;

    LogEnrollCallback(CardTaskHelper clazz, D1Task.Callback callback) {
        this.outer = clazz;
        this.callback = callback;
    }

    @Override // com.galtador.gemalto.d1.core.D1CCallback
    public final void onSuccess(Object obj) {
        int next = branchCounter + 79;
        branchState = next % 128;
        int parity = next % 2;
        // The success value obj is never read.
        logSuccess();
        int next2 = branchCounter + 1;
        branchState = next2 % 128;
        if ((next2 % 2 == 0 ? 25 : 17) == 25) {
            ((LogEnrollCallback) null).superHashCode();
            throw null;
        }
    }

    private void logSuccess() {
        int next = branchCounter + 123;
        branchState = next % 128;
        // Both branches write one WARN log line, made of a tag and a message; they differ only in
        // how the two seeds are worked out.
        if ((next % 2 == 0 ? 16 : 66) != 16) {
            SecureLogLevel level = SecureLogLevel.WARN;
            // getScrollDefaultDelay() >> 16 is 0 for any delay under 65536, so the tag seed and
            // the message seed are both 1.
            int tagSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
            Object[] tagResult = new Object[1];
            decode("", tagSeed, tagResult);
            String tag = ((String) tagResult[0]).intern();
            int messageSeed = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] messageResult = new Object[1];
            decode("", messageSeed, messageResult);
            SecureLogger.log(level, tag, ((String) messageResult[0]).intern());
        } else {
            SecureLogLevel level = SecureLogLevel.WARN;
            // The subtraction binds tighter than >>>, so 1 is shifted by getScrollDefaultDelay() -
            // 9, taken mod 32. The message seed, 0 % (delay / 5), is 0 whenever the divisor is
            // nonzero.
            int tagSeed = 1 >>> ViewConfiguration.getScrollDefaultDelay() - 9;
            Object[] tagResult = new Object[1];
            decode("", tagSeed, tagResult);
            String tag = ((String) tagResult[0]).intern();
            int messageSeed = 0 % (ViewConfiguration.getScrollDefaultDelay() / 5);
            Object[] messageResult = new Object[1];
            decode("", messageSeed, messageResult);
            SecureLogger.log(level, tag, ((String) messageResult[0]).intern());
        }
        // Logging finishes before the callback runs, on either branch.
        this.callback.onSuccess(null);
        int next2 = branchState + 77;
        branchCounter = next2 % 128;
        if ((next2 % 2 != 0 ? 12 : 97) != 97) {
            throw null;
        }
    }

    @Override // com.galtador.gemalto.d1.core.D1CCallback
    public final void onError(D1CException d1CException) {
        SecureLogLevel level = SecureLogLevel.ERROR;
        // getMaxKeyCode() >> 16 is 0 while the highest key code is below 65536, giving seed 1.
        int tagSeed = (KeyEvent.getMaxKeyCode() >> 16) + 1;
        Object[] tagResult = new Object[1];
        decode("", tagSeed, tagResult);
        int zero = 0;
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int codeSeed = 1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] codeResult = new Object[1];
        decode("", codeSeed, codeResult);
        StringBuilder withCode = builder.append(((String) codeResult[0]).intern()).append(d1CException.getCoreErrorCode().getCode());
        int messageSeed = 1 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] messageResult = new Object[1];
        decode("", messageSeed, messageResult);
        SecureLogger.log(level, tag, withCode.append(((String) messageResult[0]).intern()).append(d1CException.getMessage()).toString());
        // The wrapped exception goes to the caller only after code and message are logged.
        this.callback.onError(CardTaskHelper.wrapError(d1CException));
        int next = branchState + 103;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 48 : zero) == 48) {
            ((LogEnrollCallback) null).superHashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(String encoded, int seed, Object[] result) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // BitPermuter.position and permuteCountB are static, so this lock keeps concurrent decodes
        // from sharing counters.
        synchronized (BitPermuter.lock) {
            char[] permuted = BitPermuter.permute(decodeKey, chars, seed);
            BitPermuter.position = 4;
            while (BitPermuter.position < permuted.length) {
                BitPermuter.permuteCountB = BitPermuter.position - 4;
                // The first four permuted chars act as a rolling key. Each later char is XORed
                // with key char position % 4 and with (position - 4) * decodeKey cut to 16 bits.
                permuted[BitPermuter.position] = (char) (int) (permuted[BitPermuter.position] ^ permuted[BitPermuter.position % 4]
                        ^ BitPermuter.permuteCountB * decodeKey);
                BitPermuter.position++;
            }
            // The four key chars are dropped from the returned string.
            decoded = new String(permuted, 4, permuted.length - 4);
        }
        result[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    final D1Task.Callback callback;
    final CardTaskHelper outer;
}
