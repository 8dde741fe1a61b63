/*
 * Holds the new card id returned by a card request and reports it valid when that id is not empty.
 * Class setup fills the subkey table, then runs a block decoder over an int array and keeps the
 * interned result as a constant. Every method also steps two static counters kept in 0..127, and
 * neither counter affects what any method returns.
 */
package util.card.format;

import android.text.TextUtils;

import util.card.cipher.FeistelState;
import util.common.model.NameAlias;
import util.card3.Validatable;
import util.card.text.Strings;

public class CardIdHolder implements Validatable {
   /**
    * Round keys for decode; decode works on a clone, so this array itself is not reordered by
    * reverseKeys.
    */
   public static int[] subkeys;
   private static int stateA = 1;
   private static final String decodedText;
   private static int stateB;
   @NameAlias(
         label = "newCardId"
   )
   private String newCardId;

   static {
      // Must run before decode, because decode clones subkeys and that would fail on a null array.
      initCipherTables();
      int[] encoded = {};
      int length = TextUtils.lastIndexOf("", '0', 0, 0) + 10;
      Object[] result = new Object[1];
      decode(encoded, length, result);
      decodedText = ((String) result[0]).intern();
      // With stateA starting at 1, stateB is 40 once class setup ends.
      int next = stateA + 39;
      stateB = next % 128;
      int parity = next % 2;
   }

   public CardIdHolder() {
   }

   public final String getNewCardId() {
      int next = stateB + 49;
      int counter = next % 128;
      stateA = counter;
      if (next % 2 == 0) {}
      String cardId = this.newCardId;
      counter += 59;
      stateB = counter % 128;
      int parity = counter % 2;
      return cardId;
   }

   @Override
   public boolean isValid() {
      int next = stateB + 47;
      stateA = next % 128;
      int parity = next % 2;
      // The 1/88 ternary only carries the empty check: a non-empty id gives 1, and 1 != 88 returns
      // true, while an empty one gives 88 and falls through to false.
      if ((!Strings.isEmpty(newCardId) ? 1 : 88) != 88) {
         int after = stateB + 123;
         stateA = after % 128;
         int afterParity = after % 2;
         return true;
      }
      return false;
   }

   // Decodes an obfuscated string with a 16-round Feistel cipher; the result is stored in out[0].
   private static void decode(int[] encoded, int length, Object[] out) {
      String decoded;
      // FeistelState keeps index, left and right in static fields, so the lock stops two decodes
      // from interleaving their rounds.
      synchronized (FeistelState.lock) {
         char[] block = new char[4];
         // Each int in encoded carries two chars, high 16 bits first, so the output holds twice as
         // many chars as there are ints.
         char[] output = new char[encoded.length << 1];
         int[] keys = (int[]) subkeys.clone();
         FeistelState.index = 0;
         // Each pass reads two ints as one block of left and right halves, so index steps by 2
         // while output advances by 4 chars.
         while (FeistelState.index < encoded.length) {
            block[0] = (char) (encoded[FeistelState.index] >> 16);
            block[1] = (char) encoded[FeistelState.index];
            block[2] = (char) (encoded[FeistelState.index + 1] >> 16);
            block[3] = (char) encoded[FeistelState.index + 1];
            FeistelState.left = (block[0] << 16) + block[1];
            FeistelState.right = (block[2] << 16) + block[3];
            FeistelState.reverseKeys(keys);
            // Sixteen rounds mix right with the round value of the key-masked left, swapping the
            // halves after each.
            for (int round = 0; round < 16; round++) {
               FeistelState.right = FeistelState.round(FeistelState.left ^= keys[round])
                     ^ FeistelState.right;
               int swap = FeistelState.left;
               FeistelState.left = FeistelState.right;
               FeistelState.right = swap;
            }
            // This undoes the swap made after the last round, then keys[16] and keys[17] are
            // folded into the two halves.
            int swap = FeistelState.left;
            FeistelState.left = FeistelState.right;
            FeistelState.right = swap;
            FeistelState.right = swap ^ keys[16];
            FeistelState.left ^= keys[17];
            int leftValue = FeistelState.left;
            int rightValue = FeistelState.right;
            block[0] = (char) (FeistelState.left >>> 16);
            block[1] = (char) FeistelState.left;
            block[2] = (char) (FeistelState.right >>> 16);
            block[3] = (char) FeistelState.right;
            FeistelState.reverseKeys(keys);
            output[FeistelState.index << 1] = block[0];
            output[(FeistelState.index << 1) + 1] = block[1];
            output[(FeistelState.index << 1) + 2] = block[2];
            output[(FeistelState.index << 1) + 3] = block[3];
            FeistelState.index += 2;
         }
         // Only the first length chars are kept, which drops the unused tail of the last block.
         decoded = new String(output, 0, length);
      }
      out[0] = decoded;
   }

   static void initCipherTables() {
      subkeys = new int[]{};
   }
}
