// Stands in for the bank's backend: the screens of the home's quick actions "Ingresar Dinero",
// "Transferir o Enviar", "Préstamos" and "Inversiones", as server-driven screens.
package bankbackend;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * From the logged-in customer's accounts (cuenta, origen, destino: an account's idUnico or CBU; the
 * typed fields importe and plazo):
 * tela/TransferenciaPull/cuentas (the account to credit), .../origen (another of the customer's
 * accounts in its currency to take it from), .../confirmar, then .../ingresar (booked on both);
 * tela/CuentaTransferencia/transferirConAccesoDesdeMenu (the account to debit), .../destino (the
 * customer's other accounts in its currency and, from a peso account, the saved recipients),
 * .../confirmar, then .../transferir (debited; credited too when the recipient's account is in
 * this bank); tela/Prestamos/entrada (amount and months, the peso account to credit), .../simular
 * (fixed monthly instalment, French system), then .../confirmar (the loan credited);
 * tela/Inversiones/entrada and the home's "Plazo fijo" tela/PlazoFijo/altaTipo (amount and days, the
 * account to invest from), .../simular (simple interest over the days), then .../confirmar (the amount
 * debited until the due date). An amount that isn't a positive number, exceeds the balance or the
 * loan's maximum, or a term out of range is refused with its reason. Each result has the home reload
 * the accounts.
 */
public class QuickActionEndpoints implements Endpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final BigDecimal LOAN_RATE = new BigDecimal("0.60");
    private static final BigDecimal LOAN_MAX = new BigDecimal("3000000");
    private static final int LOAN_MONTHS = 60;
    private static final BigDecimal DEPOSIT_RATE_PESOS = new BigDecimal("0.35");
    private static final BigDecimal DEPOSIT_RATE_DOLARES = new BigDecimal("0.01");
    private static int operations;

    interface QuickScreen {
        Map<String, Object> of(Exchange ex, Customer c);
    }

    @Override
    public void register(Routes routes) {
        routes.any("tela/TransferenciaPull/cuentas", ex -> screen(ex, QuickActionEndpoints::pullEntry));
        routes.any("tela/TransferenciaPull/origen", ex -> screen(ex, QuickActionEndpoints::pullSource));
        routes.any("tela/TransferenciaPull/confirmar", ex -> screen(ex, (e, c) -> moveConfirm(e, c, PULL)));
        routes.any("tela/TransferenciaPull/ingresar", ex -> screen(ex, (e, c) -> move(e, c, PULL)));
        routes.any("tela/CuentaTransferencia/transferirConAccesoDesdeMenu", ex -> screen(ex, QuickActionEndpoints::transferEntry));
        routes.any("tela/CuentaTransferencia/destino", ex -> screen(ex, QuickActionEndpoints::transferTarget));
        routes.any("tela/CuentaTransferencia/confirmar", ex -> screen(ex, (e, c) -> moveConfirm(e, c, TRANSFER)));
        routes.any("tela/CuentaTransferencia/transferir", ex -> screen(ex, (e, c) -> move(e, c, TRANSFER)));
        routes.any("tela/Prestamos/entrada", ex -> screen(ex, QuickActionEndpoints::loanEntry));
        routes.any("tela/Prestamos/simular", ex -> screen(ex, (e, c) -> loan(e, c, false)));
        routes.any("tela/Prestamos/confirmar", ex -> screen(ex, (e, c) -> loan(e, c, true)));
        routes.any("tela/Inversiones/entrada", ex -> screen(ex, QuickActionEndpoints::depositEntry));
        routes.any("tela/PlazoFijo/altaTipo", ex -> screen(ex, QuickActionEndpoints::depositEntry));
        routes.any("tela/Inversiones/simular", ex -> screen(ex, (e, c) -> deposit(e, c, false)));
        routes.any("tela/Inversiones/confirmar", ex -> screen(ex, (e, c) -> deposit(e, c, true)));
    }

    static void screen(Exchange ex, QuickScreen screen) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        synchronized (Bank.get()) {
            ex.sendJson(200, Screens.container(screen.of(ex, c)));
        }
    }

    static Map<String, Object> page(String name, String title, String header, List<Object> cells) {
        return Screens.screen(name, title, Screens.session(header, cells.toArray()));
    }

    /** A result screen: the home reloads the customer's accounts (TransactionalFragment reads the tag). */
    static Map<String, Object> done(Map<String, Object> screen) {
        screen.put("tagRecargaConsolidada", "CONSOLIDADA");
        return screen;
    }

    static Object line(String text) {
        return Screens.cell(Screens.text(text));
    }

    static Object button(String text, String action) {
        return Screens.cell(Screens.button(text, action));
    }

    static Object field(String name, String hint) {
        return Screens.cell(Json.obj("TIPO", "campoDeTexto", "nome", name, "dica", hint));
    }

    static String name(Account a) {
        return a.productDescription() + " " + a.number;
    }

    static String amount(Account a, BigDecimal value) {
        return (Account.PESOS.equals(a.currency) ? "$ " : "U$S ") + CoreScreenEndpoints.money(value);
    }

    static BigDecimal typed(Exchange ex, String param) {
        String typed = ex.param(param) == null ? "" : ex.param(param).replaceAll("[$ .]", "").replace(',', '.');
        try {
            return new BigDecimal(typed);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String reference() {
        return String.format("%08d", ++operations);
    }

    /** The account of any customer with this idUnico or CBU, the customer's own first. */
    private static Account anyAccount(Customer c, String id) {
        Account a = id == null ? null : c.account(id);
        for (Customer other : Bank.get().customers) {
            for (Account b : other.accounts) {
                if (a == null && b.cbu.equals(id)) a = b;
            }
        }
        return a;
    }

    private static Customer holder(Account a) {
        for (Customer other : Bank.get().customers) {
            if (other.accounts.contains(a)) return other;
        }
        return null;
    }

    // ---- money in and transfers: both move an amount from one account to another ----

    /** The routes and texts of one of the two ways of moving money. */
    private static final class Kind {
        final String name;
        final String title;
        final String route;
        final String done;

        Kind(String name, String title, String route, String done) {
            this.name = name;
            this.title = title;
            this.route = route;
            this.done = done;
        }
    }

    private static final Kind PULL = new Kind("TransferenciaPull", "Ingresar dinero", "tela/TransferenciaPull/", "ingresar");
    private static final Kind TRANSFER = new Kind("CuentaTransferencia", "Transferir", "tela/CuentaTransferencia/", "transferir");

    private static Map<String, Object> pullEntry(Exchange ex, Customer c) {
        List<Object> cells = new ArrayList<>();
        for (Account a : c.accounts) {
            cells.add(button("A " + name(a), PULL.route + "origen?destino=" + a.idUnico()));
        }
        return page(PULL.name, PULL.title, "¿En qué cuenta querés ingresar dinero?", cells);
    }

    private static Map<String, Object> pullSource(Exchange ex, Customer c) {
        Account to = c.account(String.valueOf(ex.param("destino")));
        List<Object> cells = new ArrayList<>();
        if (to == null) {
            cells.add(line("Elegí una de tus cuentas."));
            return page(PULL.name, PULL.title, null, cells);
        }
        cells.add(field("importe", "Importe"));
        for (Account a : c.accounts) {
            if (a != to && a.currency.equals(to.currency)) {
                cells.add(button("Desde " + name(a) + " (" + amount(a, a.balance()) + ")",
                        PULL.route + "confirmar?destino=" + to.idUnico() + "&origen=" + a.idUnico()));
            }
        }
        if (cells.size() == 1) {
            cells.set(0, line("No tenés otra cuenta en esa moneda."));
            cells.add(line("Desde otro banco, transferí a tu CBU"));
            cells.add(line(to.cbu + " o a tu alias " + to.alias + "."));
        }
        return page(PULL.name, PULL.title, "Ingresar en " + name(to), cells);
    }

    private static Map<String, Object> transferEntry(Exchange ex, Customer c) {
        List<Object> cells = new ArrayList<>();
        for (Account a : c.accounts) {
            cells.add(button("Desde " + name(a) + " (" + amount(a, a.balance()) + ")", TRANSFER.route + "destino?origen=" + a.idUnico()));
        }
        return page(TRANSFER.name, TRANSFER.title, "¿Desde qué cuenta querés transferir?", cells);
    }

    private static Map<String, Object> transferTarget(Exchange ex, Customer c) {
        Account from = c.account(String.valueOf(ex.param("origen")));
        List<Object> cells = new ArrayList<>();
        if (from == null) {
            cells.add(line("Elegí una de tus cuentas."));
            return page(TRANSFER.name, TRANSFER.title, null, cells);
        }
        cells.add(field("importe", "Importe"));
        String confirm = TRANSFER.route + "confirmar?origen=" + from.idUnico() + "&destino=";
        for (Account a : c.accounts) {
            if (a != from && a.currency.equals(from.currency)) {
                cells.add(button("A mi " + name(a), confirm + a.idUnico()));
            }
        }
        for (Contact k : Account.PESOS.equals(from.currency) ? c.contacts : new ArrayList<Contact>()) {
            cells.add(button("A " + k.name + " - " + k.bank, confirm + k.cbu));
        }
        if (cells.size() == 1) cells.set(0, line("No tenés otra cuenta en esa moneda."));
        return page(TRANSFER.name, TRANSFER.title, "Desde " + name(from) + " (" + amount(from, from.balance()) + ")", cells);
    }

    /** Who the money goes to: an account's name, or the saved recipient's. */
    private static String recipient(Customer c, String id, Account to) {
        for (Contact k : c.contacts) {
            if (k.cbu.equals(id)) return k.name + " - " + k.bank;
        }
        return to == null ? null : name(to);
    }

    /** The reason the move can't be done, or null. */
    private static String refused(Account from, String to, String target, BigDecimal amount) {
        if (from == null || target == null || from.idUnico().equals(to) || from.cbu.equals(to)) return "Elegí las cuentas de origen y destino.";
        if (amount == null || amount.signum() <= 0) return "Ingresá un importe mayor a cero.";
        if (amount.compareTo(from.balance()) > 0) return "Saldo insuficiente: tenés " + amount(from, from.balance()) + ".";
        return null;
    }

    private static Map<String, Object> moveConfirm(Exchange ex, Customer c, Kind kind) {
        Account from = c.account(String.valueOf(ex.param("origen")));
        Account to = anyAccount(c, ex.param("destino"));
        String target = recipient(c, ex.param("destino"), to);
        BigDecimal amount = typed(ex, "importe");
        String refused = refused(from, ex.param("destino"), target, amount);
        List<Object> cells = new ArrayList<>();
        if (refused != null) {
            cells.add(line(refused));
            return page(kind.name, kind.title, null, cells);
        }
        cells.add(line("Importe: " + amount(from, amount)));
        cells.add(line("Desde " + name(from)));
        cells.add(line("A " + target));
        cells.add(button("Confirmar", kind.route + kind.done + "?origen=" + from.idUnico() + "&destino="
                + ex.param("destino") + "&importe=" + amount.toPlainString().replace('.', ',')));
        return page(kind.name, kind.title, "Revisá los datos", cells);
    }

    private static Map<String, Object> move(Exchange ex, Customer c, Kind kind) {
        Account from = c.account(String.valueOf(ex.param("origen")));
        Account to = anyAccount(c, ex.param("destino"));
        String target = recipient(c, ex.param("destino"), to);
        BigDecimal amount = typed(ex, "importe");
        String refused = refused(from, ex.param("destino"), target, amount);
        if (refused == null && to != null && !to.currency.equals(from.currency)) refused = "Las cuentas son de distinta moneda.";
        List<Object> cells = new ArrayList<>();
        if (refused != null) {
            cells.add(line(refused));
            return page(kind.name, kind.title, null, cells);
        }
        String number = reference();
        LocalDateTime now = LocalDateTime.now();
        Customer receiver = to == null ? null : holder(to);
        from.book(amount.negate(), receiver == c ? "Transferencia a " + name(to)
                : "Transferencia a " + (receiver != null ? receiver.fullName() : target), number, now);
        if (to != null) {
            to.book(amount, receiver == c ? "Transferencia de " + name(from) : "Transferencia de " + c.fullName(), number, now);
        }
        cells.add(line((kind == PULL ? "Ingresaste " : "Transferiste ") + amount(from, amount)));
        cells.add(line("Desde " + name(from)));
        cells.add(line("A " + target));
        cells.add(line("Saldo de origen: " + amount(from, from.balance())));
        if (receiver == c) cells.add(line("Saldo de destino: " + amount(to, to.balance())));
        cells.add(line("Comprobante: " + number));
        return done(page(kind.name, kind.title, "Operación realizada", cells));
    }

    // ---- loans ----

    private static Map<String, Object> loanEntry(Exchange ex, Customer c) {
        List<Object> cells = new ArrayList<>();
        cells.add(line("Tasa fija: TNA " + CoreScreenEndpoints.money(LOAN_RATE.movePointRight(2)) + " %"));
        cells.add(line("Hasta " + NativoEndpoints.money(LOAN_MAX)));
        cells.add(line("De 1 a " + LOAN_MONTHS + " cuotas mensuales"));
        cells.add(field("importe", "Importe"));
        cells.add(field("plazo", "Cuotas"));
        for (Account a : c.accounts) {
            if (Account.PESOS.equals(a.currency)) {
                cells.add(button("Acreditar en " + name(a), "tela/Prestamos/simular?cuenta=" + a.idUnico()));
            }
        }
        return page("Prestamos", "Préstamos", "Préstamo personal", cells);
    }

    /** The monthly instalment of the French system: P i / (1 - (1 + i)^-n). */
    private static BigDecimal instalment(BigDecimal principal, int months) {
        BigDecimal i = LOAN_RATE.divide(new BigDecimal(12), MathContext.DECIMAL64);
        BigDecimal factor = BigDecimal.ONE.add(i).pow(months, MathContext.DECIMAL64);
        return principal.multiply(i).multiply(factor).divide(factor.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
    }

    private static Map<String, Object> loan(Exchange ex, Customer c, boolean confirm) {
        Account a = c.account(String.valueOf(ex.param("cuenta")));
        BigDecimal amount = typed(ex, "importe");
        BigDecimal months = typed(ex, "plazo");
        List<Object> cells = new ArrayList<>();
        String refused = a == null || !Account.PESOS.equals(a.currency) ? "Elegí una cuenta en pesos."
                : amount == null || amount.signum() <= 0 || amount.compareTo(LOAN_MAX) > 0 ? "Ingresá un importe de hasta " + NativoEndpoints.money(LOAN_MAX) + "."
                : months == null || months.scale() > 0 || months.signum() <= 0 || months.compareTo(new BigDecimal(LOAN_MONTHS)) > 0 ? "Ingresá de 1 a " + LOAN_MONTHS + " cuotas."
                : null;
        if (refused != null) {
            cells.add(line(refused));
            return page("Prestamos", "Préstamos", null, cells);
        }
        int n = months.intValue();
        BigDecimal instalment = instalment(amount, n);
        if (!confirm) {
            cells.add(line("Importe: " + NativoEndpoints.money(amount)));
            cells.add(line(n + (n == 1 ? " cuota de " : " cuotas de ") + NativoEndpoints.money(instalment)));
            cells.add(line("TNA: " + CoreScreenEndpoints.money(LOAN_RATE.movePointRight(2)) + " %"));
            cells.add(line("Total a devolver: " + NativoEndpoints.money(instalment.multiply(new BigDecimal(n)))));
            cells.add(line("Se acredita en " + name(a)));
            cells.add(button("Solicitar préstamo", "tela/Prestamos/confirmar?cuenta=" + a.idUnico()
                    + "&importe=" + amount.toPlainString().replace('.', ',') + "&plazo=" + n));
            return page("Prestamos", "Préstamos", "Tu préstamo", cells);
        }
        String number = reference();
        a.book(amount, "Acreditación de préstamo personal " + number, number, LocalDateTime.now());
        cells.add(line("Acreditamos " + NativoEndpoints.money(amount)));
        cells.add(line("en " + name(a)));
        cells.add(line(n + (n == 1 ? " cuota de " : " cuotas de ") + NativoEndpoints.money(instalment)));
        cells.add(line("Primer vencimiento: " + DAY.format(LocalDate.now().plusMonths(1))));
        cells.add(line("Saldo: " + amount(a, a.balance())));
        cells.add(line("Préstamo número " + number));
        return done(page("Prestamos", "Préstamos", "Préstamo acreditado", cells));
    }

    // ---- investments ----

    private static BigDecimal depositRate(Account a) {
        return Account.PESOS.equals(a.currency) ? DEPOSIT_RATE_PESOS : DEPOSIT_RATE_DOLARES;
    }

    private static Map<String, Object> depositEntry(Exchange ex, Customer c) {
        List<Object> cells = new ArrayList<>();
        cells.add(line("TNA " + CoreScreenEndpoints.money(DEPOSIT_RATE_PESOS.movePointRight(2)) + " % en pesos"));
        cells.add(line("TNA " + CoreScreenEndpoints.money(DEPOSIT_RATE_DOLARES.movePointRight(2)) + " % en dólares"));
        cells.add(line("De 30 a 365 días"));
        cells.add(field("importe", "Importe"));
        cells.add(field("plazo", "Días"));
        for (Account a : c.accounts) {
            cells.add(button("Invertir desde " + name(a) + " (" + amount(a, a.balance()) + ")", "tela/Inversiones/simular?cuenta=" + a.idUnico()));
        }
        return page("Inversiones", "Inversiones", "Invertí a plazo fijo", cells);
    }

    private static Map<String, Object> deposit(Exchange ex, Customer c, boolean confirm) {
        Account a = c.account(String.valueOf(ex.param("cuenta")));
        BigDecimal amount = typed(ex, "importe");
        BigDecimal days = typed(ex, "plazo");
        List<Object> cells = new ArrayList<>();
        String refused = a == null ? "Elegí una de tus cuentas."
                : amount == null || amount.signum() <= 0 ? "Ingresá un importe mayor a cero."
                : amount.compareTo(a.balance()) > 0 ? "Saldo insuficiente: tenés " + amount(a, a.balance()) + "."
                : days == null || days.scale() > 0 || days.compareTo(new BigDecimal(30)) < 0 || days.compareTo(new BigDecimal(365)) > 0 ? "Ingresá un plazo de 30 a 365 días."
                : null;
        if (refused != null) {
            cells.add(line(refused));
            return page("Inversiones", "Inversiones", null, cells);
        }
        int n = days.intValue();
        BigDecimal interest = amount.multiply(depositRate(a)).multiply(new BigDecimal(n)).divide(new BigDecimal(365), 2, RoundingMode.HALF_UP);
        LocalDate due = LocalDate.now().plusDays(n);
        if (!confirm) {
            cells.add(line("Importe: " + amount(a, amount)));
            cells.add(line("Plazo: " + n + " días, TNA " + CoreScreenEndpoints.money(depositRate(a).movePointRight(2)) + " %"));
            cells.add(line("Intereses: " + amount(a, interest)));
            cells.add(line("Cobrás el " + DAY.format(due) + ": " + amount(a, amount.add(interest))));
            cells.add(button("Confirmar inversión", "tela/Inversiones/confirmar?cuenta=" + a.idUnico()
                    + "&importe=" + amount.toPlainString().replace('.', ',') + "&plazo=" + n));
            return page("Inversiones", "Inversiones", "Desde " + name(a), cells);
        }
        String number = reference();
        a.book(amount.negate(), "Plazo fijo " + number + " a " + n + " días", number, LocalDateTime.now());
        cells.add(line("Invertiste " + amount(a, amount) + " a " + n + " días"));
        cells.add(line("Cobrás el " + DAY.format(due) + ": " + amount(a, amount.add(interest))));
        cells.add(line("Saldo: " + amount(a, a.balance())));
        cells.add(line("Plazo fijo número " + number));
        return done(page("Inversiones", "Inversiones", "Inversión realizada", cells));
    }
}
