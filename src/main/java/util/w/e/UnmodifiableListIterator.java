package util.w.e;

import java.util.ListIterator;

/**
 * A list iterator that supports neither {@code add}, {@code set} nor {@code remove}.
 */
public abstract class UnmodifiableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
    /**
     * Subclasses supply navigation; the mutating methods are final here and remove is inherited as
     * unsupported, so no subclass can write.
     */
    protected UnmodifiableListIterator() {
    }

    /**
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
