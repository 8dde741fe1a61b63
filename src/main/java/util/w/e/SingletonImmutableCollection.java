package util.w.e;

import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

// An immutable set holding exactly one non-null element.
final class SingletonImmutableCollection extends ImmutableSet {
    final transient Object collection;

    /**
     * Null is rejected here, so every method below can call methods on the element without a null
     * check.
     */
    SingletonImmutableCollection(Object collection) {
        Objects.requireNonNull(collection);
        this.collection = collection;
    }

    @Override
    public final boolean contains(@CheckForNull Object object) {
        // Never true for null, since equals on a non-null element returns false for null.
        return collection.equals(object);
    }

    @Override
    public final int hashCode() {
        // Matches the Set rule that the hash is the sum of element hashes, here just one.
        return collection.hashCode();
    }

    @Override
    public final String toString() {
        return '[' + collection.toString() + ']';
    }

    @Override
    final int copyIntoArray(Object[] dst, int offset) {
        dst[offset] = collection;
        return offset + 1;
    }

    @Override
    public final Iterator iterator() {
        return new ImmutableIterator(collection);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return new ImmutableIterator(collection);
    }
}
