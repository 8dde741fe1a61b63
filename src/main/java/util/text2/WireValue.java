package util.text2;

import java.io.IOException;

/** One encoded value of the card SDK's tag-length-value messages; each kind says how it encodes and compares. */
public abstract class WireValue {
    abstract boolean stateChanged();

    abstract int getType();

    /** The value in its canonical form. */
    abstract WireValue canonical();

    abstract void writeTo(CodedWriter writer, boolean withTag) throws IOException;

    abstract boolean equivalent(WireValue other);
}
