/*
 * Holds one element fixed at construction and answers every set operation from it directly, with
 * no array. size is 1, hashCode is the element's hash (the Set sum over one element), and each
 * iterator call returns a fresh ImmutableIterator over that element.
 */
package util.w.e;

import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

// An immutable set holding exactly one non-null element.
final class SingletonImmutableCollection extends ImmutableSet {
    final transient Object element;

    SingletonImmutableCollection(Object element) {
        Objects.requireNonNull(element);
        this.element = element;
    }

    @Override
    public final boolean contains(@CheckForNull Object object) {
        return element.equals(object);
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }

    @Override
    public final String toString() {
        return '[' + element.toString() + ']';
    }

    @Override
    final int copyIntoArray(Object[] dst, int offset) {
        // dst needs room at offset; the returned offset + 1 is where the next writer continues.
        dst[offset] = element;
        return offset + 1;
    }

    @Override
    public final Iterator iterator() {
        return new ImmutableIterator(element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return new ImmutableIterator(element);
    }
}
