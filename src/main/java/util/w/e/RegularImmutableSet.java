/*
 * Immutable hash set that keeps two views of the same elements. elements holds them in iteration
 * order and backs the list view, the iterators and copyIntoArray. table is an open-addressed hash
 * table that contains probes. hashCode returns the hash passed in rather than recomputing it.
 */
package util.w.e;

import java.util.Iterator;

import javax.annotation.CheckForNull;

final class RegularImmutableSet extends ImmutableSet {
    private static final Object[] EMPTY_ELEMENTS = new Object[0];

    static final RegularImmutableSet EMPTY =
            new RegularImmutableSet(EMPTY_ELEMENTS, 0, EMPTY_ELEMENTS, 0, 0);

    final transient Object[] elements;
    private final transient int size;
    /**
     * Precomputed by the caller; under the Set contract it must equal the sum of the elements'
     * hash codes.
     */
    private final transient int hash;
    /**
     * ANDed with each probe index so that the index stays within 0 to mask; table must therefore
     * have at least mask + 1 slots.
     */
    private final transient int mask;

    final transient Object[] table;

    RegularImmutableSet(
            Object[] elements, int hash, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        Object[] table = this.table;
        // An empty table, as in EMPTY, returns here before mask is ever applied.
        if (o == null || table.length == 0) {
            return false;
        }
        // Linear probing through the hash table until a match or an empty slot is found.
        int index = Hashing.smear(o.hashCode());
        // The loop ends only because the table keeps at least one null slot. Example: with mask 7
        // and a smeared hash of 13, probing starts at slot 5, then tries 6 and 7, and then 8 & 7 =
        // 0 wraps to the front.
        while (true) {
            index &= mask;
            Object candidate = table[index];
            if (candidate == null) {
                return false;
            } else if (candidate.equals(o)) {
                return true;
            }
            index++;
        }
    }

    @Override
    public final Iterator iterator() {
        return asList().unmodifiableListIterator(0);
    }

    @Override
    final int copyIntoArray(Object[] dst, int offset) {
        System.arraycopy(elements, 0, dst, offset, size);
        return offset + size;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return asList().unmodifiableListIterator(0);
    }

    @Override
    final ImmutableList createAsList() {
        return ImmutableList.asImmutableList(elements, size);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    final int internalArrayEnd() {
        return size;
    }

    @Override
    final int internalArrayStart() {
        return 0;
    }

    @Override
    final Object[] array() {
        return elements;
    }

    @Override
    final boolean isPartialView() {
        return true;
    }
}
