/*
 * Pairs a ValueSource delegate with the SecureRandom returned by SecureKeys.values for the given
 * random. Both getters update the shared static counters modulo 128. getRandom throws
 * NullPointerException when flowSeed + 45 is odd.
 */
package util.keyparams;

import java.security.SecureRandom;

import util.crypto3.SecureKeys;
import util.crypto3.ValueSource;

public final class RandomDelegate
  implements ValueSource
{
  // Counters stepped by the control-flow obfuscation; some parities end in a deliberate NullPointerException
  private static int flowState;
  private static int flowSeed = 1;
  private SecureRandom random;
  private ValueSource delegate;
  
  public RandomDelegate(ValueSource delegate, SecureRandom random)
  {
    // The stored random is whatever SecureKeys.values returns for the argument, not necessarily
    // the argument itself.
    this.random = SecureKeys.values(random);
    this.delegate = delegate;
  }
  
  public final SecureRandom getRandom()
  {
    int seed = flowSeed;
    int i = seed + 45;
    flowState = i % 128;
    // With flowSeed 1, i is 46, which is even, so the random is returned.
    if (i % 2 != 0)
    {
      ((RandomDelegate)null).baseHashCode();
      throw null;
    }
    SecureRandom value = this.random;
    // This is flowSeed + 25, written as (a ^ b) + ((a & b) << 1).
    int j = (seed ^ 0x19) + ((seed & 0x19) << 1);
    flowState = j % 128;
    return value;
  }
  
  public final ValueSource getDelegate()
  {
    int state = flowState;
    int i = state + 49;
    flowSeed = i % 128;
    ValueSource value = this.delegate;
    int j = state + 33;
    flowSeed = j % 128;
    return value;
  }
  
  private int baseHashCode()
  {
    return super.hashCode();
  }
}
