/*
 * Immutable card data that holds a virtual card string and its metadata, with CardData given the
 * first two constructor arguments in reverse order; both getters return their field.
 */
package util.card.format;

import util.card3.CardData;

public final class VirtualCardInfo extends CardData {
   private static int stateB;
   private static int stateA = 1;
   private final String virtualCard;
   private final String metaData;

   public VirtualCardInfo(String first, String second, String virtualCard, String metaData) {
      super(second, first);
      this.virtualCard = virtualCard;
      this.metaData = metaData;
   }

   public final String getVirtualCard() {
      int counter = VirtualCardInfo.stateA;
      int masked = counter & 0x5f;
      int combined = counter ^ 0x5f | masked;
      // Equals stateA + 95, so from 1 stateB becomes 96; both branches return the same field.
      int next = ((masked | combined) << 1) - (combined ^ masked);
      stateB = next % 128;
      if ((next % 2 != 0 ? 0 : 1) != 1) {
         return virtualCard;
      }
      return virtualCard;
   }

   public final String getMetaData() {
      int counter = VirtualCardInfo.stateB;
      // Equals stateB + 125, so from 0 stateA becomes 125.
      int next = (counter ^ 0x7d) - ~((counter & 0x7d) << 1) - 1;
      stateA = next % 128;
      if ((next % 2 == 0 ? 9 : 22) != 22) {
         ((VirtualCardInfo) null).superHashCode();
         throw null;
      }
      return metaData;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
