package util.cipher.text2;

import util.text2.FieldReader;
import util.text2.WireValue;

/** An object that is written as one encoded value, which toWireValue builds. */
public abstract class WireObject implements FieldReader {
    public abstract WireValue toWireValue();

    @Override
    public final WireValue read() {
        return toWireValue();
    }
}
