package util.card3;

import util.codec3.ByteUtils;
import util.codec3.Wipeable;

/** Holds the data of a card record.
 */
public final class CardRecord extends CardData implements Wipeable {
    private static int stateIndex;
    private static int stateValue = 1;
    private final String type;
    private final String cardId;
    private final byte[] iv;
    private final byte[] salt;
    private final byte[] key;

    /** Creates the record from the given values; the key array is copied.
     *
     * @param companyId company id
     * @param metaData meta data
     * @param type card type
     * @param cardId card id
     * @param iv initialization vector
     * @param salt salt
     * @param key key bytes
     *
     */

    public CardRecord(String companyId, String metaData, String type, String cardId, byte[] iv, byte[] salt, byte[] key) {
        super(metaData, companyId);
        this.type = type;
        this.cardId = cardId;
        this.iv = iv;
        this.salt = salt;
        // The key is cloned so wipe() clears only this record's copy, not the caller's array. iv
        // and salt are kept as given, so they stay shared with the caller.
        this.key = key.clone();
    }

    /** Getter method is used for getting the type of cardRecord */
    public final String getType() {
        // Only the static counters change in these getters. The returned field is unaffected.
        int sum = stateValue + 65 - 1;
        int next = ~sum + ((sum & ~0) << 1);
        stateIndex = next % 128;
        return type;
    }

    /** Getter method is used for getting the cardId of CardRecord */
    public final String getCardId() {
        int current = stateValue;
        int common = current & 0x25;
        int next = ((current | 0x25) & ~common) + (common << 1);
        stateIndex = next % 128;
        return cardId;
    }

    /** This method is used for getting the initialization vector of CardRecord*/
    public final byte[] getIv() {
        int current = stateValue;
        int sum = ((current | 0x6a) << 1) - (current ^ 0x6a);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        int index = next % 128;
        stateIndex = index;
        // The stored array itself is returned, not a copy, so a caller's changes show up in this
        // record.
        byte[] iv = this.iv;
        int following = ((index | 0xe) << 1) - (index ^ 0xe) - 1;
        stateValue = following % 128;
        return iv;
    }

    /** This method is used for getting the salt of CardRecord */
    public final byte[] getSalt() {
        int current = stateValue;
        int next = (current ^ 0x16) + ((current & 0x16) << 1) + 0 - 1;
        stateIndex = next % 128;
        byte[] salt = this.salt;
        int following = current + 98 - 1;
        stateIndex = following % 128;
        if (following % 2 != 0) {
            throw new NullPointerException();
        }
        return salt;
    }

    /** This method is used for getting the key of CardRecord */
    public final byte[] getKey() {
        int next = stateIndex + 95 - 1 - 0 - 1;
        int value = next % 128;
        stateValue = value;
        // The internal key array is returned, not a copy. After wipe() it holds the cleared bytes.
        byte[] key = this.key;
        int following = (value & 0x42) + (value | 0x42) - 0 - 1;
        stateIndex = following % 128;
        return key;
    }

    /** This method is used for wiping out the key of CardRecord */
    @Override
    public final void wipe() {
        int current = stateValue;
        int next = ((current | 9) << 1) - (current ^ 9);
        stateIndex = next % 128;
        // Only the key is cleared. iv, salt and the string fields stay readable after wipe().
        ByteUtils.wipe(this.key);
    }
}
