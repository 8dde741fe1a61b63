/*
 * Turns a byte array into text by decoding multi-byte sequences and escaping bytes that cannot be
 * decoded. decodeBytes scans left to right. leadLength classifies each byte by its high bits, and
 * isValidLead accepts any class but -1. A valid lead's sequence is decoded with a charset whose
 * name comes from decodeTable. Malformed sequences and non-lead bytes go through escapeByte, whose
 * prefix and format string also come from decodeTable. decodeTable rebuilds each string from the
 * static char table under StateGuard.lock, and the helpers also update the static counter and
 * state fields.
 */
package util.text.codec2;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

import util.wallet.sync.StateGuard;

public final class MixedTextDecoder {

  private static int counter = 0;
  private static int state = 1;
  private static char[] table = {};

  public static String decodeBytes(final byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    int pos = 0;
    while (pos < bytes.length) {
      int step = counter + 55;
      state = step % 128;
      final byte lead = bytes[pos];
      if (isValidLead(lead)) {
        // A lead of class k claims k + 1 bytes, cut short at the array end: 0xC3 (110xxxxx, class
        // 1) claims 2 bytes, or 1 if it is the last byte.
        int seqLen = Math.min(leadLength(lead) + 1, bytes.length - pos);
        byte[] seq = new byte[seqLen];
        System.arraycopy(bytes, pos, seq, 0, seqLen);
        try {
          // A decoder from newDecoder reports malformed input as CharacterCodingException instead
          // of substituting chars, which sends bad sequences to the escape path.
          Charset masked = Charset.forName(decodeTable(true, null, new int[]{}));
          ByteBuffer buf = ByteBuffer.wrap(seq);
          CharSequence decoded = masked.newDecoder().decode(buf);
          sb.append(decoded);
          // On success every claimed byte is consumed at once.
          pos += seqLen;
          continue;
        } catch (CharacterCodingException ce) {
          // On failure the lead is escaped, then the following claimed bytes are escaped one by
          // one until one classifies as a lead; that byte is left for the next pass.
          sb.append(escapeByte(seq[0]));
          int consumed = 1;
          while (consumed < seq.length) {
            int check = state + 65;
            counter = check % 128;
            if (check % 2 != 0) {
              isValidLead(seq[consumed]);
              ((Object) null).hashCode();
              throw null;
            }
            byte b = seq[consumed];
            if (isValidLead(b)) {
              break;
            }
            int next = state + 33;
            counter = next % 128;
            sb.append(escapeByte(b));
            consumed++;
          }
          // consumed counts the lead plus the escaped bytes, so pos lands on the stopping lead or
          // just past the claimed bytes.
          pos += consumed;
          continue;
        }
      }
      // A byte that is not a valid lead is escaped alone, and the scan moves on by one.
      sb.append(escapeByte(lead));
      pos++;
    }
    return sb.toString();
  }

  /**
   * Returns 0 when bit 7 is clear and 1 for the pattern 110xxxxx. Classes 2 and 3 also depend on
   * which bit the counter parity selects, and anything else gives -1.
   */
  private static int leadLength(final byte lead) {
    int step = counter + 121;
    state = step % 128;
    // Java masks an int shift distance to five bits, so bit 95 reads as shift 31; for a
    // sign-extended byte that is the same bit as bit 7, so both branches test it.
    if (step % 2 == 0 ? bitAt(lead, 95) == 0 : bitAt(lead, 7) == 0) {
      int next = state + 11;
      counter = next % 128;
      return 0;
    }
    if (bitAt(lead, 7) == 1 && bitAt(lead, 6) == 1 && bitAt(lead, 5) == 0) {
      int next = counter + 61;
      state = next % 128;
      return 1;
    }
    if (bitAt(lead, 7) == 1 && bitAt(lead, 6) == 1) {
      int next = counter + 23;
      state = next % 128;
      if ((next % 2 == 0 ? bitAt(lead, 2) == 0 : bitAt(lead, 5) == 1) && bitAt(lead, 4) == 0) {
        return 2;
      }
    }
    if (bitAt(lead, 7) == 1) {
      int next = state + 71;
      counter = next % 128;
      if (bitAt(lead, 6) == 1 && bitAt(lead, 5) == 1) {
        int inner = state + 43;
        counter = inner % 128;
        if (bitAt(lead, 4) == 1) {
          int last = counter + 91;
          state = last % 128;
          if (last % 2 == 0 ? bitAt(lead, 5) == 0 : bitAt(lead, 3) == 0) {
            return 3;
          }
        }
      }
    }
    return -1;
  }

  private static boolean isValidLead(byte b) {
    int step = state + 107;
    counter = step % 128;
    if (leadLength(b) == -1) {
      return false;
    }
    int next = state + 105;
    counter = next % 128;
    return true;
  }

  private static int bitAt(byte b, int bit) {
    int base = counter;
    int step = base + 43;
    state = step % 128;
    // b is sign-extended to int first, so for a negative byte any bit from 8 upward reads 1; the
    // result is 0 or 1.
    int value = b >> bit & 1;
    int next = base + 109;
    state = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return value;
  }

  private static String escapeByte(final byte b) {
    // Escaped text is a decoded prefix followed by the byte formatted with a decoded format
    // string; Byte.valueOf boxes the byte for String.format.
    String escaped = decodeTable(false, "", new int[]{}).concat(
        String.format(
            decodeTable(false, "", new int[]{}), Byte.valueOf(b)));
    int step = state + 45;
    counter = step % 128;
    return escaped;
  }

  // Rebuilds a string from the char table: optional bit mask, rotation, reversal and offset
  private static String decodeTable(final boolean reverse,
                                    final String input, final int[] params) {
    final byte[] mask;
    try {
      // ISO-8859-1 gives one mask byte per char; a null input skips the mask step.
      mask = input != null ? input.getBytes("ISO-8859-1") : null;
    } catch (UnsupportedEncodingException e) {
      throw rethrow(e);
    }
    final String result;
    // StateGuard.index is the loop counter for every step, so the lock must span the whole
    // rebuild.
    synchronized (StateGuard.lock) {
      // params is read in the order offset, length, rotation, rotate steps.
      final int off = params[0];
      final int len = params[1];
      final int rot = params[2];
      final int steps = params[3];
      char[] buf = new char[len];
      // Copies len chars of the table starting at index off.
      System.arraycopy(table, off, buf, 0, len);
      if (mask != null) {
        char[] masked = new char[len];
        StateGuard.index = 0;
        char last = '\0';
        while (StateGuard.index < len) {
          if (mask[StateGuard.index] == 1) {
            // Each output char is twice the table char, plus one where the mask byte is 1, minus
            // the previous output char. Example: buf {3, 5} with mask {1, 0} gives 3*2+1-0 = 7,
            // then 5*2-7 = 3.
            masked[StateGuard.index] = (char) (buf[StateGuard.index] * 2 + 1 - last);
          } else {
            masked[StateGuard.index] = (char) (buf[StateGuard.index] * 2 - last);
          }
          last = masked[StateGuard.index];
          StateGuard.index++;
        }
        buf = masked;
      }
      if (steps > 0) {
        char[] copy = new char[len];
        System.arraycopy(buf, 0, copy, 0, len);
        // Rotates left by steps: with len 5 and steps 2, abcde becomes cdeab.
        int split = len - steps;
        System.arraycopy(copy, 0, buf, split, steps);
        System.arraycopy(copy, steps, buf, 0, split);
      }
      if (reverse) {
        char[] reversed = new char[len];
        StateGuard.index = 0;
        while (StateGuard.index < len) {
          reversed[StateGuard.index] = buf[len - StateGuard.index - 1];
          StateGuard.index++;
        }
        buf = reversed;
      }
      if (rot > 0) {
        StateGuard.index = 0;
        while (StateGuard.index < len) {
          // Subtracts rot from each char, wrapping within 16 bits.
          buf[StateGuard.index] = (char) (buf[StateGuard.index] - rot);
          StateGuard.index++;
        }
      }
      result = new String(buf);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }

}
