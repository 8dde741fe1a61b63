// Stands in for the bank's backend: a withdrawal code (cash without card) held in the backend stand-in's memory.
package bankbackend;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/** A code to take the amount from the account at an ATM without the card, until it expires. */
public final class Withdrawal {
    public final String code;
    public final BigDecimal amount;
    public final Account account;
    public final LocalDateTime created;
    public final LocalDateTime expires;

    public Withdrawal(String code, BigDecimal amount, Account account, LocalDateTime created) {
        this.code = code;
        this.amount = amount;
        this.account = account;
        this.created = created;
        this.expires = created.plusHours(24);
    }
}
