// Stands in for the bank's backend: a payment voucher held in the backend stand-in's memory.
package bankbackend;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/** The receipt of a payment: what was paid, from which account, and when. */
public final class Voucher {
    public final String number;
    public final LocalDateTime date;
    public final String description;
    public final BigDecimal amount;
    public final Account account;
    /** The debt it settled, or null for a payment without an invoice (e.g. a top-up). */
    public final Debt debt;

    public Voucher(String number, LocalDateTime date, String description, BigDecimal amount, Account account, Debt debt) {
        this.number = number;
        this.date = date;
        this.description = description;
        this.amount = amount;
        this.account = account;
        this.debt = debt;
    }
}
