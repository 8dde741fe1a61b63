/*
 * Holds a DigraphCipher and a PayloadValue read from a two-element wire sequence and writes them
 * back as a two-element SequenceValue in the same order. with turns any non-null object into a
 * WireSequence for the private constructor and returns null for null input. Sequences of any other
 * size go to a branch that builds an error message with decodeString from the static char table.
 */
package util.cipher.builders;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import java.util.Enumeration;

import util.cipher.tables.CharCipher;
import util.text2.MessageBuilder;
import util.cipher.text2.PayloadValue;
import util.cipher.text2.SequenceValue;
import util.cipher.text2.WireObject;
import util.cipher.text2.WireSequence;
import util.text2.WireValue;

public final class CipherSpecBuilder extends WireObject {

  private static int counter = 0;
  private static int state = 1;

  /**
   * Source chars for decodeString, which reads length chars starting at index base.
   */
  public static char[] table = {};
  public static long keyMask = -7467666187157349385L;

  private DigraphCipher cipher;
  private PayloadValue payload;

  // XORs each table char with its index times the key mask and the prefix
  private static void decodeString(
      final char prefix, final int length, final int base, final Object[] out) {
    final String str;
    // The loop index lives in the shared CharCipher.i field, so the lock keeps concurrent decoders
    // from overwriting each other's position.
    synchronized (CharCipher.lock) {
      char[] key = new char[length];
      for (CharCipher.i = 0; CharCipher.i < length; CharCipher.i++) {
        // keyMask is a long, so the XOR runs in long arithmetic and the char cast keeps only the
        // low 16 bits.
        key[CharCipher.i] = (char) (table[CharCipher.i + base] ^ CharCipher.i * keyMask ^ prefix);
      }
      str = new String(key);
    }
    // The string is handed back through out[0], which the caller reads and casts.
    out[0] = str;
  }

  public static CipherSpecBuilder with(final Object o) {
    int step = counter + 7;
    state = step % 128;
    if (o != null) {
      CipherSpecBuilder built = new CipherSpecBuilder(WireSequence.from(o));
      int next = counter + 39;
      state = next % 128;
      return built;
    }
    // Null input yields null rather than an exception, so callers must check the result.
    return null;
  }

  private CipherSpecBuilder(final WireSequence wrap) {
    // Only exactly two elements are accepted; sizes one or three go to the error branch.
    if (wrap.size() == 2) {
      Enumeration<?> pair = wrap.elements();
      // The first enumerated element becomes the cipher and the second the payload, matching the
      // order toWireValue writes them.
      cipher = DigraphCipher.from(pair.nextElement());
      payload = PayloadValue.from(pair.nextElement());
    } else {
      StringBuilder message = new StringBuilder();
      // prefix, length and base select and key the slice of the table that decodeString turns into
      // the message text.
      char prefix = (char) TextUtils.getOffsetBefore("", 0);
      int length = 19 - Color.green(0);
      int base = View.getDefaultSize(0, 0);
      Object[] out = new Object[1];
      decodeString(prefix, length, base, out);
      // The message is the decoded text followed by the actual element count.
      throw new IllegalArgumentException(
          message.append(((String) out[0]).intern())
              .append(wrap.size())
              .toString()
      );
    }
  }

  @Override public final WireValue toWireValue() {
    // Capacity 2 holds the cipher, then the payload; this order must stay the same as the
    // constructor's reading order.
    MessageBuilder builder = new MessageBuilder(2);
    builder.add(cipher);
    builder.add(payload);
    SequenceValue altBuilder = new SequenceValue(builder);
    int step = state + 61;
    counter = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return altBuilder; }

  public final PayloadValue getPayload() {
    int step = counter + 79;
    state = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return payload;
  }

}
