// Stands in for the bank's backend: a wallet payment request (coupon) held in the backend stand-in's memory.
package bankbackend;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/** Money one customer asks for through a link; another customer pays it once. */
public final class Coupon {
    public final String id;
    public final Customer requester;
    public final BigDecimal amount;
    public final String note;
    public final LocalDateTime created;
    /** Set when a payer starts paying it (payCoupon); the transfer that finalizeCoupon completes. */
    public String transferId;
    public Customer payer;
    public String payerCbu;
    public boolean paid;

    public Coupon(String id, Customer requester, BigDecimal amount, String note, LocalDateTime created) {
        this.id = id;
        this.requester = requester;
        this.amount = amount;
        this.note = note;
        this.created = created;
    }
}
