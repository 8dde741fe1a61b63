package util.payment.provisioning;

/**
 * A card asset kind of the card service, with only the kinds that the tree names.
 */
public enum CardAsset {
    YEARLY_WITHDRAWAL_GET, PURCHASE_LIMIT, YEARLY_WITHDRAWAL_SET
}
