/*
 * Turns a DigitizationKeys result from the base task into a CardDetails for a second callback,
 * logging each outcome on the way. The base task, built with the first callback, ends in
 * handleResult on success or onError on failure. Each path builds a log line from labels rebuilt
 * by decode plus the text field run through SecureLogger.encodeBytes, hands it to
 * SecureLogger.log, then reports to resultCallback. decode shares BitPermuter's static lock and
 * counters with other classes that call it.
 */
package util.wallet.sdk.card;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.card.CardDetails;
import com.galtador.gemalto.d1.core.D1CException;
import com.galtador.gemalto.securelog.SecureLogLevel;

import util.crypto.BitPermuter;
import util.sdk.core.logging.SecureLogger;
import util.payment.provisioning.DigitizationKeys;

final class CardDetailsTask extends CardTaskHelper.BaseCallbackTask {
    private static int branchCounter;
    private static int branchState = 1;
    /**
     * Mixed into every char that decode produces. It is public and non-final, so reassigning it
     * changes every label this class logs.
     */
    public static long decodeKey = -4442044986681760789L;

    /**
     * callback drives the base task. callback2 receives the finished CardDetails or the wrapped
     * error. str is appended, encoded, to every log line.
     */
    CardDetailsTask(CardTaskHelper clazz, D1Task.Callback callback, String str, D1Task.Callback callback2) {
        super(callback);
        this.outer = clazz;
        this.text = str;
        this.resultCallback = callback2;
    }

    @Override
    protected final void handleResult(Object obj) {
        int next = branchState + 97;
        branchCounter = next % 128;
        int parity = next % 2;
        // The cast expects the base task to deliver a DigitizationKeys; any other type throws
        // ClassCastException before anything is logged or reported.
        sendDetails((DigitizationKeys) obj);
        int next2 = branchState + 97;
        branchCounter = next2 % 128;
        int parity2 = next2 % 2;
    }

    private void sendDetails(DigitizationKeys digitizationKeys) {
        SecureLogLevel level = SecureLogLevel.WARN;
        int tagSeed = 1 - View.MeasureSpec.getSize(0);
        Object[] tagResult = new Object[1];
        // MeasureSpec.getSize(0) masks 0 down to 0, so this seed is 1. The prefix seed below is
        // also 1, because TextUtils.indexOf on two empty strings returns 0.
        decode("", tagSeed, tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        int prefixSeed = 1 - TextUtils.indexOf("", "", 0);
        Object[] prefixResult = new Object[1];
        decode("", prefixSeed, prefixResult);
        SecureLogger.log(level, tag,
                builder.append(((String) prefixResult[0]).intern()).append(SecureLogger.encodeBytes(this.text)).toString());
        // The HPay status, SPay status and user details are dereferenced without a check, so a
        // null from any of them throws NullPointerException. Only the GPay status may be null, and
        // it then reaches CardDetails as null.
        this.resultCallback.onSuccess(new CardDetails(digitizationKeys.getHpayDigitizationStatus().clone(),
                digitizationKeys.getSpayDigitizationStatus().clone(), digitizationKeys.getUserDetails().clone(),
                digitizationKeys.getGpayDigitizationStatus() == null ? null : digitizationKeys.getGpayDigitizationStatus().clone()));
    }

    /**
     * Failure path: logs the core error code, the exception message and the encoded text at ERROR,
     * then reports the exception wrapped by CardTaskHelper.wrapError instead of the raw
     * D1CException.
     */
    @Override
    public final void onError(D1CException d1CException) {
        SecureLogLevel level = SecureLogLevel.ERROR;
        int tagSeed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
        Object[] tagResult = new Object[1];
        decode("", tagSeed, tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        int codeSeed = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] codeResult = new Object[1];
        decode("", codeSeed, codeResult);
        StringBuilder withCode = builder.append(((String) codeResult[0]).intern()).append(d1CException.getCoreErrorCode().getCode());
        int messageSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
        Object[] messageResult = new Object[1];
        decode("", messageSeed, messageResult);
        StringBuilder withMessage = withCode.append(((String) messageResult[0]).intern()).append(d1CException.getMessage());
        long uptimeMillis = SystemClock.uptimeMillis();
        // The seed is the sign of uptimeMillis, which is 1 once the device has been up for any
        // time.
        int textSeed = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
        Object[] textResult = new Object[1];
        decode("", textSeed, textResult);
        SecureLogger.log(level, tag,
                withMessage.append(((String) textResult[0]).intern()).append(SecureLogger.encodeBytes(this.text)).toString());
        // The error reaches the caller only after the log line is written, so an exception thrown
        // while logging stops the caller from hearing of the failure.
        this.resultCallback.onError(CardTaskHelper.wrapError(d1CException));
        int next = branchState + 15;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 24 : 65) != 65) {
            ((CardDetailsTask) null).superHashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(String encoded, int seed, Object[] result) {
        // A null input is passed on as a null array rather than being replaced by an empty one.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // BitPermuter.position and permuteCountB are static and serve as this loop's counters.
        // Holding the shared lock stops two threads that decode at once from overwriting each
        // other's counters.
        synchronized (BitPermuter.lock) {
            // The first four chars of the permuted array act as a key block. They are read but
            // never rewritten, and they are dropped from the result.
            char[] permuted = BitPermuter.permute(decodeKey, chars, seed);
            BitPermuter.position = 4;
            while (BitPermuter.position < permuted.length) {
                BitPermuter.permuteCountB = BitPermuter.position - 4;
                // Each later char is XORed with the key char at position % 4 and with (position -
                // 4) * decodeKey cut to 16 bits. For example, at position 5 the mask is
                // permuted[1] ^ (char) (1 * decodeKey).
                permuted[BitPermuter.position] = (char) (int) (permuted[BitPermuter.position] ^ permuted[BitPermuter.position % 4]
                        ^ BitPermuter.permuteCountB * decodeKey);
                BitPermuter.position++;
            }
            // Only chars from index 4 on are kept, so a permuted array of exactly four chars
            // decodes to an empty string.
            decoded = new String(permuted, 4, permuted.length - 4);
        }
        // result is the caller's own one-slot array, so it is filled after the lock is released.
        result[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * This callback receives the outcome, not the one passed to the base task.
     */
    final D1Task.Callback resultCallback;
    /**
     * The text is only ever logged through SecureLogger.encodeBytes, never as given.
     */
    final String text;
    final CardTaskHelper outer;
}
