/*
 * Holds four card strings given to the constructor and returns them through getters, which
 * CardListRequest calls while building its request. Each getter also updates two shared static
 * counters, stateA and stateB, which stay in the range 0 to 127 through modulo 128, and its branch
 * depends on the parity of the counter value it computes.
 */
package util.card2;

public final class CardInfo2 {
    private final String cardActivationMethod;
    private final String cardListCaaS;
    private final String cardLimitSettings;
    private final String cardList;
    private static int stateA;
    private static int stateB = 1;

    /**
     * The parameter order differs from the field order: cardLimitSettings comes first and cardList
     * last, so callers must pass arguments in exactly this order.
     */
    public CardInfo2(String cardLimitSettings, String cardListCaaS, String cardActivationMethod, String cardList) {
        this.cardActivationMethod = cardActivationMethod;
        this.cardListCaaS = cardListCaaS;
        this.cardLimitSettings = cardLimitSettings;
        this.cardList = cardList;
    }

    public final String getCardActivationMethod() {
        // Counter step: with stateB at its initial 1, next is 96 and stateA becomes 96.
        int next = stateB + 95;
        int state = next % 128;
        stateA = state;

        String value = cardActivationMethod;
        int low = state & 0x21;
        int high = -(-(state ^ 0x21 | low));
        // The bit expressions reduce to state + 0x21, so state 96 gives 129 and stateB becomes 1.
        int mixed = ((low | high) << 1) - (high ^ low);
        stateB = mixed % 128;
        if (mixed % 2 == 0) {
            ((CardInfo2) null).superHashCode();
            throw null;
        }
        return value;
    }

    public final String getCardListCaaS() {
        int next = stateA + 89;
        int state = next % 128;
        stateB = state;

        String value = cardListCaaS;
        // This equals state + 0x29; for state 96 it gives 137, so stateA becomes 9.
        int mixed = (state ^ 0x29) + ((state & 0x29) << 1);
        stateA = mixed % 128;
        if (mixed % 2 != 0) {
            ((CardInfo2) null).superHashCode();
            throw null;
        }
        return value;
    }

    public final String getCardLimitSettings() {
        int next = stateA + 3 - 1;
        // This reduces to next - 1, so stateB becomes (stateA + 1) % 128.
        int mixed = ((next | 0xFFFFFFFF) << 1) - ~next;
        int state = stateB = mixed % 128;

        String value = cardLimitSettings;
        int sum = state + 80;
        // This equals sum - 1, so the value is state + 79.
        int result = (sum & ~0x0) + (sum | 0xFFFFFFFF);
        stateA = result % 128;
        if (result % 2 != 0) {
            ((CardInfo2) null).superHashCode();
            throw null;
        }
        return value;
    }

    public final String getCardList() {
        int current = stateB;
        int combined = current | 0x7d;
        // This reduces to stateB + 125, so stateB 1 gives 126, which is even.
        int mixed = (combined << 1) - ~-(~(current & 0x7d) & combined) - 1;
        int state = mixed % 128;
        stateA = state;
        if (mixed % 2 != 0) {
            ((CardInfo2) null).superHashCode();
            throw null;
        }

        String value = cardList;
        int sum = (state & 0x12) + (state | 0x12);
        // Together with the line above this gives state + 17.
        int result = (sum & ~0x0) + (sum | 0xFFFFFFFF);
        stateB = result % 128;
        return value;
    }

    /**
     * Returns Object's identity-based hash code.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
