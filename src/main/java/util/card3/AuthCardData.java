/*
 * Card details extended with an auth code, which CardRequest2 reads through D1CCardAuthCode and
 * formats into its request.
 */
package util.card3;

public final class AuthCardData extends CardData {

    private final String authCode;

    // counters driving the opaque branch conditions
    private static int cursor = 0 + 1;
    private static int mark;

    public AuthCardData(String cluster, String search, String authCode) {
        super(search, cluster);
        this.authCode = authCode;
    }

    /**
     * Sets cursor to (mark + 31) % 128, so mark 0 gives 31; both branches return the stored auth
     * code unchanged.
     */
    public final String D1CCardAuthCode() {
        int current = AuthCardData.mark;
        int common = current & 0x1f;
        int other = (current | 0x1f) & ~common;
        int doubled = -(-(common << 1));
        int sum = ((other | doubled) << 1) - (other ^ doubled);
        cursor = sum % 128;
        if ((sum % 2 == 0 ? 20 : 40) != 20) {
            return this.authCode;
        }
        return this.authCode;
    }
}
