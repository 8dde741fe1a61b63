/*
 * Immutable card data with a period label and a limit label that passes its first two constructor
 * arguments to CardData in reverse order. Each getter returns its field unchanged and rewrites
 * stateB from stateA, which no method here ever changes.
 */
package util.card.format;

import util.card3.CardData;

public final class CardPeriodLabels extends CardData {
   private static int stateB;
   private static int stateA = 1;
   private final String periodLabel;
   private final String limitLabel;

   public CardPeriodLabels(String first, String second, String periodLabel, String limitLabel) {
      super(second, first);
      this.periodLabel = periodLabel;
      this.limitLabel = limitLabel;
   }

   public final String getPeriodLabel() {
      int counter = CardPeriodLabels.stateA;
      int masked = counter & 0x1f;
      // Reduces to stateA + 31, since (c & 0x1f) + (c | 0x1f) = c + 0x1f; from 1, stateB becomes
      // 32.
      int next = masked - ~(counter ^ 0x1f | masked) - 1;
      stateB = next % 128;
      if (next % 2 != 0) {}
      String periodLabel = this.periodLabel;
      // Also reduces, to stateA + 109, giving 110 from 1 and replacing the earlier value.
      int after = ((counter | 0x6d) << 1) - ~-(~counter & 0x6d | counter & ~0x6d) - 1;
      stateB = after % 128;
      if ((after % 2 != 0 ? 85 : 90) == 85) {
         ((CardPeriodLabels) null).superHashCode();
         throw null;
      }
      return periodLabel;
   }

   public final String getLimitLabel() {
      int counter = CardPeriodLabels.stateA;
      int masked = counter & 0x13;
      int combined = -(-(counter ^ 0x13 | masked));
      // This adds masked and combined, giving stateA + 19.
      int next = (masked ^ combined) + ((masked & combined) << 1);
      stateB = next % 128;
      if (next % 2 != 0) {}
      String limitLabel = this.limitLabel;
      int xored = counter ^ 0x1d;
      int doubled = (counter & 0x1d | xored) << 1;
      int negated = -xored;
      // Reduces to (stateA | 0x1d) * 2 - (stateA ^ 0x1d) = stateA + 29, so stateB ends at 30 from
      // 1.
      int after = ((doubled | negated) << 1) - (doubled ^ negated);
      stateB = after % 128;
      int parity = after % 2;
      return limitLabel;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
