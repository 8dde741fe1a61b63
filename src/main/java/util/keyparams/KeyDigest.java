/*
 * Pairs a private copy of a byte array with an int code, and is used as the digest carried by
 * BigIntTuple. Two digests are equal when their codes match and ByteOps.areEqual accepts their
 * bytes, and the hash combines both. copyBytes hands out a fresh copy, so the stored bytes are
 * never exposed. Every method also updates the shared static counters modulo 128, and copyBytes
 * throws NullPointerException on some counter parities.
 */
package util.keyparams;

import util.codec2.ByteOps;

public final class KeyDigest
{
  // Counters stepped by the control-flow obfuscation; some parities end in a deliberate NullPointerException
  private static int flowState;
  private static int flowSeed = 1;
  private byte[] bytes;
  private int code;
  private int extra;
  
  public KeyDigest(byte[] bytes, int code)
  {
    this(bytes, code, -1);
  }
  
  private KeyDigest(byte[] bytes, int code, int extra)
  {
    this.bytes = ByteOps.copyOf(bytes);
    this.code = code;
    // The extra argument is ignored, so extra is always -1.
    this.extra = -1;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    int seed = flowSeed;
    int i = (seed & 0x39) + (seed | 0x39);
    flowState = i % 128;
    if (other instanceof KeyDigest)
    {
      KeyDigest digest = (KeyDigest)other;
      // The codes are compared first, so the byte comparison runs only when they match.
      if (digest.code != this.code)
      {
        int j = (seed ^ 0x1F) + ((seed & 0x1F) << 1);
        flowState = j % 128;
        return false;
      }
      boolean same = ByteOps.areEqual(this.bytes, digest.bytes);
      int j = flowSeed + 103;
      flowState = j % 128;
      return same;
    }
    seed += 114;
    int j = seed - 1;
    flowState = j % 128;
    return j % 2 != 0;
  }
  
  @Override
  public final int hashCode()
  {
    int seed = flowSeed;
    int i = (seed & 0x75) + (seed | 0x75);
    flowState = i % 128;
    // This XOR uses the same two inputs as equals, so digests that compare equal hash the same.
    int result = this.code ^ ByteOps.hashOf(this.bytes);
    int j = flowSeed + 24 - 1;
    flowState = j % 128;
    return result;
  }
  
  public final int getCode()
  {
    int i = flowState + 121;
    flowSeed = i % 128;
    return this.code;
  }
  
  public final byte[] copyBytes()
  {
    int seed = flowSeed;
    // i is flowSeed + 3. With flowSeed 1, i is 4, which is even and passes; j below is then 48,
    // also even, so the copy is returned.
    int i = (seed ^ 0x3) + ((seed & 0x3) << 1);
    flowState = i % 128;
    if (i % 2 != 0)
    {
      ByteOps.copyOf(this.bytes);
      ((KeyDigest)null).baseHashCode();
      throw null;
    }
    byte[] copy = ByteOps.copyOf(this.bytes);
    int j = flowSeed + 48 - 1;
    flowState = j % 128;
    if (j % 2 != 0)
    {
      ((KeyDigest)null).baseHashCode();
      throw null;
    }
    return copy;
  }
  
  private int baseHashCode()
  {
    return super.hashCode();
  }
}
