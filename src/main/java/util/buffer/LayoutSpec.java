package util.buffer;

import java.util.HashMap;
import java.util.Map;

/** A check's result: its flag bits and the values it carries, each under the bit it answers. */
public final class LayoutSpec {
  private final int flags;
  private final Map<Integer, Object> slots;

  private LayoutSpec(int flags, Map<Integer, Object> slots) {
    this.flags = flags;
    this.slots = slots;
  }

  /** Builds a {@link LayoutSpec}; flags given more than once add up. */
  public static final class Builder2 {
    private int flags;
    private final Map<Integer, Object> slots = new HashMap<>();

    public Builder2 withFlags(int flags) {
      this.flags |= flags;
      return this;
    }

    public Builder2 withSlot(int key, Object value) {
      slots.put(key, value);
      return this;
    }

    public LayoutSpec build() {
      return new LayoutSpec(flags, new HashMap<>(slots));
    }
  }
}
