/*
 * Holds five BigInteger parameters behind final getters, with a constructor that passes false and
 * two nulls up to BigIntBase. Each getter also updates the static counters flowState and flowSeed,
 * always reduced modulo 128. Those counters are shared by every instance, so the order of getter
 * calls across instances changes later counter values. getParamShortcut is the only getter whose
 * result depends on them.
 */
package util.keyparams;

import java.math.BigInteger;

public final class BigIntParams
  extends BigIntBase
{
  // Counters stepped by the control-flow obfuscation; some parities end in a deliberate NullPointerException
  private static int flowState;
  private static int flowSeed = 1;
  private BigInteger paramB;
  private BigInteger paramChecked;
  private BigInteger paramExtracted;
  private BigInteger paramMargin;
  private BigInteger paramShortcut;
  
  protected BigIntParams()
  {
    super(false, null, null);
  }
  
  public final BigInteger getParamExtracted()
  {
    int i = flowState + 55;
    int j = flowSeed = i % 128;
    BigInteger value = this.paramExtracted;
    int k = j + 67;
    flowState = k % 128;
    return value;
  }
  
  public final BigInteger getParamChecked()
  {
    int state = flowState;
    // ((a | b) << 1) - (a ^ b) equals a + b, so i is state + 101.
    int i = ((state | 0x65) << 1) - (state ^ 0x65);
    flowSeed = i % 128;
    BigInteger value = this.paramChecked;
    state += 83;
    flowSeed = state % 128;
    return value;
  }
  
  public final BigInteger getParamB()
  {
    int seed = flowSeed;
    int i = seed + 117;
    flowState = i % 128;
    BigInteger value = this.paramB;
    int j = seed + 85;
    flowState = j % 128;
    return value;
  }
  
  public final BigInteger getParamMargin()
  {
    int state = flowState;
    // (a ^ b) + ((a & b) << 1) equals a + b, so i is state + 101 and j below is state + 107.
    int i = (state ^ 0x65) + ((state & 0x65) << 1);
    flowSeed = i % 128;
    BigInteger value = this.paramMargin;
    int j = (state ^ 0x6B) + ((state & 0x6B) << 1);
    flowSeed = j % 128;
    return value;
  }
  
  public final BigInteger getParamShortcut()
  {
    // With flowSeed 1, i is 36, which is even, so the getter returns the field; an odd i throws
    // NullPointerException instead.
    int i = flowSeed + 36 - 1;
    flowState = i % 128;
    if (i % 2 != 0)
    {
      ((BigIntParams)null).baseHashCode();
      throw null;
    }
    return this.paramShortcut;
  }
  
  private int baseHashCode()
  {
    return super.hashCode();
  }
}
