/*
 * Wraps one CustomView fixed at construction; getView returns it and also updates the static slot
 * counter.
 */
package util.secure.view;

/**
 * A utility class that holds a CustomView instance.
 */
public class ViewHolder {

    private final CustomView view;

    private static int nextSlot;
    private static int currentSlot = 1;

    public ViewHolder(CustomView view) {
        this.view = view;
    }

    public final CustomView getView() {
        int value = currentSlot;

        int v = 82;
        // (value | v) + (value & v) equals value + v, so a currentSlot of 1 gives 1 + 82 - 1 = 82.
        int slot = (value | v) + (value & v) - 1;
        nextSlot = slot % 128;
        if (slot % 2 != 0) {
            ((ViewHolder) null).superHashCode();
            throw null;
        }
        return view;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
