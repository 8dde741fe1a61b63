package util.w.e;

import java.util.Iterator;

/**
 * An iterator that does not support {@link #remove}. This class provides only an implementation for
 * {@link #remove}, but can be useful as a base class in which the other methods do not have default
 * implementations.
 */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    /**
     * Subclasses implement hasNext and next. remove is final, so no iterator built on this type
     * can ever remove elements.
     */
    protected UnmodifiableIterator() {}

    /** @throws UnsupportedOperationException always */
    /* remove is not supposed to be overridden. */
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
