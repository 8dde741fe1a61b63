// Stands in for the bank's backend: the native features' remaining endpoints (soft-token check,
// wallet payment requests (coupons), favourite account and linked cards, the transfer voucher PDF).
package bankbackend;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wallet answers are wrapped in "Response" (the cards list in "response") as the app's parsers
 * read them; the token check answers {"beanTokenValidado": {...}}.
 */
public class NativoMoreEndpoints implements Endpoints {

    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    private static int seq;

    @Override
    public void register(Routes routes) {
        routes.any("servico/ServicoToken/validarToken", this::validateToken);
        routes.any("controller/ModoP2PController/getCoupon", this::getCoupon);
        routes.any("controller/ModoP2PController/payCoupon", this::payCoupon);
        routes.any("controller/ModoTransferController/finalizeCoupon", this::finalizeCoupon);
        routes.any("controller/ModoCuentasV3/modifyFavouriteAccount", this::favourite);
        routes.any("controller/ModoCuentasV3/modifyFavouriteAndGetAccounts", this::favourite);
        routes.any("controller/modoCardController/cardsOrchestrator", this::cards);
        routes.any("controller/modoCardController/setLinkedCards", this::link);
        routes.any("controller/modoCardController/unlinkedCard", this::unlink);
        routes.prefix("compartir/d/", this::voucherPdf);
        routes.any("tela/PagoRecarga/entrada", this::topUpCompanies);
        routes.any("tela/RecargaSube/entrada", this::subeEntry);
        routes.any("tela/RecargaSube/pagar", this::subePay);
        routes.any("tela/PagoServiciosConCodigo/codigo", this::companyPayment);
        routes.any("tela/PagoServiciosConCodigo/pagar", this::pay);
    }

    // ---- top-ups and payments by company (server-driven screens) ----

    private static final String[] TOP_UP_AMOUNTS = {"500", "1000", "2000"};

    /** The top-up companies, each opening its payment screen. */
    private void topUpCompanies(Exchange ex) throws Exception {
        if (ex.requireCustomer() == null) return;
        List<Object> cells = new ArrayList<>();
        synchronized (Bank.get()) {
            for (Company co : Bank.get().companies) {
                if ("RECARGAS".equals(co.category)) {
                    cells.add(Screens.cell(Screens.button(co.name, "tela/PagoServiciosConCodigo/codigo?eftOriginCompanyId=" + co.id)));
                }
            }
        }
        ex.sendJson(200, Screens.container(Screens.screen("tela/PagoRecarga/entrada", "Recarga de celular",
                Screens.session("Elegí la empresa", cells.toArray()))));
    }

    /** SUBE: the card number typed in the field "numeroSube" and an amount's button. */
    private void subeEntry(Exchange ex) throws Exception {
        if (ex.requireCustomer() == null) return;
        List<Object> cells = new ArrayList<>();
        cells.add(Screens.cell(Json.obj("TIPO", "campoDeTexto", "nome", "numeroSube", "dica", "Número de tarjeta SUBE")));
        for (String amount : TOP_UP_AMOUNTS) {
            cells.add(Screens.cell(Screens.button("Recargar " + NativoEndpoints.money(new BigDecimal(amount)),
                    "tela/RecargaSube/pagar?importe=" + amount)));
        }
        ex.sendJson(200, Screens.container(Screens.screen("tela/RecargaSube/entrada", "Recarga SUBE",
                Screens.session("Ingresá los 16 dígitos de tu tarjeta SUBE", cells.toArray()))));
    }

    /** Loads the amount on the SUBE card from the first peso account. */
    private void subePay(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        String card = ex.param("numeroSube") == null ? "" : ex.param("numeroSube").replaceAll("[ -]", "");
        Object cell;
        String reload = null;
        synchronized (Bank.get()) {
            Account from = pesos(c);
            try {
                if (!card.matches("[0-9]{16}")) throw new IllegalStateException("El número de tarjeta SUBE debe tener 16 dígitos.");
                if (from == null) throw new IllegalStateException("No pudimos procesar el pago.");
                Voucher v = Bank.get().pay(c, from, null, new BigDecimal(ex.param("importe")), "Recarga SUBE " + card);
                cell = Screens.cells(Screens.text("Cargaste " + NativoEndpoints.money(v.amount) + " en la tarjeta SUBE " + card
                        + " desde " + from.productDescription() + " " + from.number + "."), Screens.text("Comprobante " + v.number + "."),
                        Screens.button("Ver comprobante", "tela/Comprovante/entrada?numero=" + v.number));
                reload = "CONSOLIDADA";
            } catch (IllegalStateException | NumberFormatException | NullPointerException e) {
                cell = Screens.cell(Screens.text(e instanceof IllegalStateException ? e.getMessage() : "Importe inválido."));
            }
        }
        ex.sendJson(200, Screens.container(paid(Screens.screen("tela/RecargaSube/pagar", "Recarga SUBE", Screens.session(null, cell)),
                reload)));
    }

    /**
     * One company: the customer's unpaid invoices of it, or for a top-up company the line to load
     * (field "numeroCelular", the customer's own to begin with) and the amounts; each button pays.
     */
    private void companyPayment(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        List<Object> cells = new ArrayList<>();
        String title;
        synchronized (Bank.get()) {
            Company co = Bank.get().company(String.valueOf(ex.param("eftOriginCompanyId")));
            if (co == null) {
                title = "Pago de servicios";
                cells.add(Screens.cell(Screens.text("No encontramos la empresa.")));
            } else if ("RECARGAS".equals(co.category)) {
                title = co.name;
                cells.add(Screens.cell(Screens.text(co.identifierLabel)));
                cells.add(Screens.cell(Json.obj("TIPO", "campoDeTexto", "nome", "numeroCelular", "dica", co.identifierLabel,
                        "valor", c.phone)));
                for (String amount : TOP_UP_AMOUNTS) {
                    cells.add(Screens.cell(Screens.button("Recargar " + NativoEndpoints.money(new BigDecimal(amount)),
                            "tela/PagoServiciosConCodigo/pagar?eftOriginCompanyId=" + co.id + "&importe=" + amount)));
                }
            } else {
                title = co.name;
                for (AdheredService s : c.adheredServices) {
                    for (Debt d : s.debts) {
                        if (s.company == co && !d.isPaid()) {
                            cells.add(Screens.cell(Screens.text(d.description + " (" + s.clientCode + ")"),
                                    Screens.button("Pagar " + NativoEndpoints.money(d.amount),
                                            "tela/PagoServiciosConCodigo/pagar?eftOriginCompanyId=" + co.id + "&deuda=" + d.id)));
                        }
                    }
                }
                if (cells.isEmpty()) {
                    cells.add(Screens.cell(Screens.text("No tenés facturas pendientes de " + co.name + ".")));
                }
            }
        }
        ex.sendJson(200, Screens.container(Screens.screen("tela/PagoServiciosConCodigo/codigo", title,
                Screens.session(null, cells.toArray()))));
    }

    /** Pays the invoice (deuda) or the top-up amount (importe, on the line numeroCelular) from the first peso account. */
    private void pay(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        Object cell;
        String reload = null;
        synchronized (Bank.get()) {
            Company co = Bank.get().company(String.valueOf(ex.param("eftOriginCompanyId")));
            Debt debt = null;
            for (AdheredService s : c.adheredServices) {
                for (Debt d : s.debts) {
                    if (d.id.equals(ex.param("deuda")) && s.company == co) debt = d;
                }
            }
            Account from = pesos(c);
            try {
                if (co == null || from == null || (debt == null && ex.param("importe") == null)) {
                    throw new IllegalStateException("No pudimos procesar el pago.");
                }
                String line = ex.param("numeroCelular") == null ? "" : ex.param("numeroCelular").replaceAll("[ -]", "");
                if (debt == null && !line.matches("[1-9][0-9]{9}")) {
                    throw new IllegalStateException("Ingresá el número de celular con el código de área, sin 0 ni 15 (10 dígitos).");
                }
                BigDecimal amount = debt != null ? debt.amount : new BigDecimal(ex.param("importe"));
                Voucher v = Bank.get().pay(c, from, debt, amount,
                        (debt != null ? "Pago " : "Recarga ") + co.name + (debt != null ? " " + debt.service.clientCode : " " + line));
                cell = Screens.cells(Screens.text("Pagaste " + NativoEndpoints.money(v.amount) + " a " + co.name
                        + (debt != null ? "" : " en el celular " + line)
                        + " desde " + from.productDescription() + " " + from.number + "."), Screens.text("Comprobante " + v.number + "."),
                        Screens.button("Ver comprobante", "tela/Comprovante/entrada?numero=" + v.number));
                reload = debt != null ? "PDS" : "CONSOLIDADA";
            } catch (IllegalStateException | NumberFormatException e) {
                cell = Screens.cell(Screens.text(e instanceof NumberFormatException ? "Importe inválido." : e.getMessage()));
            }
        }
        ex.sendJson(200, Screens.container(paid(Screens.screen("tela/PagoServiciosConCodigo/pagar", "Pago de servicios",
                Screens.session(null, cell)), reload)));
    }

    /**
     * A payment's result screen: the home reloads the consolidated position ("PDS": the services'
     * debts too) and the app asks for its rating.
     */
    private static Map<String, Object> paid(Map<String, Object> screen, String reload) {
        if (reload != null) {
            screen.put("tagRecargaConsolidada", reload);
            screen.put("tagInAppReview", "review");
        }
        return screen;
    }

    // ---- soft token ----

    /** The customer's current RFC 6238 code (HMAC-SHA1, 40 s, 6 digits), one step either side. */
    static boolean tokenOk(Customer c, String token) throws Exception {
        if (c.softTokenSeed == null || token == null) return false;
        long step = System.currentTimeMillis() / 1000L / 40;
        for (long s = step - 1; s <= step + 1; s++) {
            if (totp(base32(c.softTokenSeed), s).equals(token.trim())) return true;
        }
        return false;
    }

    private static String totp(byte[] key, long counter) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        int o = h[h.length - 1] & 0x0f;
        int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
        return String.format(Locale.ROOT, "%06d", bin % 1_000_000);
    }

    private static byte[] base32(String s) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        String clean = s.replace("=", "").toUpperCase(Locale.ROOT);
        byte[] out = new byte[clean.length() * 5 / 8];
        int buffer = 0, bits = 0, n = 0;
        for (char ch : clean.toCharArray()) {
            buffer = (buffer << 5) | alphabet.indexOf(ch);
            bits += 5;
            if (bits >= 8) {
                out[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        return out;
    }

    /**
     * Codes as the app's ValidacionTokenEnum reads them: 200 valid, 70000050 no token, 503 no code sent
     * (the customer's token is on another device), 70000053 wrong code.
     */
    private void validateToken(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        String doc = ex.param("documentoBanelco");
        String code;
        if (doc != null && !doc.isEmpty() && !doc.equals(c.documentNumber)) {
            code = "70000065";
        } else if (c.softTokenSeed == null) {
            code = "70000050";
        } else if (ex.param("token") == null || ex.param("token").isEmpty()) {
            code = "503";
        } else {
            code = tokenOk(c, ex.param("token")) ? "200" : "70000053";
        }
        boolean ok = "200".equals(code);
        ex.sendJson(200, Json.obj("beanTokenValidado", Json.obj("code", code, "tokenValidado", ok,
                "codeErrorToken", code, "titulo", ok ? "" : "503".equals(code) ? "El Token está instalado en otro dispositivo" : "Token incorrecto",
                "mensaje", ok ? "" : "El código del token no es válido.",
                "subtitulo", "503".equals(code) ? "Podrás activarlo en este dispositivo ingresando desde 'Activar Token'" : "")));
    }

    // ---- coupons ----

    private static Coupon coupon(String id, String transferId) {
        for (Coupon k : Bank.get().coupons) {
            if (k.id.equals(id) || (transferId != null && transferId.equals(k.transferId))) return k;
        }
        return null;
    }

    private static Account byHash(Customer c, String hash) throws Exception {
        for (Account a : c.accounts) {
            if (ModoTransferEndpoints.hash(a.cbu).equals(hash)) return a;
        }
        return null;
    }

    private static Account pesos(Customer c) {
        for (Account a : c.accounts) {
            if (Account.PESOS.equals(a.currency)) return a;
        }
        return null;
    }

    private void getCoupon(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        synchronized (Bank.get()) {
            Coupon k = coupon(ex.param("couponId"), null);
            if (k == null || k.paid) {
                ex.sendJson(200, ModoTransferEndpoints.error("COUPON_NOT_FOUND", "El pedido de dinero no existe o ya fue pagado."));
                return;
            }
            ex.sendJson(200, ModoTransferEndpoints.wrap(true, Json.obj("id", k.id, "note", k.note,
                    "user", k.requester.firstName + " " + k.requester.lastName, "amount", k.amount,
                    "createdAt", CREATED.format(k.created))));
        }
    }

    /** Checks the coupon and the paying account and reserves a transfer id; no money moves yet. */
    private void payCoupon(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        synchronized (Bank.get()) {
            Coupon k = coupon(ex.param("couponId"), null);
            Account from = byHash(c, ex.param("cbuHash"));
            Account to = k == null ? null : pesos(k.requester);
            if (k == null || k.paid || k.requester == c || to == null) {
                ex.sendJson(200, ModoTransferEndpoints.error("INVALID_COUPON", "No podés pagar este pedido de dinero."));
            } else if (from == null || from.balance().compareTo(k.amount) < 0) {
                ex.sendJson(200, ModoTransferEndpoints.error("INSUFFICIENT_FUNDS", "Saldo insuficiente."));
            } else {
                k.transferId = String.format("P2P%06d", ++seq);
                k.payer = c;
                k.payerCbu = from.cbu;
                ex.sendJson(200, ModoTransferEndpoints.wrap(true, Json.obj("amount", k.amount.toPlainString(),
                        "recipientCbu", to.cbu, "transferId", k.transferId)));
            }
        }
    }

    /** Completes the reserved transfer with the soft token: debits the payer, credits the requester. */
    private void finalizeCoupon(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        synchronized (Bank.get()) {
            Coupon k = coupon("", ex.param("transaction_id"));
            Account from = byHash(c, ex.param("from_cbu_hash"));
            Account to = k == null ? null : pesos(k.requester);
            if (!tokenOk(c, ex.param("patagonia_token"))) {
                ex.sendJson(200, ModoTransferEndpoints.error("INVALID_TOKEN", "El código del token no es válido."));
                return;
            }
            if (k == null || k.paid || k.payer != c || from == null || !from.cbu.equals(k.payerCbu)
                    || to == null || !to.cbu.equals(ex.param("to_cbu"))) {
                ex.sendJson(200, ModoTransferEndpoints.error("INVALID_DESTINATION", "No pudimos validar el destino."));
                return;
            }
            if (from.balance().compareTo(k.amount) < 0) {
                ex.sendJson(200, ModoTransferEndpoints.error("INSUFFICIENT_FUNDS", "Saldo insuficiente."));
                return;
            }
            LocalDateTime now = LocalDateTime.now();
            from.book(k.amount.negate(), "Pago de pedido a " + k.requester.fullName(), k.transferId, now);
            to.book(k.amount, "Pago de pedido de " + c.fullName(), k.transferId, now);
            k.paid = true;
            ex.sendJson(200, ModoTransferEndpoints.wrap(true, Json.obj("transactionNumber", k.transferId,
                    "receiverId", k.requester.documentNumber, "reason", ex.param("concept"), "controlNumber", "C" + k.transferId,
                    "dateTime", now.format(CREATED), "amount", k.amount.toPlainString(),
                    "initTransfer", Json.obj("currencyType", "ARS", "amount", k.amount.toPlainString(),
                            "receiverName", k.requester.firstName + " " + k.requester.lastName, "receiverCBU", to.cbu,
                            "transactionId", k.transferId))));
        }
    }

    // ---- favourite account and linked cards ----

    private void favourite(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        synchronized (Bank.get()) {
            Account a = byHash(c, ex.param("modoPagoCbuHashCuenta"));
            if (a == null || !Account.PESOS.equals(a.currency)) {
                ex.sendJson(200, ModoTransferEndpoints.error("ACCOUNT_NOT_FOUND", "No encontramos la cuenta."));
                return;
            }
            c.walletFavouriteCbu = a.cbu;
            ex.sendJson(200, ModoTransferEndpoints.wrap(true, Json.obj("accounts", ModoTransferEndpoints.accountList(c))));
        }
    }

    static String cardId(Card k) {
        return UUID.nameUUIDFromBytes(k.number.getBytes(StandardCharsets.UTF_8)).toString();
    }

    private void cards(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        List<Object> list = new ArrayList<>();
        synchronized (Bank.get()) {
            for (Card k : c.cards) {
                boolean debit = k.kind == Card.Kind.DEBIT;
                list.add(Json.obj("cardId", cardId(k), "cardType", debit ? "DEBITO" : "CREDITO",
                        "cardIssuer", "VISA".equals(k.brand) ? "VISA" : "AMEX".equals(k.brand) ? "AMEX" : "MASTERCARD",
                        "bin", k.number.substring(0, 6), "bank", "Banco del Sur", "number", k.number,
                        "lastDigits", k.lastFour(), "isActive", "ACTIVA".equals(k.status), "isFavourite", false,
                        "documentId", c.documentNumber, "linked", k.walletLinked));
            }
        }
        ex.sendJson(200, Json.obj("response", Json.obj("success", true, "payload", Json.obj("cards", list))));
    }

    /** With card_number links that card, without it every card. */
    private void link(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        String number = ex.param("card_number");
        boolean found = false;
        synchronized (Bank.get()) {
            for (Card k : c.cards) {
                if (number == null || k.number.equals(number)) {
                    k.walletLinked = true;
                    found = true;
                }
            }
        }
        ex.sendJson(200, Json.obj("Response", Json.obj("success", found)));
    }

    private void unlink(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        boolean found = false;
        synchronized (Bank.get()) {
            for (Card k : c.cards) {
                if (cardId(k).equals(ex.param("card_id")) && k.walletLinked) {
                    k.walletLinked = false;
                    found = true;
                }
            }
        }
        ex.sendJson(200, Json.obj("Response", Json.obj("success", found)));
    }

    // ---- transfer voucher ----

    private static final Map<String, String> VOUCHER_LABELS = Map.of("date", "Fecha", "transaction", "Transacción",
            "source_name", "Titular de origen", "source_account", "Cuenta de origen", "recipient_name", "Destinatario",
            "recipient_document", "Documento del destinatario", "recipient_cbu", "CBU del destinatario",
            "amount", "Importe", "concept", "Concepto", "control", "N.º de control");

    /**
     * compartir/d/{Base64 of "date/v/transaction/v/.../control/v"}/transferVoucher.pdf: a one-page
     * PDF listing those values under Spanish labels, the amount as money.
     */
    private void voucherPdf(Exchange ex) throws Exception {
        if (ex.requireCustomer() == null) return;
        String route = ex.route();
        String b64 = route.substring("compartir/d/".length(), Math.max(route.lastIndexOf('/'), "compartir/d/".length()));
        String[] data;
        try {
            b64 = java.net.URLDecoder.decode(b64.replace("+", "%2B"), StandardCharsets.UTF_8);
            data = new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8).split("/");
        } catch (RuntimeException e) {
            ex.sendJson(400, Json.obj("codigo", "400", "mensaje", "Comprobante inválido."));
            return;
        }
        List<String> lines = new ArrayList<>();
        lines.add("Comprobante de transferencia");
        for (int i = 0; i + 1 < data.length; i += 2) {
            String value = data[i].equals("amount") ? NativoEndpoints.money(new BigDecimal(data[i + 1])) : data[i + 1];
            lines.add(VOUCHER_LABELS.getOrDefault(data[i], data[i].replace('_', ' ')) + ": " + value);
        }
        ex.sendBytes(200, "application/pdf", pdf(lines));
    }

    /** A minimal PDF 1.4: one A4 page, Helvetica, one line of text each. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        byte[] stream = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length + " >>\nstream\n" + new String(stream, StandardCharsets.ISO_8859_1) + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) {
            out.append(String.format(Locale.ROOT, "%010d 00000 n \n", o));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
