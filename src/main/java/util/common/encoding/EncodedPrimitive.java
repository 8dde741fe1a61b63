package util.common.encoding;

/** An encoded value; it stands for itself. */
public abstract class EncodedPrimitive extends EncodableObject {
    @Override
    public final EncodedPrimitive toPrimitive() {
        return this;
    }
}
