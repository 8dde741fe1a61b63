// Stands in for the bank's backend: an account movement held in the backend stand-in's memory.
package bankbackend;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/** One booking on an account: negative amounts are debits. */
public final class Movement {
    public final LocalDateTime date;
    public final String description;
    public final BigDecimal amount;
    public final BigDecimal balanceAfter;
    public final String reference;

    public Movement(LocalDateTime date, String description, BigDecimal amount, BigDecimal balanceAfter, String reference) {
        this.date = date;
        this.description = description;
        this.amount = amount;
        this.balanceAfter = balanceAfter;
        this.reference = reference;
    }
}
