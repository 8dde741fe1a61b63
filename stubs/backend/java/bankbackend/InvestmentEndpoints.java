// Stands in for the bank's backend: the home's "Suscribir fondos" and "Compra venta de dólares", as
// server-driven screens.
package bankbackend;

import static bankbackend.QuickActionEndpoints.amount;
import static bankbackend.QuickActionEndpoints.button;
import static bankbackend.QuickActionEndpoints.done;
import static bankbackend.QuickActionEndpoints.field;
import static bankbackend.QuickActionEndpoints.line;
import static bankbackend.QuickActionEndpoints.name;
import static bankbackend.QuickActionEndpoints.page;
import static bankbackend.QuickActionEndpoints.reference;
import static bankbackend.QuickActionEndpoints.screen;
import static bankbackend.QuickActionEndpoints.typed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * From the logged-in customer's accounts (cuenta, destino: an account's idUnico; the typed field
 * importe): tela/OperacionFondoComunInversion/suscripcionEntrada (the bank's funds), .../suscripcionFondo
 * (fondo: the fund's terms, the amount and the account in its currency to pay from),
 * .../suscripcionConfirmar (the shares the amount buys at the share's value), then .../suscribir
 * (debited on the account); tela/Inversiones/comprarVenderDivisas (the dollar's rates, the amount in
 * dollars, bought with a peso account or sold from a dollar account), .../cotizarDivisas (the pesos at
 * the rate, the account to credit), then .../operarDivisas (both accounts moved). An amount that isn't
 * a positive number, is under the fund's minimum or over the balance is refused with its reason. Each
 * result has the home reload the accounts.
 */
public class InvestmentEndpoints implements Endpoints {

    private static final String FUNDS_ROUTE = "tela/OperacionFondoComunInversion/";
    private static final String DOLLARS_ROUTE = "tela/Inversiones/";
    /** The dollar's rates (pesos per dollar) at which the bank buys and sells. */
    private static final BigDecimal BUY = new BigDecimal(ShellEndpoints.RATES[0][1]);
    private static final BigDecimal SELL = new BigDecimal(ShellEndpoints.RATES[0][2]);

    /** A mutual fund the bank offers: its currency, the value of a share, the least it takes and the days to redeem. */
    private static final class Fund {
        final String id;
        final String name;
        final String currency;
        final BigDecimal share;
        final BigDecimal minimum;
        final int redeemDays;
        final String profile;

        Fund(String id, String name, String currency, String share, String minimum, int redeemDays, String profile) {
            this.id = id;
            this.name = name;
            this.currency = currency;
            this.share = new BigDecimal(share);
            this.minimum = new BigDecimal(minimum);
            this.redeemDays = redeemDays;
            this.profile = profile;
        }
    }

    private static final Fund[] FUNDS = {
            new Fund("1", "Renta Pesos", Account.PESOS, "48.731524", "1000", 0, "conservador"),
            new Fund("2", "Ahorro Plus", Account.PESOS, "126.508913", "5000", 1, "moderado"),
            new Fund("3", "Renta Dólares", Account.DOLARES, "1.084217", "100", 2, "moderado"),
    };

    @Override
    public void register(Routes routes) {
        routes.any(FUNDS_ROUTE + "suscripcionEntrada", ex -> screen(ex, InvestmentEndpoints::funds));
        routes.any(FUNDS_ROUTE + "suscripcionFondo", ex -> screen(ex, InvestmentEndpoints::fundTerms));
        routes.any(FUNDS_ROUTE + "suscripcionConfirmar", ex -> screen(ex, (e, c) -> subscribe(e, c, false)));
        routes.any(FUNDS_ROUTE + "suscribir", ex -> screen(ex, (e, c) -> subscribe(e, c, true)));
        routes.any(DOLLARS_ROUTE + "comprarVenderDivisas", ex -> screen(ex, InvestmentEndpoints::dollarsEntry));
        routes.any(DOLLARS_ROUTE + "cotizarDivisas", ex -> screen(ex, (e, c) -> exchange(e, c, false)));
        routes.any(DOLLARS_ROUTE + "operarDivisas", ex -> screen(ex, (e, c) -> exchange(e, c, true)));
    }

    private static String money(String currency, BigDecimal value) {
        return (Account.PESOS.equals(currency) ? "$ " : "U$S ") + CoreScreenEndpoints.money(value);
    }

    private static String decimals(BigDecimal value, int places) {
        return new DecimalFormat("#,##0." + "0".repeat(places), DecimalFormatSymbols.getInstance(new Locale("es", "AR"))).format(value);
    }

    // ---- mutual funds ----

    private static Fund fund(Exchange ex) {
        for (Fund f : FUNDS) {
            if (f.id.equals(ex.param("fondo"))) return f;
        }
        return null;
    }

    private static Map<String, Object> funds(Exchange ex, Customer c) {
        List<Object> cells = new ArrayList<>();
        for (Fund f : FUNDS) {
            cells.add(button(f.name + (Account.PESOS.equals(f.currency) ? " (pesos)" : " (dólares)"),
                    FUNDS_ROUTE + "suscripcionFondo?fondo=" + f.id));
        }
        return page("FondoComunInversion", "Fondos comunes", "¿En qué fondo querés invertir?", cells);
    }

    private static Map<String, Object> fundTerms(Exchange ex, Customer c) {
        Fund f = fund(ex);
        List<Object> cells = new ArrayList<>();
        if (f == null) {
            cells.add(line("Elegí uno de los fondos."));
            return page("FondoComunInversion", "Fondos comunes", null, cells);
        }
        cells.add(line("Cuotaparte: " + (Account.PESOS.equals(f.currency) ? "$ " : "U$S ") + decimals(f.share, 6)));
        cells.add(line("Suscripción mínima: " + money(f.currency, f.minimum)));
        cells.add(line("Rescate: " + (f.redeemDays == 0 ? "en el día" : "a " + f.redeemDays + (f.redeemDays == 1 ? " día hábil" : " días hábiles"))));
        cells.add(line("Perfil " + f.profile + ", sin comisiones"));
        cells.add(field("importe", "Importe"));
        for (Account a : c.accounts) {
            if (a.currency.equals(f.currency)) {
                cells.add(button("Desde " + name(a) + " (" + amount(a, a.balance()) + ")",
                        FUNDS_ROUTE + "suscripcionConfirmar?fondo=" + f.id + "&cuenta=" + a.idUnico()));
            }
        }
        if (cells.size() == 5) cells.set(4, line("No tenés una cuenta en esa moneda."));
        return page("FondoComunInversion", "Fondos comunes", f.name, cells);
    }

    private static Map<String, Object> subscribe(Exchange ex, Customer c, boolean confirm) {
        Fund f = fund(ex);
        Account a = c.account(String.valueOf(ex.param("cuenta")));
        BigDecimal amount = typed(ex, "importe");
        List<Object> cells = new ArrayList<>();
        String refused = f == null ? "Elegí uno de los fondos."
                : a == null || !a.currency.equals(f.currency) ? "Elegí una cuenta en la moneda del fondo."
                : amount == null || amount.signum() <= 0 ? "Ingresá un importe mayor a cero."
                : amount.compareTo(f.minimum) < 0 ? "La suscripción mínima es de " + money(f.currency, f.minimum) + "."
                : amount.compareTo(a.balance()) > 0 ? "Saldo insuficiente: tenés " + amount(a, a.balance()) + "."
                : null;
        if (refused != null) {
            cells.add(line(refused));
            return page("FondoComunInversion", "Fondos comunes", null, cells);
        }
        BigDecimal shares = amount.divide(f.share, 4, RoundingMode.DOWN);
        if (!confirm) {
            cells.add(line("Importe: " + amount(a, amount)));
            cells.add(line("Cuotapartes: " + decimals(shares, 4)));
            cells.add(line("Desde " + name(a)));
            cells.add(button("Confirmar suscripción", FUNDS_ROUTE + "suscribir?fondo=" + f.id + "&cuenta=" + a.idUnico()
                    + "&importe=" + amount.toPlainString().replace('.', ',')));
            return page("FondoComunInversion", "Fondos comunes", f.name, cells);
        }
        String number = reference();
        a.book(amount.negate(), "Suscripción " + f.name + " " + number, number, LocalDateTime.now());
        cells.add(line("Suscribiste " + amount(a, amount) + " en " + f.name));
        cells.add(line("Cuotapartes: " + decimals(shares, 4)));
        cells.add(line("Saldo: " + amount(a, a.balance())));
        cells.add(line("Suscripción número " + number));
        return done(page("FondoComunInversion", "Fondos comunes", "Suscripción realizada", cells));
    }

    // ---- buying and selling dollars ----

    private static Map<String, Object> dollarsEntry(Exchange ex, Customer c) {
        List<Object> cells = new ArrayList<>();
        cells.add(line("Comprás a " + money(Account.PESOS, SELL)));
        cells.add(line("Vendés a " + money(Account.PESOS, BUY)));
        cells.add(field("importe", "Importe en dólares"));
        boolean pesos = false;
        boolean dollars = false;
        for (Account a : c.accounts) {
            pesos |= Account.PESOS.equals(a.currency);
            dollars |= Account.DOLARES.equals(a.currency);
        }
        for (Account a : pesos && dollars ? c.accounts : new ArrayList<Account>()) {
            cells.add(button((Account.PESOS.equals(a.currency) ? "Comprar con " : "Vender desde ") + name(a),
                    DOLLARS_ROUTE + "cotizarDivisas?cuenta=" + a.idUnico()));
        }
        if (cells.size() == 3) cells.set(2, line("Necesitás una cuenta en pesos y una en dólares."));
        return page("CompraVentaDolares", "Compra venta de dólares", "Dólar", cells);
    }

    /** Buys dollars with a peso account (cuenta) or sells them from a dollar account; destino is credited. */
    private static Map<String, Object> exchange(Exchange ex, Customer c, boolean confirm) {
        Account from = c.account(String.valueOf(ex.param("cuenta")));
        Account to = c.account(String.valueOf(ex.param("destino")));
        BigDecimal dollars = typed(ex, "importe");
        boolean buy = from != null && Account.PESOS.equals(from.currency);
        BigDecimal rate = buy ? SELL : BUY;
        BigDecimal pesos = dollars == null ? null : dollars.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        List<Object> cells = new ArrayList<>();
        String refused = from == null ? "Elegí una de tus cuentas."
                : dollars == null || dollars.signum() <= 0 ? "Ingresá un importe mayor a cero."
                : (buy ? pesos : dollars).compareTo(from.balance()) > 0 ? "Saldo insuficiente: tenés " + amount(from, from.balance()) + "."
                : confirm && (to == null || to.currency.equals(from.currency)) ? "Elegí la cuenta a acreditar."
                : null;
        if (refused != null) {
            cells.add(line(refused));
            return page("CompraVentaDolares", "Compra venta de dólares", null, cells);
        }
        BigDecimal debit = buy ? pesos : dollars;
        BigDecimal credit = buy ? dollars : pesos;
        String deal = " U$S " + CoreScreenEndpoints.money(dollars) + " a " + money(Account.PESOS, rate);
        if (!confirm) {
            cells.add(line((buy ? "Comprás" : "Vendés") + deal));
            cells.add(line("Debitamos " + amount(from, debit) + " de " + name(from)));
            for (Account a : c.accounts) {
                if (!a.currency.equals(from.currency)) {
                    cells.add(button("Acreditar " + amount(a, credit) + " en " + name(a), DOLLARS_ROUTE + "operarDivisas?cuenta="
                            + from.idUnico() + "&destino=" + a.idUnico() + "&importe=" + dollars.toPlainString().replace('.', ',')));
                }
            }
            return page("CompraVentaDolares", "Compra venta de dólares", "Revisá los datos", cells);
        }
        String number = reference();
        LocalDateTime now = LocalDateTime.now();
        from.book(debit.negate(), (buy ? "Compra de dólares " : "Venta de dólares ") + number, number, now);
        to.book(credit, (buy ? "Compra de dólares " : "Venta de dólares ") + number, number, now);
        cells.add(line((buy ? "Compraste" : "Vendiste") + deal));
        cells.add(line("Debitamos " + amount(from, debit) + " de " + name(from)));
        cells.add(line("Acreditamos " + amount(to, credit) + " en " + name(to)));
        cells.add(line("Saldo en pesos: " + amount(buy ? from : to, (buy ? from : to).balance())));
        cells.add(line("Saldo en dólares: " + amount(buy ? to : from, (buy ? to : from).balance())));
        cells.add(line("Operación número " + number));
        return done(page("CompraVentaDolares", "Compra venta de dólares", "Operación realizada", cells));
    }
}
