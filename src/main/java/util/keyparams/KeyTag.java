/*
 * Pairs a copied byte array with an int code as a subclass of BindingInfo, and compares instances
 * by code and then by bytes. The shared static counters flowState and flowSeed are updated modulo
 * 128 on each call. equals throws NullPointerException on one counter parity, even after it has
 * finished comparing.
 */
package util.keyparams;

import util.codec2.ByteOps;

public final class KeyTag extends BindingInfo
{
  // Counters stepped by the control-flow obfuscation; some parities end in a deliberate NullPointerException
  private static int flowState;
  private static int flowSeed = 1;
  private byte[] bytes;
  private int code;
  
  public KeyTag(byte[] bytes, int code)
  {
    // The bytes are copied, so later changes to the caller's array do not change this tag.
    this.bytes = ByteOps.copyOf(bytes);
    this.code = code;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    int i = flowState + 123;
    int j = i % 128;
    flowSeed = j;
    if (!(other instanceof KeyTag))
    {
      int k = ((j | 0x6D) << 1) - (j ^ 0x6D);
      flowState = k % 128;
      return false;
    }
    KeyTag tag = (KeyTag)other;
    // A differing code returns false before any bytes are compared.
    if (tag.code != this.code)
    {
      j += 36;
      int k = j - 1;
      flowState = k % 128;
      return false;
    }
    boolean same = ByteOps.areEqual(this.bytes, tag.bytes);
    int state = flowState;
    // k is flowState + 87. With flowState 0 it is 87, which is odd, so the comparison result is
    // returned; an even k throws.
    int k = (state ^ 0x57) + ((state & 0x57) << 1);
    flowSeed = k % 128;
    if (k % 2 == 0)
    {
      ((KeyTag)null).baseHashCode();
      throw null;
    }
    return same;
  }
  
  @Override
  public final int hashCode()
  {
    int state = flowState;
    int i = ((state | 0x47) << 1) - (state ^ 0x47);
    flowSeed = i % 128;
    int low;
    int high;
    if (i % 2 != 0)
    {
      int code = this.code;
      int bytesHash = ByteOps.hashOf(this.bytes);
      low = ~bytesHash & code;
      high = ~code & bytesHash;
    }
    else
    {
      int code = this.code;
      int bytesHash = ByteOps.hashOf(this.bytes);
      low = code ^ bytesHash;
      high = code & bytesHash;
    }
    return high | low;
  }
  
  private int baseHashCode()
  {
    return super.hashCode();
  }
}
