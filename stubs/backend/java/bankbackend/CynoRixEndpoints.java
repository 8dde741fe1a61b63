// Stands in for the bank's backend: the QR payment module's REST endpoints (com.cynorix), under
// "modo/" of the bank's URL (SDKModoProxy gives the module that base URL).
package bankbackend;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

/**
 * The module's token, QR reading, accounts, cards, CVV key, payments (create, poll, list),
 * vouchers and cancellations. A token belongs to the customer whose session asked for it: the
 * module pays from that customer's peso accounts and cards, and a payment or refund books a
 * movement on the account it moves (the wallet hub's feed lists those). State: each customer's
 * module payments, in memory.
 */
@SuppressWarnings("unchecked")
public class CynoRixEndpoints implements Endpoints {

    static final String P = "modo/";
    static final String BANK_ID = "bank-sur";

    private static final KeyPair RSA = rsa();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);

    /** A customer's module payments (bank_payment_id -> payment, with its polls count) and loan room. */
    private static final class Wallet {
        final Map<String, Map<String, Object>> payments = new LinkedHashMap<>();
        /** Buy now, pay later: what the customer can still borrow. */
        double loanAvailable = 500000;
    }

    /** By customer (a reset of the bank's seed drops them with its customers). */
    private final Map<Customer, Wallet> wallets = new WeakHashMap<>();
    /** token -> the customer whose session asked for it. */
    private final Map<String, Customer> owners = new ConcurrentHashMap<>();
    /** From which QR amount a loan is offered. */
    private static final double LOAN_FROM = 10000;

    @Override
    public void register(Routes routes) {
        routes.post(P + "token", this::token);
        routes.get(P + "crypto/pem", auth(ex -> ex.sendText(200, "text/plain", pem())));
        routes.get(P + "accounts", auth(ex -> ex.sendJson(200, Json.obj("accounts", accounts(owner(ex))))));
        routes.get(P + "cards", auth(ex -> {
            List<Object> list = new ArrayList<>();
            for (Card k : owner(ex).cards) {
                list.add(cardJson(k));
            }
            ex.sendJson(200, list);
        }));
        routes.prefix(P + "cards/", auth(this::card));
        routes.post(P + "payments/qr", auth(ex -> {
            Map<String, Object> qr = readQr(str(body(ex).get("qr")));
            if (qr == null) {
                ex.sendJson(400, Json.obj("code", "INVALID_QR"));
            } else {
                qr.put("supported_payment_methods", methods(owner(ex), ((List<?>) qr.get("supported_payment_types")).contains("LOAN")));
                ex.sendJson(200, qr);
            }
        }));
        routes.post(P + "payments/discovery", auth(this::rewards));
        routes.post(P + "payments/installments_options", auth(this::installments));
        routes.get(P + "bnpl/discovery", auth(ex -> {
            Account a = favourite(owner(ex));
            ex.sendJson(200, Json.arr(Json.obj("amount", wallet(ex).loanAvailable, "bank_id", BANK_ID, "id", "loan-" + a.idUnico(),
                    "account_last_digits", last4(a.number), "bank_tyc_url", "https://localhost/tyc-banco",
                    "loan_details_url", "https://localhost/prestamo", "tyc_url", "https://localhost/tyc")));
        }));
        routes.get(P + "payments", auth(ex -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : wallet(ex).payments.values()) {
                list.add(0, activityItem(p));
            }
            ex.sendJson(200, list);
        }));
        routes.post(P + "payments", auth(this::createPayment));
        routes.prefix(P + "payments/", auth(this::payment));
        routes.prefix(P + "vouchers/", ex -> {
            String ref = ex.route().substring(ex.route().indexOf("vouchers/") + "vouchers/".length()).replace(".png", "");
            Map<String, Object> p = byReference(ref);
            if (p == null) {
                ex.sendJson(404, Json.obj("code", "Not Found"));
            } else {
                ex.sendBytes(200, "image/png", voucher(p));
            }
        });
        routes.post(P + "gamification/partner/modo-play/play", auth(this::play));
        routes.prefix(P + "gamification/partner/", auth(this::prize));
    }

    /**
     * The module's calls carry the token that {@link #token} issued to a logged-in customer
     * ("Authorization: Bearer ..."); else 401. The handler runs under the bank's lock.
     */
    private Routes.Handler auth(Routes.Handler handler) {
        return ex -> {
            String token = bearer(ex);
            if (token == null || !Bank.get().modoTokens.contains(token) || !owners.containsKey(token)) {
                ex.sendJson(401, Json.obj("code", "UNAUTHORIZED"));
            } else {
                synchronized (Bank.get()) {
                    handler.handle(ex);
                }
            }
        };
    }

    private static String bearer(Exchange ex) {
        String header = ex.header("Authorization");
        return header == null ? null : header.replaceFirst("^Bearer ", "");
    }

    /** The customer the call's token belongs to. */
    private Customer owner(Exchange ex) {
        return owners.get(bearer(ex));
    }

    private Wallet wallet(Exchange ex) {
        return wallets.computeIfAbsent(owner(ex), c -> new Wallet());
    }

    /** The customer's accounts in pesos the module pays from: savings or current. */
    private static List<Object> accounts(Customer c) {
        List<Object> list = new ArrayList<>();
        Account favourite = favourite(c);
        for (Account a : c.accounts) {
            if (payable(a)) {
                list.add(Json.obj("account_id", a.idUnico(), "cbu_hash", hash(a), "currency_code", "ARS",
                        "account_type", Account.CUENTA_CORRIENTE.equals(a.type) ? "CURRENT" : "SAVINGS",
                        "balance", a.balance(), "cbu", a.cbu, "balance_updated_at", Instant.now().toString(),
                        "last_digits", last4(a.number), "is_favourite", a == favourite));
            }
        }
        return list;
    }

    private static boolean payable(Account a) {
        return Account.PESOS.equals(a.currency) && "ACTIVA".equals(a.status)
                && (Account.CAJA_DE_AHORRO.equals(a.type) || Account.CUENTA_CORRIENTE.equals(a.type));
    }

    private static String hash(Account a) {
        return "hash-" + a.cbu;
    }

    private static String last4(String number) {
        return number.substring(Math.max(0, number.length() - 4));
    }

    /** What a QR can be paid with: each account (by its CBU hash) and each card. */
    private static List<Object> methods(Customer c, boolean loan) {
        List<Object> list = new ArrayList<>();
        for (Account a : c.accounts) {
            if (payable(a)) {
                list.add(Json.obj("type", "ACCOUNT", "id", a.idUnico(), "cbu_hash", hash(a)));
            }
        }
        for (Card k : c.cards) {
            list.add(Json.obj("type", "CARD", "id", cardId(k), "require_security_code", true));
        }
        if (loan) {
            Account a = favourite(c);
            list.add(Json.obj("type", "LOAN", "id", "loan-" + a.idUnico(), "related_payment_method", a.idUnico(),
                    "require_security_code", false));
        }
        return list;
    }

    /** cards/{id}/art: the card's image, a base64 PNG in its colour. */
    private void card(Exchange ex) throws Exception {
        String[] parts = ex.route().substring(ex.route().indexOf("cards/") + "cards/".length()).split("/");
        Card k = card(owner(ex), parts[0]);
        if (k == null || parts.length < 2) {
            ex.sendJson(404, Json.obj("code", "Not Found"));
        } else if (parts[1].equals("art")) {
            ex.sendJson(200, Json.obj("image", Base64.getEncoder().encodeToString(Png.solid(86, 54, 0xFF000000 | cardColour(k)))));
        } else {
            ex.sendJson(404, Json.obj("code", "Not Found"));
        }
    }

    /** The account a buy-now-pay-later loan is paid out of and into: the wallet's favourite, else the first. */
    private static Account favourite(Customer c) {
        Account first = null;
        for (Account a : c.accounts) {
            if (payable(a)) {
                if (a.cbu.equals(c.walletFavouriteCbu)) {
                    return a;
                }
                first = first == null ? a : first;
            }
        }
        return first;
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
        for (Card k : owner(ex).cards) {
            for (int n : k.kind == Card.Kind.CREDIT ? new int[] {1, 3, 6} : new int[] {1}) {
                options.add(plan(cardId(k), n, amount, 0));
            }
        }
        if (((List<?>) qr.get("supported_payment_types")).contains("LOAN")) {
            for (int n : new int[] {3, 6, 12}) {
                options.add(plan("loan-" + favourite(owner(ex)).idUnico(), n, amount, 70));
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
        for (Card k : owner(ex).cards) {
            if (k.kind == Card.Kind.CREDIT) {
                double back = Math.min(Math.round(amount * 10) / 100.0, 1500);
                rewards.add(Json.obj("promotion_id", "promo-" + cardId(k), "title", "10% de reintegro",
                        "amount", back, "slug", "reintegro-credito", "promo_value_type", "percent", "promo_value", 10,
                        "cashback_method", true, "discount_mode", "CASHBACK", "force_label", null, "calculated_cap", 1500,
                        "payment_method_id", cardId(k)));
            }
        }
        ex.sendJson(200, Json.obj("rewards", rewards));
    }

    /** Scratch and win: an approved payment of 500 or more plays once. */
    private void play(Exchange ex) throws Exception {
        Map<String, Object> p = wallet(ex).payments.get(str(body(ex).get("action")));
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
            Map<String, Object> p = wallet(ex).payments.get(str(body(ex).get("action")));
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
        Map<String, Object> p = parts.length == 3 && parts[0].equals("prizes") ? byPrize(wallet(ex), parts[1]) : null;
        if (p == null) {
            ex.sendJson(404, Json.obj("code", "Not Found"));
        } else if (parts[2].equals("claim")) {
            ((Map<String, Object>) p.get("prize")).put("claimed", true);
            ex.sendJson(200, Json.obj());
        } else if (parts[2].equals("cashback") && Boolean.TRUE.equals(((Map<?, ?>) p.get("prize")).get("claimed"))
                && !((Map<?, ?>) p.get("prize")).containsKey("cashback_id")) {
            Map<String, Object> prize = (Map<String, Object>) p.get("prize");
            prize.put("cashback_id", "cb-" + parts[1]);
            Account account = findAccount(owner(ex), str(((Map<?, ?>) p.get("payment_method")).get("cbu_hash")), null);
            if (account != null) {
                account.book(BigDecimal.valueOf(num(prize.get("amount"))), "Premio de Raspá y ganá", str(prize.get("cashback_id")),
                        LocalDateTime.now());
            }
            ex.sendJson(200, Json.obj("cashback_id", prize.get("cashback_id")));
        } else {
            ex.sendJson(400, Json.obj("code", "INVALID_PRIZE"));
        }
    }

    private static String dataUri(int argb) {
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(Png.solid(300, 200, argb));
    }

    private static Map<String, Object> byPrize(Wallet w, String prizeId) {
        for (Map<String, Object> p : w.payments.values()) {
            Object prize = p.get("prize");
            if (prize != null && prizeId.equals(((Map<?, ?>) prize).get("prize_id"))) {
                return p;
            }
        }
        return null;
    }

    /** A token for the customer of the session that asks (the module acts for that customer). */
    private void token(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) {
            return;
        }
        // the audience the token is asked for: the module's base URL
        String aud = ex.query("audience");
        if (aud == null || aud.isEmpty()) {
            ex.sendJson(400, Json.obj("code", "INVALID_REQUEST"));
            return;
        }
        String header = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}");
        String payload = b64(Json.write(Json.obj(
                "sub", "user-" + c.id,
                "aud", aud,
                "scope", "sdk:members/" + BANK_ID)));
        String token = header + "." + payload + ".";
        Bank.get().modoTokens.add(token);
        owners.put(token, c);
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
        Customer c = owner(ex);
        Wallet w = wallet(ex);
        Account account = "ACCOUNT".equalsIgnoreCase(type) ? findAccount(c, methodId, str(method.get("cbu"))) : null;
        Card card = "CARD".equalsIgnoreCase(type) ? card(c, methodId) : null;
        boolean loan = "LOAN".equalsIgnoreCase(type) && methodId.equals("loan-" + favourite(c).idUnico())
                && ((List<?>) qr.get("supported_payment_types")).contains("LOAN");
        if (account == null && card == null && !loan) {
            ex.sendJson(400, Json.obj("code", "INVALID_PAYMENT_REQUEST"));
            return;
        }
        String cvv = card == null ? null : decryptCvv(str(method.get("cvv")));
        if (card != null && cvv == null) {
            ex.sendJson(400, Json.obj("code", "INVALID_ENCRYPTED_CVV"));
            return;
        }
        // a debit card pays from its account; a credit card adds to its balance
        Account from = account != null ? account : card != null && card.kind == Card.Kind.DEBIT ? c.account(card.accountNumber) : null;
        if (card != null && !"ACTIVA".equals(card.status)) {
            // a card blocked by its loss report (DebitCardEndpoints) pays no more
            status = "REJECTED";
            error = "DISABLED_CARD";
        } else if (card != null && !cvv.equals(NativoEndpoints.cvv(card))) {
            status = "REJECTED";
            error = "SECURITY_CODE_ERROR";
        } else if (from != null) {
            if (from.balance().doubleValue() < amount) {
                status = "REJECTED";
                error = "INSUFFICIENT_FUNDS";
            } else {
                // a debit card's purchase is booked as the card's purchases are read (DebitCardEndpoints)
                from.book(BigDecimal.valueOf(amount).negate(), (card != null ? DebitCardEndpoints.PURCHASE + " - " : "")
                        + "Pago con QR en " + qr.get("merchant_name"), id, LocalDateTime.now());
            }
        } else if (loan) {
            if (amount > w.loanAvailable) {
                status = "REJECTED";
                error = "LOAN_LIMIT_EXCEEDED";
            } else {
                w.loanAvailable -= amount;
            }
        } else {
            card.balancePesos = card.balancePesos.add(BigDecimal.valueOf(amount));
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
                "cbu_hash", from == null ? null : hash(from), "require_security_code", card != null));
        p.put("card_id", card == null ? "" : methodId);
        // the plan chosen (a credit card's or the loan's), else one payment of the whole amount
        Map<String, Object> plan = req.get("installment") instanceof Map ? (Map<String, Object>) req.get("installment")
                : Json.obj("quantity", 1, "real_quantity", 1, "amount", amount);
        p.put("installments", plan);
        w.payments.put(id, p);
        ex.sendJson(200, Json.obj("card_id", p.get("card_id"), "bank_payment_id", id, "reference_id", p.get("reference_id"),
                "merchant_name", p.get("merchant_name"), "tip_type", "NONE", "status", status, "tip", 0,
                "transaction_amount", amount, "transaction_currency", "ARS", "installments", plan.get("quantity"),
                "installments_amount", plan.get("amount")));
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
        Map<String, Object> p = wallet(ex).payments.get(parts[0]);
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
            if (qr == null || !sameMerchant(qr, p)) {
                ex.sendJson(400, Json.obj("code", "INVALID_QR"));
            } else {
                ex.sendJson(200, Json.obj("bank_payment_id", p.get("bank_payment_id"), "merchant_name", qr.get("merchant_name"),
                        "total_amount", p.get("total_amount"), "status", "CANCELLATION", "operation_type", "REFUND"));
            }
        } else if (action.equals("cancellation")) {
            // the purchase's merchant QR, scanned at the till, confirms the cancellation
            Map<String, Object> qr = readQr(str(body(ex).get("qr")));
            if (qr == null || !sameMerchant(qr, p)) {
                ex.sendJson(400, Json.obj("code", "INVALID_QR"));
                return;
            }
            if (!"APPROVED".equals(p.get("status"))) {
                ex.sendJson(400, Json.obj("code", "ALREADY_CANCELED"));
                return;
            }
            p.put("status", "REFUNDED");
            Map<?, ?> method = (Map<?, ?>) p.get("payment_method");
            Account account = findAccount(owner(ex), str(method.get("cbu_hash")), null);
            Card card = "CARD".equals(method.get("type")) ? card(owner(ex), str(method.get("id"))) : null;
            BigDecimal amount = BigDecimal.valueOf(num(p.get("total_amount")));
            if (account != null) {
                account.book(amount, "Devolución de pago con QR en " + p.get("merchant_name"), str(p.get("bank_payment_id")),
                        LocalDateTime.now());
            } else if (card != null) {
                card.balancePesos = card.balancePesos.subtract(amount);
            } else if ("LOAN".equals(method.get("type"))) {
                wallet(ex).loanAvailable += amount.doubleValue();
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
                "operation_error", p.get("operation_error"), "installments", p.get("installments"),
                "terminal_id", p.get("terminal_id"), "qr_acquirer_name", p.get("qr_acquirer_name"));
    }

    private Map<String, Object> activityItem(Map<String, Object> p) {
        Map<?, ?> method = (Map<?, ?>) p.get("payment_method");
        return Json.obj("bank_payment_id", p.get("bank_payment_id"), "created_at", p.get("created_at"),
                "currency", p.get("currency"),
                "installments", p.get("installments"),
                "merchant_name", p.get("merchant_name"), "operation_code", "PURCHASE",
                "payment_method", Json.obj("id", method.get("id"), "type", method.get("type")),
                "qr_acquirer_name", p.get("qr_acquirer_name"), "reference_id", p.get("reference_id"),
                "status", p.get("status"), "terminal_id", p.get("terminal_id"), "total_amount", p.get("total_amount"),
                "payment_flow", "QR");
    }

    /** The payment of a voucher's reference, among every customer's (the reference is the key). */
    private Map<String, Object> byReference(String referenceId) {
        synchronized (Bank.get()) {
            for (Wallet w : wallets.values()) {
                for (Map<String, Object> p : w.payments.values()) {
                    if (referenceId.equals(p.get("reference_id"))) {
                        return p;
                    }
                }
            }
        }
        return null;
    }

    /** A refund's QR is the purchase's: the same merchant and terminal. */
    private static boolean sameMerchant(Map<String, Object> qr, Map<String, Object> p) {
        return qr.get("merchant_name").equals(p.get("merchant_name")) && qr.get("terminal_id").equals(p.get("terminal_id"));
    }

    /** The voucher to share, drawn from the payment: merchant, amount, date, status and id (as wide as its longest line). */
    private static byte[] voucher(Map<String, Object> p) throws java.io.IOException {
        Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 15);
        String when = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
                .format(Instant.parse(str(p.get("created_at"))).atZone(ZoneId.systemDefault()));
        String[] lines = {"Comercio: " + p.get("merchant_name"), "Monto: " + pesos(num(p.get("total_amount"))),
                "Fecha: " + when, "Estado: " + ("REFUNDED".equals(p.get("status")) ? "Devuelto" : "Aprobado"),
                "Operación: " + p.get("bank_payment_id")};
        java.awt.FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(font);
        int width = 360;
        for (String line : lines) {
            width = Math.max(width, metrics.stringWidth(line) + 32);
        }
        BufferedImage image = new BufferedImage(width, 260, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, 260);
        g.setColor(new Color(0x1A3C8F));
        g.fillRect(0, 0, width, 44);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
        g.drawString("Comprobante de pago con QR", 16, 29);
        g.setColor(new Color(0x212121));
        g.setFont(font);
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 16, 84 + i * 34);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** "$ 16.320,10", as the app's receipts print amounts. */
    private static String pesos(double amount) {
        String s = String.format(java.util.Locale.ROOT, "%,.2f", amount);
        return "$ " + s.replace(",", "_").replace(".", ",").replace("_", ".");
    }

    /**
     * Reads an EMV merchant QR (TLV: two-digit tag, two-digit length, value): 59 merchant name,
     * 54 amount (absent: an open QR, the payer types it), 62 terminal, 63 CRC. Null if malformed.
     */
    static Map<String, Object> readQr(String text) {
        if (text == null || !text.startsWith("000201")) {
            return null;
        }
        // Tags are read flat and none is checked in this stub: tag 63's CRC is kept but never
        // compared with the payload, and tag 62's whole value becomes the terminal, whereas the
        // EMV merchant QR standard makes 63 a CRC-16 over the preceding text and 62 a template of
        // nested sub-fields.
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

    /** The CVV the app encrypted with the key of crypto/pem (3 or 4 digits), or null. */
    private static String decryptCvv(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, RSA.getPrivate());
            String cvv = new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
            return cvv.matches("\\d{3,4}") ? cvv : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The customer's payable account a payment names: by its cbu_hash, its account_id or its CBU. */
    private static Account findAccount(Customer c, String id, String cbu) {
        for (Account a : c.accounts) {
            if (payable(a) && (hash(a).equals(id) || a.idUnico().equals(id) || a.cbu.equals(cbu))) {
                return a;
            }
        }
        return null;
    }

    private static String cardId(Card k) {
        return "card-" + k.lastFour();
    }

    private static Card card(Customer c, String cardId) {
        for (Card k : c.cards) {
            if (cardId(k).equals(cardId)) {
                return k;
            }
        }
        return null;
    }

    private static int cardColour(Card k) {
        return k.kind == Card.Kind.CREDIT ? 0x1A3C8F : 0x00695C;
    }

    private static Map<String, Object> cardJson(Card k) {
        String brand = k.kind == Card.Kind.DEBIT ? "maestro" : k.brand.toLowerCase(java.util.Locale.ROOT);
        return Json.obj("card_id", cardId(k), "bin", k.number.substring(0, 6), "last_digits", k.lastFour(),
                "expiry", k.expiry.format(DateTimeFormatter.ofPattern("MM/yy")), "card_issuer", brand,
                "card_brand", brand, "bank", "Banco del Sur", "expired", k.expiry.isBefore(java.time.LocalDate.now()),
                "card_type", k.kind.name(), "from", "BANK", "category", "CLASSIC", "segment", "PERSONAL",
                "card_account_id", k.accountNumber, "is_favourite", false, "card_color", String.format("#%06X", cardColour(k)),
                "cvv_type", "ENCRYPTED", "card_art", Json.obj("active", true, "force", false),
                "bank_logo", dataUri(0xFF1A3C8F), "issuer_logo", dataUri(0xFFFFFFFF), "issuer_background_logo", dataUri(0xFF0D2A66));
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
