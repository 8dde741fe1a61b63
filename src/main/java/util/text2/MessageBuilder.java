/*
 * Collects field readers in the order they are added, for a list value to copy; the default
 * capacity is ten.
 */
package util.text2;

import java.util.ArrayList;
import java.util.List;

/** The values of a message being put together, in order. */
public class MessageBuilder {
    private final List<FieldReader> values;

    public MessageBuilder() {
        this(10);
    }

    public MessageBuilder(int capacity) {
        values = new ArrayList<>(capacity);
    }

    public void add(FieldReader value) {
        // Null readers are refused here, so later reads over the list never meet one.
        if (value == null) {
            throw new NullPointerException("value");
        }
        values.add(value);
    }

    public int size() {
        return values.size();
    }

    public FieldReader get(int index) {
        return values.get(index);
    }
}
