// Stands in for the bank's backend: a customer held in the backend stand-in's memory.
package bankbackend;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A customer with credentials, security data and products. Guarded by the Bank's lock. */
public final class Customer {

    /** How the stored password stands: usable, provisional (first login) or to be changed. */
    public enum PasswordState { OK, PROVISIONAL, MUST_CHANGE }

    public static final class Device {
        public final String id;
        public String nickname;
        public final LocalDateTime registered;

        public Device(String id, String nickname, LocalDateTime registered) {
            this.id = id;
            this.nickname = nickname;
            this.registered = registered;
        }
    }

    public final int id;
    public final String documentType;
    public final String documentNumber;
    public String userName;
    public String password;
    public PasswordState passwordState = PasswordState.OK;
    public int failedLogins;
    public boolean blocked;
    public final String firstName;
    public final String lastName;
    public String email;
    public String phone;
    /** The mobile line's carrier (companiaCelular), needed to send a code by SMS. */
    public String carrier;
    public final String cuil;
    /** The DNI's process number (número de trámite), 11 digits. */
    public String dniOrder;
    /** Segment sent as tipoCliente, e.g. "INDIVIDUOS", "PREMIUM". */
    public String segment;
    public boolean termsAccepted = true;
    /** Question to answer, in the order they are asked. */
    public final Map<String, String> securityQuestions = new LinkedHashMap<>();
    /** Base32 seed of the soft token, null while no token is activated. */
    public String softTokenSeed;
    /** CBU of the account the wallet pays from by default (null: the first peso account). */
    public String walletFavouriteCbu;
    public final List<Device> devices = new ArrayList<>();
    public LocalDateTime lastLogin;
    public LocalDateTime previousLogin;
    public final List<Account> accounts = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<Contact> contacts = new ArrayList<>();
    public final List<AdheredService> adheredServices = new ArrayList<>();
    public final List<Voucher> vouchers = new ArrayList<>();
    /** Withdrawal codes generated (cash without card). */
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    /** Club points spent on rewards (PointsEndpoints earns them from the debit card's purchases). */
    public int pointsRedeemed;
    /** Insurance policies taken out. */
    public final List<Policy> policies = new ArrayList<>();

    public Customer(int id, String documentType, String documentNumber, String userName, String password,
                    String firstName, String lastName, String cuil) {
        this.id = id;
        this.documentType = documentType;
        this.documentNumber = documentNumber;
        this.userName = userName;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.cuil = cuil;
    }

    /** "LAST, FIRST MIDDLE", the form the app's login screen splits. */
    public String fullName() {
        return lastName + ", " + firstName;
    }

    public String displayName() {
        return firstName + " " + lastName;
    }

    public Account account(String idUnico) {
        for (Account a : accounts) {
            if (a.idUnico().equals(idUnico) || a.number.equals(idUnico) || a.cbu.equals(idUnico)) {
                return a;
            }
        }
        return null;
    }

    public Device device(String deviceId) {
        for (Device d : devices) {
            if (d.id.equals(deviceId)) {
                return d;
            }
        }
        return null;
    }

    public List<Debt> pendingDebts() {
        List<Debt> out = new ArrayList<>();
        for (AdheredService s : adheredServices) {
            for (Debt d : s.debts) {
                if (!d.isPaid()) {
                    out.add(d);
                }
            }
        }
        return out;
    }
}
