/*
 * Wraps a byte array as a wire value. The constructor keeps the array returned by ByteOps.copy of
 * the given data, and toWireValue builds a ByteArrayValue from loadBytes, which passes the stored
 * array through ByteOps.copy again on each call.
 */
package util.cipher.builders;

import util.codec2.ByteOps;
import util.text2.ByteArrayValue;
import util.cipher.text2.WireObject;
import util.text2.WireValue;

public final class ByteCipherFactory extends WireObject {

  private static int counter = 0;
  private static int state = 1;

  /**
   * Set only by the constructor and read only by loadBytes.
   */
  private byte[] arg;

  public ByteCipherFactory(final byte[] data) {
    arg = ByteOps.copy(data);
  }

  @Override public final WireValue toWireValue() {
    WireValue ret = new ByteArrayValue(loadBytes());
    int step = state + 37;
    counter = step % 128;
    return ret; }

  private byte[] loadBytes() {
    int step = counter + 0x45;
    state = step % 128;
    if (step % 2 == 0) {
      ByteOps.copy(arg);
      ((Object) null).hashCode();
      throw null;
    }
    byte[] ret = ByteOps.copy(arg);
    int next = counter + 0x23;
    state = next % 128;
    return ret;
  }
}
