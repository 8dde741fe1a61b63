/*
 * Array-backed immutable list whose elements are the first length slots of elements. get, size and
 * copyIntoArray all stop at length, so a larger array can back a shorter list.
 */
package util.w.e;

final class RegularImmutableList extends ImmutableList {
    static final ImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

    private final transient int length;
    final transient Object[] elements;

    RegularImmutableList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // Bounds come from length, not elements.length: with an 8-slot array and length 3, index 3
        // is rejected even though the slot exists.
        Preconditions.checkElementIndex(index, length, "index");
        return elements[index];
    }

    @Override
    final int copyIntoArray(Object[] dst, int offset) {
        System.arraycopy(elements, 0, dst, offset, length);
        return offset + length;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    final int internalArrayEnd() {
        return length;
    }

    @Override
    final int internalArrayStart() {
        return 0;
    }

    @Override
    final Object[] array() {
        return elements;
    }
}
