/*
 * Turns a category record into a display message about its gambling value and expiry date, and
 * fetches card details by running the inherited request and parsing the response body. The message
 * pattern and the static label come from decode, which shifts each character, rotates the array
 * and can reverse it. Decoding uses counters shared through CharShifter and guarded by its lock,
 * so concurrent decodes cannot interleave. The static initializer calls initOffset before its
 * first decode, because decode subtracts offset from every character.
 */
package util.card3;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.cipher.CharShifter;
import util.http.RequestException;

// Builds the expiry message displayed for the card holder.
public class ExpiryText extends BaseCardRequest {
    private static final String labelText;
    public static int offset;
    public ExpiryText(String cardId, CategoryRecord features) {
        super(cardId, features);
    }

    @Override
    protected final String describe(CardData t) {
        Object[] args = new Object[2];
        CategoryRecord record = (CategoryRecord) t;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Shift is 104 minus the sign (-1, 0 or 1) of the packed group position, so it lies
        // between 103 and 105.
        int shift = 104 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int rotation = 29 - TextUtils.indexOf("", '0', 0, 0);
        int length = 30 - TextUtils.getTrimmedLength("");
        Object[] out = new Object[1];
        decode(shift, "", rotation, length, false, out);
        // The decoded text is a String.format pattern with two slots, filled below in order:
        // gambling first, then expiry date.
        String format = ((String) out[0]).intern();
        args[0] = record.getGambling();
        args[1] = record.getExpiryDate();
        return String.format(format, args);
    }
    // Fetches the details of the card.
    public final CardDetails3 getCardDetails() throws RequestException {
        // The whole response body becomes a String with the platform default charset before it is
        // parsed into CardDetails3.
        return parseAs(new String(execute().getBody()), CardDetails3.class);
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static void decode(int shift, String encoded, int rotation, int length, boolean reverse, Object[] out) {
        // A null input is allowed only when length is 0; any other length reads source and throws.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CharShifter.lock) {
            char[] chars = new char[length];
            CharShifter.index = 0;
            // Encoded must hold at least length characters, or the read of source throws
            // ArrayIndexOutOfBoundsException.
            while (CharShifter.index < length) {
                CharShifter.current = source[CharShifter.index];
                chars[CharShifter.index] = (char) (CharShifter.current + shift);
                // Each character ends up as code + shift - offset, truncated to 16 bits; with
                // shift 104 and offset 10, 'A' (65) becomes 159.
                chars[CharShifter.index] -= offset;
                CharShifter.index++;
            }
            // Rotation moves the array left by rotation places: "abcde" with rotation 2 becomes
            // "cdeab"; rotation must not exceed length or arraycopy throws.
            if (rotation > 0) {
                CharShifter.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // The first rotation characters go to the tail, and the next copy moves the rest
                // to the front.
                System.arraycopy(copy, 0, chars, length - CharShifter.rotation, CharShifter.rotation);
                System.arraycopy(copy, CharShifter.rotation, chars, 0, length - CharShifter.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharShifter.index = 0;
                while (CharShifter.index < length) {
                    reversed[CharShifter.index] = chars[length - CharShifter.index - 1];
                    CharShifter.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    /**
     * Until this runs, offset is 0, so decodes done before it would come out 10 lower per
     * character.
     */
    static void initOffset() {
        offset = 10;
    }

    static {
        initOffset();
        // combineMeasuredStates ORs its two arguments, so with two zeros the shift is exactly 104.
        int shift = View.combineMeasuredStates(0, 0) + 104;
        int rotation = 30 - TextUtils.getTrimmedLength("");
        int length = 30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] out = new Object[1];
        decode(shift,
                "",
                rotation, length, false, out);
        labelText = ((String) out[0]).intern();
    }
}
