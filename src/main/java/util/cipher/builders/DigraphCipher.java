/*
 * Models a wire sequence made of an identifier and an optional second element holding parameters.
 * from returns a DigraphCipher argument unchanged, wraps any other non-null object through
 * WireSequence.from into the private constructor, and returns null for null. The public
 * constructor sets only the identifier. toWireValue writes the identifier and adds parameters only
 * when it is set, so a value read from a one-element sequence writes back as one element.
 * Sequences of size zero or above two enter a branch that builds its message text with transform.
 */
package util.cipher.builders;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import util.cipher.tables.DigraphScratch;
import util.text2.FieldReader;
import util.cipher.text2.IdentifierValue;
import util.text2.MessageBuilder;
import util.cipher.text2.SequenceValue;
import util.cipher.text2.WireObject;
import util.cipher.text2.WireSequence;
import util.text2.WireValue;

// Identifier with optional parameters; error text is decoded through a digraph table
public class DigraphCipher extends WireObject {

  public static char[] table = {};
  /**
   * Side length of the square table: char c sits at row c / gridSize and column c % gridSize, so
   * with 4, char 6 is row 1, column 2, and table needs gridSize * gridSize entries.
   */
  public static char gridSize = 0x04;

  private static int counter = 0;
  private static int state = 1;

  /**
   * Null when the source sequence had one element or the public constructor was used; toWireValue
   * then leaves it out.
   */
  private FieldReader parameters;
  private IdentifierValue identifier;

  // Decodes char pairs through the square table, then XORs every char with 0x359a
  private static void transform(
      final int n, final byte dxor,
      final String input,
      final Object[] out) {
    final char[] chs = input != null ? input.toCharArray() : null;
    final String ret;
    // All loop state lives in the shared DigraphScratch statics, so the whole decode runs under
    // its lock.
    synchronized (DigraphScratch.lock) {
      final char[] inp = chs, enc = table;
      final char dim = gridSize;
      char[] res = new char[n];
      int end = n;
      // With odd n the last char has no partner: it is only shifted down by dxor and the pair loop
      // stops before it. Example: n = 5 gives end = 4, pairs (0,1) and (2,3), and res[4] = inp[4]
      // - dxor.
      if (n % 2 != 0) {
        end -= 1;
        res[end] = (char) (inp[end] - dxor);
      }
      if (end > 1) {
        for (DigraphScratch.index = 0; DigraphScratch.index < end; DigraphScratch.index += 2) {
          DigraphScratch.chA = inp[DigraphScratch.index];
          DigraphScratch.chB = inp[DigraphScratch.index + 1];
          // Equal pair chars skip the table and are each shifted down by dxor.
          if (DigraphScratch.chA == DigraphScratch.chB) {
            res[DigraphScratch.index] = (char) (DigraphScratch.chA - dxor);
            res[DigraphScratch.index + 1] = (char) (DigraphScratch.chB - dxor);
          } else {
            DigraphScratch.l0 = DigraphScratch.chA / dim;
            DigraphScratch.c0 = DigraphScratch.chA % dim;
            DigraphScratch.l1 = DigraphScratch.chB / dim;
            DigraphScratch.c1 = DigraphScratch.chB % dim;
            // Same column: each char moves up one row, wrapping the top row to the bottom; with
            // gridSize 4, row 0 becomes (0 + 4 - 1) % 4 = 3.
            if (DigraphScratch.c0 == DigraphScratch.c1) {
              DigraphScratch.l0 = (DigraphScratch.l0 + dim - 1) % dim;
              DigraphScratch.l1 = (DigraphScratch.l1 + dim - 1) % dim;
              int cA = DigraphScratch.l0 * dim + DigraphScratch.c0;
              int cB = DigraphScratch.l1 * dim + DigraphScratch.c1;
              res[DigraphScratch.index + 0] = enc[cA];
              res[DigraphScratch.index + 1] = enc[cB];
            } else if (DigraphScratch.l0 == DigraphScratch.l1) {
              DigraphScratch.c0 = (DigraphScratch.c0 + dim - 1) % dim;
              DigraphScratch.c1 = (DigraphScratch.c1 + dim - 1) % dim;
              int cA = DigraphScratch.l0 * dim + DigraphScratch.c0;
              int cB = DigraphScratch.l1 * dim + DigraphScratch.c1;
              res[DigraphScratch.index + 0] = enc[cA];
              res[DigraphScratch.index + 1] = enc[cB];
            } else {
              int cA = DigraphScratch.l0 * dim + DigraphScratch.c1;
              int cB = DigraphScratch.l1 * dim + DigraphScratch.c0;
              res[DigraphScratch.index + 0] = enc[cA];
              res[DigraphScratch.index + 1] = enc[cB];
            }
          }
        }
      }
      // The XOR applies to every position, including chars already shifted by dxor; chars taken
      // from the table get no dxor shift.
      for (int i = 0; i < n; i++) {
        res[i] ^= 0x359a;
      }
      ret = new String(res);
    }
    // The result is handed back through out[0] for the caller to read and cast.
    out[0] = ret;
  }

  public static DigraphCipher from(final Object object) {
    int step = counter + 125;
    int mixed = step % 128;
    state = mixed;
    // An existing DigraphCipher is returned as is, not wrapped again.
    if (object instanceof DigraphCipher) {
      DigraphCipher typed = (DigraphCipher) object;
      mixed += 123;
      counter = mixed % 128;
      return typed;
    }
    if (object != null) {
      return new DigraphCipher(WireSequence.from(object));
    }
    return null;
  }

  public DigraphCipher(IdentifierValue identifier) {
    this.identifier = identifier;
  }

  private DigraphCipher(final WireSequence seq) {
    // One or two elements: the identifier first, then the optional parameters.
    if (seq.size() > 0 && seq.size() <= 2) {
      identifier = IdentifierValue.from(seq.get(0));
      parameters = seq.size() == 2
          ? seq.get(1)
          : null;
    } else {
      StringBuilder message = new StringBuilder();
      long now = SystemClock.currentThreadTimeMillis();
      // The length passed to transform follows the sign of the thread time: 19 for any value above
      // -1, 20 for exactly -1, 21 below -1.
      int length = 20 - (now < -1L ? -1 : now == -1L ? 0 : 1);
      // dxor is 105 minus the touch slop shifted right by 8, so any slop below 256 gives 105.
      byte dxor = (byte) (105 - (ViewConfiguration.getTouchSlop() >> 8));
      Object[] out = new Object[1];
      transform(length, dxor, "", out);
      // The message is the decoded text followed by the actual element count.
      throw new IllegalArgumentException(
          message.append(((String) out[0]).intern())
              .append(seq.size())
              .toString()
      );
    }
  }

  @Override public final WireValue toWireValue() {
    MessageBuilder builder = new MessageBuilder(2);
    builder.add(identifier);
    // A local copy makes the null check and the add see the same reference.
    FieldReader parameters = this.parameters;
    if (parameters != null) {
      int step = state + 91;
      counter = step % 128;
      boolean even = step % 2 == 0;
      builder.add(parameters);
      if (!even) {
        ((Object) null).hashCode();
        throw null;
      }
    }
    SequenceValue ret = new SequenceValue(builder);
    int next = state + 37;
    counter = next % 128;
    return ret; }

}
