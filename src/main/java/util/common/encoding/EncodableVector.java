package util.common.encoding;

import java.util.ArrayList;
import java.util.List;

/** The objects of a list being put together, in order (add adds one). */
public class EncodableVector {
    private final List<EncodableObject> objects;

    public EncodableVector(int capacity) {
        objects = new ArrayList<>(capacity);
    }

    public void add(EncodableObject object) {
        if (object == null) {
            throw new NullPointerException("object");
        }
        objects.add(object);
    }

    int size() {
        return objects.size();
    }

    EncodableObject get(int index) {
        return objects.get(index);
    }
}
