/*
 * Immutable record of a digital card's id and limit settings, with a base value passed to
 * TextConstants. The getters return the stored fields unchanged while stepping the static slot and
 * nextSlot counters.
 */
package util.card.activation;

public final class DigitalCardInfo extends TextConstants {

    private static int slot = 1;
    private static int nextSlot = 0;
    private final String cardId;
    private final String limitSettings;

    public final String getDigitalCardId() {
        int A = (nextSlot & 78) + (nextSlot | 78) - 1;
        int D = A % 128;
        slot = D;
        int B_2 = A % 2;

        // The id is read before the second counter step, so whenever the method returns, it
        // returns this stored id.
        String cardId1 = this.cardId;

        int E = D & 11;
        int G = E - ~(D ^ 11 | E) - 1;
        nextSlot = G % 128;
        if (G % 2 != 0) {
            ((DigitalCardInfo) null).callSuperHashCode();
            throw null;
        }
        return cardId1;

    }

    @Override
    public final String getLimitSettings() {
        int A = slot & ~91 | ~slot & 91;
        int C = -(-((slot & 91) << 1));
        int B = ((A | C) << 1) - (C ^ A);
        nextSlot = B % 128;
        // Both branches return limitSettings; the @Override means TextConstants declares this
        // getter.
        return (B % 2 == 0) ? this.limitSettings : this.limitSettings;
    }
    public DigitalCardInfo(String cardId, String value, String limitSettings) {
        super(value);
        this.limitSettings = limitSettings;
        this.cardId = cardId;
    }

    private int callSuperHashCode() {
        return super.hashCode();
    }

    }
