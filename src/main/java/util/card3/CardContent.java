package util.card3;

/**
 * Holds the contents of a card and its digital card id.
 */
public final class CardContent extends CardData {
    private static int stateIndex;
    private static int stateValue = 1;
    private final String content;
    private final String digitalCardId;

    /**
     * Creates the card content from the given values.
     *
     * @param companyId     company id
     * @param metaData      meta data
     * @param content       content
     * @param digitalCardId digital card id
     */

    public CardContent(String companyId, String metaData, String content, String digitalCardId) {
        super(metaData, companyId);
        this.content = content;
        this.digitalCardId = digitalCardId;
    }

    /**
     * Getter method is used for getting the contents of CardContent
     */
    public final String getContents() {
        // The arithmetic only updates the static counter. The returned content is not affected by
        // it.
        int current = stateValue;
        int shifted = (current | 0x17) << 1;
        int negated = -(current ^ 0x17);
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        stateIndex = next % 128;
        return this.content;
    }

    /**
     * Getter method is used for getting digitalCardId of CardContent
     */
    public final String getDigitalCardId() {
        // As in getContents, only stateIndex changes. The digital card id is returned exactly as
        // passed in, including null.
        int current = stateValue;
        int common = current & 0x4d;
        int combined = -(-((current ^ 0x4d) | common));
        int next = (common ^ combined) + ((combined & common) << 1);
        stateIndex = next % 128;
        return this.digitalCardId;
    }
}
