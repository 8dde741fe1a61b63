// Stands in for the bank's backend: the home's card screen (its card tiles and "Pagar tarjeta") and
// paying a credit card from an account, as server-driven screens.
package bankbackend;

import static bankbackend.QuickActionEndpoints.amount;
import static bankbackend.QuickActionEndpoints.button;
import static bankbackend.QuickActionEndpoints.done;
import static bankbackend.QuickActionEndpoints.line;
import static bankbackend.QuickActionEndpoints.screen;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * tela/Tarjeta/entrada: the customer's cards as tela/Tarjetas/entrada lists them (CoreEndpoints),
 * and a button per credit card to pay it; tela/Tarjeta/pago (idTarjeta: the card's number): the
 * card's balances, the amount typed in "importe" and a button per account (cuenta) whose currency
 * the card owes; .../confirmarPago asks to confirm; .../pagar debits the account (a voucher) and
 * takes the amount off the card's balance in that currency (and off the minimum payment); the home
 * then reloads the balances. An amount that isn't positive, exceeds what the card owes or the
 * account's balance is refused.
 */
public class CardPaymentEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.any("tela/Tarjeta/entrada", ex -> screen(ex, CardPaymentEndpoints::cards));
        routes.any("tela/Tarjeta/pago", ex -> screen(ex, CardPaymentEndpoints::payEntry));
        routes.any("tela/Tarjeta/confirmarPago", ex -> screen(ex, (e, c) -> pay(e, c, false)));
        routes.any("tela/Tarjeta/pagar", ex -> screen(ex, (e, c) -> pay(e, c, true)));
    }

    private static Map<String, Object> page(String header, List<Object> cells) {
        return Screens.screen("PagoTarjeta", "Pagar tarjeta", Screens.session(header, cells.toArray()));
    }

    private static String name(Card k) {
        return k.name + " **** " + k.lastFour();
    }

    private static String name(Account a) {
        return a.productDescription() + " " + a.number;
    }

    /** The customer's credit card of that number, or null. */
    private static Card credit(Customer c, String number) {
        for (Card k : c.cards) {
            if (k.kind == Card.Kind.CREDIT && k.number.equals(number)) return k;
        }
        return null;
    }

    /** What the card owes in the account's currency. */
    private static BigDecimal due(Card k, Account a) {
        return Account.PESOS.equals(a.currency) ? k.balancePesos : k.balanceDolares;
    }

    private static Map<String, Object> cards(Exchange ex, Customer c) {
        List<Object> sessions = new ArrayList<>((List<?>) CoreEndpoints.cards(c).get("sessoes"));
        List<Object> pay = new ArrayList<>();
        for (Card k : c.cards) {
            if (k.kind == Card.Kind.CREDIT) pay.add(button("Pagar " + name(k), "tela/Tarjeta/pago?idTarjeta=" + k.number));
        }
        if (!pay.isEmpty()) sessions.add(Screens.session("Pagar tarjeta de crédito", pay.toArray()));
        return Screens.screen("Tarjeta", "Tarjetas", sessions.toArray());
    }

    private static Map<String, Object> payEntry(Exchange ex, Customer c) {
        Card k = credit(c, ex.param("idTarjeta"));
        List<Object> cells = new ArrayList<>();
        if (k == null) {
            cells.add(line("Elegí una de tus tarjetas de crédito."));
            return page(null, cells);
        }
        cells.add(line("Saldo en pesos: " + NativoEndpoints.money(k.balancePesos)));
        cells.add(line("Saldo en dólares: U$S " + CoreScreenEndpoints.money(k.balanceDolares)));
        cells.add(line("Pago mínimo: " + NativoEndpoints.money(k.minimumPayment)));
        List<Object> from = new ArrayList<>();
        for (Account a : c.accounts) {
            if (due(k, a).signum() > 0) {
                from.add(button("Desde " + name(a) + " (" + amount(a, a.balance()) + ")",
                        "tela/Tarjeta/confirmarPago?idTarjeta=" + k.number + "&cuenta=" + a.idUnico()));
            }
        }
        cells.add(from.isEmpty() ? line("Tu tarjeta no tiene saldo a pagar.")
                : Screens.cell(Json.obj("TIPO", "campoDeTexto", "nome", "importe", "dica", "Importe a pagar")));
        cells.addAll(from);
        return page(name(k), cells);
    }

    /** The reason the payment can't be made, or null. */
    private static String refused(Card k, Account a, BigDecimal amount) {
        if (k == null || a == null) return "Elegí la tarjeta y la cuenta.";
        if (amount == null || amount.signum() <= 0 || amount.scale() > 2) return "Ingresá un importe mayor a cero.";
        if (amount.compareTo(due(k, a)) > 0) return "El importe supera el saldo de tu tarjeta: " + amount(a, due(k, a)) + ".";
        if (amount.compareTo(a.balance()) > 0) return "Saldo insuficiente: tenés " + amount(a, a.balance()) + ".";
        return null;
    }

    private static Map<String, Object> pay(Exchange ex, Customer c, boolean confirm) {
        Card k = credit(c, ex.param("idTarjeta"));
        Account a = c.account(String.valueOf(ex.param("cuenta")));
        BigDecimal amount = DebitCardEndpoints.amount(ex);
        String refused = refused(k, a, amount);
        List<Object> cells = new ArrayList<>();
        if (refused != null) {
            cells.add(line(refused));
            return page(k == null ? null : name(k), cells);
        }
        if (!confirm) {
            cells.add(line("Vas a pagar " + amount(a, amount)));
            cells.add(line("de tu " + name(k)));
            cells.add(line("desde " + name(a)));
            cells.add(button("Confirmar pago", "tela/Tarjeta/pagar?idTarjeta=" + k.number + "&cuenta=" + a.idUnico()
                    + "&importe=" + amount.toPlainString().replace('.', ',')));
            return page("Revisá los datos", cells);
        }
        Voucher v = Bank.get().pay(c, a, null, amount, "Pago de tarjeta " + name(k));
        if (Account.PESOS.equals(a.currency)) {
            k.balancePesos = k.balancePesos.subtract(amount);
            k.minimumPayment = k.minimumPayment.subtract(amount).max(BigDecimal.ZERO);
        } else {
            k.balanceDolares = k.balanceDolares.subtract(amount);
        }
        cells.add(line("Pagaste " + amount(a, amount) + " de tu " + name(k)));
        cells.add(line("Saldo de la tarjeta: " + amount(a, due(k, a))));
        cells.add(line("Saldo de " + name(a) + ": " + amount(a, a.balance())));
        cells.add(line("Comprobante " + v.number + "."));
        cells.add(button("Ver comprobante", "tela/Comprovante/entrada?numero=" + v.number));
        return done(page("Pago realizado", cells)); // the home reloads the balances
    }
}
