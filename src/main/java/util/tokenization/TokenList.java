package util.tokenization;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;

import util.cipher.tables.DecodeState;

public final class TokenList extends TokenItem implements Iterable<TokenItem> {
    public static long decodeKey = 1944823992701050947L;
    public static char[] encodedChars = {};
    private final ArrayList<TokenItem> items = new ArrayList<TokenItem>();

    public final void addToken(TokenItem item) {
        // a null item is stored as the shared default item
        if (item == null) {
            item = TokenDefaults.defaultItem;
        }
        items.add(item);
    }

    public final int size() {
        return this.items.size();
    }

    @Override
    public final Iterator<TokenItem> iterator() {
        return this.items.iterator();
    }

    public final TokenItem getItem(int i) {
        return this.items.get(i);
    }

    /**
     * Returns the only item; throws an {@link IllegalStateException} if the list does not hold exactly one.
     */
    private TokenItem requireSingleItem() {
        int size = this.items.size();
        if (size == 1) {
            return this.items.get(0);
        }
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int length = 37 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        char key = (char) (TextUtils.getTrimmedLength("") + 46152);
        int offset = View.resolveSizeAndState(0, 0, 0);
        throw new IllegalStateException(new StringBuilder().append(decodeString(length, key, offset).intern()).append(size).toString());
    }

    @Override
    public final Number asNumber() {
        return requireSingleItem().asNumber();
    }

    @Override
    public final String asString() {
        return requireSingleItem().asString();
    }

    @Override
    public final double asDouble() {
        return requireSingleItem().asDouble();
    }

    @Override
    public final long asLong() {
        return requireSingleItem().asLong();
    }

    @Override
    public final int asInt() {
        return requireSingleItem().asInt();
    }

    @Override
    public final boolean asBoolean() {
        return requireSingleItem().asBoolean();
    }

    @Override
    public final boolean equals(Object other) {
        if ((other == TokenList.this) ? true : ((other instanceof TokenList) ? ((TokenList)other).items.equals(this.items) : false)) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    /**
     * Decodes {@code length} characters of {@link #encodedChars}, starting at {@code offset}.
     */
    private static String decodeString(int length, char key, int offset) {
        String result;
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                chars[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * decodeKey
                        ^ key);
                DecodeState.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}
