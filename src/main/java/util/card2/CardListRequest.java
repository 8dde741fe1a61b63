/*
 * Builds an HTTP request for the card list and sends it only after a local check on a signed
 * random block passes. The static initializer sets the char keys and encodedBytes first, because
 * decode and decodeClassName read them. buildRequest formats the URL from the access token and two
 * CardInfo2 values, then adds headers. It adds the limit-settings header only when that value is
 * non-empty. execute creates three SecureRandom instances through reflection and checks the block
 * that CipherProvider returns. It runs the request only when the block's status byte is 21, then
 * parses the body with Gson into a CardBatch that must pass isValid.
 */
package util.card2;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.galtador.gemalto.d1.core.D1Core;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

import util.codec3.Checks;
import util.core.crypto.StringCipher;
import util.modes.ActivationException;
import util.http.HttpRequest;
import util.http.KeyMaterial;
import util.http.HttpTransport;
import util.http.RequestException;
import util.http.ResultCallback;
import util.card3.CardBatch;
import util.card3.Validatable;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import util.collect.CipherProvider;

public class CardListRequest extends HttpTransport {
    public static char keyPrepare;
    public static char keyProgress;
    public static char keyStart;
    public static byte[] encodedBytes;
    private static int stateA;
    public static int offset;
    public static char keyCallback;
    private static final String DECODED_FORMAT;
    private static int stateB;

    static {
        stateB = 1;
        // setCode must run before any decode call because its four keys feed every decode round;
        // from then sets encodedBytes and offset.
        setCode();
        from();
        float maxVolume = AudioTrack.getMaxVolume();
        // The length is 50 minus the sign of the maximum volume: 49 when it is positive, 50 when
        // it is zero.
        int decodedLength = 50 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decode("", decodedLength, decoded);
        DECODED_FORMAT = ((String) decoded[0]).intern();
        int state = stateA + 95;
        stateB = state % 128;
    }

    /**
     * The request is fully built in a static helper because the call to the superclass constructor
     * must come first.
     */
    public CardListRequest(String accessToken, CardInfo2 cardInfo2) {
        super(buildRequest(accessToken, cardInfo2));
    }

    private static HttpRequest buildRequest(String accessToken, CardInfo2 cardInfo2) {
        // getEdgeSlop() >> 16 is zero for any slop below 65536, giving a length of 49.
        int formatLength = 49 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] format = new Object[1];
        decode("", formatLength, format);
        // The format takes three arguments in this order: the token, the CaaS list value and then
        // the activation method.
        String url = String.format(((String) format[0]).intern(), accessToken,
                cardInfo2.getCardListCaaS(), cardInfo2.getCardActivationMethod());
        HttpRequest request = new HttpRequest(url, HttpRequest.ActivationMethod.performLongClick);
        int firstKeyLength = TextUtils.lastIndexOf("", '0', 0) + 13;
        Object[] firstKey = new Object[1];
        decode("", firstKeyLength, firstKey);
        String firstName = ((String) firstKey[0]).intern();
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The sign of the thread CPU time is added to 15, giving 16 when the time is positive and
        // 15 when it is zero.
        int firstValueLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 15;
        Object[] firstValue = new Object[1];
        decode("", firstValueLength, firstValue);
        request.addHeader(firstName, ((String) firstValue[0]).intern());
        // The header value is a decoded prefix followed by the limit text. getCardLimitSettings is
        // called twice, and each call advances the shared counters.
        if (!Checks.isNullOrEmpty(cardInfo2.getCardLimitSettings())) {
            int limitKeyLength = 13 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] limitKey = new Object[1];
            decode("", limitKeyLength, limitKey);
            String limitName = ((String) limitKey[0]).intern();
            StringBuilder builder = new StringBuilder();
            int limitPrefixLength = TextUtils.lastIndexOf("", '0', 0, 0) + 8;
            Object[] limitPrefix = new Object[1];
            decode("", limitPrefixLength, limitPrefix);
            request.addHeader(limitName, builder.append(((String) limitPrefix[0]).intern())
                    .append(cardInfo2.getCardLimitSettings()).toString());
        }
        int listKeyLength = 22 - TextUtils.lastIndexOf("", '0', 0);
        Object[] listKey = new Object[1];
        decode("", listKeyLength, listKey);
        request.addHeader(((String) listKey[0]).intern(), cardInfo2.getCardList());
        int state = stateA + 9;
        stateB = state % 128;
        return request;
    }

    public final void execute(ResultCallback<CardBatch> callback) throws ActivationException {
        try {
            int state = stateB + 117;
            stateA = state % 128;
            byte[] seed;
            // The seed is 16 or 118 bytes depending on counter parity. The checks below read only
            // indices 0 to 15 of the signed result, so it must hold at least 16 bytes.
            if (state % 2 == 0) {
                seed = new byte[16];
            } else {
                seed = new byte[118];
            }
            byte[] encoded;
            Random random;
            try {
                encoded = CardListRequest.encodedBytes;
                byte first = encoded[12];
                byte second = encoded[10];
                Object[] className = new Object[1];
                // The class name comes from bytes 12 and 10 of encodedBytes. The cast requires it
                // to name a SecureRandom type with a no-argument constructor.
                decodeClassName(first, first, second, className);
                random = (SecureRandom) Class.forName((String) className[0]).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // nextInt(255) yields 0 to 254, so both keys and the indices derived from them are
            // non-negative.
            int seedKey = random.nextInt(255);
            int current = stateB;
            int firstStep = current + 5;
            stateA = firstStep % 128;
            int secondStep = current + 15;
            stateA = secondStep % 128;
            Random keyRandom;
            try {
                byte first = encoded[12];
                byte second = encoded[10];
                Object[] className = new Object[1];
                decodeClassName(first, first, second, className);
                keyRandom = (SecureRandom) Class.forName((String) className[0]).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int bufKey = keyRandom.nextInt(255);
            int thirdStep = stateB + 71;
            stateA = thirdStep % 128;
            Random seedRandom;
            try {
                byte first = encoded[12];
                byte second = encoded[10];
                Object[] className = new Object[1];
                decodeClassName(first, first, second, className);
                seedRandom = (SecureRandom) Class.forName((String) className[0]).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            seedRandom.nextBytes(seed);
            // The seed and both keys go to signBlock, and the returned block is checked below.
            byte[] cipherResult = CipherProvider.getInstance(D1Core.getApplicationContext())
                    .signBlock(seed, seedKey, bufKey);
            int common = seedKey & bufKey;
            // These reduce to (seedKey ^ bufKey) % 16 and (seedKey | bufKey) % 16. For example,
            // keys 5 and 3 give checksum index 6 and status index 7.
            int seedKeyByte = ((seedKey | bufKey) ^ common) % 16;
            int bufKeyByte = (common | seedKey ^ bufKey) % 16;
            // When the indices coincide, as with keys 0 and 4 which give 4 and 4, the checksum
            // index is changed so the checksum and status are read from different positions.
            if (seedKeyByte == bufKeyByte) {
                int step = stateA + 45;
                stateB = step % 128;
                if (step % 2 == 0) {
                    seedKeyByte = seedKeyByte % 1 + 77;
                } else {
                    seedKeyByte = (seedKeyByte + 1) % 16;
                }
            }
            // Bytes are signed, so the sum can be negative, and % keeps that sign. For example, if
            // the other bytes sum to 300, the checksum byte must be 45.
            int sum = 0;
            for (int i = 0; i < 16; i++) {
                sum += cipherResult[i];
            }
            // The byte at seedKeyByte must match the checksum of the others
            if (cipherResult[seedKeyByte] != (byte) ((sum - cipherResult[seedKeyByte]) % 255)) {
                throw new ActivationException(ActivationException.ErrorCode.CHECKSUM_MISMATCH);
            }

            // Only status 21 sends the request; 19, 20, 22 and any other value end in an
            // ActivationException.
            switch (cipherResult[bufKeyByte]) {
                case 19:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_19);
                case 20:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_20);
                case 21:
                    try {
                        KeyMaterial response = execute();
                        String body = new String(response.getBody(), StandardCharsets.UTF_8);
                        // The body has already been copied into a String, so wiping the response
                        // does not affect parsing.
                        response.wipe();
                        callback.onSuccess(parse(body, CardBatch.class));
                        return;
                    } catch (RequestException e) {
                        // Transport and parse failures go to the callback instead of propagating.
                        callback.onError(e);
                        return;
                    }
                case 22:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_22);
                default:
                    throw new ActivationException(ActivationException.ErrorCode.UNEXPECTED_STATUS);
            }
        } catch (Throwable thrown) {
            // All throwables, including checked ones, leave execute unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * The JsonParseException thrown for a null or invalid result is caught by the catch below.
     * Gson syntax errors and failed validation therefore both become a RequestException with
     * INVALID_RESPONSE.
     */
    private static <T extends Validatable> T parse(String body, Class<T> targetType)
            throws RequestException {
        T t;
        try {
            Gson jsonParser = new Gson();
            t = jsonParser.fromJson(body, targetType);
            if (t == null || !t.isValid()) {
                int messageLength = 16 - TextUtils.getOffsetBefore("", 0);
                Object[] message = new Object[1];
                decode("", messageLength, message);
                throw new JsonParseException(((String) message[0]).intern());
            }
        }
        catch (JsonParseException e) {
            RequestException.ErrorCode errorCode = RequestException.ErrorCode.INVALID_RESPONSE;
            // getMinimumFlingVelocity() >> 16 is zero for velocities below 65536, giving a length
            // of 12.
            int messageLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
            Object[] message = new Object[1];
            decode("", messageLength, message);
            throw new RequestException(errorCode, ((String) message[0]).intern());
        }
        int state = stateA + 93;
        stateB = state % 128;
        return t;
    }

    /**
     * Sets the four char keys that every decode round uses, so it must run before decode.
     */
    public static void setCode(){
        keyStart = (char) 0x9B0A ;
        keyPrepare = (char) 0x0D47 ;
        keyProgress = (char) 0x0D26 ;
        keyCallback = (char) 0x52f2 ;
    }

    /**
     * Offset is 212 or 292 depending on the parity of stateB + 47. At class load stateB is 1, so
     * 48 is even, offset becomes 212 and stateA becomes 48.
     */
    static void from() {
        int state = stateB + 47;
        stateA = state % 128;
        int value;
        if (state % 2 == 0) {
            encodedBytes = new byte[]{};
            value = 212;
        } else {
            encodedBytes = new byte[]{};
            value = 292;
        }
        offset = value;
    }

    // Decodes the obfuscated chars pairwise and stores the first Random chars in GcmSpec[0]
    private static void decode(String StringBufferInputStream, int Random, Object[] GcmSpec) {
        char[] HeadIndex = StringBufferInputStream != null ? StringBufferInputStream.toCharArray() : null;
        // StringCipher.index is a shared static cursor, so the lock keeps concurrent decodes from
        // moving it under each other.
        synchronized (StringCipher.LOCK) {
            char[] StringCallBuf = new char[HeadIndex.length];
            StringCipher.index = 0;
            char[] StringBuf = new char[2];
            // The loop reads index + 1, so the input length must be even.
            while (StringCipher.index < HeadIndex.length) {
                StringBuf[0] = HeadIndex[StringCipher.index];
                StringBuf[1] = HeadIndex[StringCipher.index + 1];
                int ALGORITHM_V0 = 0xe370;
                for (int HeadBuf = 0; HeadBuf < 16; HeadBuf++) {
                    // Addition binds tighter than ^, and char arithmetic wraps modulo 65536. The
                    // second char is updated from the first, then the first from the updated
                    // second, over 16 rounds whose constant drops by 0x9e37 each time.
                    StringBuf[1] -= StringBuf[0] + ALGORITHM_V0 ^ (StringBuf[0] << 4) + keyPrepare ^ (StringBuf[0] >>> 5) + keyProgress;
                    StringBuf[0] -= StringBuf[1] + ALGORITHM_V0 ^ (StringBuf[1] << 4) + keyCallback ^ (StringBuf[1] >>> 5) + keyStart;
                    ALGORITHM_V0 -= 0x9e37;
                }
                StringCallBuf[StringCipher.index] = StringBuf[0];
                StringCallBuf[StringCipher.index + 1] = StringBuf[1];
                StringCipher.index += 2;
            }
            // Random must not exceed the input length, or the String constructor throws.
            GcmSpec[0] = new String(StringCallBuf, 0, Random);
        }
    }

    // Builds a class name from encodedBytes and stores it in obj[0]
    private static void decodeClassName(byte cache, byte result, byte hook, Object[] obj) {
        int state = stateA + 73;
        int current = state % 128;
        stateB = current;
        byte[] bArr = encodedBytes;
        // The output is result * 4 + 26 bytes. The first byte is cache * 2 + 106, and each later
        // byte is the previous one minus encodedBytes[index] minus 3, with index starting at hook
        // + 5. For example, cache 1 and result 1 start at 108 with length 30.
        int index = hook + 4;
        int value = (cache * 2) + 106;
        int length = (result * 4) + 26;
        byte[] b = new byte[length];
        int position;
        if (bArr != null) {
            position = 0;
        } else {
            current += 55;
            stateA = current % 128;
            position = 0;
            value = value + -index - 3;
        }
        while (true) {
            int nextPosition = position + 1;
            // The cast keeps only the low 8 bits, so values wrap.
            b[position] = (byte) value;
            index++;
            if (nextPosition == length) {
                break;
            }
            byte delta = bArr[index];
            position = nextPosition;
            value = value + -delta - 3;
        }
        // The hibyte constructor turns each byte into a char whose high byte is 0, giving one char
        // per byte.
        String str = new String(b, 0);
        int finalState = stateB + 109;
        stateA = finalState % 128;
        if (finalState % 2 != 0) {
            ((CardListRequest) null).superHashCode();
            throw null;
        }
        obj[0] = str;
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable obj) throws T {
        // The cast to T is erased, so the original throwable is thrown without wrapping, and
        // callers write throw rethrow(x) only to satisfy flow analysis.
        throw (T)obj;
    }

    /**
     * Returns Object's identity-based hash code.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
