package util.secure.pay;

/** One card of a wallet's card list, as the card service sends it: the text of its JSON object. */
public final class WalletCard {
    private final String json;

    private WalletCard(String json) {
        this.json = json;
    }

    /** The card of that JSON object text. */
    public static WalletCard fromJson(String json) {
        return new WalletCard(json);
    }
}
