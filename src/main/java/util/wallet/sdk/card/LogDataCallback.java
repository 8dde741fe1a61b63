/*
 * Reports a D1 operation's outcome to one callback, logging it without any caller-supplied text.
 * onSuccess logs a fixed WARN message and hands null to callback. onError logs the core error code
 * and the exception message at ERROR and hands on the wrapped exception. Labels come from decode,
 * which runs each pair of ints through a 16-round Feistel-style network keyed by roundKeys, with
 * shared state held in BlockCipherTables under its lock, then trims the chars to the length asked
 * for.
 */
package util.wallet.sdk.card;

import android.view.View;
import android.view.ViewConfiguration;

import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;
import com.galtador.gemalto.securelog.SecureLogLevel;

import util.crypto.BlockCipherTables;
import util.sdk.core.logging.SecureLogger;

final class LogDataCallback implements D1CCallback {
    private static int branchCounter;
    private static int branchState = 1;
    /**
     * Round keys for decode, which uses a copy each call. It needs at least 18 entries: keys 0 to
     * 15 for the rounds, 16 and 17 for the final XORs.
     */
    public static int[] roundKeys = {};

    /**
     * callback receives null on success or the wrapped error. No text is stored, so these log
     * lines carry no identifier.
     */
    LogDataCallback(CardTaskHelper clazz, D1Task.Callback callback) {
        this.outer = clazz;
        this.callback = callback;
    }

    @Override // com.galtador.gemalto.d1.core.D1CCallback
    public final void onSuccess(Object obj) {
        int next = branchState + 53;
        branchCounter = next % 128;
        int marker = next % 2 != 0 ? 0 : 1;
        // The success value obj is never read.
        logSuccess();
        if (marker != 1) {
            ((LogDataCallback) null).superHashCode();
            throw null;
        }
        int next2 = branchCounter + 117;
        branchState = next2 % 128;
        int parity = next2 % 2;
    }

    private void logSuccess() {
        int next = branchCounter + 91;
        branchState = next % 128;
        int parity = next % 2;
        SecureLogLevel level = SecureLogLevel.WARN;
        int[] tagData = {};
        int tagLength = View.combineMeasuredStates(0, 0) + 7;
        Object[] tagResult = new Object[1];
        decode(tagData, tagLength, tagResult);
        String tag = ((String) tagResult[0]).intern();
        // Four ints make two 64-bit blocks, so up to 8 chars. The length is 8 plus
        // getKeyRepeatDelay() >> 16, which stays 8 for any delay under 65536.
        int[] messageData = {-992246037, 486322915, 1009548156, 1856578892};
        int messageLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8;
        Object[] messageResult = new Object[1];
        decode(messageData, messageLength, messageResult);
        SecureLogger.log(level, tag, ((String) messageResult[0]).intern());
        // Null is passed on, as in LogCardCallback; callers get no result value.
        this.callback.onSuccess(null);
        int next2 = branchState + 57;
        branchCounter = next2 % 128;
        int parity2 = next2 % 2;
    }

    @Override // com.galtador.gemalto.d1.core.D1CCallback
    public final void onError(D1CException d1CException) {
        SecureLogLevel level = SecureLogLevel.ERROR;
        int[] tagData = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int tagLength = 8 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] tagResult = new Object[1];
        decode(tagData, tagLength, tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        int[] codeData = {};
        int codeLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 7;
        Object[] codeResult = new Object[1];
        decode(codeData, codeLength, codeResult);
        StringBuilder withCode = builder.append(((String) codeResult[0]).intern()).append(d1CException.getCoreErrorCode().getCode());
        // Two ints make one block of 4 chars. The length is 1 minus getWindowTouchSlop() >> 8.
        int[] messageData = {-418956736, 1524805054};
        int messageLength = 1 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] messageResult = new Object[1];
        decode(messageData, messageLength, messageResult);
        SecureLogger.log(level, tag, withCode.append(((String) messageResult[0]).intern()).append(d1CException.getMessage()).toString());
        // The exception goes out wrapped by CardTaskHelper.wrapError only after its details are
        // logged.
        this.callback.onError(CardTaskHelper.wrapError(d1CException));
        int next = branchState + 11;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string into result[0] with a 16-round block cipher.
    private static void decode(int[] data, int length, Object[] result) {
        String decoded;
        // The loop index and both halves are static fields of BlockCipherTables, so concurrent
        // decodes must be serialised on its lock.
        synchronized (BlockCipherTables.lock) {
            char[] block = new char[4];
            // Each int splits into a high and a low 16-bit char, so the output holds twice as many
            // chars as data has ints.
            char[] output = new char[data.length << 1];
            // scheduleKeys works on this copy, so nothing done here writes to roundKeys itself.
            int[] keys = (int[]) roundKeys.clone();
            BlockCipherTables.roundCountE = 0;
            // Steps two ints at a time and reads data[i + 1], so data.length must be even.
            while (BlockCipherTables.roundCountE < data.length) {
                block[0] = (char) (data[BlockCipherTables.roundCountE] >> 16);
                block[1] = (char) data[BlockCipherTables.roundCountE];
                block[2] = (char) (data[BlockCipherTables.roundCountE + 1] >> 16);
                block[3] = (char) data[BlockCipherTables.roundCountE + 1];
                // The four chars are rebuilt into two 32-bit halves; roundCountB holds the left
                // half and rightHalf the right.
                BlockCipherTables.roundCountB = (block[0] << 16) + block[1];
                BlockCipherTables.rightHalf = (block[2] << 16) + block[3];
                BlockCipherTables.scheduleKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with keys[round], passes it through mix, XORs
                    // that into the right half, then swaps the halves.
                    BlockCipherTables.rightHalf = BlockCipherTables.mix(BlockCipherTables.roundCountB ^= keys[round]) ^ BlockCipherTables.rightHalf;
                    int left = BlockCipherTables.roundCountB;
                    BlockCipherTables.roundCountB = BlockCipherTables.rightHalf;
                    BlockCipherTables.rightHalf = left;
                }
                // Undoes the last round's swap, then XORs the right half with keys[16] and the
                // left half with keys[17].
                int left = BlockCipherTables.roundCountB;
                BlockCipherTables.roundCountB = BlockCipherTables.rightHalf;
                BlockCipherTables.rightHalf = left;
                BlockCipherTables.rightHalf = left ^ keys[16];
                BlockCipherTables.roundCountB ^= keys[17];
                int finalLeft = BlockCipherTables.roundCountB;
                int finalRight = BlockCipherTables.rightHalf;
                block[0] = (char) (BlockCipherTables.roundCountB >>> 16);
                block[1] = (char) BlockCipherTables.roundCountB;
                block[2] = (char) (BlockCipherTables.rightHalf >>> 16);
                block[3] = (char) BlockCipherTables.rightHalf;
                BlockCipherTables.scheduleKeys(keys);
                // A block of ints i and i + 1 lands at output indexes 2i to 2i + 3. For example,
                // the second block (i = 2) fills indexes 4 to 7.
                output[BlockCipherTables.roundCountE << 1] = block[0];
                output[(BlockCipherTables.roundCountE << 1) + 1] = block[1];
                output[(BlockCipherTables.roundCountE << 1) + 2] = block[2];
                output[(BlockCipherTables.roundCountE << 1) + 3] = block[3];
                BlockCipherTables.roundCountE += 2;
            }
            // Only the first length chars are kept, dropping any spare chars from the last block.
            // A length above twice data.length throws StringIndexOutOfBoundsException.
            decoded = new String(output, 0, length);
        }
        result[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    final D1Task.Callback callback;
    final CardTaskHelper outer;
}
