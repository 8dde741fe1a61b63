/*
 * Holds two string and two int payment settings behind read-only getters. Each getter also
 * advances the two static counters, shared by all instances, and every arithmetic chain there
 * reduces to adding a constant and taking the result modulo 128.
 */
package util.payment.settings;

public class PaymentSettings {
    // Counters updated on every access; they do not affect the returned values.
    private static int inputTypeState;
    private static int textSelectableState = 1;
    private String virtualCardsSetting;
    private String serverSideAddressDelivery;
    private int atmWithdrawalEnabled;
    private int deniedCurrencyList;

    public final String getVirtualCardsSetting() {
        // Example: with textSelectableState 1, mixed = 1 + 0x51 = 82, so inputTypeState becomes
        // 82; then 82 + 0x7d = 207 leaves textSelectableState at 79.
        int state = textSelectableState;
        int orMask = state | 0x51;
        int shifted = orMask << 1;
        int negated = -(~(state & 0x51) & orMask);
        int mixed = ((shifted | negated) << 1) - (negated ^ shifted);
        int next = mixed % 128;
        inputTypeState = next;
        int parity = mixed % 2;
        String value = this.virtualCardsSetting;
        int andMask = next & 0x7d;
        int updated = ((next | 0x7d) & ~andMask) + (andMask << 1);
        textSelectableState = updated % 128;
        int updatedParity = updated % 2;
        return value;
    }

    public final String getServerSideAddressDeliveryEnabled() {
        int state = inputTypeState;
        // (s & 7) + (s | 7) equals s + 7; both branches below return the same field, so the parity
        // test never changes the result.
        int sum = (state & 7) + (state | 7);
        textSelectableState = sum % 128;
        if ((sum % 2 == 0 ? 1 : 0) != 1) {
            return this.serverSideAddressDelivery;
        }
        return this.serverSideAddressDelivery;
    }

    public final int getAtmWithdrawalEnabled() {
        // Starting from inputTypeState 0, mixed = 0 + 0x41 = 65 sets textSelectableState to 65,
        // and 65 + 0xd = 78 becomes the new inputTypeState.
        int state = inputTypeState;
        int xorMask = state ^ 0x41;
        int shifted = (state & 0x41 | xorMask) << 1;
        int negated = -xorMask;
        int mixed = (shifted ^ negated) + ((shifted & negated) << 1);
        int next = mixed % 128;
        textSelectableState = next;
        int parity = mixed % 2;
        int value = this.atmWithdrawalEnabled;
        int andMask = next & 0xd;
        int orMask = -(-(next ^ 0xd | andMask));
        int updated = ((andMask | orMask) << 1) - (orMask ^ andMask);
        inputTypeState = updated % 128;
        int updatedParity = updated % 2;
        return value;
    }

    public final int getUserAddress() {
        int state = inputTypeState;
        int xorMask = state & ~0x27 | ~state & 0x27;
        int shifted = -(-((state & 0x27) << 1));
        int mixed = ((xorMask | shifted) << 1) - (shifted ^ xorMask);
        int next = mixed % 128;
        textSelectableState = next;
        if (mixed % 2 == 0) {
        }
        // The value returned is the deniedCurrencyList field; from inputTypeState 0 the counters
        // go to 39 and then (39 + 0x61) % 128 = 8.
        int value = this.deniedCurrencyList;
        int updated = (next ^ 0x61) + ((next & 0x61) << 1);
        inputTypeState = updated % 128;
        int updatedParity = updated % 2;
        return value;
    }
}
