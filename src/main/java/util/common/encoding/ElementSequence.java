package util.common.encoding;

/**
 * An ordered list of encoded objects: size gives their number, getObjectAt the one at an index. getInstance takes
 * a list as it is, or the list that an object stands for.
 */
public abstract class ElementSequence extends EncodedPrimitive {
    private final EncodableObject[] objects;

    protected ElementSequence(EncodableVector vector) {
        objects = new EncodableObject[vector.size()];
        for (int i = 0; i < objects.length; i++) {
            objects[i] = vector.get(i);
        }
    }

    public static ElementSequence getInstance(Object object) {
        if (object == null || object instanceof ElementSequence) {
            return (ElementSequence) object;
        }
        if (object instanceof EncodableObject) {
            EncodedPrimitive value = ((EncodableObject) object).toPrimitive();
            if (value instanceof ElementSequence) {
                return (ElementSequence) value;
            }
        }
        throw new IllegalArgumentException("not a sequence: " + object.getClass().getName());
    }

    public int size() {
        return objects.length;
    }

    public EncodableObject getObjectAt(int index) {
        return objects[index];
    }
}
