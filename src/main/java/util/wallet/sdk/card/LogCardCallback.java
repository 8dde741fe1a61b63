/*
 * Passes the outcome of a D1 card operation on to a caller's callback, logging it first. onSuccess
 * ignores the result object, logs a WARN line with the encoded text and hands null to
 * resultCallback. onError logs the core error code, the message and the encoded text at ERROR and
 * hands on the exception wrapped by CardTaskHelper.wrapError. Every log label is a slice of the
 * static encodedChars array, chosen by an offset, a length and a 16-bit mask, and rebuilt by
 * decode under TokenCache's lock.
 */
package util.wallet.sdk.card;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;
import com.galtador.gemalto.securelog.SecureLogLevel;

import util.crypto.TokenCache;
import util.sdk.core.logging.SecureLogger;

final class LogCardCallback implements D1CCallback {
    private static int branchCounter;
    private static int branchState = 1;
    /**
     * Multiplied by the char index inside decode. Only the low 16 bits of each product reach the
     * output, because the result is cast to char.
     */
    public static long decodeKey = 352070123886618228L;
    /**
     * Holds every label back to back. decode reads indexes offset through offset + length - 1, so
     * each slice must stay in bounds or ArrayIndexOutOfBoundsException is thrown.
     */
    public static char[] encodedChars = {};

    /**
     * str is the identifier logged, encoded, with every outcome; callback receives null on success
     * or the wrapped error.
     */
    LogCardCallback(CardTaskHelper clazz, String str, D1Task.Callback callback) {
        this.outer = clazz;
        this.text = str;
        this.resultCallback = callback;
    }

    @Override // com.galtador.gemalto.d1.core.D1CCallback
    public final void onSuccess(Object obj) {
        int next = branchState + 43;
        branchCounter = next % 128;
        int parity = next % 2;
        // The success value obj is never read; only the fact of success is passed on.
        logSuccess();
        int next2 = branchState + 99;
        branchCounter = next2 % 128;
        if ((next2 % 2 != 0 ? 0 : 1) != 1) {
            ((LogCardCallback) null).superHashCode();
            throw null;
        }
    }

    private void logSuccess() {
        SecureLogLevel level = SecureLogLevel.WARN;
        // Drawable.resolveOpacity returns its argument when both arguments are equal, so the tag
        // slice starts at index 0.
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        int tagLength = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        char tagMask = (char) (KeyEvent.getDeadChar(0, 0) + 51571);
        Object[] tagResult = new Object[1];
        decode(resolveOpacity, tagLength, tagMask, tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        // Color.argb(0, 0, 0, 0) and Color.red(0) are both 0, so the prefix is the 9-char slice at
        // indexes 7 to 15.
        int prefixOffset = 7 - Color.argb(0, 0, 0, 0);
        int prefixLength = Color.red(0) + 9;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the process CPU time is 1 once the process has run, which makes this mask
        // 21356.
        char prefixMask = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21355);
        Object[] prefixResult = new Object[1];
        decode(prefixOffset, prefixLength, prefixMask, prefixResult);
        SecureLogger.log(level, tag,
                builder.append(((String) prefixResult[0]).intern()).append(SecureLogger.encodeBytes(this.text)).toString());
        // Null rather than the operation's result, so callers learn only that the operation
        // succeeded.
        this.resultCallback.onSuccess(null);
        int next = branchState + 13;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    @Override // com.galtador.gemalto.d1.core.D1CCallback
    public final void onError(D1CException d1CException) {
        SecureLogLevel level = SecureLogLevel.ERROR;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // A running device has positive elapsed nanoseconds, so the offset is 0 and the length is
        // 7. The CPU-time sign raises the mask to 51571, the same slice and mask as the success
        // path's tag whenever getDeadChar(0, 0) returns 0.
        int tagOffset = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        int tagLength = 8 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char tagMask = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 51570);
        Object[] tagResult = new Object[1];
        decode(tagOffset, tagLength, tagMask, tagResult);
        int zero = 0;
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        int codeOffset = 16 - KeyEvent.getDeadChar(0, 0);
        // lastIndexOf finds nothing in an empty string and returns -1, so the code label is the 7
        // chars at indexes 16 to 22, right after the prefix.
        int codeLength = 6 - TextUtils.lastIndexOf("", '0', 0);
        char codeMask = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] codeResult = new Object[1];
        decode(codeOffset, codeLength, codeMask, codeResult);
        StringBuilder withCode = builder.append(((String) codeResult[0]).intern()).append(d1CException.getCoreErrorCode().getCode());
        // keyCodeFromString("") gives 0, placing the message label at index 23. The positive
        // scroll friction makes its length 1.
        int messageOffset = KeyEvent.keyCodeFromString("") + 23;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int messageLength = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
        char messageMask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] messageResult = new Object[1];
        decode(messageOffset, messageLength, messageMask, messageResult);
        StringBuilder withMessage = withCode.append(((String) messageResult[0]).intern()).append(d1CException.getMessage());
        int textOffset = View.resolveSizeAndState(0, 0, 0) + 24;
        // -16777215 minus -16777216 is 1, and resolveSizeAndState(0, 0, 0) is 0, so the text label
        // is the single char at index 24.
        int textLength = -16777215 - Color.rgb(0, 0, 0);
        char textMask = (char) (ViewConfiguration.getTouchSlop() >> 8);
        Object[] textResult = new Object[1];
        decode(textOffset, textLength, textMask, textResult);
        SecureLogger.log(level, tag,
                withMessage.append(((String) textResult[0]).intern()).append(SecureLogger.encodeBytes(this.text)).toString());
        this.resultCallback.onError(CardTaskHelper.wrapError(d1CException));
        int next = branchCounter + 117;
        branchState = next % 128;
        if ((next % 2 != 0 ? 1 : zero) != 1) {
            ((LogCardCallback) null).superHashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string from encodedChars into result[0].
    private static void decode(int offset, int length, char mask, Object[] result) {
        String decoded;
        // TokenCache.cacheCount is static and acts as the loop index, so only one decode may run
        // at a time.
        synchronized (TokenCache.lock) {
            // A length of 0 yields an empty string; a negative length throws
            // NegativeArraySizeException.
            char[] output = new char[length];
            TokenCache.cacheCount = 0;
            while (TokenCache.cacheCount < length) {
                // The encoded char is XORed with index * decodeKey cut to 16 bits and with the
                // mask. At index 0 the product is 0, so only the mask applies.
                output[TokenCache.cacheCount] = (char) (int) (encodedChars[TokenCache.cacheCount + offset] ^ TokenCache.cacheCount * decodeKey ^ mask);
                TokenCache.cacheCount++;
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    final String text;
    final D1Task.Callback resultCallback;
    final CardTaskHelper outer;
}
