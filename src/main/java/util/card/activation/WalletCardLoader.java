/*
 * Fetches the wallet cards of one digital card after a local signed-challenge check. The static
 * initializer fills the shared tables (setCode, then seedFunction) before decode reads them, and
 * decode and decodeSeed rebuild strings from those tables. formatPath builds the request path by
 * formatting a decoded template with the card id from a DigitalCardInfo, and getMethod supplies
 * the request method. loadCards draws two random ints and a 16-byte challenge and has
 * CipherProvider sign them. It then verifies a checksum byte and reads a status byte, and only on
 * status 21 runs execute() and turns the JSON array body into WalletCard objects.
 */
package util.card.activation;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.galtador.gemalto.d1.core.D1Core;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.card.decode.DecodeState;
import util.http.HttpRequest;
import util.http.RequestException;
import util.modes.ActivationException;
import util.secure.pay.WalletCard;
import util.collect.CipherProvider;

public class WalletCardLoader extends CardActivationErrorBase {

    /**
     * Static counters kept in 0..127 by the % 128 steps throughout the class; results depend on
     * them only where a branch tests their parity.
     */
    private static int slot;
    private static int nextSlot;

    /**
     * Shared tables filled once by the static initializer: seedBytes feeds decodeSeed, while
     * charTableBytes, shortTable, indexBias, charBase and shiftA feed decode, which reads
     * shortTable only when charTableBytes is null.
     */
    public static byte[] seedBytes;
    public static byte[] charTableBytes;
    public static short[] shortTable;
    public static int indexBias;
    public static int charBase;
    public static int shiftA;
    public static int shiftB;
    /**
     * Result of the static initializer's decode call, interned so equal strings share one
     * instance.
     */
    private static final String decodedValue;

    /**
     * Installs the seed table read by decodeSeed and sets shiftB; the two counter steps only move
     * slot.
     */
    static void seedFunction()
    {
        int counter = nextSlot;
        int first = counter + 47;
        slot = first % 128;
        int firstParity = first % 2;
        seedBytes = new byte[]{
                0x28, 0x4f, 0x72, (byte)0xb8, (byte)0xfa, 0x18, (byte)0xee, (byte)0xd0,
                0x48, (byte)0xf5, 0x01, 0x15, 0x00, (byte)0xfa, 0x0e, 0x08,
                (byte)0xb8, 0x28, 0x15, 0x01, 0x15, 0x00, (byte)0xf6, (byte)0xf0,
                0x12, 0x10, (byte)0xf9, 0x0e, 0x01
        };
        shiftB = 74;
        int second = counter + 1;
        slot = second % 128;
        int secondParity = second % 2;
    }

    /**
     * Sets the character table and the offsets that decode needs; it must run before any decode
     * call, which is why the static initializer calls it first.
     */
    static void setCode()
    {
        charBase = 89023601;
        shiftA = 104;
        byte[] table = new byte[21];
        table[0] = (byte)0xed;
        table[1] = (byte)0xfd;
        table[2] = (byte)0xe5;
        table[3] = 0xd;
        table[4] = (byte)0xdf;
        table[5] = (byte)0xed;
        table[6] = (byte)0xf7;
        table[7] = (byte)0xbd;
        table[8] = 0x3b;
        table[9] = (byte)0xad;
        table[10] = (byte)0xf5;
        table[11] = 0x3b;
        table[12] = (byte)0xe0;
        table[13] = (byte)0xec;
        table[14] = (byte)0xf7;
        table[15] = (byte)0xf7;
        table[16] = (byte)0xe1;
        table[17] = (byte)0xe4;
        table[18] = (byte)0xfe;
        table[19] = (byte)0xeb;
        table[20] = 0x00;
        charTableBytes = table;
        indexBias = -1492376799;
    }
    static {
        slot = 1;
        setCode();
        seedFunction();
        // These arguments mix constants with Android calls given empty or zero inputs; for example
        // TextUtils.indexOf on an empty string yields -1, making key 113 - 1 = 112 and modifier
        // -89023502.
        int offset = -83 - TextUtils.getOffsetAfter("", 0);
        int count = 1492376799 + (ViewConfiguration.getWindowTouchSlop() >> 8);
        byte key = (byte) (113 + (TextUtils.indexOf("", '0')));
        short extra = (short) ((android.os.Process.myPid() >> 22) - 111);
        int modifier = -89023501 + (TextUtils.indexOf("", '0', 0, 0));
        Object[] output = new Object[1];
        // decode writes its result into output[0] rather than returning it.
        decode(offset, count, key, extra, modifier, output);
        decodedValue = ((String) output[0]).intern();
        int A = nextSlot + 125;
        int next = A % 128;
        int parity = A % 2;
        slot = next;
    }

    public WalletCardLoader(String endpoint, TextConstants textConstants) {
        super(endpoint, textConstants);
    }

    /**
     * Builds the request path by decoding a format template and substituting the digital card id
     * as its single argument.
     */
    @Override
    protected final java.lang.String formatPath(TextConstants textConstants) {
        int A = nextSlot + 121;
        int next = A % 128;
        slot = next;
        int parity = A % 2;
        java.lang.Object[] objArr = new java.lang.Object[1];
        // Any TextConstants other than a DigitalCardInfo fails here with ClassCastException.
        DigitalCardInfo cardInfo = (DigitalCardInfo) textConstants;
        // normalizeMetaState(0) is 0, and the MeasureSpec calls below give 0 for a zero spec, so
        // offset2 is -83, extra2 is -111 and modifier2 is -89023502.
        int offset2 = -83 - KeyEvent.normalizeMetaState(0);
        int count2 = 1492376799 + TextUtils.getOffsetBefore("", 0);
        byte key2 = (byte) (112 + (ViewConfiguration.getKeyRepeatDelay() >> 16));
        short extra2 =  ((short)(-111 - (View.MeasureSpec.makeMeasureSpec(0, 0))));
        int modifier2 = View.MeasureSpec.getMode(0) - 89023502;
        java.lang.Object[] output2 = new java.lang.Object[1];
        decode(offset2, count2, key2, extra2, modifier2, output2);
        java.lang.String toReturn = ((java.lang.String) output2[0]).intern();
        objArr[0] = cardInfo.getDigitalCardId();
        // If the decoded template needs more than this one argument, String.format throws
        // MissingFormatArgumentException.
        java.lang.String formatted = String.format(toReturn, objArr);
        int nextCounter = nextSlot + 73;
        int nextValue = nextCounter % 128;
        int nextParity = nextCounter % 2;
        slot = nextValue;

        return formatted;
    }

    /**
     * Whenever this returns, the result is HttpRequest.ActivationMethod.performClick; the counter
     * arithmetic only updates slot.
     */
    @Override
    protected final HttpRequest.ActivationMethod getMethod() {
        int A = nextSlot + 23;
        int B = A % 128;
        slot = B;
        if (B % 2 == 0) {
            HttpRequest.ActivationMethod activationMethod = HttpRequest.ActivationMethod.performClick;
            ((WalletCardLoader) null).callSuperHashCode();
            throw null;
        }

        HttpRequest.ActivationMethod activationMethod = HttpRequest.ActivationMethod.performClick;
        int C = nextSlot + 25;
        int nextValue = C % 128;
        int parity = C % 2;
        slot = nextValue;
        return activationMethod;
    }

    /**
     * Throws ActivationException when the checksum fails or the status byte is anything but 21.
     * Any other failure, including RequestException and JSONException from the request and
     * parsing, reaches the caller unchanged through rethrow.
     */
    public final List<WalletCard> loadCards() throws RequestException, ActivationException, JSONException {
        try {
            byte[] challenge = new byte[16];
            SecureRandom secureRandom = null;
            try {
                // Each of the three draws gets a fresh SecureRandom, created reflectively from a
                // class name that decodeSeed builds out of seedBytes.
                byte[] seed = seedBytes;
                Object[] decoded = new Object[1];
                decodeSeed(seed[12], (byte) (-seed[10]), seed[12], decoded);
                secureRandom = (SecureRandom) Class.forName((String) decoded[0]).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable t) {
                // A failure inside the constructor arrives wrapped in InvocationTargetException,
                // so its cause is thrown instead; other reflection errors are thrown as they are.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // nextInt(255) gives 0..254; this value and nextInt2 are passed to signBlock and also
            // decide which response bytes hold the checksum and the status.
            int nextInt = secureRandom.nextInt(255);
            try {
                byte[] seed = seedBytes;
                Object[] decoded = new Object[1];
                decodeSeed(seed[12], (byte) (-seed[10]), seed[12], decoded);
                secureRandom = (SecureRandom) Class.forName((String) decoded[0]).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int nextInt2 = secureRandom.nextInt(255);
            try {
                byte[] seed = seedBytes;
                Object[] decoded = new Object[1];
                decodeSeed(seed[12], (byte) (-seed[10]), seed[12], decoded);
                secureRandom = (SecureRandom) Class.forName((String) decoded[0]).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            secureRandom.nextBytes(challenge);
            // The signed response is checked locally before any network request is made.
            byte[] response = CipherProvider.getInstance(D1Core.getApplicationContext()).signBlock(challenge, nextInt, nextInt2);
            // Positions of the checksum byte and the status byte in the response
            int i = nextInt & nextInt2;
            int i2 = 0;
            // i3 reduces to (nextInt ^ nextInt2) % 16 and i4 to (nextInt | nextInt2) % 16; for
            // nextInt 5 and nextInt2 3, i is 1, i3 is 6 and i4 is 7.
            int i3 = ((nextInt | nextInt2) ^ i) % 16;
            int i4 = ((nextInt ^ nextInt2) | i) % 16;
            // The positions coincide when nextInt & nextInt2 has no bits in its low four places,
            // e.g. 16 and 0 give 0 for both; the odd-counter branch then moves the checksum to the
            // next index, with % 16 wrapping 15 to 0.
            if (i3 == i4) {
                int i5 = nextSlot + 53;
                slot = i5 % 128;
                if (i5 % 2 != 0) {
                    i3++;
                } else {
                    i3 = i3 / 0 << 85;
                }
                i3 %= 16;
            }
            int i6 = nextSlot + 71;
            slot = i6 % 128;
            int i7 = i6 % 2;
            int i8 = 0;
            // Sums the first 16 response bytes as signed values, checksum byte included; a shorter
            // response throws ArrayIndexOutOfBoundsException.
            while (i2 < 16) {
                i8 += response[i2];
                i2++;
                int i9 = nextSlot + 109;
                slot = i9 % 128;
                int i10 = i9 % 2;
            }
            // Removes the checksum byte from the sum, takes % 255 and narrows to a byte; e.g. if
            // the other 15 bytes add up to 300, i11 is 45 and response[i3] must be 45.
            int i11 = (byte) ((i8 - response[i3]) % 255);
            // The character comparison is just response[i3] == i11; a mismatch stops before the
            // status is read.
            if ((response[i3] == (i11 + 1) + -1 ? 'B' : '5') != 'B') {
                throw new ActivationException(ActivationException.ErrorCode.CHECKSUM_MISMATCH);
            }
            // The status byte sits at i4; only 21 continues, while 19, 20 and 22 each map to their
            // own error code.
            switch (response[i4]) {
                case 19:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_19);
                case 20:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_20);
                case 21:
                    // The body bytes are turned into text with the platform default charset before
                    // parsing.
                    return parseCards(new String(execute().getBody()));
                case 22:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_22);
                default:
                    throw new ActivationException(ActivationException.ErrorCode.UNEXPECTED_STATUS);
            }
        } catch (Throwable e3) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable, checked or not, propagates unwrapped.
            throw rethrow(e3);
        }
    }

    /**
     * Converts a JSON array of objects into WalletCards in array order; an empty array yields an
     * empty list, and text that is not a JSON array throws JSONException.
     */
    private static List<WalletCard> parseCards(String jsonString) throws JSONException {
        String cardJson;
        List<WalletCard> cards = new ArrayList<WalletCard>();
        JSONArray array = new JSONArray(jsonString);
        int i = 0;
        while (true) {
            if ((i < array.length() ? 'd' : 18) == 'd') {
                // getJSONObject throws JSONException when an element is not an object, so one bad
                // element aborts the whole parse.
                JSONObject item = array.getJSONObject(i);
                if ((item != null ? 'W' : 'I') != 'I') {
                    int i2 = slot + 59;
                    nextSlot = i2 % 128;
                    int i3 = i2 % 2;
                    // Each object is serialized back to text because WalletCard.fromJson takes a
                    // string.
                    cardJson = item.toString();
                    cards.add(WalletCard.fromJson(cardJson));
                }
                i++;
                int i4 = slot + 23;
                nextSlot = i4 % 128;
                int i5 = i4 % 2;
            } else {
                return cards;
            }
        }
    }

    // Decodes a string from the seed table.
    private static void decodeSeed(byte sizeKey, int indexKey, int valueKey, Object[] output) {
        int counter = slot + 13;
        int next = counter % 128;
        nextSlot = next;
        int parity = counter % 2;
        byte[] seed = seedBytes;
        // The starting value, read position and output length are derived linearly from the three
        // keys; for instance sizeKey 1 gives length 30, and a sizeKey of -7 or less gives a
        // negative length and NegativeArraySizeException.
        int value = valueKey * 2 + 106;
        int index = indexKey + 4;
        int length = sizeKey * 4 + 26;
        byte[] result = new byte[length];
        int position;
        if (seed != null) {
            position = 0;
        } else {
            next += 35;
            slot = next % 128;
            int nullParity = next % 2;
            position = 0;
            value = index + value - 3;
        }
        while (true) {
            // index advances before each read, so the first seed byte used is seed[indexKey + 5],
            // and each output byte is the previous one plus that seed byte minus 3.
            index++;
            result[position] = (byte) value;
            if (++position == length) {
                break;
            }
            value = value + seed[index] - 3;
        }
        // String(byte[], int hibyte) with hibyte 0 maps each byte to the char with that low byte,
        // so negative bytes become chars 128 to 255.
        output[0] = new String(result, 0);
    }

    // Rebuilds a string from the obfuscated character tables.
    private static void decode(int i, int i2, byte b, short s, int i3, Object[] objArr) {
        String sb;
        // decode keeps its running position, counter and last character in static DecodeState
        // fields, so the lock stops concurrent calls from mixing them.
        synchronized (DecodeState.getVersionInfo) {
            StringBuilder sb2 = new StringBuilder();
            // The length is i + shiftA; when that is exactly -1, the length is read from the table
            // entry at indexBias + i2 instead.
            int i4 = i + shiftA;
            boolean z = i4 == -1;
            if (z && charTableBytes != null) {
                i4 = (byte) (charTableBytes[indexBias + i2] + shiftA);
            } else if (z) {
                i4 = (short) (shortTable[indexBias + i2] + shiftA);
            }
            // A length of zero or less produces an empty string.
            if (i4 > 0) {
                // getMessage is the table position, read backwards from (i2 + length - 2) +
                // indexBias, one further when the length came from the table.
                DecodeState.getMessage = ((i2 + i4) - 2) + indexBias + (z ? 1 : 0);
                // The first character is charBase + i3 alone; each later one is the previous
                // character plus ((table entry + s) ^ b), so every character depends on all those
                // before it.
                DecodeState.D1Core = (char) (charBase + i3);
                sb2.append(DecodeState.D1Core);
                DecodeState.getVersion = DecodeState.D1Core;
                for (DecodeState.D1CWipeable = 1; DecodeState.D1CWipeable < i4; DecodeState.D1CWipeable++) {
                    if (charTableBytes != null) {
                        DecodeState.D1Core = (char) (DecodeState.getVersion + ((byte) (charTableBytes[DecodeState.getMessage--] + s) ^ b));
                    } else {
                        DecodeState.D1Core = (char) (DecodeState.getVersion + ((short) (shortTable[DecodeState.getMessage--] + s) ^ b));
                    }
                    sb2.append(DecodeState.D1Core);
                    DecodeState.getVersion = DecodeState.D1Core;
                }
            }
            sb = sb2.toString();
        }
        objArr[0] = sb;
    }

    /**
     * Casting to the inferred type parameter lets a checked Throwable leave without wrapping or a
     * throws clause; the declared RuntimeException is never actually returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int callSuperHashCode() {
        return super.hashCode();
    }
}
