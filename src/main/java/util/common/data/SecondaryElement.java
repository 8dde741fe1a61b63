package util.common.data;

import util.common.encoding.EncodableObject;
import util.common.encoding.EncodedPrimitive;

/** The second entry of a NavigationConfig list; getInstance takes one as it is, or wraps an encoded object. */
public class SecondaryElement extends EncodableObject {
    private final EncodableObject object;

    public SecondaryElement(EncodableObject object) {
        this.object = object;
    }

    public static SecondaryElement getInstance(Object object) {
        if (object == null || object instanceof SecondaryElement) {
            return (SecondaryElement) object;
        }
        if (object instanceof EncodableObject) {
            return new SecondaryElement((EncodableObject) object);
        }
        throw new IllegalArgumentException("not an encoded object: " + object.getClass().getName());
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        return object.toPrimitive();
    }
}
