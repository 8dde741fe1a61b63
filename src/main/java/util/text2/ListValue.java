/*
 * Holds the child readers of a constructed value and reads them only when needed. Writing encodes
 * each child in full into a buffer before the outer tag and length, and comparison reads both
 * sides' children in pairs.
 */
package util.text2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;

/** An ordered list of values (tag 0x30 unless told): written as the tag, the length, then each value in full. */
public class ListValue extends WireValue {
    private final int tag;
    private final FieldReader[] values;

    protected ListValue(MessageBuilder builder) {
        this(0x30, builder);
    }

    /** The values under another constructed tag byte (0x31 for a set, 0xA0 | n for a context tag, ...). */
    ListValue(int tag, MessageBuilder builder) {
        this.tag = tag;
        // The builder's readers are copied into an array, so later adds to the builder leave this
        // list unchanged.
        values = new FieldReader[builder.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = builder.get(i);
        }
    }

    public int size() {
        return values.length;
    }

    public FieldReader get(int index) {
        return values[index];
    }

    public Enumeration<FieldReader> elements() {
        return Collections.enumeration(java.util.Arrays.asList(values));
    }

    @Override
    final boolean isConstructed() {
        return true;
    }

    @Override
    final void writeTo(CodedWriter writer, boolean withTag) throws IOException {
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        for (FieldReader value : values) {
            // The total length must be known before the header is written, so all children are
            // encoded first.
            contents.write(value.read().encoded());
        }
        writer.write(withTag, tag, contents.toByteArray());
    }

    @Override
    final boolean equivalent(WireValue other) {
        if (!(other instanceof ListValue) || ((ListValue) other).tag != tag
                || ((ListValue) other).values.length != values.length) {
            return false;
        }
        try {
            for (int i = 0; i < values.length; i++) {
                if (!values[i].read().equivalent(((ListValue) other).values[i].read())) {
                    return false;
                }
            }
        } catch (IOException e) {
            // A child that fails to read makes the two lists unequal instead of throwing.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the count feeds the hash, which still agrees with equals, because equivalent lists
        // always hold the same number of values.
        return values.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WireValue && equivalent((WireValue) other);
    }
}
