// Stands in for the bank's backend: an insurance policy held in the backend stand-in's memory.
package bankbackend;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/** An insurance taken out: its product's code, number, monthly premium and what pays it. */
public final class Policy {
    public final String product;
    public final String number;
    public final BigDecimal premium;
    /** The account or card the premium is charged to, as the customer reads it. */
    public final String paidWith;
    public final LocalDateTime created;

    public Policy(String product, String number, BigDecimal premium, String paidWith, LocalDateTime created) {
        this.product = product;
        this.number = number;
        this.premium = premium;
        this.paidWith = paidWith;
        this.created = created;
    }
}
