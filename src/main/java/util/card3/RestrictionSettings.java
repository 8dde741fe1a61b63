/*
 * Holds four restriction strings (denied currencies, geography, withdrawal and abroad payment) on
 * top of the locked and EMV application values that CardData keeps. Each getter returns its field
 * unchanged and moves two counters shared by the class, which stay in 0..127 through % 128.
 */
package util.card3;

public final class RestrictionSettings extends CardData {
    private final String deniedCurrencies;
    private final String geography;
    private final String withdrawal;
    private final String abroadPayment;
    private static int inputTypeState;
    private static int textSelectState;

    static {
        RestrictionSettings.textSelectState = 1;
    }

    /**
     * forEmvApp goes first to CardData even though locked comes first here.
     */
    public RestrictionSettings(String locked, String forEmvApp, String deniedCurrencies, String geography, String withdrawal, String abroadPayment) {
        super(forEmvApp, locked);
        this.deniedCurrencies = deniedCurrencies;
        this.geography = geography;
        this.withdrawal = withdrawal;
        this.abroadPayment = abroadPayment;
    }

    public final String getDeniedCurrencies() {
        int state = RestrictionSettings.textSelectState;
        // This sum equals state + 11; from the start value of 1, inputTypeState becomes 12.
        int sum = (state ^ 11) + ((state & 11) << 1);
        RestrictionSettings.inputTypeState = sum % 128;
        int parity = sum % 2;
        String value = this.deniedCurrencies;
        int current = RestrictionSettings.inputTypeState;
        // This equals current + 93, taken modulo 128.
        int next = (((current | 93) << 1) - (current ^ 93)) % 128;
        RestrictionSettings.textSelectState = next;
        int nextParity = next % 2;
        return value;
    }

    public final String getGeography() {
        int state = RestrictionSettings.inputTypeState;
        int sum = (state ^ 27) + ((state & 27) << 1);
        RestrictionSettings.textSelectState = sum % 128;
        int parity = sum % 2;
        String value = this.geography;
        int current = RestrictionSettings.textSelectState;
        // This equals current + 71, so inputTypeState ends as textSelectState + 71, modulo 128.
        int next = (current ^ 71) + ((current & 71) << 1);
        RestrictionSettings.inputTypeState = next % 128;
        int nextParity = next % 2;
        return value;
    }

    public final String getWithdrawal() {
        int state = RestrictionSettings.textSelectState;
        // The expression equals state + 101, because -(~x) - 1 is x.
        int sum = (101 ^ state) - (~(((state & 101) << 1))) - 1;
        RestrictionSettings.inputTypeState = sum % 128;
        int parity = sum % 2;
        String value = this.withdrawal;
        // This uses textSelectState as read at the top, so inputTypeState ends as (state + 21) %
        // 128 and the earlier value is replaced.
        int next = (state ^ 21) + ((state & 21) << 1);
        RestrictionSettings.inputTypeState = next % 128;
        int nextParity = next % 2;
        return value;
    }

    public final String getAbroadPayment() {
        int state = RestrictionSettings.inputTypeState;
        // Equals state + 11, by the same identity as in getWithdrawal.
        int sum = (state ^ 11) - (~((state & 11) << 1)) - 1;
        RestrictionSettings.textSelectState = sum % 128;
        int parity = sum % 2;
        String value = this.abroadPayment;
        // textSelectState ends as (inputTypeState + 69) % 128, using the value read at the top,
        // which replaces the sum stored above.
        int next = (state ^ 69) + ((state & 69) << 1);
        RestrictionSettings.textSelectState = next % 128;
        int nextParity = (next) % 2;
        return value;
    }
}
