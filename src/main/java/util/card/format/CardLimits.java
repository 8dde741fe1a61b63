/*
 * Immutable card data that carries a reason code and weekly and daily limit strings; each getter
 * returns its field as given while stepping two static counters.
 */
package util.card.format;

import util.card3.CardData;
import util.payment.provisioning.model.types.ReasonCode;

public final class CardLimits extends CardData {
   private static int stateB;
   private static int stateA = 1;
   private final ReasonCode reasonCode;
   private final String weeklyLimit;
   private final String dailyLimit;

   public CardLimits(String first, String second, String weeklyLimit, String dailyLimit,
         ReasonCode reasonCode) {
      // The first two arguments reach CardData in reverse order, second then first.
      super(second, first);
      this.reasonCode = reasonCode;
      this.weeklyLimit = weeklyLimit;
      this.dailyLimit = dailyLimit;
   }

   public final ReasonCode getReasonCode() {
      int counter = CardLimits.stateB;
      // The bit mix equals stateB + 67, so stateA becomes (stateB + 67) % 128; from 0 it gives 67.
      int next = ((counter ^ 0x43 | counter & 0x43) << 1) - (~counter & 0x43 | counter & ~0x43);
      stateA = next % 128;
      if (next % 2 == 0) {}
      return reasonCode;
   }

   public final String getWeeklyLimit() {
      int next = stateA + 54 - 1;
      stateB = next % 128;
      if ((next % 2 != 0 ? 61 : 25) != 61) {
         return weeklyLimit;
      }
      return weeklyLimit;
   }

   public final String getDailyLimit() {
      int counter = CardLimits.stateA;
      // This sum equals stateA + 47, but stateB is then overwritten by (stateA + 83) % 128, for
      // example 84 from 1.
      int next = (counter ^ 0x2f) + ((counter & 0x2f) << 1);
      stateB = next % 128;
      int parity = next % 2;
      String dailyLimit = this.dailyLimit;
      int after = counter + 84 - 1;
      stateB = after % 128;
      int afterParity = after % 2;
      return dailyLimit;
   }
}
