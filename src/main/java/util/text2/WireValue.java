package util.text2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** One encoded value of the card SDK's tag-length-value messages; each kind says how it encodes and compares. */
public abstract class WireValue implements FieldReader {
    @Override
    public final WireValue read() {
        return this;
    }

    /** The value's full encoding: tag, length and contents. */
    final byte[] encoded() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(new CodedWriter(out), true);
        return out.toByteArray();
    }

    abstract boolean isConstructed();

    /** The length of the value's full encoding, unless the kind says otherwise. */
    int encodedLength() {
        try {
            return encoded().length;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value in its canonical form: the value itself, unless the kind says otherwise. */
    WireValue canonical() {
        return this;
    }

    abstract void writeTo(CodedWriter writer, boolean withTag) throws IOException;

    abstract boolean equivalent(WireValue other);
}
