/*
 * Two StringBuilder edits plus a private character decoder. replaceRuns swaps single characters
 * for a replacement string from the start, stepping over a given skip text; removeAndInsert
 * deletes regex matches and then splits the text into fixed-size groups with a separator, first
 * rewriting the pattern with decrypt's outputs when decoded text contains it. decrypt steps a
 * four-slot state under CipherState2.lock, sharing that class's static index and current fields.
 */
package util.codec3;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.cipher.tables.CipherState2;

public final class TextReplacer {
    /**
     * XORed into every decoded character; mixChar and mixInt start at zero.
     */
    public static long mixLong = 6595909251159766812L;
    public static char mixChar;
    public static int mixInt;

    // Replaces up to count single characters with the replacement, stepping over occurrences of skip.
    public static void replaceRuns(StringBuilder builder, int count, String replacement, String skip) {
        if (count <= 0) {
            return;
        }
        if (replacement == null) {
            return;
        }
        String skipText = skip != null ? skip : "";
        int replaced = 0;
        int position = 0;
        // Example: "abcd", count 1, replacement "**", skip "ab" steps to 2 and gives "ab**d"; an
        // empty replacement never advances, so it deletes count characters at the position.
        while (replaced < count) {
            if (skipText.length() > 0 && position + skipText.length() < builder.length()
                    && builder.substring(position, skipText.length() + position).equals(skipText)) {
                position += skipText.length();
                continue;
            }
            // Stops when the replacement would run past the end, so "ab" with "XYZ" is left
            // unchanged.
            if (position + replacement.length() > builder.length()) break;
            if (position + 1 > builder.length()) break;
            builder.replace(position, position + 1, replacement);
            position += replacement.length();
            ++replaced;
        }
    }

    // Removes all matches of the pattern, then inserts the separator every groupSize characters.
    public static void removeAndInsert(StringBuilder builder, String separator, String pattern, int groupSize) {
        if (separator == null) {
            return;
        }
        // A null pattern becomes the empty regex, which every string contains, so it always enters
        // the rewrite branch below.
        String regex = pattern == null ? "" : pattern;
        if (groupSize <= 0) {
            return;
        }
        if (builder.length() <= 0) {
            return;
        }
        TextReplacer.decrypt("",
                "",
                MotionEvent.axisFromString("") - 1237289861, (char) (ImageFormat.getBitsPerPixel(0) + 12192),
                "", new Object[1]);
        int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1237289862;
        char key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12191);
        Object[] result = new Object[1];
        TextReplacer.decrypt("",
                "",
                offset, key, "", result);
        if (((String) result[0]).intern().contains(regex)) {
            int searchOffset = -1678213931 + (KeyEvent.getMaxKeyCode() >> 16);
            char searchKey = (char) (62826 - Color.red(0));
            Object[] searchResult = new Object[1];
            TextReplacer.decrypt("", "", searchOffset, searchKey, "", searchResult);
            String search = ((String) searchResult[0]).intern();
            int replacementOffset = View.MeasureSpec.getMode(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char replacementKey = (char) (25017 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1));
            Object[] replacementResult = new Object[1];
            TextReplacer.decrypt("", "", replacementOffset, replacementKey, "", replacementResult);
            regex = regex.replaceAll(search, ((String) replacementResult[0]).intern());
        }
        Pattern compiled = Pattern.compile(regex);
        Matcher matcher = compiled.matcher(builder);
        int position = 0;
        while (position < builder.length()) {
            if (!matcher.find(position)) break;
            builder.delete(matcher.start(), matcher.end());
            // An empty match deletes nothing, so position moves one further to avoid matching the
            // same place forever.
            position = matcher.start() + (matcher.end() == matcher.start() ? 1 : 0);
            // A fresh matcher is built over the changed builder before the next find.
            matcher = compiled.matcher(builder);
        }
        // Text no longer than one group gets no separator.
        if (builder.length() <= groupSize) {
            return;
        }
        // Example: length 10, groupSize 4 gives ceil(2.5) - 1 = 2 inserts at 8 then 4, making
        // "abcd-efgh-ij"; going from the highest offset down keeps lower offsets valid.
        int inserts = (int) Math.ceil((double) builder.length() / groupSize) - 1;
        for (; inserts > 0; --inserts) {
            builder.insert(groupSize * inserts, separator);
        }
    }

    // Decodes data with the seed and state characters and stores the text in result[0].
    private static void decrypt(String seed, String data, int offset, char key, String state, Object[] result) {
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String decoded;
        synchronized (CipherState2.lock) {
            // Working copies of the seed and state; slots 0 to 3 of each are read, since indexes
            // are taken mod 4.
            char[] mixed = seedChars.clone();
            char[] carry = stateChars.clone();
            mixed[0] = (char) (key ^ mixed[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] output = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                int next = (CipherState2.index + 2) % 4;
                int slot = (CipherState2.index + 3) % 4;
                // current is the product-plus-carry remainder mod 65535 from slot index mod 4,
                // while the carry at slot takes the quotient of that form from mixed[slot], read
                // before mixed[slot] is overwritten.
                CipherState2.current = (char) ((mixed[CipherState2.index % 4] * 32718 + carry[next]) % 65535);
                carry[slot] = (char) ((mixed[slot] * 32718 + carry[next]) / 65535);
                mixed[slot] = CipherState2.current;
                int index = CipherState2.index;
                char dataChar = dataChars[CipherState2.index];
                // The char cast keeps the low 16 bits of the XOR with mixLong, so output has one
                // character per data character.
                output[index] = (char) (int) (mixed[slot] ^ dataChar ^ mixLong ^ mixInt ^ mixChar);
                CipherState2.index++;
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }
}
