/*
 * Supplies the TOKEN request for card activation and runs a challenge check before sending it.
 * formatPath formats the request path with two values from an EndpointConfig. It gets the format
 * string by running a fixed int array through decryptInts, a 16-round Feistel decryption keyed by
 * keyWords. generateToken builds three random sources by reflection, using a class name that
 * decodeString derives from keyBytes. It has CipherProvider.signBlock transform a 16-byte
 * challenge, checks a checksum byte in the result, and calls execute() only on status 21. The
 * static block calls initWords and initBytes before decryptInts because both helpers read those
 * arrays, and every method also rewrites the shared stateA and stateB counters.
 */
package util.card.activation;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.galtador.gemalto.d1.core.D1Core;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONException;

import util.core.cipher.CipherState;
import util.http.HttpRequest;
import util.http.RequestException;
import util.modes.ActivationException;
import util.collect.CipherProvider;

public class TokenGenerator extends CardActivationErrorBase {
    public static int minimumWidth = 0;

    /**
     * Filled by initBytes. decodeString reads running differences from it, and generateToken reads
     * index 12 as the seed for decodeString.
     */
    public static byte[] keyBytes;

    /**
     * Holds 18 words, which decryptInts uses as round keys 0 to 15 and as the two final keys at
     * indexes 16 and 17.
     */
    public static int[] keyWords;

    private static final String resolvedName;

    private static int stateB = 0;
    private static int stateA = 1;

    public TokenGenerator(String value, EndpointConfig endpointConfig) {
        super(value, endpointConfig);
    }

    @Override
    protected final String formatPath(TextConstants details) {
        int i = stateA + 83;
        stateB = i % 128;
        // The branch depends on the parity of stateA + 83. Both branches decrypt the same 14 ints,
        // which hold at most 28 chars, and differ in the length taken and in how args is filled.
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            Object[] args = new Object[2];
            EndpointConfig endpointConfig = (EndpointConfig) details;
            int[] encoded = {-1267641673, -1384767595, -1797038209, 2003529351, -2103953809, 588975948, -1435520658,
                    -516720730, -137047897, -1128368736, 1917402908, 371122886, -2103953809, 588975948};
            long uptimeMillis = SystemClock.uptimeMillis();
            // The uptime sign is 1 on any running device, so length is 28 and the whole decrypted
            // text is used.
            int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 27;
            Object[] out = new Object[1];
            decryptInts(encoded, length, out);
            String format = ((String) out[0]).intern();
            args[0] = endpointConfig.getSecond();
            args[1] = endpointConfig.getThird();
            return String.format(format, args);
        }
        EndpointConfig endpointConfig = (EndpointConfig) details;
        int[] encoded = {-1267641673, -1384767595, -1797038209, 2003529351, -2103953809, 588975948, -1435520658,
                -516720730, -137047897, -1128368736, 1917402908, 371122886, -2103953809, 588975948};
        long uptimeMillis = SystemClock.uptimeMillis();
        // With a positive uptime, 55 >>> 1 is 27, so the last decrypted char is dropped.
        int length = 55 >>> (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decryptInts(encoded, length, out);
        String format = ((String) out[0]).intern();
        Object[] args = new Object[5];
        args[1] = endpointConfig.getSecond();
        args[1] = endpointConfig.getThird();
        return String.format(format, args);
    }

    @Override
    protected final HttpRequest.ActivationMethod getMethod() {
        int i = stateB + 45;
        stateA = i % 128;
        int i1 = i % 2;
        HttpRequest.ActivationMethod method = HttpRequest.ActivationMethod.TOKEN;
        int i2 = stateA + 31;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return method;
    }

    // Has 16 random bytes transformed, verifies the checksum byte and maps the status byte to a result or an error.
    public final int generateToken() throws RequestException, ActivationException, JSONException {
        try {
            byte[] challenge = new byte[16];
            int i = stateB + 31;
            stateA = i % 128;
            int i1 = i % 2;
            byte[] keyBytes;
            Random random;
            try {
                // The random-source class is created by reflection, with a name built by
                // decodeString from keyBytes[12]. The same steps are repeated for each of the
                // three sources.
                keyBytes = TokenGenerator.keyBytes;
                byte b1 = (byte) keyBytes[12];
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeString(b1, b2, (byte) b2, out);
                random = (SecureRandom) Class.forName((String) out[0]).getDeclaredConstructor((Class<?>[]) null)
                        .newInstance((Object[]) null);
            } catch (Throwable e1) {
                // Reflection wraps constructor failures, so the wrapped cause is thrown when
                // present and the original throwable otherwise.
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            // nextInt(255) yields 0 to 254. The two numbers are passed to signBlock and also
            // choose which bytes of its result are checked.
            int nextInt = random.nextInt(255);
            Random random2;
            try {
                byte b1 = (byte) keyBytes[12];
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeString(b1, b2, (byte) b2, out);
                random2 = (SecureRandom) Class.forName((String) out[0]).getDeclaredConstructor((Class<?>[]) null)
                        .newInstance((Object[]) null);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            int nextInt2 = random2.nextInt(255);
            int i2 = stateA + 115;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            Random random3;
            try {
                byte b1 = (byte) keyBytes[12];
                byte b2 = (byte) b1;
                Object[] out = new Object[1];
                decodeString(b1, b2, (byte) b2, out);
                random3 = (SecureRandom) Class.forName((String) out[0]).getDeclaredConstructor((Class<?>[]) null)
                        .newInstance((Object[]) null);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            random3.nextBytes(challenge);
            // The check below reads the first 16 bytes of this result, so signBlock must return at
            // least 16 bytes.
            byte[] bytes = CipherProvider.getInstance(D1Core.getApplicationContext()).signBlock(challenge, nextInt, nextInt2);
            // This gives i5 = (a ^ b) % 16 for the checksum position and i6 = (a | b) % 16 for the
            // status position. For example, a = 5 and b = 3 give i5 = 6 and i6 = 7.
            int i4 = nextInt & nextInt2;
            int i5 = ((nextInt | nextInt2) ^ i4) % 16;
            int i6 = (i4 | nextInt ^ nextInt2) % 16;
            // The two positions coincide when a & b has no bits among its low four. For example, a
            // = 4 and b = 8 both give 12, and the even-parity path moves the checksum position to
            // 13.
            if (i5 == i6) {
                int i7 = stateA + 1;
                stateB = i7 % 128;
                if (i7 % 2 != 0) {
                    i5 = (i5 << 0) % 89;
                } else {
                    i5++;
                    i5 %= 16;
                }
            }
            int sum = 0;
            // The bytes are signed, so the sum can be negative, and a negative sum gives a
            // negative remainder below.
            for (int i8 = 0; i8 < 16; i8++) {
                sum += bytes[i8];
            }
            byte check = bytes[i5];
            // The checksum byte must equal the sum of the other fifteen bytes modulo 255, cast to
            // a byte. For example, if the others sum to 10, the check byte must be 10: sum is 20,
            // 20 - 10 = 10, and 10 % 255 = 10.
            if (check != (byte) ((sum - check) % 255)) {
                throw new ActivationException(ActivationException.ErrorCode.CHECKSUM_MISMATCH);
            }
            // Only status 21 leads on to execute(), and its HTTP status code is returned. Statuses
            // 19, 20 and 22 have their own error codes, and any other value is reported as
            // unexpected.
            switch (bytes[i6]) {
                case 19:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_19);
                case 20:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_20);
                case 21:
                    return execute().getStatusCode();
                case 22:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_22);
                default:
                    throw new ActivationException(ActivationException.ErrorCode.UNEXPECTED_STATUS);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts pairs of ints with a 16-round Feistel network keyed by keyWords.
    private static void decryptInts(int[] data, int length, Object[] out) {
        String result;
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] charArray = new char[data.length << 1];
            // The keys are worked on as a clone, so whatever updateKeys does to the array never
            // reaches keyWords and the next call starts from the same keys.
            int[] keys = (int[]) keyWords.clone();
            CipherState.index = 0;
            while (CipherState.index < data.length) {
                // Each pass consumes two ints, data[index] and data[index + 1], so data must have
                // an even length; each pass yields four chars.
                block[0] = (char) (data[CipherState.index] >> 16);
                block[1] = (char) data[CipherState.index];
                block[2] = (char) (data[CipherState.index + 1] >> 16);
                block[3] = (char) data[CipherState.index + 1];
                // block[1] and block[3] are unsigned 16-bit chars, so high << 16 plus low rebuilds
                // exactly the original int.
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.updateKeys(keys);
                // Each round xors the left half with the round key, feeds it through roundFunction
                // into the right half and then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= keys[i]) ^ CipherState.right;
                    int left = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = left;
                }
                // Swapping back undoes the swap of the last round, and keys[16] and keys[17] are
                // then xored into the halves.
                int left = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = left;
                CipherState.right = left ^ keys[16];
                CipherState.left ^= keys[17];
                int leftCopy = CipherState.left;
                int rightCopy = CipherState.right;
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.updateKeys(keys);
                charArray[CipherState.index << 1] = block[0];
                charArray[(CipherState.index << 1) + 1] = block[1];
                charArray[(CipherState.index << 1) + 2] = block[2];
                charArray[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // length chooses how many of the 2 * data.length chars are kept, so it must not exceed
            // that number. With 14 ints there are 28 chars, and a length of 27 drops the last one.
            result = new String(charArray, 0, length);
        }
        out[0] = result;
    }

    /**
     * Sets keyBytes and minimumWidth = 200. The static block runs it before any method that reads
     * keyBytes.
     */
    static void initBytes() {
        int counter = stateB;
        int i = counter + 103;
        stateA = i % 128;
        int i1 = i % 2;
        keyBytes = new byte[]{115, 62, 54, 71, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -40, -21, -1, -21, 0, 10, 16, -18, -16, 7, -14, -1};
        minimumWidth = 200;
        int i2 = counter + 9;
        stateA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The 18 entries here match keys[0] to keys[17] as read by decryptInts.
     */
    static void initWords() {
        keyWords = new int[]{1057798522, 814826023, -971047196, 1390898425, 246950313, 1571336838, 1331234512, 472721592, -1724996849, -1676376011, 509259385, -1730485288, -1462915252, -932504804, 136967939, 900312274, 1673784774, -486589450};
    }

    // Builds a string from running differences over keyBytes.
    private static void decodeString(int indexSeed, short lengthSeed, byte offsetSeed, Object[] out) {
        int counter = stateB;
        int i = counter + 109;
        stateA = i % 128;
        int value;
        int position;
        byte[] keyBytes;
        byte[] bytes;
        int index;
        int last;
        setup: {
            // The parity of stateB + 109 selects the path. The odd path starts at offsetSeed * 3 +
            // 106, reads keyBytes from indexSeed * 2 + 4, and writes 26 - lengthSeed * 3 bytes.
            if (i % 2 != 0) {
                value = offsetSeed * 3 + 106;
                position = indexSeed * 2 + 4;
                keyBytes = TokenGenerator.keyBytes;
                int size = 26 - lengthSeed * 3;
                bytes = new byte[size];
                last = size - 1;
                if (keyBytes != null) {
                    index = 0;
                    break setup;
                }
            } else {
                value = (5 >>> offsetSeed) + 37;
                position = indexSeed + 2 + 46;
                keyBytes = TokenGenerator.keyBytes;
                int size = 18 / (lengthSeed + 2);
                bytes = new byte[size];
                last = size + 94;
                if (keyBytes != null) {
                    index = 0;
                    break setup;
                }
            }
            counter += 85;
            stateA = counter % 128;
            int i2 = counter % 2;
            value = last + -position - 3;
            position++;
            index = 0;
        }
        // Each byte equals the previous one minus keyBytes[position] minus 3, and the loop stops
        // once index last has been written. For example, 100 followed by a key byte of 5 gives 92.
        while (true) {
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                break;
            }
            value = value + -keyBytes[position] - 3;
            position++;
            index = next;
        }
        // The deprecated String(byte[], int) constructor with hibyte 0 turns each byte b into the
        // char b & 0xff.
        out[0] = new String(bytes, 0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Both arrays have to exist before decryptInts runs, because it clones keyWords.
        initWords();
        initBytes();
        int[] encoded = {-1267641673, -1384767595, -1797038209, 2003529351, -2103953809, 588975948, -1435520658, -516720730, -137047897, -1128368736, 1917402908, 371122886, -2103953809, 588975948};
        // For any touch slop below 256, the shift gives 0, so length is 28 and the whole decrypted
        // text becomes resolvedName.
        int length = 28 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] out = new Object[1];
        decryptInts(encoded, length, out);
        resolvedName = ((String) out[0]).intern();
        int i = stateB + 125;
        stateA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
