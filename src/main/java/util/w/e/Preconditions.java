package util.w.e;

/** Argument checks of the shaded collections. */
final class Preconditions {
    private Preconditions() {
    }

    /** Returns index when 0 <= index < size, else throws IndexOutOfBoundsException naming desc. */
    static int checkElementIndex(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }
}
