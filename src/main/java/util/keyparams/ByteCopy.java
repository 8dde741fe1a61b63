/*
 * Copies a byte array, or a slice of one, into a private array of exactly the requested length, so
 * later writes to the caller's array do not reach it. getData returns that internal array itself,
 * not a fresh copy.
 */
package util.keyparams;

import util.crypto3.ValueSource;

public final class ByteCopy
  implements ValueSource
{
  // Counters stepped by the control-flow obfuscation
  private static int flowState;
  private static int flowSeed = 1;
  private byte[] data;
  
  public ByteCopy(byte[] data)
  {
    this(data, 0, data.length);
  }
  
  public ByteCopy(byte[] data, int offset, int length)
  {
    this.data = new byte[length];
    // An offset or length outside the source array makes arraycopy throw
    // IndexOutOfBoundsException.
    System.arraycopy(data, offset, this.data, 0, length);
  }
  
  public final byte[] getData()
  {
    int state = flowState;
    int i = state + 83;
    flowSeed = i % 128;
    byte[] value = this.data;
    state += 110;
    int j = state - 1;
    flowSeed = j % 128;
    return value;
  }
}
