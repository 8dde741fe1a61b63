/*
 * Builds a restriction summary from currency, geography, withdrawal and abroad-payment values, and
 * fetches an authorization code from the inherited request, handing it to a callback as wipeable
 * bytes. Strings come from decode, which slices the shared encodedChars table, optionally expands
 * it with bit flags, then rotates, reverses and shifts it. That table and the nested class's XOR
 * table are filled by init methods that each static initializer calls before decoding. Every
 * decode holds the lock of its state class, because the loop counters live in shared static
 * fields.
 */
package util.card3;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.nio.charset.StandardCharsets;

import util.cipher.tables.CharCipher;
import util.cipher.tables.DecodeState2;
import util.codec3.Checks;
import util.http.KeyMaterial;
import util.http.RequestException;
import util.http.ResultCallback;
import util.common.model.NameAlias;
import util.payment.provisioning.WipeableBytes;

// Builds the transaction limit text and fetches the card control authorization.
public class TransactionLimitText extends BaseCardRequest {
    /**
     * Shared source table for every decode; a call reads the slice that starts at params[0] and is
     * params[1] characters long.
     */
    public static char[] encodedChars;

    public TransactionLimitText(String cardId, RestrictionSettings features) {
        super(cardId, features);
    }
    private static final String patternText;
    private static final String fallbackText;
    static {
        // Must run first, since decode copies from encodedChars and would fail on an unfilled
        // table.
        initEncodedChars();
        Object[] out = new Object[1];
        decode("", true, new int[]{}, out);
        patternText = ((String) out[0]).intern();
        Object[] out1 = new Object[1];
        decode(null, true, new int[]{}, out1);
        fallbackText = ((String) out1[0]).intern();
    }

    @Override
    protected final String describe(CardData t) {
        Object[] objArr = new Object[2];
        RestrictionSettings restrictionSettings = (RestrictionSettings) t;
        Object[] objArr2 = new Object[1];
        decode("", true, new int[]{}, objArr2);
        String pattern = ((String) objArr2[0]).intern();
        objArr[0] = restrictionSettings.getDeniedCurrencies();
        objArr[1] = restrictionSettings.getGeography();
        // The first pattern slot takes the denied currencies and the second takes the geography.
        String format = String.format(pattern, objArr);
        // TextUtils.isEmpty treats null like an empty string, so a missing withdrawal adds neither
        // the decoded separator nor the value.
        if (!TextUtils.isEmpty(restrictionSettings.getWithdrawal())) {
            StringBuilder builder = new StringBuilder().append(format);
            Object[] objArr3 = new Object[1];
            decode("", false, new int[]{}, objArr3);
            format = builder.append(((String) objArr3[0]).intern()).append(restrictionSettings.getWithdrawal()).toString();
        }
        // Same rule as withdrawal: the decoded separator and the abroad-payment value are added
        // only when that value is non-empty.
        if (!TextUtils.isEmpty(restrictionSettings.getAbroadPayment())) {
            StringBuilder builder2 = new StringBuilder().append(format);
            Object[] objArr5 = new Object[1];
            decode("", false, new int[]{}, objArr5);
            format = builder2.append(((String) objArr5[0]).intern()).append(restrictionSettings.getAbroadPayment()).toString();
        }
        return format;
    }

    // Fetches the transaction control authorization that holds the authorization code.
    public final void fetchAuthorization(final ResultCallback<WipeableBytes> callback) {
        // Only RequestException goes to onError; any other exception thrown while parsing or
        // reading the code leaves this method instead.
        try {
            KeyMaterial keyMaterial = execute();
            // The response body is parsed as AuthorizationResult, and its code is encoded as UTF-8
            // before being wrapped in WipeableBytes.
            callback.onSuccess(new WipeableBytes(parseAs(new String(keyMaterial.getBody()), AuthorizationResult.class).authorizationCode.getBytes(StandardCharsets.UTF_8)));
        } catch (RequestException e) {
            callback.onError(e);
        }
    }

    // Decodes an obfuscated string: optional bit-flag expansion, then rotation, reversal and shift.
    private static void decode(String bitFlags, boolean reverse, int[] params, Object[] out) {
        try {
            byte[] flags = bitFlags != null ? bitFlags.getBytes("") : null;
            String result;
            synchronized (CharCipher.lock) {
                // params must hold at least four entries, in this order: start, length, shift and
                // rotation.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = TransactionLimitText.encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // When flags are present there must be at least length bytes, and each byte
                // decides whether 1 is added during expansion.
                if (flags != null) {
                    char[] expanded = new char[length];
                    CharCipher.index = 0;
                    char previous = '\0';
                    while (CharCipher.index < length) {
                        if (flags[CharCipher.index] == 1) {
                            // Each output is twice the input, plus the flag, minus the previous
                            // output: 'A' (65) with flag 1 and previous 0 gives 131, then 'B' (66)
                            // with flag 0 gives 132 - 131 = 1.
                            expanded[CharCipher.index] = (char) ((chars[CharCipher.index] << 1) + 1 - previous);
                        } else {
                            expanded[CharCipher.index] = (char) ((chars[CharCipher.index] << 1) - previous);
                        }
                        previous = expanded[CharCipher.index];
                        CharCipher.index++;
                    }
                    chars = expanded;
                }
                // This is the same left rotation as in ExpiryText; "abcde" with rotation 2 becomes
                // "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CharCipher.index = 0;
                    while (CharCipher.index < length) {
                        reversed[CharCipher.index] = chars[length - CharCipher.index - 1];
                        CharCipher.index++;
                    }
                    chars = reversed;
                }
                // The shift runs last and takes the same amount from every character; moving it
                // before expansion would change the result, because expansion doubles each value.
                if (shift > 0) {
                    CharCipher.index = 0;
                    while (CharCipher.index < length) {
                        chars[CharCipher.index] = (char) (chars[CharCipher.index] - params[2]);
                        CharCipher.index++;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Response model whose authorizationCode field is bound under the name "authorizationCode",
     * and which counts as valid only when that code is not null or empty.
     */
    static final class AuthorizationResult implements Validatable {
        public static char[] xorChars;
        public static long xorKey;
        private static final String keyName;
        @NameAlias(label = "authorizationCode")
        String authorizationCode;
        static {
            // Fills xorKey and xorChars before xorDecode reads them.
            initXorTable();
            float minVolume = AudioTrack.getMinVolume();
            // The key is the sign of the minimum volume, as -1, 0 or 1, converted to a char.
            char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 17;
            int offset = 48 - AndroidCharacter.getMirror('0');
            Object[] out = new Object[1];
            xorDecode(key, length, offset, out);
            keyName = ((String) out[0]).intern();
        }
        @Override
        public final boolean isValid() {
            return !Checks.isNullOrEmpty(this.authorizationCode);
        }

        // Decodes an obfuscated string by XOR with the position-scaled key.
        private static void xorDecode(char key, int length, int offset, Object[] out) {
            String result;
            synchronized (DecodeState2.lock) {
                char[] chars = new char[length];
                DecodeState2.index = 0;
                while (DecodeState2.index < length) {
                    // Character i is xorChars[i + offset] XOR (i * xorKey) XOR key, and only the
                    // low 16 bits of the long result survive the cast; at i = 0 this reduces to
                    // xorChars[offset] ^ key.
                    chars[DecodeState2.index] = (char) (int) (xorChars[DecodeState2.index + offset]
                            ^ DecodeState2.index * xorKey ^ key);
                    DecodeState2.index++;
                }
                result = new String(chars);
            }
            out[0] = result;
        }

        static void initXorTable() {
            xorKey = 1348538847539542307L;
            xorChars = new char[]{};
        }
    }
}
