/*
 * Wraps one card asset and counts as valid when that asset's string form is not null or empty.
 */
package util.card3;

import util.codec3.Checks;
import util.payment.provisioning.CardAsset;

// Holds the card asset associated with the tenant.
public final class MagstripeHolder implements Validatable {
    private final CardAsset card;

    MagstripeHolder(CardAsset card) {
        this.card = card;
    }

    public final CardAsset getMagstripe() {
        return this.card;
    }

    @Override
    public final boolean isValid() {
        // The card field is not null-checked here, so a null asset makes isValid throw
        // NullPointerException.
        return !Checks.isNullOrEmpty(this.card.toString());
    }

}
