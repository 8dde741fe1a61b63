/*
 * Builds an HTTP POST request from an identifier and a CardInfoHolder, then in submit checks a
 * 16-byte block signed by a CryptoEngine and acts on a status byte inside it. The static
 * initializer loads the char and long keys and the key bytes before decoding any string, because
 * decodeChars, decodeLong and decodeBytes all read those statics. buildRequest formats the request
 * path, adds headers, and writes a JSON body with the card description and, when present, nested
 * error objects. submit creates SecureRandom instances by reflection, from class names that
 * decodeBytes builds from keyBytes. It draws two random ints and a nonce, asks the CryptoEngine to
 * sign them, then derives two positions in the result from the ints. Every method also advances
 * the shared counter and state values.
 */
package util.card2;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.galtador.gemalto.d1.core.D1Core;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import util.codec3.Checks;
import util.collect.CipherProvider;
import util.collect.CryptoEngine;
import util.http.HttpRequest;
import util.http.HttpTransport;
import util.http.RequestException;
import util.modes.ActivationException;
import util.strings.StringCipher;
import util.strings.XorStringCipher;

/**
 * A transport whose request is fixed at construction by buildRequest; submit then runs the signed
 * status check against it.
 */
public class CardRequest extends HttpTransport {

    /**
     * Source bytes for decodeBytes; submit reads the entries at positions 4 and 12 as seeds.
     */
    public static byte[] keyBytes = null;

    public static char charKey1;

    public static int keyOffset = 0;

    public static char charKey2;

    public static char charKey4;

    public static long longKey;

    /**
     * Paired with state: each update reads one of them, adds a constant and stores the result
     * modulo 128 in the other, so both stay in 0 to 127.
     */
    private static int counter;

    public static char charKey3;

    /**
     * This field and the five below are each decoded once in the static initializer and interned.
     */
    private static final String blockText12;

    private static final String blockText9;

    private static final String xorText;

    private static final String xorTextCopy;

    private static final String blockText9Copy;

    private static final String xorTextSecondCopy;

    private static int state;

    static {
        // Keys are set before any decode call, since the decoders read charKey1 to charKey4,
        // longKey and keyBytes directly.
        state = 1;
        initKeys();
        initKeyBytes();
        int length = TextUtils.indexOf("", "", 0, 0) + 12;
        Object[] result = new Object[1];
        decodeChars("", length, result);
        blockText12 = ((String) result[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        int length1 = 10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] result1 = new Object[1];
        decodeChars("", length1, result1);
        blockText9 = ((String) result1[0]).intern();
        long threadTime = SystemClock.currentThreadTimeMillis();
        int length2 = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
        Object[] result2 = new Object[1];
        decodeLong("", length2, result2);
        xorText = ((String) result2[0]).intern();
        long threadTime1 = SystemClock.currentThreadTimeMillis();
        int length3 = threadTime1 < -1L ? -1 : threadTime1 == -1L ? 0 : 1;
        Object[] result3 = new Object[1];
        decodeLong("", length3, result3);
        xorTextCopy = ((String) result3[0]).intern();
        // Color.red(0) is 0, so this constant is decoded with length 9.
        int length4 = Color.red(0) + 9;
        Object[] result4 = new Object[1];
        decodeChars("", length4, result4);
        blockText9Copy = ((String) result4[0]).intern();
        int length5 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
        Object[] result5 = new Object[1];
        decodeLong("", length5, result5);
        xorTextSecondCopy = ((String) result5[0]).intern();
        int next = counter + 59;
        state = next % 128;
        int parity = next % 2;
    }

    /**
     * The request is built in a static helper, because the superclass constructor needs it before
     * this object exists; a JSONException from building the body propagates to the caller.
     */
    public CardRequest(String id, CardInfoHolder cardInfoHolder) throws JSONException {
        super(buildRequest(id, cardInfoHolder));
    }

    private static HttpRequest buildRequest(String id, CardInfoHolder cardInfo) throws JSONException {
        int formatLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
        Object[] formatHolder = new Object[1];
        decodeLong("", formatLength, formatHolder);
        int zero = 0;
        // Path arguments are filled in the order id, card id, card token, card number.
        String requestPath = String.format(((String) formatHolder[0]).intern(), id, cardInfo.getCardId(),
                cardInfo.getCardToken(), cardInfo.getCardNumber());
        HttpRequest httpRequest = new HttpRequest(requestPath, HttpRequest.ActivationMethod.POST);
        int headerNameLength = 11 - TextUtils.indexOf("", '0', 0, 0);
        Object[] headerNameHolder = new Object[1];
        decodeChars("", headerNameLength, headerNameHolder);
        String headerName = ((String) headerNameHolder[0]).intern();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int headerValueLength = 1 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] headerValueHolder = new Object[1];
        decodeLong("", headerValueLength, headerValueHolder);
        httpRequest.addHeader(headerName, ((String) headerValueHolder[0]).intern());
        // This header is added only when Checks.isNullOrEmpty rejects the card reference; its
        // value is a decoded prefix followed by the reference.
        if (!Checks.isNullOrEmpty(cardInfo.getCardReference())) {
            float minVolume = AudioTrack.getMinVolume();
            int optionalNameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
            Object[] optionalNameHolder = new Object[1];
            decodeLong("", optionalNameLength, optionalNameHolder);
            String optionalName = ((String) optionalNameHolder[0]).intern();
            StringBuilder builder = new StringBuilder();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int prefixLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 7;
            Object[] prefixHolder = new Object[1];
            decodeChars("", prefixLength, prefixHolder);
            httpRequest.addHeader(optionalName, builder.append(((String) prefixHolder[0]).intern())
                    .append(cardInfo.getCardReference()).toString());
        }
        double degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int requiredNameLength = (degrees1 > 0.0 ? 1 : degrees1 == 0.0 ? 0 : -1) + 23;
        Object[] requiredNameHolder = new Object[1];
        decodeChars("", requiredNameLength, requiredNameHolder);
        // The card type is sent as a header value.
        httpRequest.addHeader(((String) requiredNameHolder[0]).intern(), cardInfo.getCardType());
        JSONObject payload = new JSONObject();
        String payloadValue = cardInfo.getCardDescription();
        int payloadKeyLength = 9 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] payloadKeyHolder = new Object[1];
        decodeChars("", payloadKeyLength, payloadKeyHolder);
        // The JSON body always carries the card description, under a decoded key.
        payload.put(((String) payloadKeyHolder[0]).intern(), payloadValue);
        // The error object is built only when a D1 error message exists; its code is stored as
        // text through String.valueOf.
        if (cardInfo.getD1ErrorMessage() != null) {
            JSONObject errorPayload = new JSONObject();
            int codeKeyLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9;
            Object[] codeKeyHolder = new Object[1];
            decodeChars("", codeKeyLength, codeKeyHolder);
            errorPayload.put(((String) codeKeyHolder[0]).intern(), String.valueOf(cardInfo.getD1ErrorCode()));
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int messageKeyLength = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 11;
            Object[] messageKeyHolder = new Object[1];
            decodeChars("", messageKeyLength, messageKeyHolder);
            errorPayload.put(((String) messageKeyHolder[0]).intern(), cardInfo.getD1ErrorMessage());
            // Nested inside the D1 check, so the ID cloud error object appears only when both
            // error messages are non-null.
            if (cardInfo.getIdCloudErrorMessage() != null) {
                JSONObject idCloudErrorPayload = new JSONObject();
                int idCodeKeyLength = TextUtils.indexOf("", '0', 0, 0) + 10;
                Object[] idCodeKeyHolder = new Object[1];
                decodeChars("", idCodeKeyLength, idCodeKeyHolder);
                idCloudErrorPayload.put(((String) idCodeKeyHolder[0]).intern(), cardInfo.getIdCloudErrorCode());
                int idMessageKeyLength = 12 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] idMessageKeyHolder = new Object[1];
                decodeChars("", idMessageKeyLength, idMessageKeyHolder);
                idCloudErrorPayload.put(((String) idMessageKeyHolder[0]).intern(), cardInfo.getIdCloudErrorMessage());
                int idCloudKeyLength = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
                Object[] idCloudKeyHolder = new Object[1];
                decodeLong("", idCloudKeyLength, idCloudKeyHolder);
                errorPayload.put(((String) idCloudKeyHolder[0]).intern(), idCloudErrorPayload);
            }
            int errorKeyLength = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] errorKeyHolder = new Object[1];
            decodeLong("", errorKeyLength, errorKeyHolder);
            // The error object is attached to the top-level payload under its own decoded key.
            payload.put(((String) errorKeyHolder[0]).intern(), errorPayload);
            int next = counter + 27;
            state = next % 128;
            int parity = next % 2;
        }
        // The body is the JSON text of the payload.
        httpRequest.setBody(payload.toString());
        double degrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeLong("", (degrees2 > 0.0 ? 1 : degrees2 == 0.0 ? 0 : -1) + 1, new Object[1]);
        decodeChars("", 8 - Color.green(0), new Object[1]);
        int next = state + 61;
        counter = next % 128;
        if ((next % 2 != 0 ? 1 : zero) == 1) {
            ((CardRequest) null).superHashCode();
            throw null;
        }
        return httpRequest;
    }

    public final void submit() throws RequestException, ActivationException {
        try {
            // Nonce passed to signBlock; it is filled from a SecureRandom below.
            byte[] messageNonce = new byte[16];
            int next = state + 37;
            counter = next % 128;
            int parity = next % 2;
            int secureByte1;
            outer: {
                Random oddRandom;
                inner: {
                    Random evenRandom;
                    try {
                        // The parity of the counter step decides which key byte seeds the class
                        // name and which bound the first random int uses.
                        if (parity != 0) {
                            byte seed = (byte) CardRequest.keyBytes[4];
                            byte lengthSeed = (byte) seed;
                            Object[] classNameHolder = new Object[1];
                            decodeBytes(seed, lengthSeed, (byte) lengthSeed, classNameHolder);
                            // The class is instantiated through its no-argument constructor and
                            // cast to SecureRandom.
                            oddRandom = (SecureRandom) Class.forName((String) classNameHolder[0])
                                    .getDeclaredConstructor(null).newInstance(null);
                            break inner;
                        }
                        byte seed = (byte) CardRequest.keyBytes[12];
                        byte lengthSeed = (byte) seed;
                        Object[] classNameHolder = new Object[1];
                        decodeBytes(seed, lengthSeed, (byte) lengthSeed, classNameHolder);
                        evenRandom = (SecureRandom) Class.forName((String) classNameHolder[0])
                                .getDeclaredConstructor(null).newInstance(null);
                    } catch (Throwable error) {
                        // Reflection wraps exceptions from the constructor; rethrowing the cause
                        // surfaces the constructor's own failure instead of the wrapper.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Bound 255 gives values 0 to 254; the other branch uses bound 22028, giving 0
                    // to 22027.
                    secureByte1 = evenRandom.nextInt(255);
                    break outer;
                }
                secureByte1 = oddRandom.nextInt(22028);
            }
            byte[] keys;
            Random random;
            try {
                keys = CardRequest.keyBytes;
                byte seed = (byte) keys[12];
                byte lengthSeed = (byte) seed;
                Object[] classNameHolder = new Object[1];
                decodeBytes(seed, lengthSeed, (byte) lengthSeed, classNameHolder);
                random = (SecureRandom) Class.forName((String) classNameHolder[0]).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int secureByte2 = random.nextInt(255);
            Random nonceRandom;
            try {
                byte seed = (byte) keys[12];
                byte lengthSeed = (byte) seed;
                Object[] classNameHolder = new Object[1];
                decodeBytes(seed, lengthSeed, (byte) lengthSeed, classNameHolder);
                nonceRandom = (SecureRandom) Class.forName((String) classNameHolder[0]).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The 16 random nonce bytes are the block handed to the signer.
            nonceRandom.nextBytes(messageNonce);
            // The crypto engine is looked up with the application context obtained from D1Core.
            CryptoEngine cipherProvider = CipherProvider.getInstance(D1Core.getApplicationContext());
            // The result must hold at least 16 bytes, since the loop reads indexes 0 to 15 and
            // both derived positions are below 16.
            byte[] encryptedMessage = cipherProvider.signBlock(messageNonce, secureByte1, secureByte2);
            // The two expressions reduce to (a ^ b) % 16 and (a | b) % 16; for a = 5, b = 3:
            // keyMask 1, xorByte (7 ^ 1) % 16 = 6, AndOrByte (6 | 1) % 16 = 7.
            int keyMask = secureByte1 & secureByte2;
            // Position of the checksum byte and of the status byte in the response
            int xorByte = ((secureByte1 | secureByte2) ^ keyMask) % 16;
            int AndOrByte = (secureByte1 ^ secureByte2 | keyMask) % 16;
            // The positions coincide when a & b has no bits in the low four, for example a = 16, b
            // = 1 giving 1 and 1; the checksum position is then moved.
            if (xorByte == AndOrByte) {
                int collisionNext = state + 11;
                counter = collisionNext % 128;
                if ((collisionNext % 2 != 0 ? 28 : 30) != 30) {
                    xorByte = (xorByte >>> 1) / 3;
                } else {
                    // Even step: the checksum position moves one place and wraps within 0 to 15,
                    // so 1 becomes 2.
                    xorByte++;
                    xorByte %= 16;
                }
            }
            int sumNext = state + 55;
            counter = sumNext % 128;
            int sumParity = sumNext % 2;
            int i = 0;
            int sum = 0;
            // When the counter step is even, each of the first 16 bytes is added as a signed
            // value; an odd step shifts the sum and jumps i past 16, ending the loop.
            while ((i < 16 ? 1 : 0) != 0) {
                int loopNext = state + 35;
                counter = loopNext % 128;
                if ((loopNext % 2 != 0 ? 0 : 1) != 1) {
                    sum <<= encryptedMessage[i];
                    i += 112;
                    continue;
                }
                sum += encryptedMessage[i];
                i++;
            }
            // The checksum byte lies within the summed range, so it is subtracted back out before
            // comparison.
            byte checksum = encryptedMessage[xorByte];
            // The checksum must equal the other bytes' sum modulo 255, cast to a byte; for other
            // bytes summing to 260, it must be 5.
            if (checksum != (byte) ((sum - checksum) % 255)) {
                throw new ActivationException(ActivationException.ErrorCode.CHECKSUM_MISMATCH);
            }
            // The status byte selects the outcome; only value 21 returns normally, after the wipe.
            switch (encryptedMessage[AndOrByte]) {
                case 19:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_19);
                case 20:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_20);
                case 21:
                    try {
                        // The request runs through the inherited execute, and wipe is called on
                        // its result; a RequestException there becomes STORAGE_WIPE_FAILED with
                        // the original as cause.
                        execute().wipe();
                        return;
                    } catch (RequestException e) {
                        throw new RequestException(RequestException.ErrorCode.STORAGE_WIPE_FAILED, e);
                    }
                case 22:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_22);
                default:
                    throw new ActivationException(ActivationException.ErrorCode.UNEXPECTED_STATUS);
            }
        } catch (Throwable undeclared) {
            // Any Throwable, including the ActivationExceptions thrown above, is rethrown
            // unchanged and unwrapped through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string by XOR with the long key
    private static void decodeLong(String encoded, int length, Object[] result) {
        // A null input gives a null array, which reaches XorStringCipher.expand as is.
        char[] charArray = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // The loop index lives in a static of XorStringCipher, so the shared lock keeps concurrent
        // decodes from corrupting each other's position.
        synchronized (XorStringCipher.LOCK) {
            char[] chars = XorStringCipher.expand(longKey, charArray, length);
            for (XorStringCipher.index = 4; XorStringCipher.index < chars.length;
                 XorStringCipher.index++) {
                XorStringCipher.position = XorStringCipher.index - 4;
                // The first four expanded chars serve as a repeating key; each later char is XORed
                // with its offset times longKey and with key char index % 4, then narrowed to 16
                // bits.
                chars[XorStringCipher.index] = (char) (chars[XorStringCipher.index] ^ (XorStringCipher.position * longKey ^ chars[XorStringCipher.index % 4]));
            }
            // The four key chars are dropped from the result.
            decoded = new String(chars, 4, chars.length - 4);
        }
        result[0] = decoded;
    }

    // Decodes a string in two-char blocks with 16 rounds using the char keys
    private static void decodeChars(String encoded, int length, Object[] result) {
        // A null input makes charArray null, and reading its length then throws
        // NullPointerException.
        char[] charArray = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decodedText;
        synchronized (StringCipher.LOCK) {
            char[] decoded = new char[charArray.length];
            StringCipher.index = 0;
            char[] block = new char[2];
            // Chars are processed in pairs, so an odd-length input reads one past the end and
            // throws.
            while (StringCipher.index < charArray.length) {
                block[0] = charArray[StringCipher.index];
                block[1] = charArray[StringCipher.index + 1];
                // The round key starts at 58224 and falls by 40503 each round, 16 times, as an int
                // that can go negative.
                int roundKey = 58224;
                for (int round = 0; round < 16; round++) {
                    // The second char is updated from the first and the first from the new second,
                    // using charKey1 and charKey2, then charKey3 and charKey4.
                    block[1] = (char) (block[1] - ((((block[0] << 4) + charKey1) ^ (block[0] + roundKey)) ^ ((block[0] >>> 5) + charKey2)));
                    block[0] = (char) (block[0] - ((((block[1] << 4) + charKey3) ^ (block[1] + roundKey)) ^ ((block[1] >>> 5) + charKey4)));
                    roundKey -= 40503;
                }
                decoded[StringCipher.index] = block[0];
                decoded[StringCipher.index + 1] = block[1];
                StringCipher.index += 2;
            }
            // Only the first length chars are kept, so length may not exceed the input length.
            decodedText = new String(decoded, 0, length);
        }
        result[0] = decodedText;
    }

    // Builds a string from the key bytes, starting at the given seeds
    private static void decodeBytes(short seed, byte lengthSeed, int indexSeed, Object[] result) {
        int next = state + 3;
        counter = next % 128;
        int parity = next % 2;
        // For seed 1: the first byte is 110, the length is 24 and reading starts at key index 2;
        // lengthSeed must be at most 12 to give a positive length.
        int value = seed * 4 + 106;
        int length = 26 - lengthSeed * 2;
        int keyIndex = 4 - indexSeed * 2;
        byte[] keys = CardRequest.keyBytes;
        byte[] output = new byte[length];
        int last = length - 1;
        int position;
        if ((keys != null ? 0 : 1) != 0) {
            int previousIndex = keyIndex;
            position = 0;
            keyIndex++;
            value = value + -previousIndex - 3;
        } else {
            position = 0;
        }
        while (true) {
            output[position] = (byte) value;
            if (position == last) {
                break;
            }
            position++;
            byte key = keys[keyIndex];
            int loopNext = counter + 107;
            state = loopNext % 128;
            int loopParity = loopNext % 2;
            keyIndex++;
            // Each further byte is the previous one minus the next key byte minus 3, truncated to
            // a byte.
            value = value + -key - 3;
        }
        // The hibyte constructor with 0 maps each byte to the char of its unsigned value.
        result[0] = new String(output, 0);
    }

    static void initKeyBytes() {
        int next = counter + 53;
        int newState = state = next % 128;
        int parity = next % 2;
        // Installs the key bytes and sets keyOffset to 64, while advancing state and counter.
        keyBytes = new byte[]{};
        keyOffset = 64;
        int next1 = newState + 121;
        counter = next1 % 128;
        int parity1 = next1 % 2;
    }

    static void initKeys() {
        // Constant keys: longKey is read by decodeLong, and the four char keys by decodeChars.
        longKey = 1576506842019080739L;
        charKey4 = '\u7a1c';
        charKey1 = '\ude21';
        charKey2 = '\u6ee2';
        charKey3 = '\ud371';
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the superclass's hashCode, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
