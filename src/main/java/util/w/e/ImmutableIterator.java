/*
 * Iterates over one element: hasNext is true until the first next returns it and sets done, and
 * any later next throws NoSuchElementException.
 */
package util.w.e;

import java.util.NoSuchElementException;

/** Iterator over exactly one element. */
final class ImmutableIterator<E> extends UnmodifiableIterator<E> {
    private final E element;
    private boolean done;

    ImmutableIterator(E element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public E next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return element;
    }
}
