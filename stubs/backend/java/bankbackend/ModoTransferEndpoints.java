// Stands in for the bank's backend: sending money to a phone contact through the wallet (the
// customer's accounts, which contacts use the wallet, the recipient check and the transfer).
package bankbackend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A phone number "uses the wallet" when it belongs to a customer of the stand-in (digits compared
 * by their last ten). Answers are wrapped in "Response" as the app's parsers read them; the
 * paths the app looks up by key are announced at login.
 */
public class ModoTransferEndpoints implements Endpoints {

    static final String ACCOUNTS = "controller/ModoTransferController/getClientAccounts";
    static final String CONTACTS = "controller/ModoContactosV3/contactosConModo";
    static final String VALIDATE = "controller/ModoContactosV3/validarContactoUnico";
    static final String CONFIRM = "controller/ModoTransferController/confirmTransfer";

    private static int transferSeq;

    @Override
    public void register(Routes routes) {
        routes.announce("endpointGetClientAccounts", ACCOUNTS);
        routes.announce("endpointContactos", CONTACTS);
        routes.announce("endpointValidacionContactoUnico", VALIDATE);
        routes.announce("endpointConfirmTransfer", CONFIRM);
        routes.any(ACCOUNTS, this::accounts);
        routes.any(CONTACTS, this::walletContacts);
        routes.any(VALIDATE, this::validate);
        routes.any("controller/ModoContactosV3/suggestedContacts", this::suggested);
        routes.any("controller/ModoTransferController/initConfirmTransfer", this::transfer);
        routes.any(CONFIRM, this::transfer);
    }

    /** The ten-digit national number: without +54 9, the trunk 0, or the mobile 15 after a 2-4 digit area code. */
    static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("[^0-9]", "").replaceFirst("^549?", "").replaceFirst("^0", "");
        d = d.length() == 12 ? d.replaceFirst("^([0-9]{2,4}?)15", "$1") : d;
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    static Customer walletUser(String phone) {
        String d = digits(phone);
        if (d.isEmpty()) return null;
        for (Customer c : Bank.get().customers) {
            if (c.phone != null && digits(c.phone).equals(d)) return c;
        }
        return null;
    }

    static String hash(String cbu) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(cbu.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) sb.append(String.format("%02x", h[i]));
        return sb.toString();
    }

    static Object wrap(boolean success, Object payload) {
        return Json.obj("Response", Json.obj("success", success, "payload", payload));
    }

    private void accounts(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        ex.sendJson(200, wrap(true, Json.obj("accounts", accountList(c))));
    }

    /** The customer's peso accounts; the favourite is the chosen one, else the first. */
    static List<Object> accountList(Customer c) throws Exception {
        List<Object> list = new ArrayList<>();
        boolean first = c.walletFavouriteCbu == null;
        for (Account a : c.accounts) {
            if (!Account.PESOS.equals(a.currency)) continue;
            first = first || a.cbu.equals(c.walletFavouriteCbu);
            list.add(Json.obj("currencyType", "ARS", "cbuHash", hash(a.cbu), "balance", a.balance().toPlainString(),
                    "availableMoney", a.balance().toPlainString(), "cbu", a.cbu, "caption", a.productDescription() + " " + a.number,
                    "accountNumber", a.number, "status", "ACTIVE", "fullAccountNumber", a.idUnico(),
                    "productDesc", a.productDescription(), "favorite", first,
                    "accountType", Account.CAJA_DE_AHORRO.equals(a.type) ? "CA" : "CC"));
            first = false;
        }
        return list;
    }

    /** modoContactos: {"telefonos": [...]}; answers the numbers that use the wallet. */
    private void walletContacts(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        Object sent = Json.parse(ex.param("modoContactos"));
        List<Object> found = new ArrayList<>();
        if (sent instanceof Map && ((Map<?, ?>) sent).get("telefonos") instanceof List) {
            for (Object phone : (List<?>) ((Map<?, ?>) sent).get("telefonos")) {
                Customer u = walletUser(String.valueOf(phone));
                if (u != null && u != c) found.add(String.valueOf(phone));
            }
        }
        ex.sendJson(200, wrap(true, Json.obj("telefonos", found)));
    }

    private void validate(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        String phone = ex.param("phoneNumber");
        Customer u = walletUser(phone);
        boolean registered = u != null && u != c;
        ex.sendJson(200, wrap(true, Json.obj("registered", registered, "name", registered ? u.firstName : "",
                "surname", registered ? u.lastName : "", "phoneNumber", phone)));
    }

    /** Wallet users among the customer's own contacts, numbers in the international form "+549...". */
    private void suggested(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        List<Object> list = new ArrayList<>();
        for (Contact k : c.contacts) {
            Customer u = walletUser(k.phone);
            if (u != null && u != c) {
                list.add(Json.obj("firstName", u.firstName, "lastName", " " + u.lastName, "phoneNumber", "+549" + digits(k.phone)));
            }
        }
        ex.sendJson(200, wrap(true, Json.obj("suggestedContacts", list)));
    }

    static Object error(String code, String message) {
        return Json.obj("Response", Json.obj("success", false, "error", Json.obj("code", code, "message", message, "tracking", "bk")));
    }

    /** With the soft token's code, debits the account chosen by cbuHash and credits the recipient's first peso account. */
    private void transfer(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        Account from = null;
        for (Account a : c.accounts) {
            if (hash(a.cbu).equals(ex.param("cbuHash"))) from = a;
        }
        Customer to = walletUser(ex.param("receiverPhoneNumber"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(ex.param("amount").replace(",", "."));
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        if (!NativoMoreEndpoints.tokenOk(c, ex.param("token"))) {
            ex.sendJson(200, error("INVALID_TOKEN", "El código del token no es válido."));
            return;
        }
        if (from == null || to == null || to == c) {
            ex.sendJson(200, error("INVALID_DESTINATION", "No pudimos validar el destino."));
            return;
        }
        if (amount.signum() <= 0 || from.balance().compareTo(amount) < 0) {
            ex.sendJson(200, error("EVALUATE_LIMIT_TRANSFER", "Saldo insuficiente."));
            return;
        }
        Account target = null;
        for (Account a : to.accounts) {
            if (Account.PESOS.equals(a.currency) && target == null) target = a;
        }
        String number;
        synchronized (ModoTransferEndpoints.class) {
            number = String.format("%08d", ++transferSeq);
        }
        LocalDateTime now = LocalDateTime.now();
        from.book(amount.negate(), "Transferencia a " + to.fullName(), number, now);
        if (target != null) {
            target.book(amount, "Transferencia de " + c.fullName(), number, now);
        }
        String receiverCbu = target != null ? target.cbu : "";
        ex.sendJson(200, wrap(true, Json.obj("transactionNumber", number, "receiverId", to.documentNumber,
                "reason", ex.param("category"), "controlNumber", "C" + number,
                "dateTime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")), "amount", amount.toPlainString(),
                "initTransfer", Json.obj("currencyType", "ARS", "amount", amount.toPlainString(),
                        "receiverName", to.firstName + " " + to.lastName, "receiverCBU", receiverCbu, "transactionId", number))));
    }
}
