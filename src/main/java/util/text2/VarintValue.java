/*
 * Wraps another value under a context tag, either keeping the inner encoding whole (explicit) or
 * swapping the inner tag for the context tag (implicit).
 */
package util.text2;

import java.io.IOException;

/**
 * A value under a context tag: explicit, it is wrapped whole under the tag; implicit, the tag takes the place of
 * the value's own.
 */
class VarintValue extends WireValue {
    private final boolean explicit;
    private final int tag;
    private final FieldReader value;

    VarintValue(boolean explicit, int tag, FieldReader value) {
        this.explicit = explicit;
        this.tag = tag;
        this.value = value;
    }

    @Override
    final boolean isConstructed() {
        // Explicit wrapping is always constructed; implicit wrapping is constructed only when the
        // wrapped reader is a ListValue.
        return explicit || value instanceof ListValue;
    }

    @Override
    final void writeTo(CodedWriter writer, boolean withTag) throws IOException {
        byte[] inner = value.read().encoded();
        if (explicit) {
            writer.write(withTag, 0xa0 | tag, inner);
            return;
        }
        // The header is the tag byte, one length byte and any long-form length bytes: 04 05 …
        // gives 2, 30 81 90 … gives 2 + 1 = 3.
        int header = 2 + ((inner[1] & 0x80) != 0 ? inner[1] & 0x7f : 0);
        byte[] contents = new byte[inner.length - header];
        System.arraycopy(inner, header, contents, 0, contents.length);
        // Keeps the inner constructed bit (0x20) and sets the context-specific class bit (0x80).
        writer.write(withTag, (inner[0] & 0x20) | 0x80 | tag, contents);
    }

    @Override
    final boolean equivalent(WireValue other) {
        if (!(other instanceof VarintValue)) {
            return false;
        }
        VarintValue tagged = (VarintValue) other;
        try {
            // A read that fails makes the two values count as different.
            return tagged.explicit == explicit && tagged.tag == tag && tagged.value.read().equivalent(value.read());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return tag;
    }
}
