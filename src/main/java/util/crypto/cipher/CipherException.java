/*
 * Carries a CipherException.ErrorCode, a numeric code with a message, as a PayException whose
 * message is taken from that code. Four fixed codes are built in the static initializer from
 * strings produced by decode. The int-based constructors instead build a new code through forCode,
 * whose message joins decoded text, the number and the caller's reason, and they also keep that
 * reason. getErrorCode returns the stored code, and the static flowIndex and flowSeed counters are
 * shared by all instances and changed as methods run.
 */
package util.crypto.cipher;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import util.crypto.text.StringCipher;
import util.tpc.error.PayException;

public final class CipherException extends PayException {

    // Control-flow obfuscation state
    private static int flowIndex = 0;

    private static int flowSeed = 1;

    private final ErrorCode errorCode;
    private String reason;


    @Override
    public final util.tpc.error.ErrorCode getErrorCode() {
        int next = flowIndex + 35;
        flowSeed = next % 128;
        // Both branches call resolveCode(), so the stored errorCode is returned either way.
        if ((next % 2 == 0 ? 33 : 6) == 6) return resolveCode();
        return resolveCode();
    }

    public CipherException(ErrorCode code) {
        super(ErrorCode.messageOf(code));
        this.errorCode = code;
    }

    public CipherException(ErrorCode code, Throwable cause) {
        super(ErrorCode.messageOf(code), cause);
        this.errorCode = code;
    }

    public CipherException(int code, String reason) {
        // The reason ends up both in the built message and in the reason field, which is assigned
        // only after the delegated constructor has passed the message to the superclass.
        this(ErrorCode.forCode(code, reason));
        this.reason = reason;
    }

    public CipherException(int code, String reason, Throwable cause) {
        this(ErrorCode.forCode(code, reason), cause);
        this.reason = reason;
    }

    private ErrorCode resolveCode() {
        flowIndex = (flowSeed + 43) % 128;
        ErrorCode code = errorCode;
        flowSeed = (flowIndex + 65) % 128;
        return code;
    }

    /**
     * Pairs an integer code with its message, and because the constructor is private, instances
     * come only from the static initializer and from create.
     */
    public static final class ErrorCode implements util.tpc.error.ErrorCode {

        // Key words for the string decoding below
        public static char key0;

        public static char key1;

        public static char key2;

        public static char key3;
        private static int flowIndex = 0;

        private static int flowSeed = 1;
        public static final ErrorCode CODE_1281;

        public static final ErrorCode CODE_1282;

        public static final ErrorCode CODE_1283;

        public static final ErrorCode CODE_1284;
        private int code;
        private String message;

        private ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Reads the same code field as getIntegerCode.
         */
        public final int codeValue() {
            flowIndex = (flowSeed + 79) % 128;
            int result = code;
            flowSeed = (flowIndex + 53) % 128;
            return result;
        }

        @Override
        public final int getIntegerCode() {
            int next = flowIndex + 117;
            flowSeed = next % 128;
            if ((next % 2 == 0 ? 18 : 36) != 18) {
                int result = code;
                flowIndex = (flowSeed + 91) % 128;
                return result;
            } else {
                super.hashCode();
                throw null;
            }
        }

        @Override
        public final String getMessage() {
            flowIndex = (flowSeed + 15) % 128;
            String result = message;
            flowSeed = (flowIndex + 97) % 128;
            return result;
        }

        static String messageOf(ErrorCode errorCode) {
            int next = flowIndex + 91;
            flowSeed = next % 128;
            String result = errorCode.message;
            if (next % 2 == 0) {
                ((ErrorCode) null).superHashCode();
                throw null;
            }
            return result;
        }

        static ErrorCode forCode(int code, String reason) {
            flowIndex = (flowSeed + 93) % 128;
            return create(code, reason);
        }

        private static ErrorCode create(int code, String reason) {
            // The message is a decoded prefix, then the numeric code, then a decoded separator,
            // then the reason, concatenated in that order.
            ErrorCode errorCode = new ErrorCode(code, new StringBuilder().append((decode("", 1 - TextUtils.indexOf("", ""))).intern()).append(code).append((decode("", TextUtils.getOffsetBefore("", 0) + 2)).intern()).append(reason).toString());
            flowIndex = (flowSeed + 69) % 128;
            return errorCode;
        }

        // Decodes an obfuscated string: 16 TEA-style rounds over each pair of chars
        private static String decode(String str, int length) {
            // The input must have an even number of chars, because each pass reads the pair at
            // cursor and cursor + 1 and an odd length would run past the array.
            char[] chars = str != null ? str.toCharArray() : null;
            String result;
            // StringCipher.cursor is a shared static position, so holding the lock keeps two
            // decodes from moving it at the same time.
            synchronized (StringCipher.lock) {
                char[] out = new char[chars.length];
                StringCipher.cursor = 0;
                char[] block = new char[2];

                while (StringCipher.cursor < chars.length) {
                    block[0] = chars[StringCipher.cursor];
                    block[1] = chars[StringCipher.cursor + 1];
                    // sum starts at 58224 and drops by 40503 after each of the 16 rounds, wrapping
                    // as an int; each round updates block[1] from block[0], then block[0] from the
                    // new block[1], mixing in all four key words.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char first = block[0];
                        char second = (char) (block[1] - ((first + sum) ^ ((first << 4) + key1) ^ ((first >>> 5) + key2)));
                        block[1] = second;
                        block[0] = (char) (first - (((second >>> 5) + key0) ^ ((second + sum) ^ ((second << 4) + key3))));
                        sum -= 40503;
                    }
                    out[StringCipher.cursor] = block[0];
                    out[StringCipher.cursor + 1] = block[1];
                    StringCipher.cursor = StringCipher.cursor + 2;
                }
                // Only the first length chars are kept, so length must not exceed the input size.
                result = new String(out, 0, length);
            }
            return result;
        }

        static {
            // initKeys must run before any decode call, since every round of decode mixes in key0
            // to key3.
            initKeys();
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            // Each length argument is computed from a platform call combined with a constant.
            CODE_1281 = new ErrorCode(1281, decode("", 15 - (timeout < 0 ? -1 : (timeout == 0 ? 0 : 1))).intern());
            int black = Color.rgb(0, 0, 0);
            CODE_1282 = new ErrorCode(1282, decode("", black + 16777251).intern());
            int lastIndex = TextUtils.lastIndexOf("", '0');
            CODE_1283 = new ErrorCode(1283, decode("", 33 - lastIndex).intern());
            int resolvedSize = View.resolveSize(0, 0);
            CODE_1284 = new ErrorCode(1284, decode("", 24 - resolvedSize).intern());
            flowIndex = (flowSeed + 1) % 128;
        }

        /**
         * Assigns the four key words; the static initializer calls it before the first decode.
         */
        static void initKeys() {
            key0 = '\uec39';
            key1 = '\u9cfc';
            key2 = '\ua9cf';
            key3 = '\udfb2';
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
