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

    public CynoRixEndpoints() {
        account("hash-ca-001", "CA", "2850590940090418135201", "5201", 150000.0, true);
        account("hash-cc-002", "CC", "2850590940090418135228", "5228", 2500.0, false);
        card("card-visa-1", "4540", "visa", "CREDIT", "4111");
        card("card-master-2", "5323", "mastercard", "DEBIT", "2222");
    }

    @Override
    public void register(Routes routes) {
        routes.post(P + "token", this::token);
        routes.get(P + "crypto/pem", ex -> ex.sendText(200, "text/plain", pem()));
        routes.get(P + "accounts", ex -> ex.sendJson(200, Json.obj("accounts", new ArrayList<>(accounts.values()))));
        routes.get(P + "cards", ex -> ex.sendJson(200, new ArrayList<>(cards.values())));
        routes.post(P + "payments/qr", ex -> {
            Map<String, Object> qr = readQr(str(body(ex).get("qr")));
            if (qr == null) {
                ex.sendJson(400, Json.obj("code", "INVALID_QR"));
            } else {
                ex.sendJson(200, qr);
            }
        });
        routes.get(P + "payments", ex -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : payments.values()) {
                list.add(0, activityItem(p));
            }
            ex.sendJson(200, list);
        });
        routes.post(P + "payments", this::createPayment);
        routes.prefix(P + "payments/", this::payment);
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
        ex.sendText(200, "text/plain", header + "." + payload + ".");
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
        if (account == null && card == null) {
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
                "cbu_hash", account == null ? null : methodId, "require_security_code", card != null));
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
            ex.sendJson(200, Json.obj("status", "OK", "data", Json.obj(
                    "uri", "data:image/png;base64," + Base64.getEncoder().encodeToString(Png.solid(120, 160, 0xFFFFFFFF)))));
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
                    ? Json.obj("bank_payment_id", p.get("bank_payment_id"), "type", "REFUND", "merchant_name", p.get("merchant_name"),
                    "total_amount", p.get("total_amount"), "payment_method", p.get("payment_method"), "required_values", Json.arr())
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
            Map<String, Object> account = accounts.get(str(((Map<?, ?>) p.get("payment_method")).get("id")));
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
        return Json.obj("merchant_name", tags.get("59"), "merchant_tax_id", "30-71234567-1",
                "terminal_id", tags.getOrDefault("62", "T-001"), "status", open ? "OPEN" : "CLOSED",
                "retry_delay_in_seconds", 2, "min_amount", 1.0, "max_amount", 500000.0,
                "supported_payment_types", types, "supported_payment_methods", methods,
                "currency", "ARS", "total_amount", amount, "user_available_limit", 500000.0,
                "exceed_user_available_limit", false, "installments_financing_enable", false,
                "select_payment_method", true, "may_doubled", false, "operation_type", "PURCHASE",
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
                "card_color", "#1A3C8F", "cvv_type", "ENCRYPTED"));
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
