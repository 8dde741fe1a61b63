/*
 * Holds four BigInteger values, a bit count, a mode and an info object, and compares and hashes
 * instances by the first, second and third values only. When the requested bit count exceeds the
 * first value's bit length, the constructor decodes a property name from the static data table
 * through unpack and asks PropertyChecker about it. If the check fails, it decodes a second string
 * the same way and throws IllegalArgumentException with it as the message. The unpack method
 * serialises on CharCipher.lock because its loop counter is the shared static CharCipher.index.
 */
package util.keyparams;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.math.BigInteger;

import util.cipher.tables.CharCipher;
import util.crypto3.ValueSource;
import util.codec2.PropertyChecker;

public class Binding implements ValueSource
{
  // Decodes a string of the given length from the table, starting at the given offset
  private static void unpack (char seed, int length, int offset, final Object[] out)
  {
    // The lock is needed because CharCipher.index is static and shared, so two threads decoding at
    // once would advance each other's position.
    synchronized (CharCipher.lock)
    {
      final char[] chs = new char[length];

      CharCipher.index = 0;
      while (CharCipher.index < length)
      {
        // Each output char is data[offset + i] XORed with i times key and with seed, keeping the
        // low 16 bits; at i = 0 the key term is zero, so the first char is data[offset] ^ seed.
        chs[CharCipher.index] = (char)(data[CharCipher.index + offset] ^ (CharCipher.index * key) ^ seed);
        CharCipher.index++;
      }
      // The method returns void, so the string goes back through the caller's one-element array.
      out[0] = new String(chs);
    }
  }


  private int mode;
  private BindingInfo info;

  private BigInteger secondValue;
  private BigInteger firstValue;
  private BigInteger thirdValue;
  private int bitCount;
  private BigInteger fourthValue;

  public Binding(final BigInteger firstValue, final BigInteger secondValue, final BigInteger thirdValue, final int bitCount, final int kind, final BigInteger fourthValue, final BindingInfo info)
  {
        if (bitCount > firstValue.bitLength())
        {
          // Color.argb(0, 0, 0, 0) packs four zero channels into 0, so this seed is 0.
          final char seed = (char)Color.argb(0, 0, 0, 0);
          float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          // The length is 40 adjusted by the sign of the fraction: 39 if positive, 40 if zero, 41
          // if negative.
          int length = 40 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
          long realtime = SystemClock.elapsedRealtime();
          // The offset is 106 plus the sign of the uptime: 105, 106 or 107.
          int offset = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 106;
          Object[] out = new Object[1];

          unpack(seed, length, offset, out);
          String property = ((String)out[0]).intern();
          // Construction continues only when the checker accepts the decoded property.
          if (!PropertyChecker.checkProperty(property))
          {
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    final char messageSeed = (char)((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 10780);
                    // Shifting the edge slop right by 16 keeps the length at 43 for any slop below
                    // 65536.
                    int messageLength = 43 - (ViewConfiguration.getEdgeSlop() >> 16);
                    long timeout = ViewConfiguration.getZoomControlsTimeout();
                    int messageOffset = 148 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                    Object[] messageOut = new Object[1];

                    unpack(messageSeed, messageLength, messageOffset, messageOut);
                    String message = ((String)messageOut[0]).intern();

            // Throwing here leaves no fields assigned, so no instance exists after a failed check.
            throw new IllegalArgumentException(message);
          }
        }
      // The fields are stored only after the check passes, and mode always starts at 0.
      this.secondValue = secondValue;
      this.firstValue = firstValue;
      this.thirdValue = thirdValue;
      this.bitCount = bitCount;
      this.mode = 0;
      this.fourthValue = fourthValue;
      this.info = info;

  }
  private BigInteger getThirdValue()
  {
    return this.thirdValue;
  }
  private BigInteger getFirstValue()
  {
    return this.firstValue;
  }

  private BigInteger getSecondValue()
  {
    return this.secondValue;
  }


  /**
   * A null thirdValue equals only another null thirdValue; bitCount, fourthValue, info and mode
   * take no part in equality.
   */
  @Override
  public boolean equals(Object other)
  {
    if (!(other instanceof Binding))
    {
          return false;
    }
    final Binding _eq = (Binding)other;

    if (((getThirdValue() == null) ? 0 : 1) != 0)
    {
          if ((!getThirdValue().equals(_eq.getThirdValue())))
          {
                return false;
          }
    }
    else if ((_eq.getThirdValue() != null))
    {
          return false;
    }
    if (!((_eq.getFirstValue().equals(firstValue)))
          || !((_eq.getSecondValue().equals(secondValue))))
    {
          return false;
    }
    return true;
  }

  /**
   * A null thirdValue contributes 0, so the hash uses the same three values as equals and stays
   * consistent with it.
   */
  @Override
  public int hashCode()
  {
    return (getFirstValue().hashCode() ^ getSecondValue().hashCode()
          ^ (((getThirdValue() == null) ? 0 : 1) != 0 ? getThirdValue().hashCode() : 0));
  }

/**
 * This value multiplies each index in unpack.
 */
public static long key = -4789280885780410280L;

public static char[] data =  {
};


}
