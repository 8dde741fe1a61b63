// Stands in for the bank's backend: an account held in the backend stand-in's memory.
package bankbackend;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/** An account with its balance and movements (newest last). Guarded by the Bank's lock. */
public final class Account {

    public static final String CAJA_DE_AHORRO = "CAJA_DE_AHORRO";
    public static final String CUENTA_CORRIENTE = "CUENTA_CORRIENTE";
    public static final String CUENTA_ADELANTO = "CUENTA_ADELANTO";
    public static final String PESOS = "PESOS";
    public static final String DOLARES = "DOLARES";

    public final String type;
    public final String currency;
    public final int branch;
    public final String number;
    public final int subAccount;
    public final String cbu;
    public String alias;
    public String status = "ACTIVA";
    BigDecimal balance;
    public final List<Movement> movements = new ArrayList<>();

    public Account(String type, String currency, int branch, String number, int subAccount, String cbu, String alias,
                   BigDecimal openingBalance) {
        this.type = type;
        this.currency = currency;
        this.branch = branch;
        this.number = number;
        this.subAccount = subAccount;
        this.cbu = cbu;
        this.alias = alias;
        this.balance = openingBalance;
    }

    public BigDecimal balance() {
        return balance;
    }

    /** branch-number-subaccount, unique in the bank. */
    public String idUnico() {
        return branch + "-" + number + "-" + subAccount;
    }

    public String productDescription() {
        String kind = CAJA_DE_AHORRO.equals(type) ? "Caja de Ahorro" : CUENTA_CORRIENTE.equals(type) ? "Cuenta Corriente" : "Cuenta Adelanto";
        return kind + (PESOS.equals(currency) ? " en Pesos" : " en Dólares");
    }

    /** Adds a movement of the given signed amount and moves the balance with it. */
    public Movement book(BigDecimal amount, String description, String reference, LocalDateTime when) {
        balance = balance.add(amount);
        Movement m = new Movement(when, description, amount, balance, reference);
        movements.add(m);
        return m;
    }
}
