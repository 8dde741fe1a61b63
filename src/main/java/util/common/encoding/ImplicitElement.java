package util.common.encoding;

/** The object carried under a context tag of a list; valueOf takes it out of the tagged entry. */
public class ImplicitElement extends EncodableObject {
    private final EncodableObject object;

    public ImplicitElement(EncodableObject object) {
        this.object = object;
    }

    public static ImplicitElement valueOf(TaggedElement tagged, boolean explicit) {
        EncodableObject inner = tagged.getObject();
        return inner instanceof ImplicitElement ? (ImplicitElement) inner : new ImplicitElement(inner);
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        return object.toPrimitive();
    }
}
