package util.secure.pay;

/** One card of a wallet's card list, as the card service sends it: the text of its JSON object. */
public final class e {
    private final String json;

    private e(String json) {
        this.json = json;
    }

    /** The card of that JSON object text. */
    public static e fromJson(String json) {
        return new e(json);
    }
}
