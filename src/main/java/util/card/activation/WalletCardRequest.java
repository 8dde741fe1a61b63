/*
 * Builds a wallet card activation request: formatPath keeps the account holder and fills a decoded
 * format with its account number, and getMethod picks the request method. setWalletName draws two
 * random seeds and 16 random bytes, has CipherProvider transform them, then checks a checksum byte
 * and reads a status byte at positions derived from the seeds. On one status it runs the request
 * and caches the response body under a hashed key. accountHolder must already be set by formatPath
 * by then, because buildMerchantString runs before execute(). Strings are built at run time by two
 * static decoders that read key fields the static block sets first.
 */
package util.card.activation;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;

import com.galtador.gemalto.d1.core.D1Core;

import java.security.SecureRandom;
import java.util.Random;

import util.http.KeyMaterial;
import util.http.RequestException;
import util.http.HttpRequest.ActivationMethod;
import util.card.cipher.XorStringCipher;
import util.codec2.StringCodec;
import util.codec3.HashUtils;
import util.modes.ActivationException;
import util.card4.KeyCache;
import util.collect.CipherProvider;

public class WalletCardRequest extends CardActivationErrorBase {

    public static int getSourceLayoutResId;
    public static long onDrawForeground;
    private static int inputState;
    public static byte[] setPadding;
    private static final String foregroundTint;
    private static int selectState;

    /**
     * Set only by formatPath and read by buildMerchantString, so it is null until formatPath has
     * run.
     */
    private AccountNumberHolder accountHolder;

    static {
        selectState = 1;
        // initKey must run before values, which XORs with onDrawForeground, and initPadding sets
        // the table that decodeBytes reads.
        initKey();
        initPadding();
        // The length of the zero vector is 0, so sign is 0, and that is the offset passed to
        // values.
        float length = PointF.length(0.0F, 0.0F);
        int sign = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
        Object[] result = new Object[1];
        values("", sign, result);
        foregroundTint = ((String) result[0]).intern();
        int step = inputState + 97;
        selectState = step % 128;
    }

    public WalletCardRequest(String sourceResponse, AccountNumberHolder textSupplier) {
        super(sourceResponse, textSupplier);
    }

    @Override
    protected final String formatPath(TextConstants textConstants) {
        int step = inputState + 63;
        selectState = step % 128;
        // The cast requires an AccountNumberHolder and throws ClassCastException for any other
        // TextConstants.
        accountHolder = (AccountNumberHolder) textConstants;
        int start = TextUtils.indexOf("", "", 0);
        Object[] format = new Object[1];
        values("", start, format);
        // The decoded format receives the account number as its only argument.
        String selectState_Format_inputState = String.format(((String) format[0]).intern(), accountHolder.getAccountNumber());
        int next = inputState + 1;
        selectState = next % 128;
        return selectState_Format_inputState;
    }

    @Override
    protected final ActivationMethod getMethod() {
        int step = selectState + 15;
        inputState = step % 128;
        ActivationMethod method = ActivationMethod.performClick;
        int next = inputState + 59;
        selectState = next % 128;
        return method;
    }

    /**
     * Lets the key block be transformed with two random seeds, verifies its checksum byte and,
     * depending on the status byte, either throws or enrolls the credentials.
     *
     * @return the result of enrolling the credentials
     * @throws RequestException
     * @throws ActivationException
     */
    public final int setWalletName() throws RequestException, ActivationException {
        try {
            int state = inputState;
            int step = state + 31;
            selectState = step % 128;
            byte[] encryptedKey = new byte[16];
            step = state + 85;
            selectState = step % 128;
            byte[] padding;
            Random rng;
            try {
                padding = setPadding;
                byte b = padding[12];
                Object[] className = new Object[1];
                decodeBytes(b, b, b, className);
                // The class is loaded by a name from decodeBytes and created reflectively. If the
                // constructor fails, the cause is rethrown instead of the reflective wrapper.
                rng = (SecureRandom) Class.forName((String) className[0]).getDeclaredConstructor().newInstance();
            } catch (Throwable $e$)  { Throwable $cause$ = $e$.getCause(); if ($cause$ != null) throw $cause$; throw $e$; } // Generate random seed A

            // nextInt(0xFF) yields 0 to 254. The seed goes to signBlock and also picks the byte
            // positions below.
            int s_a = rng.nextInt(0xFF);

            Random rngB;
            try {
                byte b = padding[12];
                Object[] className = new Object[1];
                decodeBytes(b, b, b, className);
                rngB = (SecureRandom) Class.forName((String) className[0]).getDeclaredConstructor().newInstance();
            } catch (Throwable $e$0)  { Throwable $cause$0 = $e$0.getCause(); if ($cause$0 != null) throw $cause$0; throw $e$0; } // Generate random seed B
            int s_b = rngB.nextInt(0xFF);

            Random rngBytes;
            try {
                byte b = padding[12];
                Object[] className = new Object[1];
                decodeBytes(b, b, b, className);
                rngBytes = (SecureRandom) Class.forName((String) className[0]).getDeclaredConstructor().newInstance();
            } catch (Throwable $e$1)  { Throwable $cause$1 = $e$1.getCause(); if ($cause$1 != null) throw $cause$1; throw $e$1; }
            rngBytes.nextBytes(encryptedKey); // Random bytes

            // The returned block must have at least 16 bytes, since the checksum loop and both
            // positions index up to 15.
            byte[] generatedEcidentifier = CipherProvider.getInstance(D1Core.getApplicationContext()).signBlock(encryptedKey, s_a, s_b);

            // Because ^ binds tighter than |, s_c works out to (s_a ^ s_b) % 16 and s_d to (s_a |
            // s_b) % 16. For example, s_a 5 and s_b 3 give s_c 6 and s_d 7.
            int tmp_s_mixed_input_Signless = (s_a & s_b);
            int s_c = ((s_a | s_b) ^ tmp_s_mixed_input_Signless) % 16;
            int s_d = (tmp_s_mixed_input_Signless | s_a ^ s_b) % 16;

            // They match when s_a & s_b has no bits in the low four. For example, s_a 4 and s_b 0
            // both give 4, so s_c moves to 5. The modulo turns 15 into 0.
            if (s_c == s_d) {
                s_c = (s_c + 1) % 16; // move the checksum index so that it differs from the status index
                int equalStep = inputState + 89;
                selectState = equalStep % 128;
            }

            int loopStep = selectState + 65;
            inputState = loopStep % 128;

            // On the summing path all 16 signed bytes are added, the checksum byte included, so
            // subtracting it below leaves the sum of the other fifteen.
            int checksum = 0x0;
            int i = 0;
            while (i < 16) {
                int roundStep = inputState + 103;
                selectState = roundStep % 128;
                if (roundStep % 2 == 0) {
                    checksum /= generatedEcidentifier[i];
                    i += 49;
                    continue;
                }
                checksum += generatedEcidentifier[i];
                i++;
            }

            byte checkByte = generatedEcidentifier[s_c];
            // Java's % keeps the dividend's sign, so a negative sum gives a negative remainder
            // before the byte cast. For example, if the other bytes sum to 300, the check byte
            // must be 45.
            if (checkByte != (byte) ((checksum - checkByte) % 0xFF)) {
                throw new ActivationException(ActivationException.ErrorCode.CHECKSUM_MISMATCH);
            }

            int statusStep = inputState + 81;
            selectState = statusStep % 128;
            // Only 0x15 leads to enrollment. 0x13, 0x14 and 0x16 each map to their own error code,
            // and any other value maps to UNEXPECTED_STATUS.
            switch (generatedEcidentifier[s_d]) {
                case 0x13: throw new ActivationException(ActivationException.ErrorCode.STATUS_19);
                case 0x14: throw new ActivationException(ActivationException.ErrorCode.STATUS_20);
                case 0x15: {
                    // The key is computed first. execute() then runs the request, its body is
                    // written under that key, and its status code becomes the method's result.
                    String merchant = buildMerchantString();
                    KeyMaterial enrolledCreds = execute();
                    KeyCache.write(merchant, enrolledCreds.getBody());
                    return enrolledCreds.getStatusCode();
                }
                case 0x16: throw new ActivationException(ActivationException.ErrorCode.STATUS_22);
                default: throw new ActivationException(ActivationException.ErrorCode.UNEXPECTED_STATUS);
            }
        } catch (Throwable undeclared) {
            // Every throwable, checked ones included, passes through rethrow unchanged, so callers
            // see the original exception rather than a wrapper.
            throw rethrow(undeclared);
        }
    }

    private String buildMerchantString() {
        StringBuilder intermediate = new StringBuilder();
        int start = View.resolveSizeAndState(0, 0, 0);
        Object[] prefix = new Object[1];
        values("", start, prefix);
        // Joins the decoded prefix and the account number and encodes them with the platform
        // default charset. It hashes them as a single block and maps each digest byte to a char
        // through Latin-1.
        String version = StringCodec.fromBytesLatin1(HashUtils.digest(new byte[][]{intermediate.append(((String) prefix[0])
                .intern()).append(accountHolder.getAccountNumber()).toString().getBytes()}));
        int step = inputState + 119;
        selectState = step % 128;
        if (step % 2 == 0) {
            ((WalletCardRequest) null).superHashCode();
            throw null;
        }
        return version;
    }

    // Decodes an XOR-masked string; the first four chars of the buffer act as the key.
    private static void values(String encoded, int offset, Object[] output) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // The lock guards the XorStringCipher static fields that serve as loop index and position,
        // which concurrent callers would otherwise overwrite.
        synchronized (XorStringCipher.D1CErrorCode) {
            char[] buffer = XorStringCipher.D1CCallback(onDrawForeground, chars, offset);
            XorStringCipher.D1CWipeable = 4;
            // Each char from index 4 onward is XORed with one of the first four chars, chosen by
            // its index modulo 4. It is also XORed with its position from 4 times
            // onDrawForeground, truncated to a char.
            while (XorStringCipher.D1CWipeable < buffer.length) {
                XorStringCipher.getMessage = XorStringCipher.D1CWipeable - 4;
                buffer[XorStringCipher.D1CWipeable] = (char) (int) (buffer[XorStringCipher.D1CWipeable]
                        ^ buffer[XorStringCipher.D1CWipeable % 4] ^ XorStringCipher.getMessage * onDrawForeground);
                XorStringCipher.D1CWipeable++;
            }
            // The first four chars act only as the key and are left out of the result.
            decoded = new String(buffer, 4, buffer.length - 4);
        }
        output[0] = decoded;
    }

    static void initPadding() {
        int step = inputState + 97;
        int state = selectState = step % 128;
        setPadding = new byte[]{};
        getSourceLayoutResId = 194;
        int next = state + 91;
        inputState = next % 128;
    }

    static void initKey() {
        // values reads this multiplier, so it must be set before any decoding.
        onDrawForeground = -6951360521595508828L;
    }

    // Builds a string from running sums over the padding table.
    private static void decodeBytes(short keyId, int sign_depth, int signless, Object[] output) {
        int step = selectState + 105;
        int state = step % 128;
        inputState = state;
        byte[] padding = setPadding;
        // The output holds signless*4 + 26 bytes. The first is keyId*4 + 106 truncated to a byte,
        // so keyId 1 starts at 110. Table reads begin at index 4 - sign_depth*4.
        int totalScore = keyId * 4 + 106;
        int destinationIndex = 4 - sign_depth * 4;
        int byteSize = signless * 4 + 26;
        byte[] decoded = new byte[byteSize];
        int index;
        int delta;
        // With no table, the start value is not stored: writing begins at index 0, and the first
        // step adds byteSize as its delta.
        if (padding == null) {
            state += 25;
            selectState = state % 128;
            index = 0;
            delta = byteSize;
        } else {
            decoded[0] = (byte) totalScore;
            index = 1;
            if (index == byteSize) {
                output[0] = new String(decoded, 0);
                return;
            }
            delta = padding[destinationIndex];
        }
        while (true) {
            // Each further byte is the previous running value plus the next table byte minus 3,
            // truncated to a byte.
            totalScore = totalScore + delta - 3;
            destinationIndex++;
            int roundStep = selectState + 125;
            inputState = roundStep % 128;
            decoded[index++] = (byte) totalScore;
            if (index == byteSize) {
                break;
            }
            delta = padding[destinationIndex];
        }
        // This String constructor uses 0 as the high byte, so each char equals its byte read
        // unsigned, 0 to 255.
        output[0] = new String(decoded, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type variable is erased, so a checked Throwable can be thrown without
        // being declared, and the object thrown is the argument itself.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
