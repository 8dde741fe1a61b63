// Stands in for the bank's backend: the debit card screen's options (limits, loss report, PIN reset,
// withdrawal without card, last purchases) as server-driven screens.
package bankbackend;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The five options of the native debit card screen (DebitCardFragment), each from the logged-in
 * customer's debit card (idTarjeta / idTarjetaDebito, else the first one):
 * tela/CambioDeClase/consultaLimites (the card's daily limits and what is left of them today);
 * tela/TarjetaDenunciaExtravio/entrada, then .../confirmar (the card is blocked with a report number);
 * tela/BlanqueoClaveTarjetaDebito/confirmacionBlanqueoTarjetaDebito, then .../blanquearClave (a new
 * PIN can be set at an ATM for 48 hours); tela/ExtraccionesSinTarjeta/entrada (the amount typed in
 * "importe" and a peso account), .../confirmacion, then .../generar (a code of 8 digits for 24
 * hours, within the card's cash limit and the account's balance less the codes still open);
 * tela/Tarjeta/detalleTarjetaDebitoVirtual (the card's purchases: its account's movements
 * "Compra con tarjeta de débito"). A blocked card offers none of the changes.
 */
public class DebitCardEndpoints implements Endpoints {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final String PURCHASE = "Compra con tarjeta de débito";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static int reports;

    interface CardScreen {
        Map<String, Object> of(Exchange ex, Customer c, Card k);
    }

    @Override
    public void register(Routes routes) {
        routes.any("tela/CambioDeClase/consultaLimites", ex -> screen(ex, "idTarjeta", DebitCardEndpoints::limits));
        routes.any("tela/TarjetaDenunciaExtravio/entrada", ex -> screen(ex, "idTarjeta", DebitCardEndpoints::lossEntry));
        routes.any("tela/TarjetaDenunciaExtravio/confirmar", ex -> screen(ex, "idTarjeta", DebitCardEndpoints::reportLoss));
        routes.any("tela/BlanqueoClaveTarjetaDebito/confirmacionBlanqueoTarjetaDebito", ex -> screen(ex, "idTarjetaDebito", DebitCardEndpoints::pinEntry));
        routes.any("tela/BlanqueoClaveTarjetaDebito/blanquearClave", ex -> screen(ex, "idTarjetaDebito", DebitCardEndpoints::resetPin));
        routes.any("tela/ExtraccionesSinTarjeta/entrada", ex -> screen(ex, "idTarjeta", DebitCardEndpoints::withdrawalEntry));
        routes.any("tela/ExtraccionesSinTarjeta/confirmacion", ex -> screen(ex, "idTarjeta", DebitCardEndpoints::withdrawalConfirm));
        routes.any("tela/ExtraccionesSinTarjeta/generar", ex -> screen(ex, "idTarjeta", DebitCardEndpoints::withdrawalCode));
        routes.any("tela/Tarjeta/detalleTarjetaDebitoVirtual", ex -> screen(ex, "idTarjeta", DebitCardEndpoints::purchases));
    }

    private static void screen(Exchange ex, String idParam, CardScreen screen) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        synchronized (Bank.get()) {
            String id = ex.param(idParam);
            Card k = null;
            for (Card card : c.cards) {
                if (k == null && card.kind == Card.Kind.DEBIT && (id == null || id.isEmpty() || id.startsWith(card.number))) k = card;
            }
            ex.sendJson(200, Screens.container(k == null
                    ? Screens.screen("TarjetaDebito", "Tarjeta de débito", Screens.session(null, Screens.cell(Screens.text("No encontramos tu tarjeta de débito."))))
                    : screen.of(ex, c, k)));
        }
    }

    private static String name(Card k) {
        return k.name + " **** " + k.lastFour();
    }

    private static Map<String, Object> page(String name, String title, Card k, Object... cells) {
        return Screens.screen(name, title, Screens.session(name(k), cells));
    }

    private static Object line(String text) {
        return Screens.cell(Screens.text(text));
    }

    private static Object button(String text, String action) {
        return Screens.cell(Screens.button(text, action));
    }

    /** The screen of a blocked card, or null when it is active. */
    private static Map<String, Object> blocked(String name, String title, Card k) {
        return "ACTIVA".equals(k.status) ? null : page(name, title, k,
                line("Tu tarjeta está bloqueada por la denuncia " + k.lossReport + "."));
    }

    private static BigDecimal spentToday(Customer c, Card k) {
        Account a = c.account(k.accountNumber);
        BigDecimal total = BigDecimal.ZERO;
        for (Movement m : a == null ? new ArrayList<Movement>() : a.movements) {
            if (m.description.startsWith(PURCHASE) && m.date.toLocalDate().equals(LocalDate.now())) total = total.add(m.amount.negate());
        }
        return total;
    }

    /** The card's cash limit less the codes generated today. */
    private static BigDecimal cashLeft(Customer c, Card k) {
        BigDecimal left = k.limitCash;
        for (Withdrawal w : c.withdrawals) {
            if (w.created.toLocalDate().equals(LocalDate.now())) left = left.subtract(w.amount);
        }
        return left.max(BigDecimal.ZERO);
    }

    /** The balance less the codes still open on the account. */
    private static BigDecimal available(Customer c, Account a) {
        BigDecimal left = a.balance();
        for (Withdrawal w : c.withdrawals) {
            if (w.account == a && w.expires.isAfter(LocalDateTime.now())) left = left.subtract(w.amount);
        }
        return left;
    }

    private static Map<String, Object> limits(Exchange ex, Customer c, Card k) {
        List<Object> cells = new ArrayList<>();
        cells.add(line("Compras por día: " + NativoEndpoints.money(k.limitPos)));
        cells.add(line("Disponible hoy para compras: " + NativoEndpoints.money(k.limitPos.subtract(spentToday(c, k)).max(BigDecimal.ZERO))));
        cells.add(line("Pagos electrónicos por día: " + NativoEndpoints.money(k.limitPes)));
        cells.add(line("Extracciones por día: " + NativoEndpoints.money(k.limitCash)));
        cells.add(line("Disponible hoy para extraer: " + NativoEndpoints.money(cashLeft(c, k))));
        if (!"ACTIVA".equals(k.status)) cells.add(line("Tarjeta bloqueada por la denuncia " + k.lossReport + "."));
        return page("ConsultaLimites", "Límites de tu tarjeta", k, cells.toArray());
    }

    private static Map<String, Object> lossEntry(Exchange ex, Customer c, Card k) {
        Map<String, Object> b = blocked("DenunciaExtravio", "Denuncia de extravío", k);
        return b != null ? b : page("DenunciaExtravio", "Denuncia de extravío", k,
                line("Si perdiste tu tarjeta o te la robaron, denunciala."),
                line("La tarjeta queda bloqueada y no se puede volver a usar."),
                button("Confirmar denuncia", "tela/TarjetaDenunciaExtravio/confirmar?idTarjeta=" + k.number));
    }

    private static Map<String, Object> reportLoss(Exchange ex, Customer c, Card k) {
        Map<String, Object> b = blocked("DenunciaExtravio", "Denuncia de extravío", k);
        if (b != null) return b;
        k.status = "BLOQUEADA";
        k.lossReport = String.format("D%07d", ++reports);
        return page("DenunciaExtravio", "Denuncia de extravío", k,
                line("Denunciaste tu tarjeta el " + SHOWN.format(LocalDateTime.now()) + "."),
                line("Número de denuncia: " + k.lossReport + "."),
                line("La tarjeta quedó bloqueada."));
    }

    private static Map<String, Object> pinEntry(Exchange ex, Customer c, Card k) {
        Map<String, Object> b = blocked("BlanqueoPin", "Blanqueo de PIN", k);
        return b != null ? b : page("BlanqueoPin", "Blanqueo de PIN", k,
                line("Vas a blanquear el PIN de tu tarjeta."),
                line("Tendrás 48 horas para generar uno nuevo en un cajero."),
                button("Confirmar blanqueo", "tela/BlanqueoClaveTarjetaDebito/blanquearClave?idTarjetaDebito=" + k.number));
    }

    private static Map<String, Object> resetPin(Exchange ex, Customer c, Card k) {
        Map<String, Object> b = blocked("BlanqueoPin", "Blanqueo de PIN", k);
        if (b != null) return b;
        k.pinResetUntil = LocalDateTime.now().plusHours(48);
        return page("BlanqueoPin", "Blanqueo de PIN", k,
                line("Blanqueamos el PIN de tu tarjeta."),
                line("Generá uno nuevo en un cajero automático"),
                line("antes del " + SHOWN.format(k.pinResetUntil) + "."));
    }

    private static Map<String, Object> withdrawalEntry(Exchange ex, Customer c, Card k) {
        Map<String, Object> b = blocked("ExtraccionSinTarjeta", "Extracción sin tarjeta", k);
        if (b != null) return b;
        List<Object> cells = new ArrayList<>();
        cells.add(line("Disponible hoy para extraer: " + NativoEndpoints.money(cashLeft(c, k))));
        cells.add(Screens.cell(Json.obj("TIPO", "campoDeTexto", "nome", "importe", "dica", "Importe (múltiplo de $ 100)")));
        for (Account a : c.accounts) {
            if (Account.PESOS.equals(a.currency)) {
                cells.add(button("Extraer de " + a.productDescription() + " " + a.number,
                        "tela/ExtraccionesSinTarjeta/confirmacion?idTarjeta=" + k.number + "&cuenta=" + a.idUnico()));
            }
        }
        return page("ExtraccionSinTarjeta", "Extracción sin tarjeta", k, cells.toArray());
    }

    /** The account and amount asked for, or the reason they can't be taken. */
    private static String checked(Customer c, Card k, Account a, BigDecimal amount) {
        if (a == null || !Account.PESOS.equals(a.currency)) return "Elegí una cuenta en pesos.";
        if (amount == null || amount.signum() <= 0 || amount.remainder(new BigDecimal(100)).signum() != 0) return "Ingresá un importe múltiplo de $ 100.";
        if (amount.compareTo(cashLeft(c, k)) > 0) return "Supera tu límite de extracción de hoy: " + NativoEndpoints.money(cashLeft(c, k));
        if (amount.compareTo(available(c, a)) > 0) return "Saldo insuficiente.";
        return null;
    }

    /** The amount typed in the form's "importe" ("$ 1.500,50"; the stand-in's own actions carry it as "1500,50"), or null. */
    static BigDecimal amount(Exchange ex) {
        return QuickActionEndpoints.typed(ex, "importe");
    }

    private static Map<String, Object> withdrawalConfirm(Exchange ex, Customer c, Card k) {
        Map<String, Object> b = blocked("ExtraccionSinTarjeta", "Extracción sin tarjeta", k);
        if (b != null) return b;
        Account a = c.account(String.valueOf(ex.param("cuenta")));
        BigDecimal amount = amount(ex);
        String refused = checked(c, k, a, amount);
        return refused != null ? page("ExtraccionSinTarjeta", "Extracción sin tarjeta", k, line(refused))
                : page("ExtraccionSinTarjeta", "Extracción sin tarjeta", k,
                line("Vas a extraer " + NativoEndpoints.money(amount)),
                line("De " + a.productDescription() + " " + a.number),
                button("Confirmar", "tela/ExtraccionesSinTarjeta/generar?idTarjeta=" + k.number
                        + "&cuenta=" + a.idUnico() + "&importe=" + amount.toPlainString().replace('.', ',')));
    }

    private static Map<String, Object> withdrawalCode(Exchange ex, Customer c, Card k) {
        Map<String, Object> b = blocked("ExtraccionSinTarjeta", "Extracción sin tarjeta", k);
        if (b != null) return b;
        Account a = c.account(String.valueOf(ex.param("cuenta")));
        BigDecimal amount = amount(ex);
        String refused = checked(c, k, a, amount);
        if (refused != null) return page("ExtraccionSinTarjeta", "Extracción sin tarjeta", k, line(refused));
        Withdrawal w = new Withdrawal(String.format("%08d", RANDOM.nextInt(100_000_000)), amount, a, LocalDateTime.now());
        c.withdrawals.add(w);
        return page("ExtraccionSinTarjeta", "Extracción sin tarjeta", k,
                line("Código de extracción: " + w.code),
                line("Importe: " + NativoEndpoints.money(w.amount)),
                line("Cuenta: " + a.productDescription() + " " + a.number),
                line("Usalo con tu DNI en un cajero automático"),
                line("antes del " + SHOWN.format(w.expires) + "."));
    }

    /** The customer's withdrawal codes not yet expired, as cells (the apps container's withdrawal screen lists them). */
    static Object[] openCodes(Customer c) {
        List<Object> cells = new ArrayList<>();
        synchronized (Bank.get()) {
            for (Withdrawal w : c.withdrawals) {
                if (w.expires.isAfter(LocalDateTime.now())) {
                    cells.add(line("Código " + w.code + ": " + NativoEndpoints.money(w.amount)));
                    cells.add(line(Screens.lines("De " + w.account.productDescription() + " " + w.account.number)));
                }
            }
        }
        if (cells.isEmpty()) cells.add(line(Screens.lines("No tenés extracciones sin tarjeta pendientes.")));
        return cells.toArray();
    }

    private static Map<String, Object> purchases(Exchange ex, Customer c, Card k) {
        Account a = c.account(k.accountNumber);
        List<Object> cells = new ArrayList<>();
        for (int i = a == null ? -1 : a.movements.size() - 1; i >= 0; i--) {
            Movement m = a.movements.get(i);
            if (m.description.startsWith(PURCHASE)) {
                cells.add(line(DAY.format(m.date) + " " + m.description.substring(PURCHASE.length()).replaceFirst("^ - ", "")));
                cells.add(line(NativoEndpoints.money(m.amount.negate())));
            }
        }
        if (cells.isEmpty()) cells.add(line("No hay compras con tu tarjeta."));
        return page("ConsumosDebito", "Últimos consumos", k, cells.toArray());
    }
}
