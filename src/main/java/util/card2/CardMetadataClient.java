/*
 * Builds a card metadata POST request and sends it only after a signed random challenge passes.
 * The static initializer loads the round keys and byte table and then decodes four constants. The
 * constructor hands buildRequest's output to HttpTransport, whose execute() submit later calls.
 * buildRequest formats the expiry date, CVV, holder name and a caller-given prefix into the
 * request, adds headers, and sets a two-entry JSON body. submit draws two numbers and a random
 * block, has CipherProvider sign them, then validates a checksum byte and a status byte from the
 * reply before sending. The counter and cursor statics are stepped throughout without locking.
 */
package util.card2;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galtador.gemalto.d1.core.D1Core;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

import util.modes.ActivationException;
import util.http.HttpTransport;
import util.http.HttpRequest;
import util.http.RequestException;
import util.core.strings.ConfigHolder;
import util.core.strings.StringCipher;
import util.codec3.Checks;
import util.collect.CipherProvider;

/**
 * Builds a request from the card details and sends it once a random challenge has been verified.
 */
public class CardMetadataClient extends HttpTransport {
    /**
     * Set once in the static initializer from decodeTea; the suffix matches the length passed
     * there.
     */
    private static final String DECODED_10;

    private static final String DECODED_89;

    /**
     * Encoded table from which the class names loaded by reflection are decoded.
     */
    public static byte[] encodedData;
    public static int encodedDataLength;

    private static final String DECODED_6;

    private static final String DECODED_5;
    /**
     * 16-bit round keys: decodeTea mixes keyCharC and keyCharD into the second character and
     * keyCharA and keyCharB into the first.
     */
    public static char keyCharD;
    public static char keyCharA;
    /**
     * Only the low 16 bits affect the result, because decodeXor narrows each XOR to a char.
     */
    public static long xorKey;
    public static char keyCharB;
    public static char keyCharC;
    // Counters stepped by the obfuscated control flow.
    private static int counter;
    private static int cursor = 1;

    static {
        // Keys and table must be in place before the decode calls below, which read them.
        initKeys();
        initBytes();
        // Each platform call below evaluates to a fixed value.
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the length is 10.
        int i = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 10;
        Object[] objArr = new Object[1];
        decodeTea("", i, objArr);
        DECODED_10 = ((String) objArr[0]).intern();
        // getOffsetBefore at offset 0 returns 0, leaving 6.
        int i1 = 6 - TextUtils.getOffsetBefore("", 0);
        Object[] objArr2 = new Object[1];
        decodeTea("", i1, objArr2);
        DECODED_6 = ((String) objArr2[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        int i2 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 89;
        Object[] objArr3 = new Object[1];
        decodeTea("", i2, objArr3);
        DECODED_89 = ((String) objArr3[0]).intern();
        // axisFromString returns -1 for an unknown name, so this yields 5.
        int i3 = MotionEvent.axisFromString("") + 6;
        Object[] objArr4 = new Object[1];
        decodeTea("", i3, objArr4);
        DECODED_5 = ((String) objArr4[0]).intern();
        int i4 = counter + 119;
        cursor = i4 % 128;
        int i5 = i4 % 2;
    }


    /**
     * Creates the client with a request built from the given card details.
     *
     * @param cardNumberBegin the first value placed into the formatted request.
     * @param cardData        the set of raw values that represent the credit card details.
     */
    public CardMetadataClient(String cardNumberBegin, CardFields cardData) throws JSONException {
        super(buildRequest(cardNumberBegin, cardData));
    }

    private static HttpRequest buildRequest(String cardNumberBegin, CardFields cardData) throws JSONException {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never below zero, so the comparison contributes 1 and the length is
        // 89.
        int i = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 88;
        Object[] objArr = new Object[1];
        decodeTea("", i, objArr);
        // The full card number is left out of the formatted text and travels only in the header
        // added below.
        String format = String.format(((String) objArr[0]).intern(), cardNumberBegin, cardData.getExpiryDate(), cardData.getCvv(), cardData.getHolderName());
        HttpRequest request = new HttpRequest(format, HttpRequest.ActivationMethod.POST);
        // A packed position of 0 has group 0, so the key stays 56591.
        int i1 = 56591 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] objArr2 = new Object[1];
        decodeXor("", i1, objArr2);
        String headerName = ((String) objArr2[0]).intern();
        int i2 = ExpandableListView.getPackedPositionType(0L) + 16;
        Object[] objArr3 = new Object[1];
        decodeTea("", i2, objArr3);
        request.addHeader(headerName, ((String) objArr3[0]).intern());
        // The card-number header is added only when Checks.isNullOrEmpty reports false for the
        // number.
        if (!Checks.isNullOrEmpty(cardData.getCardNumber())) {
            // indexOf on an empty string returns -1, giving key 23057.
            int i3 = 23056 - TextUtils.indexOf("", '0', 0, 0);
            Object[] objArr4 = new Object[1];
            decodeXor("", i3, objArr4);
            String cardHeaderName = ((String) objArr4[0]).intern();
            StringBuilder sb = new StringBuilder();
            int lastIndexOf = TextUtils.lastIndexOf("", '0') + 8;
            Object[] objArr5 = new Object[1];
            decodeTea("", lastIndexOf, objArr5);
            // Header value is the decoded prefix immediately followed by the raw card number.
            request.addHeader(cardHeaderName, sb.append(((String) objArr5[0]).intern()).append(cardData.getCardNumber()).toString());
        }
        JSONObject jSONObject = new JSONObject();
        int i4 = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
        Object[] objArr6 = new Object[1];
        decodeTea("", i4, objArr6);
        String s = ((String) objArr6[0]).intern();
        // Process IDs stay below 2^22, so the shift gives 0 and the length is 6.
        int i5 = (android.os.Process.myPid() >> 22) + 6;
        Object[] objArr7 = new Object[1];
        decodeTea("", i5, objArr7);
        jSONObject.put(s, ((String) objArr7[0]).intern());
        int i6 = 10 - KeyEvent.normalizeMetaState(0);
        Object[] objArr8 = new Object[1];
        decodeTea("", i6, objArr8);
        String str = ((String) objArr8[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Scroll friction is positive, so this evaluates to 7 - 1 = 6.
        int i7 = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] objArr9 = new Object[1];
        decodeTea("", i7, objArr9);
        jSONObject.put(str, ((String) objArr9[0]).intern());
        request.setBody(jSONObject.toString());
        int i8 = cursor + 91;
        counter = i8 % 128;
        int i9 = i8 % 2;
        return request;
    }

    /**
     * Verifies a random challenge and, when the returned status allows it, sends the request.
     *
     * @throws ActivationException if the check fails or reports a blocking status
     * @throws RequestException    if sending fails with a status other than 404
     */
    public final void submit() throws ActivationException, RequestException {
        try {
            SecureRandom random;
            int i = cursor + 9;
            counter = i % 128;
            int i1 = i % 2;
            int index = 0;
            byte[] digest;
            // The block size depends on counter parity: 16 bytes when cursor + 9 is even, 10
            // otherwise.
            if (i1 == 0) {
                digest = new byte[16];
            } else {
                digest = new byte[10];
            }

            byte[] data;
            try {
                data = encodedData;
                byte b1 = data[12];
                Object[] objArr = new Object[1];
                decodeTable(b1, b1, b1, objArr);
                // Reflection wraps constructor failures; the catch below rethrows the underlying
                // cause, and the outer catch passes it on unchanged through sneakyThrow.
                random = (SecureRandom) Class.forName((String) objArr[0]).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
            // nextInt(255) yields 0 to 254, so both challenge numbers fit in a byte.
            int nextInt = random.nextInt(255);

            try {
                byte b1 = data[12];
                Object[] objArr = new Object[1];
                decodeTable(b1, b1, b1, objArr);
                random = (SecureRandom) Class.forName((String) objArr[0]).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
            int nextInt2 = random.nextInt(255);
            int i3 = counter + 77;
            cursor = i3 % 128;
            int i4 = i3 % 2;

            try {
                byte b1 = data[12];
                Object[] objArr = new Object[1];
                decodeTable(b1, b1, b1, objArr);
                random = (SecureRandom) Class.forName((String) objArr[0]).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
            random.nextBytes(digest);
            // The reply is read at positions 0 to 15 below, so it needs at least 16 bytes.
            byte[] response = CipherProvider.getInstance(D1Core.getApplicationContext()).signBlock(digest, nextInt, nextInt2);
            int i2 = nextInt & nextInt2;
            // (a | b) ^ (a & b) is a ^ b, and the status position is a | b, both taken mod 16; for
            // a = 5 and b = 3 they are 6 and 7.
            int checksumIndex = ((nextInt | nextInt2) ^ i2) % 16;
            int statusIndex = (i2 | (nextInt ^ nextInt2)) % 16;
            // The checksum and the status must come from different positions.
            if (checksumIndex == statusIndex) {
                int i5 = counter + 45;
                cursor = i5 % 128;
                int i6 = i5 % 2;
                checksumIndex++;
                checksumIndex %= 16;
            }
            int i7 = cursor + 11;
            counter = i7 % 128;
            int i8 = i7 % 2;
            int sum = 0;

            // cursor does not change inside the loop, so the parity is fixed: either all 16 signed
            // bytes are summed, or only response[0] is subtracted and the 104 step ends the loop.
            while (index < 16) {
                int i9 = cursor + 3;
                counter = i9 % 128;
                if (i9 % 2 != 0) {
                    sum -= response[index];
                    index += 104;
                    continue;
                }
                sum += response[index];
                index++;
            }

            byte checksum = response[checksumIndex];

            // Subtracting the checksum byte leaves it out of its own sum; Java's remainder keeps
            // the dividend's sign before the byte cast. For example, other bytes summing to 300
            // require a checksum of 45.
            if (checksum != (byte) ((sum - checksum) % 255))
                throw new ActivationException(ActivationException.ErrorCode.CHECKSUM_MISMATCH);

            // Statuses 19, 20 and 22 each map to their own error code, only 21 proceeds to send,
            // and any other value is rejected.
            switch (response[statusIndex]) {
                case 20:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_20);
                case 19:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_19);
                case 22:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_22);
                case 21: {
                    int i10 = counter + 87;
                    cursor = i10 % 128;
                    int i11 = i10 % 2;

                    try {
                        // The response returned by execute() is wiped straight away, and its
                        // contents are never read.
                        execute().wipe();
                        return;
                    } catch (RequestException e) {
                        int errorCode = e.getStatusCode();
                        // A 404 from the server counts as completion, and submit returns without
                        // error.
                        if (errorCode == 404) {
                            return;
                        }

                        // Any other status is rewrapped as REQUEST_FAILED with the original
                        // exception attached as cause.
                        throw new RequestException(RequestException.ErrorCode.REQUEST_FAILED, e);
                    }
                }
                default:
                    throw new ActivationException(ActivationException.ErrorCode.UNEXPECTED_STATUS);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as ActivationException leave unchanged, because sneakyThrow
            // rethrows the same object.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deciphers {@code msg} two characters at a time and stores its first {@code length} characters in {@code out[0]}.
     */
    private static void decodeTea(String msg, int length, Object[] out) {

        final char[] messageKeyedCharArray = (msg != null) ? msg.toCharArray() : null;

        synchronized (StringCipher.lock) {
            // Each pass reads two characters, so the input length must be even, and length must
            // not exceed it.
            char[] messageKeyedCharArray2 = new char[messageKeyedCharArray.length];
            // position is a shared static, which is why the whole pass runs under
            // StringCipher.lock.
            StringCipher.position = 0;
            while (StringCipher.position < messageKeyedCharArray.length) {
                char[] data = new char[]{messageKeyedCharArray[StringCipher.position], messageKeyedCharArray[StringCipher.position + 1]};
                // Sixteen rounds run on 16-bit halves, with the round sum starting at 58224 and
                // falling by 40503 modulo 65536 each round, as in TEA decryption.
                char prevSum = (char) 58224;
                for (int j = 0; j < 16; j++) {
                    data[1] = (char) (data[1] - ((data[0] + prevSum) ^ ((data[0] << 4) + keyCharC) ^ ((data[0] >>> 5) + keyCharD)));
                    data[0] = (char) (data[0] - ((data[1] + prevSum) ^ ((data[1] << 4) + keyCharA) ^ ((data[1] >>> 5) + keyCharB)));
                    prevSum = (char) (prevSum - 40503);
                }

                messageKeyedCharArray2[StringCipher.position] = data[0];
                messageKeyedCharArray2[StringCipher.position + 1] = data[1];
                StringCipher.position += 2;
            }

            String str = new String(messageKeyedCharArray2, 0, length);
            out[0] = str;
        }
    }

    /**
     * XORs each character of {@code s} with its index times {@code key} and {@link #xorKey}.
     */
    private static void decodeXor(String s, int key, Object[] out) {
        String str;
        char[] nullChecked = s != null ? s.toCharArray() : null;
        synchronized (ConfigHolder.lock) {
            ConfigHolder.key = key;
            char[] keyStream = new char[nullChecked.length];
            for (ConfigHolder.position = 0; ConfigHolder.position < nullChecked.length; ConfigHolder.position++) {
                // At index 0 the multiplier term is 0, so the first character is XORed with xorKey
                // alone; later characters also mix in index times key.
                keyStream[ConfigHolder.position] = (char) (nullChecked[ConfigHolder.position] ^ ((ConfigHolder.position * ConfigHolder.key) ^ CardMetadataClient.xorKey));
            }
            str = new String(keyStream);
        }
        out[0] = str;
    }

    /**
     * Installs the table that decodeTable reads and advances counter from cursor twice; the static
     * initializer calls it after initKeys.
     */
    static void initBytes() {
        int current = cursor;
        int i = current + 113;
        counter = i % 128;
        int i1 = i % 2;
        encodedData = new byte[]{};
        encodedDataLength = 20;
        int i2 = current + 113;
        counter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Builds a string from {@link #encodedData}, each byte being the previous one plus the next table entry minus 3.
     */
    private static void decodeTable(int length, byte start, short offset, Object[] out) {
        int current = counter;
        int i1 = current + 17;
        cursor = i1 % 128;
        int i2 = i1 % 2;
        // Output has length * 4 + 26 bytes, the first being start * 3 + 106, and table reading
        // starts at 4 - offset * 3; with all three at 0 that is 26 bytes starting at 106 from
        // position 4.
        int position = 4 - offset * 3;
        byte[] data = encodedData;
        int value = start * 3 + 106;
        int size = length * 4 + 26;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (data == null) {
            current += 89;
            cursor = current % 128;
            int i3 = current % 2;
            position++;
            index = 0;
            value = value + last - 3;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                break;
            }
            index++;
            byte step = data[position];
            int i4 = cursor + 17;
            counter = i4 % 128;
            int i5 = i4 % 2;
            position++;
            value = value + step - 3;
        }
        // This constructor fills each char's high byte with 0, so every byte maps to one char in
        // the range 0 to 255.
        out[0] = new String(bytes, 0);
    }

    /**
     * Must run before any decode, since decodeTea and decodeXor read these values directly.
     */
    static void initKeys() {
        keyCharB = 10885;
        keyCharC = 38875;
        keyCharD = 15308;
        keyCharA = 14630;
        xorKey = -8447379875160643570L;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so thrown propagates as the same object, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
