/*
 * Immutable holder: the base string goes to the TextConstants superclass, and the account number
 * is stored once and returned by its getter.
 */
package util.card.activation;

public final class AccountNumberHolder extends TextConstants {

    private static int slot = 1;
    private static int nextSlot = 0;
    private final String accountNumber;

    public AccountNumberHolder(String baseString, String accountNumber) {
        super(baseString);
        this.accountNumber = accountNumber;
    }

    public final String getAccountNumber() {
        int B = (nextSlot & 88) + (nextSlot | 88);
        int C = ((B | -1) << 1) - ~B;
        slot = C % 128;
        // Both branches yield the same field, so the counter update above never changes what is
        // returned.
        return C % 2 != 0 ? this.accountNumber : this.accountNumber;
    }

    }
