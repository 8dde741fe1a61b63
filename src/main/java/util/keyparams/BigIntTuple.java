/*
 * Holds three BigIntegers and a KeyDigest as a ValueSource. equals compares only the three
 * BigIntegers, read from the other tuple through its getters, and hashCode XORs their hashes, so
 * the digest affects neither. Every getter and both overrides update the shared static counters
 * flowState and flowSeed modulo 128. getFirst and getSecond throw NullPointerException when their
 * counter sum has one parity, and equals and hashCode call those getters. A comparison or hash can
 * therefore fail depending on earlier calls on any instance.
 */
package util.keyparams;

import java.math.BigInteger;

import util.crypto3.ValueSource;

public class BigIntTuple
  implements ValueSource
{
  // Counters stepped by the control-flow obfuscation; some parities end in a deliberate NullPointerException
  private static int flowState;
  private static int flowSeed = 1;
  private BigInteger first;
  private KeyDigest digest;
  private BigInteger second;
  private BigInteger third;
  
  public BigIntTuple(BigInteger first, BigInteger second, BigInteger third, KeyDigest digest)
  {
    this.third = third;
    this.first = first;
    this.second = second;
    this.digest = digest;
  }
  
  public final KeyDigest getDigest()
  {
    int i = flowState + 92 - 1;
    flowSeed = i % 128;
    return this.digest;
  }
  
  public final BigInteger getThird()
  {
    int seed = flowSeed;
    // (a & b) + (a | b) equals a + b, so flowState becomes flowSeed + 41 modulo 128.
    int i = (seed & 0x29) + (seed | 0x29);
    int j = i % 128;
    flowState = j;
    BigInteger value = this.third;
    int k = ((j | 0x75) << 1) - (j ^ 0x75);
    flowSeed = k % 128;
    return value;
  }
  
  public final BigInteger getSecond()
  {
    int state = flowState;
    int i = (state ^ 0x69) + ((state & 0x69) << 1);
    flowSeed = i % 128;
    BigInteger value = this.second;
    // With flowState 0 this gives 73, which is odd, so the value is returned; an even sum throws
    // NullPointerException.
    state += 73;
    flowSeed = state % 128;
    if (state % 2 == 0)
    {
      ((BigIntTuple)null).baseHashCode();
      throw null;
    }
    return value;
  }
  
  public final BigInteger getFirst()
  {
    int seed = flowSeed;
    int i = (seed & 0x7) + (seed | 0x7);
    int j = i % 128;
    flowState = j;
    BigInteger value = this.first;
    // k is j + 85; for example j 42 gives 127, which is odd and returns, while an even k throws.
    int k = ((j | 0x55) << 1) - (j ^ 0x55);
    flowSeed = k % 128;
    if (k % 2 == 0)
    {
      ((BigIntTuple)null).baseHashCode();
      throw null;
    }
    return value;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (!(other instanceof BigIntTuple))
    {
      // For a non-tuple argument, flowState + 11 must be odd to reach return false; an even sum
      // throws NullPointerException.
      int i = flowState + 12 - 1;
      flowSeed = i % 128;
      if (i % 2 == 0)
      {
        ((BigIntTuple)null).baseHashCode();
        throw null;
      }
      return false;
    }
    BigIntTuple tuple = (BigIntTuple)other;
    // The three components are checked in order and the first mismatch falls through to the shared
    // false path below.
    if (tuple.getFirst().equals(this.first))
    {
      int seed = flowSeed;
      int i = (seed & 0x3D) + (seed | 0x3D);
      flowState = i % 128;
      if (tuple.getSecond().equals(this.second))
      {
        int seed2 = flowSeed;
        int j = ((seed2 | 0x19) << 1) - (seed2 ^ 0x19);
        flowState = j % 128;
        if (tuple.getThird().equals(this.third))
        {
          int k = flowSeed + 35;
          int m = k % 128;
          flowState = m;
          int n = ((m | 0x5B) << 1) - (m ^ 0x5B);
          flowSeed = n % 128;
          return true;
        }
      }
    }
    int state = flowState;
    int i = (state ^ 0x45) + ((state & 0x45) << 1);
    flowSeed = i % 128;
    return false;
  }
  
  @Override
  public int hashCode()
  {
    int seed = flowSeed;
    int i = (seed & 0x3D) + (seed | 0x3D);
    flowState = i % 128;
    int firstHash = getFirst().hashCode();
    int secondHash = getSecond().hashCode();
    // (a | b) & ~(a & b) is a ^ b, so the result is the XOR of all three component hashes.
    int result = (firstHash | secondHash) & ~(firstHash & secondHash) ^ getThird().hashCode();
    int state = flowState;
    int j = (state & 0x5D) + (state | 0x5D);
    flowSeed = j % 128;
    return result;
  }
  
  private int baseHashCode()
  {
    return super.hashCode();
  }
}
