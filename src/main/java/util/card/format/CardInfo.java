package util.card.format;

import util.card3.CardData;

/** The card and wallet that a CardInfoParser request asks about, with the request's search and cluster values. */
public final class CardInfo extends CardData {
   private final String cardId;
   private final String walletId;

   public CardInfo(String search, String cluster, String cardId, String walletId) {
      super(search, cluster);
      this.cardId = cardId;
      this.walletId = walletId;
   }

   public final String getCardId() {
      return cardId;
   }

   public final String getWalletId() {
      return walletId;
   }
}
