package util.w.e;

import java.util.AbstractCollection;

/**
 * Base of the shaded immutable collections: a collection that no one can change, which may keep its
 * elements in an array (array, internalArrayStart, internalArrayEnd) and copies them out through copyIntoArray.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {
    ImmutableCollection() {
    }

    public abstract UnmodifiableIterator<E> unmodifiableIterator();

    abstract int copyIntoArray(Object[] dst, int offset);

    Object[] array() {
        return null;
    }

    int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    boolean isPartialView() {
        return false;
    }
}
