/*
 * Relays the result of a base D1 task to a second callback with logging. handleResult ignores its
 * argument, logs a WARN line with the encoded text and hands null on. onError logs the code, the
 * message and the encoded text at ERROR and hands on the exception wrapped by
 * CardTaskHelper.wrapError. Labels come from decode, a multiply-with-carry style generator over
 * four 16-bit state words and four carry words whose output is XORed into each input char. decode
 * holds AddressRules.lock because its counters are static fields there.
 */
package util.wallet.sdk.card;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.core.D1CException;
import com.galtador.gemalto.securelog.SecureLogLevel;

import util.crypto.AddressRules;
import util.sdk.core.logging.SecureLogger;

final class LogEnrollTask extends CardTaskHelper.BaseCallbackTask {
    private static int branchCounter;
    private static int branchState = 1;
    /**
     * decodeKey, decodeMask and decodeChar are all XORed into every output char, so only their
     * combined low 16 bits matter.
     */
    public static long decodeKey;
    public static int decodeMask;
    public static char decodeChar = '\u5b9b';

    /**
     * callback drives the base task, callback2 receives null or the wrapped error, and str is
     * logged in encoded form.
     */
    LogEnrollTask(CardTaskHelper clazz, D1Task.Callback callback, String str, D1Task.Callback callback2) {
        super(callback);
        this.outer = clazz;
        this.text = str;
        this.resultCallback = callback2;
    }

    @Override
    protected final void handleResult(Object obj) {
        int next = branchState + 57;
        branchCounter = next % 128;
        int marker = next % 2 != 0 ? 55 : 74;
        // The result object passed to handleResult is never read.
        logSuccess();
        if (marker == 55) {
            ((LogEnrollTask) null).superHashCode();
            throw null;
        }
        int next2 = branchCounter + 21;
        branchState = next2 % 128;
        int parity = next2 % 2;
    }

    private void logSuccess() {
        SecureLogLevel level = SecureLogLevel.WARN;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char tagMask = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        // myPid() >> 22 is 0 for any pid below 4194304, so the increment is 1693533888, the same
        // base the error path uses for its tag.
        int tagIncrement = 1693533888 - (android.os.Process.myPid() >> 22);
        Object[] tagResult = new Object[1];
        decode(tagMask, tagIncrement, "", "\0\0\0\0", "", tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char prefixMask = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        // getAbsoluteGravity(0, 0) is 0, so the increment is -2145538513. Only its low 16 bits
        // matter inside decode.
        int prefixIncrement = Gravity.getAbsoluteGravity(0, 0) - 2145538513;
        Object[] prefixResult = new Object[1];
        decode(prefixMask, prefixIncrement, "", "\0\0\0\0", "", prefixResult);
        SecureLogger.log(level, tag,
                builder.append(((String) prefixResult[0]).intern()).append(SecureLogger.encodeBytes(this.text)).toString());
        this.resultCallback.onSuccess(null);
        int next = branchState + 37;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onError(D1CException d1CException) {
        SecureLogLevel level = SecureLogLevel.ERROR;
        char tagMask = (char) (KeyEvent.getMaxKeyCode() >> 16);
        int tagIncrement = 1693533888 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] tagResult = new Object[1];
        decode(tagMask, tagIncrement, "", "\0\0\0\0", "", tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        char codeMask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        // indexOf of an empty string in an empty string is 0, leaving the increment at -519955405.
        int codeIncrement = TextUtils.indexOf("", "") - 519955405;
        Object[] codeResult = new Object[1];
        decode(codeMask, codeIncrement, "", "\0\0\0\0", "", codeResult);
        StringBuilder withCode = builder.append(((String) codeResult[0]).intern()).append(d1CException.getCoreErrorCode().getCode());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char messageMask = (char) (17976 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume is added to the base: 0 when the minimum is 0.0, giving
        // -101257010.
        int messageIncrement = -101257010 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] messageResult = new Object[1];
        decode(messageMask, messageIncrement, "", "\0\0\0\0", "", messageResult);
        StringBuilder withMessage = withCode.append(((String) messageResult[0]).intern()).append(d1CException.getMessage());
        float maxVolume = AudioTrack.getMaxVolume();
        char textMask = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 59161);
        // indexOf on empty strings is 0, so the increment is 219285386. The mask is 59162 when the
        // maximum volume is positive.
        int textIncrement = TextUtils.indexOf("", "", 0) + 219285386;
        Object[] textResult = new Object[1];
        decode(textMask, textIncrement, "", "\0\0\0\0", "", textResult);
        SecureLogger.log(level, tag,
                withMessage.append(((String) textResult[0]).intern()).append(SecureLogger.encodeBytes(this.text)).toString());
        this.resultCallback.onError(CardTaskHelper.wrapError(d1CException));
        int next = branchState + 49;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(char mask, int increment, String encoded, String carrySeed, String stateSeed, Object[] result) {
        char[] stateChars = (char[]) (stateSeed != null ? stateSeed.toCharArray() : stateSeed);
        char[] carryChars = (char[]) (carrySeed != null ? carrySeed.toCharArray() : carrySeed);
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // AddressRules.ruleA and cipherA are static and drive the loop, so decodes must not
        // overlap.
        synchronized (AddressRules.lock) {
            char[] state = (char[]) stateChars.clone();
            char[] carry = (char[]) carryChars.clone();
            // The state and carry strings must each hold four chars, since indexes 0 to 3 are read
            // and written. The mask seeds state[0], and the increment is added to carry[2] cut to
            // 16 bits; for example, an increment of 65537 adds 1.
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) increment;
            // The output has as many chars as the input, so an empty input gives an empty string.
            int length = input.length;
            char[] output = new char[length];
            AddressRules.ruleA = 0;
            while (AddressRules.ruleA < length) {
                int carryIndex = (AddressRules.ruleA + 2) % 4;
                int stateIndex = (AddressRules.ruleA + 3) % 4;
                // At step i, state[i % 4] * 32718 plus carry[(i + 2) % 4] mod 65535 becomes the
                // new word. The quotient from state[(i + 3) % 4] with the same carry is the next
                // carry. At i = 0, state[0] and carry[2] are read, and carry[3] and state[3] are
                // written.
                AddressRules.cipherA = (char) ((state[AddressRules.ruleA % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                // The new word replaces state[(i + 3) % 4]. The carry written at one step is read
                // at the next: carry[3], written at i = 0, is read at i = 1.
                state[stateIndex] = AddressRules.cipherA;
                int position = AddressRules.ruleA;
                char encodedChar = input[AddressRules.ruleA];
                // The fresh state word, XORed with the three static values, is XORed onto the
                // input char to give the output char.
                output[position] = (char) (int) (state[stateIndex] ^ encodedChar ^ decodeKey ^ decodeMask ^ decodeChar);
                AddressRules.ruleA++;
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    final D1Task.Callback resultCallback;
    final String text;
    final CardTaskHelper outer;
}
