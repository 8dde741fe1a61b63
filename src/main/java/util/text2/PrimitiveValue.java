/*
 * Stores a tag byte and a private copy of its contents, writes them through CodedWriter, and
 * compares values by tag and bytes.
 */
package util.text2;

import java.io.IOException;
import java.util.Arrays;

/** A value held in one piece: its tag byte and its contents, written as tag, length, contents. */
public class PrimitiveValue extends WireValue {
    private final int tag;
    private final byte[] contents;

    protected PrimitiveValue(int tag, byte[] contents) {
        this.tag = tag;
        // Cloning on the way in and on the way out keeps callers from changing the stored bytes; a
        // null contents array throws.
        this.contents = contents.clone();
    }

    @Override
    final boolean isConstructed() {
        // Bit 0x20 of the tag byte marks a constructed encoding, as in the application tags that
        // BytesValue builds.
        return (tag & 0x20) != 0;
    }

    final byte[] contents() {
        return contents.clone();
    }

    @Override
    final void writeTo(CodedWriter writer, boolean withTag) throws IOException {
        writer.write(withTag, tag, contents);
    }

    @Override
    final boolean equivalent(WireValue other) {
        return other instanceof PrimitiveValue && ((PrimitiveValue) other).tag == tag
                && Arrays.equals(((PrimitiveValue) other).contents, contents);
    }

    @Override
    public int hashCode() {
        return tag ^ Arrays.hashCode(contents);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WireValue && equivalent((WireValue) other);
    }
}
