// Stands in for the bank's backend: the screens that the legacy transactional menu's entries open
// (CoreMenuEndpoints' catalogue), and the national-registry checks of online token activation.
package bankbackend;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Server-driven screens (Screens) computed from the logged-in customer: tela/Extrato/entrada (each
 * account with its balance and movements), tela/PagoServicios/entrada (the companies, with the
 * customer's pending bills, each opening tela/PagoServiciosConCodigo/codigo), tela/PagoServicios/nuevaEntrada
 * (the top-up companies), tela/Tarjetas/entrada (the cards and their balances or limits),
 * tela/Transferencias/entrada (the source accounts and the saved recipients).
 *
 * <p>personas/renaper/informacion: {"order": the DNI's process number} answers {"code","message",
 * "person","valid"} for the customer of the newest open identity-validation operation
 * (CaptureEndpoints): valid "Vigente" when the number is that customer's DNI process number, else
 * "No vigente"; {"tipoDocumento","nroDocumento"} answers the person ({"nombre","apellido","cuil"}) or
 * 404. personas/vu/face/selfie/ch/MB adds the selfies ({"selfieList":[{"file","imageType"}]}, one
 * neutral "SN" needed) to that operation: 932, or 400 with 915 (unknown operation) or 916 (no
 * neutral selfie picture).
 */
public class CoreEndpoints implements Endpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    @Override
    public void register(Routes routes) {
        routes.any("tela/Extrato/entrada", ex -> screen(ex, CoreEndpoints::statement));
        routes.any("tela/PagoServicios/entrada", ex -> screen(ex, c -> payments(c, false)));
        routes.any("tela/PagoServicios/nuevaEntrada", ex -> screen(ex, c -> payments(c, true)));
        routes.any("tela/Tarjetas/entrada", ex -> screen(ex, CoreEndpoints::cards));
        routes.any("tela/Transferencias/entrada", ex -> screen(ex, CoreEndpoints::transfers));
        routes.post("personas/renaper/informacion", CoreEndpoints::registry);
        routes.post("personas/vu/face/selfie/ch/MB", CoreEndpoints::selfies);
    }

    interface ScreenOf {
        Map<String, Object> of(Customer c);
    }

    private static void screen(Exchange ex, ScreenOf screen) throws Exception {
        Customer c = ex.requireCustomer();
        if (c != null) {
            synchronized (Bank.get()) {
                ex.sendJson(200, Screens.container(screen.of(c)));
            }
        }
    }

    private static String account(Account a) {
        return a.productDescription() + " " + a.number;
    }

    private static String amount(Account a, java.math.BigDecimal value) {
        return (Account.PESOS.equals(a.currency) ? "$ " : "U$S ") + CoreScreenEndpoints.money(value);
    }

    /** A cell one and a half times as high, for a text of two lines. */
    private static Map<String, Object> tall(String text) {
        Map<String, Object> cell = Screens.cell(Screens.text(text));
        cell.put("alturaCelula", "GRANDE");
        return cell;
    }

    private static Map<String, Object> statement(Customer c) {
        List<Object> sessions = new ArrayList<>();
        for (Account a : c.accounts) {
            List<Object> cells = new ArrayList<>();
            cells.add(Screens.cell(Screens.text("Saldo: " + amount(a, a.balance()))));
            for (int i = a.movements.size() - 1; i >= 0; i--) {
                Movement m = a.movements.get(i);
                cells.add(tall(m.description + "\n" + DAY.format(m.date) + "   " + amount(a, m.amount)));
            }
            sessions.add(Screens.session(account(a), cells.toArray()));
        }
        if (sessions.isEmpty()) {
            sessions.add(Screens.session(null, Screens.cell(Screens.text("No tenés cuentas."))));
        }
        return Screens.screen("Extrato", "Movimientos", sessions.toArray());
    }

    private static Map<String, Object> payments(Customer c, boolean topUps) {
        List<Object> cells = new ArrayList<>();
        for (Company co : Bank.get().companies) {
            if (topUps != "RECARGAS".equals(co.category)) {
                continue;
            }
            int pending = 0;
            for (AdheredService s : c.adheredServices) {
                for (Debt d : s.debts) {
                    if (s.company == co && !d.isPaid()) {
                        pending++;
                    }
                }
            }
            cells.add(Screens.cell(Screens.button(co.name + (pending == 0 ? "" : " (" + pending + (pending == 1 ? " pendiente)" : " pendientes)")),
                    "tela/PagoServiciosConCodigo/codigo?eftOriginCompanyId=" + co.id)));
        }
        return Screens.screen("PagoServicios", topUps ? "Recargas" : "Pago de servicios",
                Screens.session(topUps ? "Elegí la empresa de tu recarga" : "Elegí la empresa a pagar", cells.toArray()));
    }

    static Map<String, Object> cards(Customer c) {
        List<Object> cells = new ArrayList<>();
        for (Card card : c.cards) {
            String name = card.brand + " **** " + card.lastFour();
            if (card.kind == Card.Kind.CREDIT) {
                cells.add(tall(name + "\nSaldo: $ " + CoreScreenEndpoints.money(card.balancePesos)
                        + " / U$S " + CoreScreenEndpoints.money(card.balanceDolares)));
                cells.add(tall("Pago mínimo: $ " + CoreScreenEndpoints.money(card.minimumPayment)
                        + (card.dueDate == null ? "" : "\nVencimiento: " + DAY.format(card.dueDate))));
            } else {
                cells.add(tall(name + "\nLímite de compras: $ " + CoreScreenEndpoints.money(card.limitPos)));
            }
        }
        if (cells.isEmpty()) {
            cells.add(Screens.cell(Screens.text("No tenés tarjetas.")));
        }
        return Screens.screen("Tarjetas", "Tarjetas", Screens.session(null, cells.toArray()));
    }

    private static Map<String, Object> transfers(Customer c) {
        List<Object> accounts = new ArrayList<>();
        for (Account a : c.accounts) {
            accounts.add(tall(account(a) + "\n" + amount(a, a.balance())));
        }
        List<Object> recipients = new ArrayList<>();
        for (Contact k : c.contacts) {
            recipients.add(tall(k.name + " - " + k.bank + "\nAlias " + k.alias));
        }
        if (recipients.isEmpty()) {
            recipients.add(Screens.cell(Screens.text("No tenés destinatarios agendados.")));
        }
        return Screens.screen("Transferencias", "Transferencias",
                Screens.session("Cuentas de origen", accounts.toArray()),
                Screens.session("Destinatarios agendados", recipients.toArray()));
    }

    /** The customer of the newest identity-validation operation still open, or null. */
    private static Customer operationCustomer() {
        CaptureEndpoints.Operation newest = null;
        synchronized (CaptureEndpoints.OPERATIONS) {
            for (CaptureEndpoints.Operation op : CaptureEndpoints.OPERATIONS.values()) {
                if (!op.ended) {
                    newest = op;
                }
            }
        }
        return newest == null ? null : Bank.get().find("DNI", newest.document);
    }

    private static void registry(Exchange ex) throws Exception {
        Object body = ex.json();
        String order = str(body, "order");
        if (order == null) {
            Customer c = Bank.get().find(String.valueOf(str(body, "tipoDocumento")), String.valueOf(str(body, "nroDocumento")));
            if (c == null) {
                ex.sendJson(404, Json.obj("code", 404, "message", "No hay una persona con ese documento"));
            } else {
                ex.sendJson(200, Json.obj("nombre", c.firstName, "apellido", c.lastName, "cuil", c.cuil));
            }
            return;
        }
        Customer c = operationCustomer();
        boolean valid = c != null && order.trim().equals(c.dniOrder);
        ex.sendJson(200, Json.obj("code", valid ? 200 : 404,
                "message", valid ? "Número de trámite correcto" : "El número de trámite no corresponde a tu DNI",
                "person", c == null ? null : c.documentNumber, "valid", valid ? "Vigente" : "No vigente"));
    }

    private static void selfies(Exchange ex) throws Exception {
        Object body = ex.json();
        Object id = body instanceof Map ? ((Map<?, ?>) body).get("operationId") : null;
        CaptureEndpoints.Operation op = null;
        synchronized (CaptureEndpoints.OPERATIONS) {
            for (Map.Entry<Integer, CaptureEndpoints.Operation> e : CaptureEndpoints.OPERATIONS.entrySet()) {
                if (id != null && new java.math.BigDecimal(id.toString()).compareTo(new java.math.BigDecimal(e.getKey())) == 0
                        && !e.getValue().ended && e.getValue().guid.equals(str(body, "operationGuid"))
                        && e.getValue().document.equals(str(body, "userName"))) {
                    op = e.getValue();
                }
            }
        }
        if (op == null) {
            ex.sendJson(400, Json.obj("code", 915, "message", "Operación inexistente"));
            return;
        }
        Object list = body instanceof Map ? ((Map<?, ?>) body).get("selfieList") : null;
        boolean neutral = false;
        if (list instanceof List) {
            for (Object selfie : (List<?>) list) {
                String file = str(selfie, "file");
                neutral |= "SN".equals(str(selfie, "imageType")) && file != null && !file.isEmpty();
            }
        }
        if (!neutral) {
            ex.sendJson(400, Json.obj("code", 916, "message", "No se recibió la selfie"));
            return;
        }
        ex.sendJson(200, Json.obj("code", 932, "message", "Selfies registradas"));
    }

    private static String str(Object json, String key) {
        Object v = json instanceof Map ? ((Map<?, ?>) json).get(key) : null;
        return v == null ? null : v.toString();
    }
}
