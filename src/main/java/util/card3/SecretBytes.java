package util.card3;

import util.codec3.ByteUtils;
import util.codec3.Checks;
import util.codec3.Wipeable;

public final class SecretBytes implements Validatable, Wipeable {
    private static int inputCounter;
    private final byte[] scaledBytes;
    private static int selectCounter;

    static {
        selectCounter = 1;
    }

    /**
     * Create a byte array holder.
     *
     * @param holder byte array to hold.
     */
    SecretBytes(byte[] holder) {
        scaledBytes = holder;
    }

    /**
     * Get the held byte array.
     *
     * @apiNote CAUTION!!! Always wipe this array after use.
     */
    public final byte[] getBytes() {
        int select = selectCounter;
        int xored = select ^ 75;
        int carry = -(-((select & 75) << 1));
        int next = ((xored | carry) << 1) - (xored ^ carry);
        inputCounter = next % 128;
        if (next % 2 != 0) {}
        byte[] bytes = this.scaledBytes;
        select += 46;
        int last = select - 1;
        inputCounter = last % 128;
        int parity = last % 2;
        return bytes;
    }

    /**
     * Make sure the original byte array held by this instance is wiped.
     * No guarantee is made for copies of its referred data.
     */
    @Override
    public final void wipe() {
      int counter = selectCounter + 101;
      inputCounter = counter % 128;
      int parity = counter % 2;
      if (parity != 0) {
         ByteUtils.wipe(this.scaledBytes);
      } else {
         ByteUtils.wipe(this.scaledBytes);
      }

      int select = selectCounter;
      int common = select & 13;
      int rest = (select | 13) & ~common;
      int carry = -(-(common << 1));
      int next = (rest ^ carry) + ((rest & carry) << 1);
      inputCounter = next % 128;
      int nextParity = next % 2;
   }

    /**
     * Verify the byte array held by this instance is not empty.
     */
    @Override
    public final boolean isValid() {
        int counter = selectCounter + 96 - 1;
        inputCounter = counter % 128;
        int parity = counter % 2;
        if (parity != 0) {
            Checks.isNullOrEmpty(this.scaledBytes);
            ((SecretBytes) null).baseHashCode();
            throw null;
        } else {
            if (!Checks.isNullOrEmpty(this.scaledBytes)) {
                int select = selectCounter;
                int doubled = (select | 69) << 1;
                int negated = -(~select & 69 | select & ~69);
                int next = (doubled & negated) + (negated | doubled);
                inputCounter = next % 128;
                int nextParity = next % 2;
                return true;
            } else {
                int select = selectCounter;
                int next = (select & 90) + (select | 90) - 0 - 1;
                inputCounter = next % 128;
                int nextParity = next % 2;
                return false;
            }
        }
    }

    private int baseHashCode() {
      return super.hashCode();
  }
}
