// Stands in for the bank's backend: the QR payment module's REST endpoints (com.cynorix), under
// "modo/" of the bank's URL (SDKModoProxy gives the module that base URL).
package bankbackend;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

/**
 * The module's token, QR reading, accounts, cards, CVV key, payments (create, poll, list),
 * vouchers and cancellations. State: the module's accounts and cards (seeded here) and the
 * payments made, in memory.
 */
@SuppressWarnings("unchecked")
public class CynoRixEndpoints implements Endpoints {

    static final String P = "modo/";
    static final String BANK_ID = "bank-patagonia";

    private static final KeyPair RSA = rsa();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);

    /** cbu_hash -> account (balance changes as payments go through). */
    private final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> cards = new LinkedHashMap<>();
    /** bank_payment_id -> payment (with its polls count and the QR it paid). */
    private final Map<String, Map<String, Object>> payments = new LinkedHashMap<>();
    /** Buy now, pay later: what the customer can still borrow, and from which QR amount it is offered. */
    private double loanAvailable = 500000;
    private static final double LOAN_FROM = 10000;

    public CynoRixEndpoints() {
        account("hash-ca-001", "CA", "2850590940090418135201", "5201", 150000.0, true);
        account("hash-cc-002", "CC", "2850590940090418135228", "5228", 2500.0, false);
        card("card-visa-1", "4540", "visa", "CREDIT", "4111");
        card("card-master-2", "5323", "mastercard", "DEBIT", "2222");
    }

    @Override
    public void register(Routes routes) {
        routes.post(P + "token", this::token);
        routes.get(P + "crypto/pem", auth(ex -> ex.sendText(200, "text/plain", pem())));
        routes.get(P + "accounts", auth(ex -> ex.sendJson(200, Json.obj("accounts", new ArrayList<>(accounts.values())))));
        routes.get(P + "cards", auth(ex -> ex.sendJson(200, new ArrayList<>(cards.values()))));
        routes.prefix(P + "cards/", auth(this::card));
        routes.post(P + "payments/qr", auth(ex -> {
            Map<String, Object> qr = readQr(str(body(ex).get("qr")));
            if (qr == null) {
                ex.sendJson(400, Json.obj("code", "INVALID_QR"));
            } else {
                qr.put("supported_payment_methods", methods(((List<?>) qr.get("supported_payment_types")).contains("LOAN")));
                ex.sendJson(200, qr);
            }
        }));
        routes.post(P + "payments/discovery", auth(this::rewards));
        routes.post(P + "payments/installments_options", auth(this::installments));
        routes.get(P + "bnpl/discovery", auth(ex -> {
            Map<String, Object> a = favourite();
            ex.sendJson(200, Json.arr(Json.obj("amount", loanAvailable, "bank_id", BANK_ID, "id", "loan-" + a.get("account_id"),
                    "account_last_digits", a.get("last_digits"), "bank_tyc_url", "https://localhost/tyc-banco",
                    "loan_details_url", "https://localhost/prestamo", "tyc_url", "https://localhost/tyc")));
        }));
        routes.get(P + "payments", auth(ex -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : payments.values()) {
                list.add(0, activityItem(p));
            }
            ex.sendJson(200, list);
        }));
        routes.post(P + "payments", auth(this::createPayment));
        routes.prefix(P + "payments/", auth(this::payment));
        routes.prefix(P + "vouchers/", ex -> {
            String ref = ex.route().substring(ex.route().indexOf("vouchers/") + "vouchers/".length()).replace(".png", "");
            if (byReference(ref) == null) {
                ex.sendJson(404, Json.obj("code", "Not Found"));
            } else {
                ex.sendBytes(200, "image/png", Png.solid(120, 160, 0xFFFFFFFF));
            }
        });
        routes.post(P + "gamification/partner/modo-play/play", auth(this::play));
        routes.prefix(P + "gamification/partner/", auth(this::prize));
    }

    /** The module's calls carry the token that {@link #token} issued ("Authorization: Bearer ..."); else 401. */
    private static Routes.Handler auth(Routes.Handler handler) {
        return ex -> {
            String header = ex.header("Authorization");
            if (header == null || !Bank.get().modoTokens.contains(header.replaceFirst("^Bearer ", ""))) {
                ex.sendJson(401, Json.obj("code", "UNAUTHORIZED"));
            } else {
                handler.handle(ex);
            }
        };
    }

    /** What a QR can be paid with: each account (by its CBU hash) and each card. */
    private List<Object> methods(boolean loan) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : accounts.values()) {
            list.add(Json.obj("type", "ACCOUNT", "id", a.get("account_id"), "cbu_hash", a.get("cbu_hash")));
        }
        for (Map<String, Object> c : cards.values()) {
            list.add(Json.obj("type", "CARD", "id", c.get("card_id"), "require_security_code", true));
        }
        if (loan) {
            Map<String, Object> a = favourite();
            list.add(Json.obj("type", "LOAN", "id", "loan-" + a.get("account_id"), "related_payment_method", a.get("account_id"),
                    "require_security_code", false));
        }
        return list;
    }

    /** cards/{id}/art: the card's image, a base64 PNG in its colour. */
    private void card(Exchange ex) throws Exception {
        String[] parts = ex.route().substring(ex.route().indexOf("cards/") + "cards/".length()).split("/");
        Map<String, Object> c = cards.get(parts[0]);
        if (c == null || parts.length < 2) {
            ex.sendJson(404, Json.obj("code", "Not Found"));
        } else if (parts[1].equals("art")) {
            int rgb = Integer.parseInt(str(c.get("card_color")).substring(1), 16);
            ex.sendJson(200, Json.obj("image", Base64.getEncoder().encodeToString(Png.solid(86, 54, 0xFF000000 | rgb))));
        } else {
            ex.sendJson(404, Json.obj("code", "Not Found"));
        }
    }

    /** The account a buy-now-pay-later loan is paid out of and into. */
    private Map<String, Object> favourite() {
        for (Map<String, Object> a : accounts.values()) {
            if (Boolean.TRUE.equals(a.get("is_favourite"))) {
                return a;
            }
        }
        return accounts.values().iterator().next();
    }

    /**
     * The plans for a QR and amount: credit cards 1, 3 or 6 interest-free instalments, debit cards
     * one; the loan (when the QR offers it) 3, 6 or 12 at a 70% nominal annual rate.
     */
    private void installments(Exchange ex) throws Exception {
        Map<String, Object> req = body(ex);
        Map<String, Object> qr = readQr(str(req.get("qr")));
        double amount = num(req.get("amount"));
        if (qr == null || amount <= 0) {
            ex.sendJson(400, Json.obj("code", "INVALID_REQUEST"));
            return;
        }
        List<Object> options = new ArrayList<>();
        for (Map<String, Object> c : cards.values()) {
            for (int n : "CREDIT".equals(c.get("card_type")) ? new int[] {1, 3, 6} : new int[] {1}) {
                options.add(plan(str(c.get("card_id")), n, amount, 0));
            }
        }
        if (((List<?>) qr.get("supported_payment_types")).contains("LOAN")) {
            for (int n : new int[] {3, 6, 12}) {
                options.add(plan("loan-" + favourite().get("account_id"), n, amount, 70));
            }
        }
        ex.sendJson(200, Json.obj("installments_options", options));
    }

    private static Map<String, Object> plan(String methodId, int n, double amount, double tna) {
        double total = Math.round(amount * (1 + tna / 100 * n / 12) * 100) / 100.0;
        double tea = Math.round((Math.pow(1 + tna / 1200, 12) - 1) * 10000) / 100.0;
        return Json.obj("payment_method_id", methodId,
                "installment", Json.obj("quantity", n, "amount", Math.round(total / n * 100) / 100.0, "real_quantity", n),
                "total_amount", total, "total_financial_cost", Math.round((total - amount) / amount * 10000) / 100.0,
                "annual_nominal_rate", tna, "annual_effective_rate", tea);
    }

    /** The promotions for a QR and amount: 10% back (up to 1500) paying with a credit card. */
    private void rewards(Exchange ex) throws Exception {
        double amount = num(body(ex).get("amount"));
        List<Object> rewards = new ArrayList<>();
        for (Map<String, Object> c : cards.values()) {
            if ("CREDIT".equals(c.get("card_type"))) {
                double back = Math.min(Math.round(amount * 10) / 100.0, 1500);
                rewards.add(Json.obj("promotion_id", "promo-" + c.get("card_id"), "title", "10% de reintegro",
                        "amount", back, "slug", "reintegro-credito", "promo_value_type", "percentage", "promo_value", 10,
                        "cashback_method", true, "discount_mode", "CASHBACK", "force_label", null, "calculated_cap", 1500,
                        "payment_method_id", c.get("card_id")));
            }
        }
        ex.sendJson(200, Json.obj("rewards", rewards));
    }

    /** Scratch and win: an approved payment of 500 or more plays once. */
    private void play(Exchange ex) throws Exception {
        Map<String, Object> p = payments.get(str(body(ex).get("action")));
        boolean play = p != null && "APPROVED".equals(p.get("status")) && num(p.get("total_amount")) >= 500 && !p.containsKey("prize");
        ex.sendJson(200, Json.obj("play", play, "reason", play ? "" : "NOT_ELIGIBLE",
                "tooltip", play ? Json.obj("content_text", "Raspá y ganá", "subtitle_text", "Tenés un premio por tu pago",
                        "container_bg_color", "#FFE9F0", "icon_svg_uri", "") : null,
                "ftu_modal_config", play ? Json.obj("tag", "NUEVO", "title", "Raspá y ganá",
                        "message", "Con cada pago con QR podés ganar reintegros.", "submit", "Jugar", "skip", "Más tarde",
                        "color", "#E4007C") : null));
    }

    /**
     * modo-play/prizes (the prize of a payment: 5% of it back), modo-play/prizes/{id}/claim and
     * prizes/{id}/cashback (credits the prize to the account the payment came from, once).
     */
    private void prize(Exchange ex) throws Exception {
        String route = ex.route().substring(ex.route().indexOf("gamification/partner/") + "gamification/partner/".length());
        if (route.equals("modo-play/prizes")) {
            Map<String, Object> p = payments.get(str(body(ex).get("action")));
            if (p == null || !"APPROVED".equals(p.get("status"))) {
                ex.sendJson(400, Json.obj("code", "NOT_ELIGIBLE"));
                return;
            }
            double amount = Math.round(num(p.get("total_amount")) * 5) / 100.0;
            p.put("prize", Json.obj("prize_id", "prize-" + p.get("bank_payment_id"), "amount", amount));
            ex.sendJson(200, Json.obj("prize_id", "prize-" + p.get("bank_payment_id"), "amount", amount,
                    "challenge", Json.obj("color", "#E4007C", "image", "", "tooltip_icon", ""),
                    "scratch", Json.obj("image", dataUri(0xFFB0B0B0)), "prize", Json.obj("color", "#1A3C8F", "image", dataUri(0xFFE4007C)),
                    "tooltip_amount_config", Json.obj("message", "Podías ganar", "color", "#1A3C8F", "image", "",
                            "amount_list", Json.arr(amount, amount * 2, amount * 4)),
                    "terms_and_conditions", "https://localhost/tyc"));
            return;
        }
        String[] parts = route.replace("modo-play/", "").split("/");
        Map<String, Object> p = parts.length == 3 && parts[0].equals("prizes") ? byPrize(parts[1]) : null;
        if (p == null) {
            ex.sendJson(404, Json.obj("code", "Not Found"));
        } else if (parts[2].equals("claim")) {
            ((Map<String, Object>) p.get("prize")).put("claimed", true);
            ex.sendJson(200, Json.obj());
        } else if (parts[2].equals("cashback") && Boolean.TRUE.equals(((Map<?, ?>) p.get("prize")).get("claimed"))
                && !((Map<?, ?>) p.get("prize")).containsKey("cashback_id")) {
            Map<String, Object> prize = (Map<String, Object>) p.get("prize");
            prize.put("cashback_id", "cb-" + parts[1]);
            Map<String, Object> account = accounts.get(str(((Map<?, ?>) p.get("payment_method")).get("cbu_hash")));
            if (account != null) {
                account.put("balance", num(account.get("balance")) + num(prize.get("amount")));
            }
            ex.sendJson(200, Json.obj("cashback_id", prize.get("cashback_id")));
        } else {
            ex.sendJson(400, Json.obj("code", "INVALID_PRIZE"));
        }
    }

    private static String dataUri(int argb) {
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(Png.solid(300, 200, argb));
    }

    private Map<String, Object> byPrize(String prizeId) {
        for (Map<String, Object> p : payments.values()) {
            Object prize = p.get("prize");
            if (prize != null && prizeId.equals(((Map<?, ?>) prize).get("prize_id"))) {
                return p;
            }
        }
        return null;
    }

    private void token(Exchange ex) throws Exception {
        Customer c = ex.customer();
        // the audience the token is asked for: the module's base URL
        String aud = ex.query("audience");
        if (aud == null || aud.isEmpty()) {
            ex.sendJson(400, Json.obj("code", "INVALID_REQUEST"));
            return;
        }
        String header = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}");
        String payload = b64(Json.write(Json.obj(
                "sub", c == null ? "guest" : "user-" + c.hashCode(),
                "aud", aud,
                "scope", "sdk:members/" + BANK_ID)));
        String token = header + "." + payload + ".";
        Bank.get().modoTokens.add(token);
        ex.sendText(200, "text/plain", token);
    }

    private void createPayment(Exchange ex) throws Exception {
        Map<String, Object> req = body(ex);
        Map<String, Object> qr = readQr(str(req.get("qr")));
        if (qr == null) {
            ex.sendJson(400, Json.obj("code", "INVALID_QR"));
            return;
        }
        double amount = num(req.get("total_amount"));
        @SuppressWarnings("unchecked")
        Map<String, Object> method = (Map<String, Object>) req.get("payment_method");
        String id = String.valueOf(req.get("bank_payment_id") == null || str(req.get("bank_payment_id")).isEmpty()
                ? "bp-" + NEXT_ID.incrementAndGet() : req.get("bank_payment_id"));
        String status = "PENDING";
        String error = null;
        if (amount <= 0 || method == null) {
            ex.sendJson(400, Json.obj("code", "INVALID_PAYMENT_REQUEST"));
            return;
        }
        String type = str(method.get("type"));
        String methodId = str(method.get("id"));
        Map<String, Object> account = "ACCOUNT".equalsIgnoreCase(type) ? findAccount(methodId, str(method.get("cbu"))) : null;
        Map<String, Object> card = "CARD".equalsIgnoreCase(type) ? cards.get(methodId) : null;
        boolean loan = "LOAN".equalsIgnoreCase(type) && methodId.equals("loan-" + favourite().get("account_id"))
                && ((List<?>) qr.get("supported_payment_types")).contains("LOAN");
        if (account == null && card == null && !loan) {
            ex.sendJson(400, Json.obj("code", "INVALID_PAYMENT_REQUEST"));
            return;
        }
        if (account != null) {
            double balance = num(account.get("balance"));
            if (balance < amount) {
                status = "REJECTED";
                error = "INSUFFICIENT_FUNDS";
            } else {
                account.put("balance", balance - amount);
            }
        } else if (loan) {
            if (amount > loanAvailable) {
                status = "REJECTED";
                error = "LOAN_LIMIT_EXCEEDED";
            } else {
                loanAvailable -= amount;
            }
        } else if ("CREDIT".equals(card.get("card_type")) && !validCvv(str(method.get("cvv")))) {
            ex.sendJson(400, Json.obj("code", "INVALID_ENCRYPTED_CVV"));
            return;
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("bank_payment_id", id);
        p.put("reference_id", "ref-" + id);
        p.put("status", status);
        p.put("final_status", error == null ? "APPROVED" : "REJECTED");
        p.put("operation_error", error);
        p.put("merchant_name", qr.get("merchant_name"));
        p.put("terminal_id", qr.get("terminal_id"));
        p.put("qr_acquirer_name", qr.get("acquirer"));
        p.put("total_amount", amount);
        p.put("currency", "ARS");
        p.put("created_at", java.time.Instant.now().toString());
        p.put("payment_method", Json.obj("type", type.toUpperCase(), "id", methodId,
                "cbu_hash", account == null ? null : account.get("cbu_hash"), "require_security_code", card != null));
        p.put("card_id", card == null ? "" : methodId);
        payments.put(id, p);
        ex.sendJson(200, Json.obj("card_id", p.get("card_id"), "bank_payment_id", id, "reference_id", p.get("reference_id"),
                "merchant_name", p.get("merchant_name"), "tip_type", "NONE", "status", status, "tip", 0,
                "transaction_amount", amount, "transaction_currency", "ARS", "installments", 1, "installments_amount", amount));
    }

    /** payments/{id}, payments/vouchers/{id}, payments/{id}/cancellation_details, .../qr_cancellation, .../cancellation */
    private void payment(Exchange ex) throws Exception {
        String[] parts = ex.route().substring(ex.route().indexOf("payments/") + "payments/".length()).split("/");
        if (parts[0].equals("vouchers") && parts.length == 2) {
            Map<String, Object> p = byReference(parts[1]);
            if (p == null) {
                ex.sendJson(404, Json.obj("code", "Not Found"));
                return;
            }
            // where the voucher's image is downloaded from (no token: the reference is the key)
            ex.sendJson(200, Json.obj("status", "OK", "data", Json.obj(
                    "uri", "http://" + ex.header("Host") + "/" + P + "vouchers/" + parts[1] + ".png")));
            return;
        }
        Map<String, Object> p = payments.get(parts[0]);
        if (p == null) {
            ex.sendJson(404, Json.obj("code", "Not Found"));
            return;
        }
        String action = parts.length > 1 ? parts[1] : "";
        if (action.isEmpty() && "GET".equals(ex.method())) {
            // the first poll still finds it pending; the next ones see its final status
            int polls = (int) num(p.getOrDefault("polls", 0)) + 1;
            p.put("polls", polls);
            if (polls > 1 && "PENDING".equals(p.get("status"))) {
                p.put("status", p.get("final_status"));
            }
            ex.sendJson(200, details(p));
        } else if (action.equals("cancellation_details")) {
            boolean approved = "APPROVED".equals(p.get("status"));
            ex.sendJson(approved ? 200 : 400, approved
                    ? Json.obj("bank_payment_id", p.get("bank_payment_id"), "type", "QR_CANCELLATION", "merchant_name", p.get("merchant_name"),
                    "total_amount", p.get("total_amount"), "payment_method", p.get("payment_method"), "required_values", Json.arr(
                            Json.obj("field", "date", "value", p.get("created_at")),
                            Json.obj("field", "payment_id", "value", p.get("bank_payment_id")),
                            Json.obj("field", "qr_id", "value", p.get("terminal_id"))))
                    : Json.obj("code", "ALREADY_CANCELED"));
        } else if (action.equals("qr_cancellation")) {
            Map<String, Object> qr = readQr(str(body(ex).get("qr")));
            if (qr == null) {
                ex.sendJson(400, Json.obj("code", "INVALID_QR"));
            } else {
                ex.sendJson(200, Json.obj("bank_payment_id", p.get("bank_payment_id"), "merchant_name", qr.get("merchant_name"),
                        "total_amount", p.get("total_amount"), "status", "CANCELLATION", "operation_type", "REFUND"));
            }
        } else if (action.equals("cancellation")) {
            // the merchant's QR, scanned at the till, confirms the cancellation
            if (readQr(str(body(ex).get("qr"))) == null) {
                ex.sendJson(400, Json.obj("code", "INVALID_QR"));
                return;
            }
            if (!"APPROVED".equals(p.get("status"))) {
                ex.sendJson(400, Json.obj("code", "ALREADY_CANCELED"));
                return;
            }
            p.put("status", "REFUNDED");
            Map<String, Object> account = accounts.get(str(((Map<?, ?>) p.get("payment_method")).get("cbu_hash")));
            if (account != null) {
                account.put("balance", num(account.get("balance")) + num(p.get("total_amount")));
            }
            ex.sendJson(200, Json.obj("bank_payment_id", p.get("bank_payment_id"), "status", "REFUNDED"));
        } else {
            ex.sendJson(404, Json.obj("code", "Not Found"));
        }
    }

    private Map<String, Object> details(Map<String, Object> p) {
        return Json.obj("bank_payment_id", p.get("bank_payment_id"), "payment_method", p.get("payment_method"),
                "reference_id", p.get("reference_id"), "status", p.get("status"), "merchant_name", p.get("merchant_name"),
                "total_amount", p.get("total_amount"), "currency", p.get("currency"), "created_at", p.get("created_at"),
                "operation_error", p.get("operation_error"), "terminal_id", p.get("terminal_id"),
                "qr_acquirer_name", p.get("qr_acquirer_name"));
    }

    private Map<String, Object> activityItem(Map<String, Object> p) {
        Map<?, ?> method = (Map<?, ?>) p.get("payment_method");
        return Json.obj("bank_payment_id", p.get("bank_payment_id"), "created_at", p.get("created_at"),
                "currency", p.get("currency"),
                "installments", Json.obj("amount", p.get("total_amount"), "quantity", 1, "real_quantity", 1),
                "merchant_name", p.get("merchant_name"), "operation_code", "PURCHASE",
                "payment_method", Json.obj("id", method.get("id"), "type", method.get("type")),
                "qr_acquirer_name", p.get("qr_acquirer_name"), "reference_id", p.get("reference_id"),
                "status", p.get("status"), "terminal_id", p.get("terminal_id"), "total_amount", p.get("total_amount"),
                "payment_flow", "QR");
    }

    private Map<String, Object> byReference(String referenceId) {
        for (Map<String, Object> p : payments.values()) {
            if (referenceId.equals(p.get("reference_id"))) {
                return p;
            }
        }
        return null;
    }

    /**
     * Reads an EMV merchant QR (TLV: two-digit tag, two-digit length, value): 59 merchant name,
     * 54 amount (absent: an open QR, the payer types it), 62 terminal, 63 CRC. Null if malformed.
     */
    static Map<String, Object> readQr(String text) {
        if (text == null || !text.startsWith("000201")) {
            return null;
        }
        Map<String, String> tags = new LinkedHashMap<>();
        int i = 0;
        try {
            while (i < text.length()) {
                String tag = text.substring(i, i + 2);
                int len = Integer.parseInt(text.substring(i + 2, i + 4));
                tags.put(tag, text.substring(i + 4, i + 4 + len));
                i += 4 + len;
            }
        } catch (RuntimeException e) {
            return null;
        }
        if (!tags.containsKey("59")) {
            return null;
        }
        boolean open = !tags.containsKey("54");
        double amount = open ? 0 : Double.parseDouble(tags.get("54"));
        List<Object> methods = new ArrayList<>();
        List<Object> types = new ArrayList<>();
        types.add("ACCOUNT");
        types.add("CARD");
        if (!open && amount >= LOAN_FROM) {
            types.add("LOAN");
        }
        return Json.obj("merchant_name", tags.get("59"), "merchant_tax_id", "30-71234567-1",
                "terminal_id", tags.getOrDefault("62", "T-001"), "status", open ? "OPEN" : "CLOSED",
                "retry_delay_in_seconds", 2, "min_amount", 1.0, "max_amount", 500000.0,
                "supported_payment_types", types, "supported_payment_methods", methods,
                "currency", "ARS", "total_amount", amount, "user_available_limit", 500000.0,
                "exceed_user_available_limit", false, "installments_financing_enable", false,
                "select_payment_method", false, "may_doubled", false, "operation_type", "PURCHASE",
                "acquirer", "PRISMA", "internal_code", null, "original_payment", null);
    }

    /** The CVV the app encrypted with the key of crypto/pem: 3 or 4 digits. */
    private static boolean validCvv(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            return false;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, RSA.getPrivate());
            String cvv = new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
            return cvv.matches("\\d{3,4}");
        } catch (Exception e) {
            return false;
        }
    }

    /** The account a payment names: by its cbu_hash, its account_id or its CBU. */
    private Map<String, Object> findAccount(String id, String cbu) {
        for (Map<String, Object> a : accounts.values()) {
            if (id.equals(a.get("cbu_hash")) || id.equals(a.get("account_id")) || (cbu != null && cbu.equals(a.get("cbu")))) {
                return a;
            }
        }
        return null;
    }

    private void account(String hash, String type, String cbu, String last, double balance, boolean favourite) {
        accounts.put(hash, Json.obj("account_id", "acc-" + last, "cbu_hash", hash, "currency_code", "ARS",
                "account_type", type, "balance", balance, "cbu", cbu, "balance_updated_at", "2026-12-01T10:00:00Z",
                "last_digits", last, "is_favourite", favourite));
    }

    private void card(String id, String bin, String brand, String type, String last) {
        cards.put(id, Json.obj("card_id", id, "bin", bin, "last_digits", last, "expiry", "12/29", "card_issuer", brand,
                "card_brand", brand, "bank", "Banco Patagonia", "expired", false, "card_type", type, "from", "BANK",
                "category", "CLASSIC", "segment", "PERSONAL", "card_account_id", "ca-" + id, "is_favourite", false,
                "card_color", "#1A3C8F", "cvv_type", "ENCRYPTED", "card_art", Json.obj("active", true, "force", false),
                "bank_logo", dataUri(0xFF1A3C8F), "issuer_logo", dataUri(0xFFFFFFFF), "issuer_background_logo", dataUri(0xFF0D2A66)));
    }

    private static String pem() {
        return "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(RSA.getPublic().getEncoded())
                + "\n-----END PUBLIC KEY-----\n";
    }

    private static KeyPair rsa() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(Exchange ex) {
        Object json = ex.json();
        return json instanceof Map ? (Map<String, Object>) json : new LinkedHashMap<>();
    }

    private static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    private static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : o == null ? 0 : Double.parseDouble(String.valueOf(o));
    }

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
