/*
 * Adds indexed access to the immutable collections. Both iterator and unmodifiableIterator start a
 * list iterator at index 0, and that iterator keeps a cursor and reads each element with get.
 * Subclasses supply only get and size.
 */
package util.w.e;

import java.util.NoSuchElementException;

/** An immutable collection read by index; its iterators walk the indexes through get. */
public abstract class ImmutableList<E> extends ImmutableCollection<E> {
    ImmutableList() {
    }

    /** The first length elements of the array, which is kept as given. */
    @SuppressWarnings("unchecked")
    static <E> ImmutableList<E> asImmutableList(Object[] elements, int length) {
        // A length of 0 always gives the shared EMPTY list; only a non-zero length builds a
        // RegularImmutableList.
        return length == 0 ? (ImmutableList<E>) RegularImmutableList.EMPTY : new RegularImmutableList(elements, length);
    }

    public abstract E get(int index);

    @Override
    public UnmodifiableIterator<E> iterator() {
        return unmodifiableListIterator(0);
    }

    @Override
    public UnmodifiableIterator<E> unmodifiableIterator() {
        return unmodifiableListIterator(0);
    }

    public UnmodifiableListIterator<E> unmodifiableListIterator(final int index) {
        // The bound size()+1 lets the index equal size, which puts the cursor after the last
        // element: a list of size 3 accepts 0 to 3.
        Preconditions.checkElementIndex(index, size() + 1, "index");
        return new UnmodifiableListIterator<E>() {
            private int position = index;

            @Override
            public boolean hasNext() {
                return position < size();
            }

            @Override
            public E next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Post-increment returns the element at the cursor, then moves past it.
                return get(position++);
            }

            @Override
            public boolean hasPrevious() {
                return position > 0;
            }

            @Override
            public E previous() {
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                // Pre-decrement means previous right after next returns the same element: with the
                // cursor at 1, next gives element 1 and the cursor becomes 2, then previous gives
                // element 1 again.
                return get(--position);
            }

            @Override
            public int nextIndex() {
                return position;
            }

            @Override
            public int previousIndex() {
                return position - 1;
            }
        };
    }
}
