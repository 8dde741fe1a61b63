// Stands in for the bank's backend: the in-memory state of the backend stand-in (seeded by Seed).
package bankbackend;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Customers (with accounts, cards, contacts, adhered services, debts and vouchers), companies,
 * benefits and open sessions. Handlers run on several threads: read and change the state inside
 * {@code synchronized (Bank.get()) { ... }} or through the synchronized methods here.
 */
public final class Bank {

    public static final String COD_CLAVE_INCORRECTA = "100001";
    public static final String COD_CLAVE_BLOQUEADA = "100003";
    public static final String COD_CLAVE_PROVISORIA = "100004";
    public static final String COD_CAMBIAR_CLAVE = "100094";
    public static final int MAX_FAILED_LOGINS = 3;

    private static final Bank INSTANCE = new Bank();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static final class Session {
        public final String id;
        public final Customer customer;
        public final LocalDateTime opened;
        /** Device id the session was opened from (idDispositivo of the login). */
        public final String deviceId;

        Session(String id, Customer customer, LocalDateTime opened, String deviceId) {
            this.id = id;
            this.customer = customer;
            this.opened = opened;
            this.deviceId = deviceId;
        }
    }

    /** A promotion of the home's benefit carousel; its image is img/DM/{id}.IMAGEN. */
    public static final class Benefit {
        public final String id;
        public final String description;
        public final String folder;

        public Benefit(String id, String description, String folder) {
            this.id = id;
            this.description = description;
            this.folder = folder;
        }
    }

    /** The outcome of a login attempt: code null on success (then session is set). */
    public static final class LoginResult {
        public final String code;
        public final String message;
        public final Customer customer;
        public final Session session;

        LoginResult(String code, String message, Customer customer, Session session) {
            this.code = code;
            this.message = message;
            this.customer = customer;
            this.session = session;
        }
    }

    public final List<Customer> customers = new ArrayList<>();
    public final List<Company> companies = new ArrayList<>();
    public final List<Benefit> benefits = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    /** The QR payment module's access tokens issued (CynoRixEndpoints); a reset revokes them. */
    public final java.util.Set<String> modoTokens = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    /** What each phone (by device id) sent to guardarDatosVU: {device_manufacturer, os_version}. */
    public final Map<String, String[]> phones = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private int voucherSeq;

    private Bank() {
        Seed.populate(this);
    }

    public static Bank get() {
        return INSTANCE;
    }

    /** Back to the seed: drops every change and every session. */
    public synchronized void reset() {
        customers.clear();
        companies.clear();
        benefits.clear();
        coupons.clear();
        modoTokens.clear();
        phones.clear();
        sessions.clear();
        voucherSeq = 0;
        Seed.populate(this);
    }

    /** By user name (document type "Usuario", any case) or by document type and number. */
    public synchronized Customer find(String documentType, String documentOrUser) {
        for (Customer c : customers) {
            boolean byUser = "USUARIO".equalsIgnoreCase(documentType);
            if (byUser ? documentOrUser.equalsIgnoreCase(c.userName)
                    : documentType.equalsIgnoreCase(c.documentType) && documentOrUser.equals(c.documentNumber)) {
                return c;
            }
        }
        return null;
    }

    public synchronized Company company(String id) {
        for (Company c : companies) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Checks the password: three wrong ones in a row block it; a right one on a provisional or
     * expired password asks for a change; otherwise records the login and the device and opens a
     * session.
     */
    public synchronized LoginResult login(String documentType, String documentOrUser, String password,
                                          String deviceId, String deviceNickname) {
        Customer c = documentType == null || documentOrUser == null ? null : find(documentType, documentOrUser);
        if (c == null) {
            return new LoginResult(COD_CLAVE_INCORRECTA, "Los datos ingresados son incorrectos.", null, null);
        }
        if (c.blocked) {
            return new LoginResult(COD_CLAVE_BLOQUEADA, "Tu clave está bloqueada. Generá una nueva para ingresar.", c, null);
        }
        if (password == null || !password.equals(c.password)) {
            c.failedLogins++;
            if (c.failedLogins >= MAX_FAILED_LOGINS) {
                c.blocked = true;
                return new LoginResult(COD_CLAVE_BLOQUEADA, "Bloqueamos tu clave por " + MAX_FAILED_LOGINS
                        + " intentos fallidos. Generá una nueva para ingresar.", c, null);
            }
            int left = MAX_FAILED_LOGINS - c.failedLogins;
            return new LoginResult(COD_CLAVE_INCORRECTA, "Los datos ingresados son incorrectos. Te queda"
                    + (left == 1 ? " 1 intento." : "n " + left + " intentos."), c, null);
        }
        c.failedLogins = 0;
        if (c.passwordState == Customer.PasswordState.PROVISIONAL) {
            return new LoginResult(COD_CLAVE_PROVISORIA, "Ingresaste con una clave provisoria. Tenés que cambiarla.", c, null);
        }
        if (c.passwordState == Customer.PasswordState.MUST_CHANGE) {
            return new LoginResult(COD_CAMBIAR_CLAVE, "Tu clave venció. Tenés que cambiarla.", c, null);
        }
        LocalDateTime now = LocalDateTime.now();
        c.previousLogin = c.lastLogin;
        c.lastLogin = now;
        if (deviceId != null && !deviceId.isEmpty()) {
            Customer.Device d = c.device(deviceId);
            if (d == null) {
                c.devices.add(new Customer.Device(deviceId, deviceNickname, now));
            } else if (deviceNickname != null) {
                d.nickname = deviceNickname;
            }
        }
        Session s = new Session(newId(), c, now, deviceId);
        sessions.put(s.id, s);
        return new LoginResult(null, null, c, s);
    }

    public synchronized Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    /** Ends the session; true if it was open. */
    public synchronized int openSessions() {
        return sessions.size();
    }

    public synchronized boolean logout(String id) {
        return id != null && sessions.remove(id) != null;
    }

    /**
     * Pays a debt (or, with debt null, any amount) from an account: the balance goes down, a
     * movement and a voucher are added. Throws IllegalStateException when funds are short or the
     * debt is already paid.
     */
    public synchronized Voucher pay(Customer c, Account from, Debt debt, BigDecimal amount, String description) {
        if (debt != null && debt.isPaid()) {
            throw new IllegalStateException("La deuda ya fue pagada.");
        }
        BigDecimal value = debt != null ? debt.amount : amount;
        if (value == null || value.signum() <= 0) {
            throw new IllegalStateException("El importe debe ser mayor a cero.");
        }
        if (from.balance().compareTo(value) < 0) {
            throw new IllegalStateException("Saldo insuficiente.");
        }
        String number = String.format("%08d", ++voucherSeq);
        LocalDateTime now = LocalDateTime.now();
        from.book(value.negate(), description, number, now);
        Voucher v = new Voucher(number, now, description, value, from, debt);
        if (debt != null) {
            debt.voucher = v;
        }
        c.vouchers.add(v);
        return v;
    }

    private static String newId() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }
}
