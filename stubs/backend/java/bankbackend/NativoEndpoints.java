// Stands in for the bank's backend: the native features' endpoints (service payments, AFIP
// payments, the virtual debit card and the app rating), answered from Bank's state.
package bankbackend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Service payments answer in the envelope the app's BaseResponse reads
 * ({"response": {"success", "errorResponse", "beanResponse"}}); the adhered and pending lists in
 * their own "bean...Response" wrappers; the card data in "BeanDatosTarjeta..." wrappers.
 */
public class NativoEndpoints implements Endpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    /** IV of the CVV's AES/CBC encryption for a local server (the app picks it by environment). */
    static final String CVV_IV_LOCAL = "10d82ur738eer91r";

    /** The app's category code of each company category of the stand-in. */
    private static final Map<String, String[]> CATEGORIES = new LinkedHashMap<>();

    static {
        CATEGORIES.put("LUZ", new String[]{"LUZ", "Luz", "1"});
        CATEGORIES.put("GAS", new String[]{"GAS", "Gas", "2"});
        CATEGORIES.put("AGUA", new String[]{"AGUA", "Agua", "3"});
        CATEGORIES.put("TELEFONIA", new String[]{"TELEFONIA", "Telefonía", "4"});
        CATEGORIES.put("RECARGAS", new String[]{"RCEL", "Recargas", "5"});
        CATEGORIES.put("IMPUESTOS", new String[]{"IMPUESTOS", "Impuestos", "6"});
    }

    /** AFIP debts by customer (a reset's new customers get new ones), made on the first query of each. */
    private static final Map<Customer, List<AfipDebt>> AFIP = new java.util.IdentityHashMap<>();

    static final class AfipDebt {
        final String reference;
        final String type;
        final String cuit;
        final String period;
        final BigDecimal amount;
        final LocalDate dueDate;
        boolean paid;

        AfipDebt(String reference, String type, String cuit, String period, BigDecimal amount, LocalDate dueDate) {
            this.reference = reference;
            this.type = type;
            this.cuit = cuit;
            this.period = period;
            this.amount = amount;
            this.dueDate = dueDate;
        }
    }

    @Override
    public void register(Routes routes) {
        routes.any("controller/ServiciosPendientesController/getServiciosPendientes", this::pending);
        routes.any("controller/ServiciosAdheridosController/getServiciosAdheridos", this::adhered);
        routes.any("controller/HistorialPagosController/getHistorialPagos", this::history);
        routes.any("controller/EmpresasMasBuscadasController/getEmpresasMasBuscadas", this::mostSearched);
        routes.any("controller/TodasLasEmpresasController/getTodasLasEmpresas", this::allCompanies);
        routes.any("controller/ActualizacionAliasController/getActualizacionAlias", this::alias);
        routes.any("controller/ComprobanteNativoController/getComprobanteNativo", this::receipt);
        routes.any("controller/DeudasAfipMasCuentasDebitoController/getDeudasAfipMasCuentasDebito", this::afipDebts);
        routes.any("controller/PagoFinalController/getPagoFinal", this::afipPay);
        routes.any("servico/ServicoTarjeta/datosTarjetaDebito", this::debitCard);
        routes.any("servico/ServicoTarjeta/datosTarjetaDebitoVirtual", this::virtualDebitCard);
        routes.any("servico/ServicoCommon/valorarApp", this::rate);
        routes.any("servico/ServicoCommon/enviarMail", this::comment);
    }

    // ---- envelope ----

    static Map<String, Object> ok(Object bean) {
        return Json.obj("response", Json.obj("success", true, "beanResponse", bean));
    }

    static Map<String, Object> error(String code, String message) {
        return Json.obj("response", Json.obj("success", false,
                "errorResponse", Json.obj("code", code, "type", "SERVER", "title", "", "message", message)));
    }

    static String money(BigDecimal amount) {
        String s = String.format(java.util.Locale.US, "%,.2f", amount);
        return "$ " + s.replace(",", "!").replace(".", ",").replace("!", ".");
    }

    // ---- service payments ----

    private void pending(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        List<Object> debts = new ArrayList<>();
        for (Debt d : c.pendingDebts()) {
            AdheredService s = d.service;
            String[] cat = category(s.company);
            Map<String, Object> row = Json.obj("id", d.id, "amount", money(d.amount), "amountType", "TOTAL",
                    "description", d.description, "identification", s.clientCode, "targetAccountName", s.alias,
                    "hasTransaction", false, "invoiceNumber", d.id, "vigencyDateTo", DAY.format(d.dueDate),
                    "vigencyDateToOriginalFormat", d.dueDate.toString(), "currencyMnemonic", "ARS",
                    "currencyShortDesc", "$", "eftOriginCompanyId", s.company.id,
                    "eftOriginCompanyShortDesc", s.company.name, "sCompanyCategoryId", cat[0],
                    "companyCategoryShortDesc", cat[1]);
            debts.add(row);
        }
        ex.sendJson(200, Json.obj("beanServiciosPendientesResponse", Json.obj("success", true,
                "hasEftDebits", !debts.isEmpty(), "eftDebits", debts, "showButton", true,
                "message", debts.isEmpty() ? "No tenés servicios por vencer." : "")));
    }

    private void adhered(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (AdheredService s : c.adheredServices) {
            String[] cat = category(s.company);
            list.add(Json.obj("id", String.valueOf(++i), "identification", s.clientCode,
                    "paymentConcept", s.company.identifierLabel, "eftOriginCompanyId", s.company.id,
                    "eftOriginCompanyOriginCustomerName", s.company.name, "sCompanyCategoryId", cat[0],
                    "companyType", cat[0], "companyCategoryShortDesc", cat[1],
                    "targetAccountName", s.alias == null ? "" : s.alias, "showButton", true,
                    "nameButton", "Pagar", "acao", "tela/PagoServiciosConCodigo/codigo"));
        }
        ex.sendJson(200, Json.obj("beanServiciosAdheridosResponse", Json.obj("success", true,
                "hasEftAccession", !list.isEmpty(), "eftAccession", list, "showButton", true,
                "message", list.isEmpty() ? "No tenés servicios adheridos." : "")));
    }

    private void history(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        AdheredService s = service(c, ex.param("eftOriginCompanyId"), ex.param("psNuevoIdCliente"));
        if (s == null) {
            ex.sendJson(200, error("SH01", "No encontramos el servicio."));
            return;
        }
        List<Object> rows = new ArrayList<>();
        for (Debt d : s.debts) {
            Voucher v = d.voucher();
            if (v != null) {
                rows.add(Json.obj("id", v.number, "identification", s.clientCode, "SReferenceNumber", d.id,
                        "invoiceNumber", d.id, "date", DAY_TIME.format(v.date), "amount", money(v.amount),
                        "description", v.description, "shortDesc", s.company.name));
            }
        }
        if (rows.isEmpty()) {
            ex.sendJson(200, error("SH02", "Todavía no hiciste pagos de este servicio."));
            return;
        }
        ex.sendJson(200, ok(Json.obj("eftDebits", rows)));
    }

    private void mostSearched(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        // The customer's own companies first, then the rest, at most five.
        List<String> ids = new ArrayList<>();
        for (AdheredService s : c.adheredServices) {
            if (!ids.contains(s.company.id)) ids.add(s.company.id);
        }
        for (Company co : Bank.get().companies) {
            if (!ids.contains(co.id)) ids.add(co.id);
        }
        ex.sendJson(200, ok(Json.obj("datosDm", String.join(",", ids.subList(0, Math.min(5, ids.size()))))));
    }

    private void allCompanies(Exchange ex) throws Exception {
        List<Object> list = new ArrayList<>();
        int order = 0;
        for (Company co : Bank.get().companies) {
            String[] cat = category(co);
            list.add(Json.obj("id", co.id, "shortDesc", co.name, "label", co.identifierLabel,
                    "order", String.valueOf(++order),
                    "companyCategory", Json.obj("sCompanyCategoryId", cat[0], "shortDesc", cat[1], "order", cat[2])));
        }
        ex.sendJson(200, ok(Json.obj("listaEmpresas", list)));
    }

    private void alias(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        AdheredService s = service(c, ex.param("eftOriginCompanyId"), ex.param("identification"));
        String alias = ex.param("targetAccountName");
        if (s == null) {
            ex.sendJson(200, error("AL01", "No encontramos el servicio."));
        } else if (alias == null || alias.trim().isEmpty() || alias.length() > 30) {
            ex.sendJson(200, error("AL02", "El alias debe tener entre 1 y 30 caracteres."));
        } else {
            s.alias = alias.trim();
            ex.sendJson(200, ok(Json.obj("message", "El alias se actualizó exitosamente.")));
        }
    }

    private void receipt(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        String id = ex.param("id");
        Voucher v = null;
        for (Voucher x : c.vouchers) {
            if (x.number.equals(id)) v = x;
        }
        if (v == null) {
            ex.sendJson(200, error("CO01", "No encontramos el comprobante."));
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Fecha", DAY_TIME.format(v.date));
        data.put("Concepto", v.description);
        data.put("Importe", money(v.amount));
        data.put("Cuenta", v.account.productDescription() + " " + v.account.number);
        data.put("Comprobante", v.number);
        ex.sendJson(200, ok(Json.obj("comprobanteNativo", Json.obj("titulo", "Comprobante de pago",
                "leyenda", "Conservá este comprobante.", "datosComprobante", data, "mostrarImgPagoMisCuentas", false))));
    }

    // ---- AFIP ----

    private static synchronized List<AfipDebt> afip(Customer c) {
        return AFIP.computeIfAbsent(c, k -> {
            LocalDate today = LocalDate.now();
            String cuit = c.cuil == null ? "" : c.cuil.replaceAll("[^0-9]", "");
            List<AfipDebt> list = new ArrayList<>();
            list.add(new AfipDebt("VEP" + c.id + "001", "SEA", cuit, today.getMonthValue() + "/" + today.getYear(), new BigDecimal("15230.00"), today.plusDays(5)));
            list.add(new AfipDebt("MON" + c.id + "001", "MTTF", cuit, today.getMonthValue() + "/" + today.getYear(), new BigDecimal("21400.50"), today.plusDays(10)));
            list.add(new AfipDebt("AUT" + c.id + "001", "SUSS", cuit, today.getMonthValue() + "/" + today.getYear(), new BigDecimal("33100.00"), today.plusDays(15)));
            return list;
        });
    }

    private void afipDebts(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        String type = ex.param("eftOriginCompanyId");
        boolean propio = Boolean.parseBoolean(ex.param("propio"));
        String cuit = ex.param("cuil") == null ? "" : ex.param("cuil").replaceAll("[^0-9]", "");
        String own = c.cuil == null ? "" : c.cuil.replaceAll("[^0-9]", "");
        if (!cuit.isEmpty() && cuit.length() != 11) {
            ex.sendJson(200, error("CU01", "El CUIT/CUIL ingresado no es válido."));
            return;
        }
        String wanted = cuit.isEmpty() || propio ? own : cuit;
        List<Object> debts = new ArrayList<>();
        for (AfipDebt d : afip(c)) {
            if (!d.paid && d.type.equals(type) && d.cuit.equals(wanted)) {
                debts.add(Json.obj("id", d.reference, "amount", money(d.amount), "sReferenceNumber", d.reference,
                        "invoiceNumber", d.reference, "period", d.period, "dueDate", DAY.format(d.dueDate),
                        "sCompanyCategoryId", "AFIP", "companyType", d.type, "eftOriginCompanyId", d.type,
                        "originCustomerName", "SEA".equals(d.type) ? "VEP AFIP" : "AFIP " + d.type,
                        "paymentType", "TOTAL", "mnemonic", "ARS", "currencyMnemonic", "$", "label", "CUIT",
                        "sReferenceNumberFormat", d.reference));
            }
        }
        if (debts.isEmpty()) {
            ex.sendJson(200, error("SD01", "No tenés deudas pendientes para pagar."));
            return;
        }
        List<Object> accounts = new ArrayList<>();
        for (Account a : c.accounts) {
            if (Account.PESOS.equals(a.currency)) {
                accounts.add(Json.obj("id", a.idUnico(), "numeroCuenta", a.number,
                        "numeroCuentaFormateado", a.productDescription() + " " + a.number,
                        "tipoCuenta", a.type, "saldo", money(a.balance())));
            }
        }
        ex.sendJson(200, ok(Json.obj("listaDeudasAfip", debts, "listaCuentasDebito", accounts)));
    }

    private void afipPay(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        AfipDebt debt = null;
        for (AfipDebt d : afip(c)) {
            if (d.reference.equals(ex.param("sReferenceNumber"))) debt = d;
        }
        Account from = null;
        for (Account a : c.accounts) {
            if (a.number.equals(ex.param("numeroCuenta"))) from = a;
        }
        if (debt == null || debt.paid) {
            ex.sendJson(200, error("PF01", "La deuda ya fue pagada o no existe."));
            return;
        }
        if (from == null) {
            ex.sendJson(200, error("PF02", "Elegí una cuenta para debitar."));
            return;
        }
        Voucher v;
        try {
            v = Bank.get().pay(c, from, null, debt.amount, "Pago AFIP " + debt.reference);
        } catch (IllegalStateException e) {
            ex.sendJson(200, error("PF03", e.getMessage()));
            return;
        }
        debt.paid = true;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Referencia", debt.reference);
        data.put("Período", debt.period);
        data.put("Cuenta", from.productDescription() + " " + from.number);
        data.put("Comprobante", v.number);
        ex.sendJson(200, ok(Json.obj("amount", money(v.amount), "idComprobante", v.number, "datosPago", data)));
    }

    // ---- virtual debit card ----

    private static Card debit(Customer c, String id) {
        if (id == null) return null;
        for (Card k : c.cards) {
            if (k.kind == Card.Kind.DEBIT && (k.number.equals(id) || id.startsWith(k.number))) return k;
        }
        return null;
    }

    private void debitCard(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        Card k = debit(c, ex.param("idTarjeta"));
        ex.sendJson(200, Json.obj("BeanDatosTarjetaDebito", k == null ? null
                : Json.obj("idTarjeta", k.number, "idTarjetaDebito", k.number, "apelido", k.name)));
    }

    /**
     * The CVV goes AES/CBC/PKCS5 encrypted with the key the app sent (valueToken: 26 random
     * characters and the soft token) and the local environment's IV, Base64 encoded.
     */
    private void virtualDebitCard(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        Card k = debit(c, ex.param("idTarjeta"));
        String key = ex.param("valueToken");
        if (k == null || key == null || !(key.length() == 16 || key.length() == 24 || key.length() == 32)) {
            ex.sendJson(200, Json.obj("BeanDatosTarjetaDebitoVirtual", null));
            return;
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(CVV_IV_LOCAL.getBytes(StandardCharsets.UTF_8)));
        String cvv = Base64.getEncoder().encodeToString(cipher.doFinal(cvv(k).getBytes(StandardCharsets.UTF_8)));
        ex.sendJson(200, Json.obj("BeanDatosTarjetaDebitoVirtual", Json.obj("idTarjeta", k.number,
                "fechaVencimiento", k.expiry.format(DateTimeFormatter.ofPattern("MM/yy")), "cvv", cvv,
                "nombre", c.fullName().toUpperCase())));
    }

    /** The card's security code: three digits derived from its number (four for an AMEX card). */
    static String cvv(Card k) {
        return "AMEX".equals(k.brand) ? String.format("%04d", Math.floorMod(k.number.hashCode(), 10000))
                : String.format("%03d", Math.floorMod(k.number.hashCode(), 1000));
    }

    // ---- rating ----

    /** Ratings and comments received, for whoever inspects the stand-in. */
    public static final List<String> RATINGS = new ArrayList<>();

    private void rate(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        String value = ex.param("valoracion");
        synchronized (RATINGS) {
            RATINGS.add(c.id + ":" + value);
        }
        ex.sendJson(200, Json.obj("valoracion", value));
    }

    private void comment(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        String text = ex.param("comentario");
        synchronized (RATINGS) {
            RATINGS.add(c.id + ":comentario:" + text);
        }
        ex.sendJson(200, Json.obj("valoracion", "OK"));
    }

    // ---- helpers ----

    private static String[] category(Company co) {
        String[] cat = CATEGORIES.get(co.category);
        return cat != null ? cat : new String[]{co.category, co.category, "9"};
    }

    private static AdheredService service(Customer c, String companyId, String clientCode) {
        for (AdheredService s : c.adheredServices) {
            if (s.company.id.equals(companyId) && (clientCode == null || clientCode.isEmpty() || s.clientCode.equals(clientCode))) {
                return s;
            }
        }
        return null;
    }
}
