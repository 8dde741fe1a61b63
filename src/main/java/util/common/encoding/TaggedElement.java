package util.common.encoding;

/** An object under a context tag, marked explicit or implicit. */
public abstract class TaggedElement extends EncodedPrimitive {
    private final boolean explicit;
    private final int tag;
    private final EncodableObject object;

    protected TaggedElement(boolean explicit, int tag, EncodableObject object) {
        if (object == null) {
            throw new NullPointerException("object");
        }
        this.explicit = explicit;
        this.tag = tag;
        this.object = object;
    }

    public final boolean isExplicit() {
        return explicit;
    }

    public final int getTag() {
        return tag;
    }

    public final EncodableObject getObject() {
        return object;
    }
}
