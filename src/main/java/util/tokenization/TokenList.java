/*
 * Holds an ordered, growable list of JSON elements and is itself a JSON element, so it can sit
 * inside a Gson tree. Items enter only through addToken and leave through size, getItem and
 * iteration. Each scalar accessor calls requireSingleItem, so it works only when exactly one item
 * is held. Otherwise it throws, with a message that decodeString builds from a shared static table
 * under a lock. Equality and hashing both rest on the item list.
 */
package util.tokenization;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.ArrayList;
import java.util.Iterator;

import util.cipher.tables.DecodeState;

public final class TokenList extends JsonElement implements Iterable<JsonElement> {
    /**
     * Both statics feed decodeString and are shared by every instance.
     */
    public static long decodeKey = 1944823992701050947L;
    public static char[] encodedChars = {};
    private final ArrayList<JsonElement> items = new ArrayList<JsonElement>();

    public final void addToken(JsonElement item) {
        // a null item is stored as the shared default item
        if (item == null) {
            item = JsonNull.INSTANCE;
        }
        // Keeping the list free of null lets deepCopy call deepCopy on every item without a check.
        items.add(item);
    }

    @Override
    public final TokenList deepCopy() {
        TokenList copy = new TokenList();
        for (JsonElement item : this.items) {
            copy.addToken(item.deepCopy());
        }
        return copy;
    }

    public final int size() {
        return this.items.size();
    }

    @Override
    public final Iterator<JsonElement> iterator() {
        // The iterator runs over the backing list, so its remove changes this list.
        return this.items.iterator();
    }

    public final JsonElement getItem(int i) {
        // An index outside zero to size minus one throws IndexOutOfBoundsException.
        return this.items.get(i);
    }

    /**
     * Returns the only item; throws an {@link IllegalStateException} if the list does not hold exactly one.
     */
    private JsonElement requireSingleItem() {
        int size = this.items.size();
        if (size == 1) {
            return this.items.get(0);
        }
        // The message length, key and offset are computed here for decodeString, and the item
        // count is appended after the decoded text.
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int length = 37 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        char key = (char) (TextUtils.getTrimmedLength("") + 46152);
        int offset = View.resolveSizeAndState(0, 0, 0);
        throw new IllegalStateException(new StringBuilder().append(decodeString(length, key, offset).intern()).append(size).toString());
    }

    @Override
    public final Number getAsNumber() {
        // Example: a list holding the single number 7 returns 7, while an empty list or one with
        // two items throws.
        return requireSingleItem().getAsNumber();
    }

    @Override
    public final String getAsString() {
        return requireSingleItem().getAsString();
    }

    @Override
    public final double getAsDouble() {
        return requireSingleItem().getAsDouble();
    }

    @Override
    public final long getAsLong() {
        return requireSingleItem().getAsLong();
    }

    @Override
    public final int getAsInt() {
        return requireSingleItem().getAsInt();
    }

    @Override
    public final boolean getAsBoolean() {
        return requireSingleItem().getAsBoolean();
    }

    @Override
    public final boolean equals(Object other) {
        // True for the same object, or for another TokenList whose item lists match in order and
        // content.
        if ((other == TokenList.this) ? true : ((other instanceof TokenList) ? ((TokenList)other).items.equals(this.items) : false)) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same list that equals compares, so the two stay consistent.
        return this.items.hashCode();
    }

    /**
     * Decodes {@code length} characters of {@link #encodedChars}, starting at {@code offset}.
     */
    private static String decodeString(int length, char key, int offset) {
        String result;
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            // The loop counter is static state in DecodeState, so it is reset and used only while
            // the lock is held.
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Each character is the table entry XORed with its index times decodeKey and with
                // key, then cut to 16 bits.
                chars[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * decodeKey
                        ^ key);
                DecodeState.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}
