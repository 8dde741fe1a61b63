/*
 * Wraps a reflective field that must not be null and uses the field's own text as its string form.
 */
package util.tokenization;

import java.lang.reflect.Field;
import java.util.Objects;

public final class FieldDescriptor {

    private final Field field;

    public FieldDescriptor(Field field) {
        this.field = Objects.requireNonNull(field);
    }

    @Override
    public final String toString() {
        return this.field.toString();
    }
}
