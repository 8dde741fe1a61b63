// Stands in for the bank's backend and the wallet hub's outside hosts (promotions slots and the
// fixed-promotions file): the wallet hub's activity feed, promotions and transfer concepts.
package bankbackend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feed answers come wrapped as {"Response": {"success", "payload": {"activities": [...]}}}, the
 * shape the app's LastActivity reads; each movement of the customer's accounts is an activity. A purchase
 * refunded (a debit and a credit of the same reference on one account) is listed, both ways, as a refunded
 * cancellation.
 */
public class ModoHubEndpoints implements Endpoints {

    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SS");

    @Override
    public void register(Routes routes) {
        routes.any("servico/ModoPlaySistemico/verificar", this::onboarding);
        routes.any("controller/ModoFeedActividadesController/getAllPayments", this::allPayments);
        routes.any("controller/ModoFeedActividadesController/getForDaysPayments", this::paymentsBetween);
        routes.any("controller/ModoTransferController/getConcept", this::concepts);
        routes.get("slots/web-banco-hub-promos_corriendo", this::promotions);
        routes.get("v0/b/app-bucket.example/o/HUB_MODO%2Fhub.data", this::fixedPromotions);
    }

    private static List<Object> activities(Customer c, LocalDate from, LocalDate to, int limit) {
        List<Object[]> rows = new ArrayList<>();
        Map<String, Integer> sides = new HashMap<>();
        for (Account a : c.accounts) {
            for (Movement m : a.movements) {
                sides.merge(a.number + "/" + m.reference, m.amount.signum() < 0 ? 1 : 2, (x, y) -> x | y);
                LocalDate day = m.date.toLocalDate();
                if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                    rows.add(new Object[]{m, a});
                }
            }
        }
        rows.sort((x, y) -> ((Movement) y[0]).date.compareTo(((Movement) x[0]).date));
        List<Object> out = new ArrayList<>();
        for (Object[] row : rows) {
            if (out.size() >= limit) break;
            Movement m = (Movement) row[0];
            Account a = (Account) row[1];
            boolean debit = m.amount.signum() < 0;
            String last = a.number.length() > 4 ? a.number.substring(a.number.length() - 4) : a.number;
            boolean refunded = sides.get(a.number + "/" + m.reference) == 3;
            out.add(Json.obj("amount", m.amount.abs(), "type", refunded ? "CANCELLATION" : debit ? "PAYMENT" : "TRANSFER",
                    "status", refunded ? "REFUNDED" : "APPROVED", "category", debit ? "EGRESS" : "INCOME", "merchantName", m.description, "createdAt", CREATED.format(m.date),
                    "operationDate", CREATED.format(m.date), "paymentId", m.reference, "bankPaymentId", m.reference,
                    "paymentRefId", m.reference, "bankName", "Banco del Sur", "bankDescription", "Banco del Sur",
                    "accountType", a.type, "lastDigitAccount", last, "caption", a.productDescription(),
                    "fromUser", debit ? null : m.description,
                    "fromAccount", Json.obj("bankName", "Banco del Sur", "lastDigits", last,
                            "type", Account.CAJA_DE_AHORRO.equals(a.type) ? "SAVINGS" : "CHECKING"),
                    "toAccount", debit ? null : Json.obj("bankName", "Banco del Sur", "lastDigits", last,
                            "type", Account.CAJA_DE_AHORRO.equals(a.type) ? "SAVINGS" : "CHECKING")));
        }
        return out;
    }

    private static Object feed(List<Object> activities) {
        return Json.obj("Response", Json.obj("success", true, "payload", Json.obj("activities", activities)));
    }

    private void allPayments(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        String limit = ex.param("limit");
        ex.sendJson(200, feed(activities(c, null, null, limit == null ? 100 : Integer.parseInt(limit.trim()))));
    }

    /** from and to as yyyy-MM-dd, both days included. */
    private void paymentsBetween(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        LocalDate from = LocalDate.parse(ex.param("from"));
        LocalDate to = LocalDate.parse(ex.param("to"));
        if (to.isBefore(from)) {
            ex.sendJson(200, Json.obj("Response", Json.obj("success", false)));
            return;
        }
        ex.sendJson(200, feed(activities(c, from, to, Integer.MAX_VALUE)));
    }

    /** The wallet's onboarding check: done once the customer has an account to pay from. */
    private void onboarding(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        ex.sendJson(200, Json.obj("ar.com.bancopatagonia.mov.modelo.PlaySistemicoDTO", Json.obj(
                "verificaPS", !c.accounts.isEmpty(), "urlOnboarding", "tela/ModoOnboarding/entrada",
                "urlConsolidada", "tela/ModoMenu/entrada")));
    }

    private void concepts(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        List<Object> list = new ArrayList<>();
        String[][] concepts = {{"VAR", "VARIOS"}, {"ALQ", "ALQUILERES"}, {"CUO", "CUOTAS"}, {"FAC", "FACTURAS"},
                {"HON", "HONORARIOS"}, {"EXP", "EXPENSAS"}};
        for (String[] k : concepts) {
            list.add(Json.obj("code", k[0], "description", k[1]));
        }
        ex.sendJson(200, Json.obj("Response", Json.obj("success", true, "payload", Json.obj("conceptTypes", list))));
    }

    private static Object card(String slug, int order, String rubro, String discount, String days, String range) {
        return Json.obj("slug", slug, "suggested_order", order, "status", "ACTIVE", "days_of_week", days,
                "cta_value", "https://promociones.example/" + slug,
                "content", Json.obj("image", Json.obj("primary_image", "http://localhost/" + slug + ".png"),
                        "row", Json.arr(Json.obj("text", rubro), Json.obj("text", discount), Json.obj("text", range))));
    }

    /** The promotion slots of the wallet's rewards host, for the bank given in "banks". */
    private void promotions(Exchange ex) throws Exception {
        LocalDate today = LocalDate.now();
        String range = "Hasta el " + today.plusMonths(1).format(DateTimeFormatter.ofPattern("dd/MM"));
        ex.sendJson(200, Json.obj("cards", Json.arr(
                card("supermercados-modo", 2, "Supermercados", "20% de descuento", "LM", range),
                card("combustible-patagonia", 3, "Combustible", "15% de reintegro", "V", range),
                card("farmacias-modo", 1, "Farmacias", "10% de descuento", "X", range))));
    }

    /** The bank's fixed promotions file: shown before the slots ("PRINCIPIO"). */
    private void fixedPromotions(Exchange ex) throws Exception {
        ex.sendJson(200, Json.obj("orden_hub", "PRINCIPIO", "cantidad_promos", 1, "promos", Json.arr(
                Json.obj("titulo", "Pagá con QR", "leyenda", "Reintegro en tu primera compra", "url",
                        "https://promociones.example/qr", "orden", 1, "mostrar", true, "imagen", "http://localhost/qr.png"))));
    }
}
