// Stands in for the bank's backend: a debit or credit card held in the backend stand-in's memory.
package bankbackend;

import java.math.BigDecimal;
import java.time.LocalDate;

/** A card. Credit cards carry balances and a statement; debit cards carry limits and an account. */
public final class Card {

    public enum Kind { DEBIT, CREDIT }

    public final Kind kind;
    /** VISA, AMEX, MASTERCARD or, for debit, "Patagonia 24" (the names the home's card list tells apart). */
    public final String brand;
    public final String number;
    /** Product name shown on the card, e.g. "VISA GOLD". */
    public final String name;
    public final LocalDate issued;
    public final LocalDate expiry;
    public String status = "ACTIVA";
    /** TITULAR or ADICIONAL. */
    public String holderType = "TITULAR";
    /** Debit: the idUnico of the linked account. Credit: the card account number. */
    public String accountNumber;
    public BigDecimal balancePesos = BigDecimal.ZERO;
    public BigDecimal balanceDolares = BigDecimal.ZERO;
    public BigDecimal minimumPayment = BigDecimal.ZERO;
    public LocalDate dueDate;
    public BigDecimal limitPos = BigDecimal.ZERO;
    public BigDecimal limitPes = BigDecimal.ZERO;
    public BigDecimal limitCash = BigDecimal.ZERO;
    public boolean virtual;
    /** Linked to the wallet (payments by QR). */
    public boolean walletLinked;
    /** Debit: the number of the loss report that blocked it, or null. */
    public String lossReport;
    /** Debit: until when a new PIN can be set at an ATM after a PIN reset, or null. */
    public java.time.LocalDateTime pinResetUntil;

    public Card(Kind kind, String brand, String number, String name, LocalDate issued, LocalDate expiry) {
        this.kind = kind;
        this.brand = brand;
        this.number = number;
        this.name = name;
        this.issued = issued;
        this.expiry = expiry;
    }

    public String lastFour() {
        return number.substring(number.length() - 4);
    }
}
