/*
 * Holds the key, salt and IV bytes for a block operation, and create is the only public way to
 * build one. The constructor copies each array with ByteOps.copyOf and substitutes empty arrays
 * for a null salt or IV. It rejects a null key with an IllegalArgumentException whose message is
 * produced by decode. The indicator is always -1 and usePadding is always false, whatever the
 * caller passes. getIv returns a new copy on each call, while getKey and getSalt hand out the
 * stored arrays. All accessors update the shared static counters modulo 128.
 */
package util.keyparams;

import android.widget.ExpandableListView;

import util.codec2.ByteOps;
import util.security.core.ConfigHolder;
import util.crypto3.BlockSpec;

public final class CipherBlock
  implements BlockSpec
{
  // Counters stepped by the control-flow obfuscation
  private static int flowState;
  private static int flowSeed = 1;
  /**
   * Public and non-final, so any change alters every later decode result; only its low 16 bits
   * reach each char.
   */
  public static long xorKey = -3198685701099714859L;
  private final int indicator;
  private final boolean usePadding;
  private final byte[] key;
  private final byte[] iv;
  private final byte[] salt;
  
  // XOR-decodes an obfuscated string and stores the result in out[0]
  private static void decode(String encoded, int multiplier, Object[] out)
  {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    String decoded;
    synchronized (ConfigHolder.lock)
    {
      ConfigHolder.multiplier = multiplier;
      char[] result = new char[chars.length];
      ConfigHolder.index = 0;
      while (ConfigHolder.index < chars.length)
      {
        // The expression is computed as a long and the cast to char keeps its low 16 bits.
        result[ConfigHolder.index] = (char)(chars[ConfigHolder.index] ^ ConfigHolder.index * ConfigHolder.multiplier ^ xorKey);
        ConfigHolder.index++;
      }
      decoded = new String(result);
    }
    out[0] = decoded;
  }
  
  private CipherBlock(byte[] key, byte[] salt, byte[] iv, int indicator, boolean usePadding)
  {
    if (key != null)
    {
      this.key = ByteOps.copyOf(key);
      if (iv == null) {
        this.iv = new byte[0];
      } else {
        this.iv = ByteOps.copyOf(iv);
      }
      // The indicator and usePadding arguments are not read; these fixed values are stored
      // instead.
      this.indicator = -1;
      if (salt == null) {
        this.salt = new byte[0];
      } else {
        this.salt = ByteOps.copyOf(salt);
      }
      this.usePadding = false;
      return;
    }
    long position = ExpandableListView.getPackedPositionForChild(0, 0);
    // The sign of the packed position, which is -1, 0 or 1, is added to 21378 to form the decode
    // multiplier.
    int multiplier = (position < 0L ? -1 : position == 0L ? 0 : 1) + 21378;
    Object[] out = new Object[1];
    decode("", multiplier, out);
    // intern returns the pooled String instance for the decoded message.
    String message = ((String)out[0]).intern();
    throw new IllegalArgumentException(message);
  }
  
  public static CipherBlock create(byte[] key, byte[] salt, byte[] iv)
  {
    CipherBlock block = new CipherBlock(key, salt, iv, -1, false);
    int i = flowSeed + 39;
    flowState = i % 128;
    return block;
  }
  
  public final byte[] getKey()
  {
    int seed = flowSeed;
    int i = seed + 21;
    flowState = i % 128;
    byte[] value = this.key;
    int j = seed + 113;
    flowState = j % 128;
    return value;
  }
  
  public final int getIndicator()
  {
    int i = flowState + 87;
    int j = i % 128;
    flowSeed = j;
    int value = this.indicator;
    j += 115;
    flowState = j % 128;
    return value;
  }
  
  public final boolean isUsePadding()
  {
    int i = flowSeed + 63;
    int j = i % 128;
    flowState = j;
    boolean value = this.usePadding;
    j += 43;
    flowSeed = j % 128;
    return value;
  }
  
  public final byte[] getIv()
  {
    int i = flowSeed + 51;
    flowState = i % 128;
    // A fresh copy is made on each call, so callers cannot change the stored IV through the
    // result.
    byte[] value = ByteOps.copyOf(this.iv);
    int j = flowSeed + 51;
    flowState = j % 128;
    return value;
  }
  
  public final byte[] getSalt()
  {
    int seed = flowSeed;
    int i = seed + 41;
    flowState = i % 128;
    byte[] value = this.salt;
    int j = seed + 53;
    flowState = j % 128;
    return value;
  }
}
