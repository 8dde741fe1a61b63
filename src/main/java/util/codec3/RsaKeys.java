/*
 * Builds RSA public keys from raw modulus and exponent bytes, taking the KeyFactory algorithm name
 * from decodeString. decodeString rebuilds text from the static byte or short table and the key
 * fields, which initTables sets before the static block decodes DECODED_VALUE. Decoding writes the
 * shared DecodeState fields and holds DecodeState.lock throughout, so concurrent callers run one
 * at a time.
 */
package util.codec3;

import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import util.codec.core.DecodeState;

public final class RsaKeys {
    public static int indexKey = 1971954979;
    public static int offset = 55;
    public static byte[] byteTable = new byte[]{};
    public static int charKey = 426000606;
    public static short[] shortTable;
    private static final String DECODED_VALUE;

    static {
        // Runs first so the table and key fields are set before decodeString reads them.
        RsaKeys.initTables();
        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 52;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // With degrees at zero, index is the negated indexKey, so indexKey + index addresses slot
        // 0 of the table.
        int index = -1971954979 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        byte mask = (byte) (TextUtils.lastIndexOf("", '0') + 1);
        short shift = (short) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int base = -426000524 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] result = new Object[1];
        RsaKeys.decodeString(length, index, mask, shift, base, result);
        DECODED_VALUE = ((String) result[0]).intern();
    }

    public static PublicKey toPublicKey(byte[] modulus, byte[] exponent) {
        // Signum 1 reads each array as an unsigned big-endian magnitude, so a high first byte
        // never gives a negative value; an empty array gives zero.
        BigInteger modulusValue = new BigInteger(1, modulus);
        BigInteger exponentValue = new BigInteger(1, exponent);
        RSAPublicKeySpec spec = new RSAPublicKeySpec(modulusValue, exponentValue);
        PublicKey publicKey;
        try {
            int length = -52 - TextUtils.getTrimmedLength("");
            float pointLength = PointF.length(0.0f, 0.0f);
            int index = -1971954979 - (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1);
            byte mask = (byte) (MotionEvent.axisFromString("") + 1);
            short shift = (short) (-1 - TextUtils.indexOf("", '0'));
            int base = View.MeasureSpec.getMode(0) - 426000524;
            Object[] result = new Object[1];
            RsaKeys.decodeString(length, index, mask, shift, base, result);
            // The algorithm name is decoded afresh on each call rather than kept in a field.
            publicKey = KeyFactory.getInstance(((String) result[0]).intern()).generatePublic(spec);
        }
        catch (Exception exception) {
            // Every failure, such as an unknown algorithm or a spec the factory rejects, becomes
            // IllegalArgumentException with the caught exception's message and cause.
            throw new IllegalArgumentException(exception.getMessage(), exception.getCause());
        }
        return publicKey;
    }

    // Rebuilds an encoded string from the byte or short table and stores it in result[0].
    private static void decodeString(int length, int index, byte mask, short shift, int base, Object[] result) {
        String decoded;
        synchronized (DecodeState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int count = length + offset;
            // A count of exactly -1 means the length is stored in the table at indexKey + index,
            // with offset added.
            boolean countFromTable = count == -1;
            if (countFromTable) {
                if (byteTable != null) {
                    count = (byte) (byteTable[indexKey + index] + offset);
                } else {
                    count = (short) (shortTable[indexKey + index] + offset);
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // Characters after the first are read backwards from this position, one table slot
                // per character.
                DecodeState.position = index + count - 2 + indexKey + (countFromTable ? 1 : 0);
                DecodeState.current = (char) (base + charKey);
                stringBuilder.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                DecodeState.counter = 1;
                while (DecodeState.counter < count) {
                    if (byteTable != null) {
                        byte value = byteTable[DecodeState.position--];
                        // Each character is the previous one plus the table value shifted and
                        // masked, so the text is a running sum of deltas.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = shortTable[DecodeState.position--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (value + shift) ^ mask));
                    }
                    stringBuilder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    ++DecodeState.counter;
                }
            }
            decoded = stringBuilder.toString();
        }
        result[0] = decoded;
    }

    static void initTables() {
        // Restores the same values the fields are declared with.
        charKey = 426000606;
        offset = 55;
        byteTable = new byte[]{};
        indexKey = 1971954979;
    }
}
