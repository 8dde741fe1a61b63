/*
 * Wraps a cipher callback obtained from CipherFactory to encrypt a string's UTF-8 bytes under a
 * public key and later decrypt data, keeping the callback and a key id as instance state between
 * calls. encrypt stores the key id, and decrypt refuses to return data unless that id is
 * non-empty, so a successful decrypt needs an earlier encrypt on the same instance. The callback
 * is created lazily by whichever call comes first and is dropped by reset. Every message and
 * argument label is produced at run time by decodeString, which uses the static key words that
 * initKeys sets in the static initializer.
 */
package util.crypto.session;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;

import util.callback.CipherFactory;
import util.callback.CryptoException;
import util.callback.ErrorCallback;
import util.callback.Processor;
import util.callback.ResultCode;
import util.crypto.cipher.CipherException;
import util.codec3.Checks;
import util.codec3.RsaKeys;
import util.cipher.tables.StringCipher;

public final class SecureTokenClient {

    // Key words of the string decoder, set by initKeys().
    public static char key3;
    public static char key2;
    public static char key1;
    public static char key0;
    private static int flowCounter;
    private static final String INTERNAL_TEXT;
    public static final String EXPORTED_TEXT;
    public static final String EXPORTED_LABEL;
    private static final String INTERNAL_LABEL;
    private static int flowState;

    /**
     * Created on first use by encrypt or decrypt and shared by both; reset releases it and clears
     * it so the next call builds a fresh one.
     */
    private ErrorCallback callback;
    /**
     * Holds the key id written by encrypt; decrypt fails when it is null or empty.
     */
    private String exponent;

    static {
        flowState = 1;
        // The key words must be set before the first decodeString call, since decoding reads them;
        // moving this below any decode would decode with zeroed keys.
        initKeys();
        // decodeString truncates its output to this length, so the expression sets how many
        // decoded characters the constant keeps.
        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 22;
        Object[] result = new Object[1];
        decodeString("",
                length, result);
        INTERNAL_TEXT = ((String) result[0]).intern();
        int length1 = 16 - Color.blue(0);
        Object[] result1 = new Object[1];
        decodeString("",
                length1, result1);
        EXPORTED_TEXT = ((String) result1[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        int length2 = 16 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] result2 = new Object[1];
        decodeString("",
                length2, result2);
        EXPORTED_LABEL = ((String) result2[0]).intern();
        int length3 = AndroidCharacter.getMirror('0') - 19;
        Object[] result3 = new Object[1];
        decodeString("",
                length3, result3);
        INTERNAL_LABEL = ((String) result3[0]).intern();
        int step = flowCounter + 53;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * Releases the current callback, if there is one.
     */
    public final void reset() {
        ErrorCallback callback = this.callback;
        // The character comparison is just a null test: with no callback the method returns at
        // once, so calling reset twice is harmless.
        if ((callback != null ? 'P' : 'G') != 'P') {
            return;
        }
        int step = flowState + 85;
        flowCounter = step % 128;
        int parity = step % 2;
        // Release comes before clearing the field, so the callback is released exactly once while
        // it is still reachable.
        callback.release();
        this.callback = null;
        int step1 = flowCounter + 69;
        flowState = step1 % 128;
        int parity1 = step1 % 2;
    }

    /**
     * Encrypts the UTF-8 bytes of the given string with a public key built from the two byte arrays.
     * The given key id is remembered for later decryption.
     */
    public final byte[] encrypt(String modulus, String exponent, byte[] originalString, byte[] encryptKey) throws CipherException {
        int length = TextUtils.getOffsetAfter("", 0) + 29;
        Object[] result = new Object[1];
        decodeString("",
                length, result);
        // All four arguments are checked, each against its own decoded label, before the key id is
        // stored or any cipher work starts.
        Checks.checkString(modulus, ((String) result[0]).intern());
        int length1 = View.getDefaultSize(0, 0) + 29;
        Object[] result1 = new Object[1];
        decodeString("",
                length1, result1);
        Checks.checkString(exponent, ((String) result1[0]).intern());
        int length2 = 29 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] result2 = new Object[1];
        decodeString("",
                length2, result2);
        Checks.checkBytes(originalString, ((String) result2[0]).intern());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length3 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 28;
        Object[] result3 = new Object[1];
        decodeString("",
                length3, result3);
        Checks.checkBytes(encryptKey, ((String) result3[0]).intern());
        // The key id is stored before the encryption attempt, so it stays set even when encryption
        // then fails.
        this.exponent = exponent;
        CryptoException failure;
        try {
            if (callback == null) {
                int step = flowCounter + 51;
                flowState = step % 128;
                int parity = step % 2;
                // Both arms of the conditional call the same factory method, so the parity has no
                // effect on which callback is made.
                callback = (parity == 0 ? 0 : 1) != 0 ? CipherFactory.create() : CipherFactory.create();
                int step1 = flowCounter + 45;
                flowState = step1 % 128;
                int parity1 = step1 % 2;
            }
            // The key is built from encryptKey and originalString in that order; the string being
            // encrypted is modulus, not originalString.
            PublicKey publicKey = RsaKeys.toPublicKey(encryptKey, originalString);
            return CipherFactory.encryptWith(callback, publicKey, exponent, modulus.getBytes(StandardCharsets.UTF_8))
                    .getBytes();
        } catch (CryptoException cryptoException) {
            failure = cryptoException;
        }
        // Every failure in this class uses the same error code and differs only in its decoded
        // message.
        int errorCode = CipherException.ErrorCode.CODE_1284.codeValue();
        int messageLength = ImageFormat.getBitsPerPixel(0) + 17;
        Object[] messageResult = new Object[1];
        decodeString("",
                messageLength, messageResult);
        String errorMsg = ((String) messageResult[0]).intern();
        throw new CipherException(errorCode, errorMsg, failure);
    }

    /**
     * Decrypts the given bytes; requires a key id set by a prior call to encrypt.
     */
    public final byte[] decrypt(byte[] encryptedStr) throws CipherException {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int length = 30 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeString("",
                length, result);
        Checks.checkBytes(encryptedStr, ((String) result[0]).intern());
        CryptoException failure;
        try {
            // Builds the shared callback when neither encrypt nor an earlier decrypt has done so.
            if (callback == null) {
                int step = flowCounter + 115;
                flowState = step % 128;
                int parity = step % 2;
                if (parity != 0) {
                    callback = CipherFactory.create();
                } else {
                    callback = CipherFactory.create();
                    ((SecureTokenClient) null).superHashCode();
                    throw null;
                }
            }
            // Decryption runs before the key id is examined, so a missing id still costs a full
            // decrypt call before failing.
            Processor processor = CipherFactory.decryptWith(encryptedStr, callback);
            String keyId = this.exponent;
            if (keyId != null) {
                int step = flowState + 15;
                flowCounter = step % 128;
                int parity = step % 2;
                // Both arms test the same condition; data is returned only when the key id is
                // non-empty and the processor reports NO_ERROR.
                if (parity != 0 ? keyId.length() != 0 : keyId.length() != 0) {
                    if (ResultCode.NO_ERROR == processor.getResultCode()) {
                        return processor.getData();
                    }
                    // A processor result other than NO_ERROR raises a CipherException without a
                    // cause, unlike the caught-exception path.
                    int errorCode = CipherException.ErrorCode.CODE_1284.codeValue();
                    int messageLength = AndroidCharacter.getMirror('0') - 32;
                    Object[] messageResult = new Object[1];
                    decodeString("",
                            messageLength, messageResult);
                    String errorMsg = ((String) messageResult[0]).intern();
                    throw new CipherException(errorCode, errorMsg);
                }
            }
            // No key id has been set.
            int errorCode = CipherException.ErrorCode.CODE_1284.codeValue();
            int messageLength = 22 - TextUtils.indexOf("", "", 0);
            Object[] messageResult = new Object[1];
            decodeString("",
                    messageLength, messageResult);
            String errorMsg = ((String) messageResult[0]).intern();
            throw new CipherException(errorCode, errorMsg);
        } catch (CryptoException e) {
            failure = e;
        }
        int errorCode = CipherException.ErrorCode.CODE_1284.codeValue();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int messageLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15;
        Object[] messageResult = new Object[1];
        decodeString("",
                messageLength, messageResult);
        String errorMsg = ((String) messageResult[0]).intern();
        throw new CipherException(errorCode, errorMsg, failure);
    }

    // Decodes an encoded string constant with a 16-round TEA-style block decryption.
    private static void decodeString(String string, int length, Object[] objArr) {
        char[] source = string != null ? string.toCharArray() : null;
        String decoded;
        synchronized (StringCipher.lock) {
            char[] output = new char[source.length];
            StringCipher.index = 0;
            char[] block = new char[2];
            while (StringCipher.index < source.length) {
                block[0] = source[StringCipher.index];
                block[1] = source[StringCipher.index + 1];
                // The round sum starts at 58224 and drops by 40503 each round, so after the first
                // round it is 17721; it is an int, while the halves are cut back to 16 bits by the
                // char casts.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // The right half is updated first from the left half with key2 and key3, then
                    // the left half from the new right with key0 and key1, the reverse of the
                    // order an encoding round would use.
                    char newRight = (char) (right - ((left + sum) ^ ((left << 4) + key2) ^ ((left >>> 5) + key3)));
                    block[1] = newRight;
                    int mixed = (newRight + sum) ^ ((newRight << 4) + key0);
                    block[0] = (char) (left - (((newRight >>> 5) + key1) ^ mixed));
                    sum -= 40503;
                }
                output[StringCipher.index] = block[0];
                output[StringCipher.index + 1] = block[1];
                StringCipher.index += 2;
            }
            // Only the first length characters are kept, so length must not exceed the source
            // length or the String constructor throws.
            decoded = new String(output, 0, length);
        }
        objArr[0] = decoded;
    }

    /**
     * Sets the four 16-bit key words that decodeString reads; the static initializer calls it
     * before any decoding.
     */
    static void initKeys() {
        key1 = '\u86a7';
        key2 = '\u2c13';
        key3 = '\uba0a';
        key0 = '\u8ae0';
    }

    /**
     * Returns Object's identity hash; this final class does not override hashCode, so the result
     * matches hashCode().
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
