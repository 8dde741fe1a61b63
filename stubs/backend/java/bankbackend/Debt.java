// Stands in for the bank's backend: a service debt held in the backend stand-in's memory.
package bankbackend;

import java.math.BigDecimal;
import java.time.LocalDate;

/** An invoice of an adhered service; paid once a voucher settles it. */
public final class Debt {
    public final String id;
    public final AdheredService service;
    public final String description;
    public final BigDecimal amount;
    public final LocalDate dueDate;
    Voucher voucher;

    public Debt(String id, AdheredService service, String description, BigDecimal amount, LocalDate dueDate) {
        this.id = id;
        this.service = service;
        this.description = description;
        this.amount = amount;
        this.dueDate = dueDate;
    }

    public boolean isPaid() {
        return voucher != null;
    }

    public Voucher voucher() {
        return voucher;
    }
}
