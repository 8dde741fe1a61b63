// Stands in for the bank's backend: the seed data of the backend stand-in, all in one place.
package bankbackend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * The customers the stand-in starts with (passwords are 8 characters, as the login screen asks):
 * <pre>
 *   DNI 20123456  user juanperez1  password clave123  accounts in pesos and dollars, debit + VISA + AMEX, debts, token
 *   DNI 27987654  user mariagomez  password abcd1234  one savings account and a debit card (mono-product)
 *   DNI 30555666  user lopezprov   password temp1234  provisional password (login answers 100004)
 *   DNI 33444555  user ruizbloq    password bloq1234  password blocked (login answers 100003)
 * </pre>
 */
final class Seed {

    private Seed() {
    }

    static void populate(Bank bank) {
        LocalDate today = LocalDate.now();
        LocalDateTime now = LocalDateTime.now();

        Company luz = new Company("EDESUR01", "Energía del Sur", "LUZ", "Número de cliente");
        Company gas = new Company("GASPAT02", "Gas Patagónico", "GAS", "Número de cuenta");
        Company agua = new Company("AGUAVA03", "Aguas del Valle", "AGUA", "Número de suministro");
        Company tel = new Company("TELAUS04", "Telefonía Austral", "TELEFONIA", "Número de línea");
        Company movil = new Company("MOVSUR05", "Móvil Sur", "RECARGAS", "Número de celular");
        Company rentas = new Company("RENTAS06", "Rentas Provinciales", "IMPUESTOS", "Partida");
        bank.companies.add(luz);
        bank.companies.add(gas);
        bank.companies.add(agua);
        bank.companies.add(tel);
        bank.companies.add(movil);
        bank.companies.add(rentas);

        bank.benefits.add(new Bank.Benefit("BENEFICIO_SUPERMERCADOS", "20% de ahorro en supermercados los miércoles", "IMG_CARRUSEL_LOGIN"));
        bank.benefits.add(new Bank.Benefit("BENEFICIO_COMBUSTIBLE", "10% de reintegro en combustible", "IMG_CARRUSEL_LOGIN"));
        bank.benefits.add(new Bank.Benefit("BENEFICIO_VIAJES", "6 cuotas sin interés en viajes", "IMG_CARRUSEL_LOGIN"));

        // 1. Several products: the full home.
        Customer juan = new Customer(1, "DNI", "20123456", "juanperez1", "clave123", "JUAN CARLOS", "PEREZ", "20201234569");
        juan.email = "juan.perez@correo.example";
        juan.phone = "1155550101";
        juan.carrier = "Personal";
        juan.dniOrder = "00612345678";
        juan.segment = "INDIVIDUOS";
        juan.securityQuestions.put("¿Cómo se llamaba tu primera mascota?", "firulais");
        juan.securityQuestions.put("¿En qué ciudad naciste?", "viedma");
        juan.softTokenSeed = "JBSWY3DPEHPK3PXPJBSWY3DPEHPK3PXP";
        juan.devices.add(new Customer.Device("a1b2c3d4e5f60718", "Teléfono de Juan", now.minusMonths(8)));
        bank.phones.put("a1b2c3d4e5f60718", new String[]{"samsung", "13"});
        juan.lastLogin = now.minusDays(2).withHour(19).withMinute(42).withSecond(0).withNano(0);
        Account juanCa = account(juan, Account.CAJA_DE_AHORRO, Account.PESOS, 45, "123456789", 0, "0340045108123456789005", "JUAN.PEREZ.CAJA", "150000.00");
        Account juanCc = account(juan, Account.CUENTA_CORRIENTE, Account.PESOS, 45, "223456781", 0, "0340045100223456781007", "JUAN.PEREZ.CC", "20000.00");
        Account juanUsd = account(juan, Account.CAJA_DE_AHORRO, Account.DOLARES, 45, "323456782", 1, "0340045111323456782009", "JUAN.PEREZ.USD", "1000.00");
        juanCa.book(new BigDecimal("285000.00"), "Acreditación de haberes", "HAB0001", now.minusDays(20));
        juanCa.book(new BigDecimal("-45210.30"), "Compra con tarjeta de débito - Supermercado", "POS0001", now.minusDays(12));
        juanCa.book(new BigDecimal("-120000.00"), "Transferencia a MARTINEZ, ANA", "TRF0001", now.minusDays(8));
        juanCa.book(new BigDecimal("-117449.20"), "Extracción cajero automático", "ATM0001", now.minusDays(3));
        juanCc.book(new BigDecimal("5000.00"), "Depósito de cheque", "CHQ0001", now.minusDays(5));
        juanUsd.book(new BigDecimal("250.00"), "Compra de dólares", "FX0001", now.minusDays(15));
        Card juanDebit = new Card(Card.Kind.DEBIT, "Patagonia 24", "5046200012345678", "Tarjeta de Débito", today.minusYears(2), today.plusYears(3).withDayOfMonth(1));
        juanDebit.accountNumber = juanCa.idUnico();
        juanDebit.limitPos = new BigDecimal("500000.00");
        juanDebit.limitPes = new BigDecimal("300000.00");
        juanDebit.limitCash = new BigDecimal("150000.00");
        juan.cards.add(juanDebit);
        juan.cards.add(credit("VISA", "4517570012349876", "VISA GOLD", "0456789012", today, "84560.75", "120.50", "8456.08"));
        juan.cards.add(credit("AMEX", "376612345671005", "AMERICAN EXPRESS", "0987654321", today, "12890.00", "0.00", "1289.00"));
        juan.contacts.add(new Contact("MARTINEZ, ANA", "28111222", "0170099220000012345678", "ANA.MARTINEZ.MP", "Banco del Norte", "1155550202"));
        juan.contacts.add(new Contact("GOMEZ, MARIA LAURA", "27987654", "0340045108423456783001", "MARIA.GOMEZ.CAJA", "Este banco", "1155550303"));
        AdheredService juanLuz = new AdheredService(luz, "00012345", "Luz casa");
        juanLuz.debts.add(new Debt("D0001", juanLuz, "Factura bimestral", new BigDecimal("18450.30"), today.plusDays(7)));
        juanLuz.debts.add(new Debt("D0002", juanLuz, "Factura bimestral anterior", new BigDecimal("16320.10"), today.minusDays(3)));
        AdheredService juanGas = new AdheredService(gas, "778899001", "Gas casa");
        juanGas.debts.add(new Debt("D0003", juanGas, "Factura mensual", new BigDecimal("9876.00"), today.plusDays(12)));
        AdheredService juanTel = new AdheredService(tel, "1143210000", "Teléfono fijo");
        juan.adheredServices.add(juanLuz);
        juan.adheredServices.add(juanGas);
        juan.adheredServices.add(juanTel);
        bank.customers.add(juan);

        // 2. One account and its debit card: a mono-product home.
        Customer maria = new Customer(2, "DNI", "27987654", "mariagomez", "abcd1234", "MARIA LAURA", "GOMEZ", "27279876544");
        maria.email = "maria.gomez@correo.example";
        maria.phone = "1155550303";
        maria.carrier = "Movistar";
        maria.dniOrder = "00698765432";
        maria.segment = "INDIVIDUOS";
        maria.securityQuestions.put("¿Cuál es tu color favorito?", "verde");
        Account mariaCa = account(maria, Account.CAJA_DE_AHORRO, Account.PESOS, 12, "423456783", 0, "0340045108423456783001", "MARIA.GOMEZ.CAJA", "30000.00");
        mariaCa.book(new BigDecimal("12500.00"), "Transferencia de PEREZ, JUAN CARLOS", "TRF0002", now.minusDays(6));
        Card mariaDebit = new Card(Card.Kind.DEBIT, "Patagonia 24", "5046200087654321", "Tarjeta de Débito", today.minusYears(1), today.plusYears(4).withDayOfMonth(1));
        mariaDebit.accountNumber = mariaCa.idUnico();
        mariaDebit.limitPos = new BigDecimal("200000.00");
        mariaDebit.limitPes = new BigDecimal("100000.00");
        mariaDebit.limitCash = new BigDecimal("60000.00");
        maria.cards.add(mariaDebit);
        maria.contacts.add(new Contact("PEREZ, JUAN CARLOS", "20123456", "0340045108123456789005", "JUAN.PEREZ.CAJA", "Este banco", "1155550101"));
        AdheredService mariaAgua = new AdheredService(agua, "5500123", "Agua");
        mariaAgua.debts.add(new Debt("D0004", mariaAgua, "Factura bimestral", new BigDecimal("4520.00"), today.plusDays(4)));
        maria.adheredServices.add(mariaAgua);
        bank.customers.add(maria);
        bank.coupons.add(new Coupon("CUP0001", maria, new BigDecimal("2500.50"), "Mitad de la cena", now.minusDays(1)));

        // 3. First access with a provisional password.
        Customer lopez = new Customer(3, "DNI", "30555666", "lopezprov", "temp1234", "CARLOS", "LOPEZ", "20305556663");
        lopez.email = "carlos.lopez@correo.example";
        lopez.phone = "1155550404";
        lopez.carrier = "Claro";
        lopez.segment = "INDIVIDUOS";
        lopez.passwordState = Customer.PasswordState.PROVISIONAL;
        account(lopez, Account.CAJA_DE_AHORRO, Account.PESOS, 7, "523456784", 0, "0340007108523456784003", "CARLOS.LOPEZ.CAJA", "5000.00");
        bank.customers.add(lopez);

        // 4. Blocked after three wrong passwords.
        Customer ruiz = new Customer(4, "DNI", "33444555", "ruizbloq", "bloq1234", "SOFIA", "RUIZ", "27334445556");
        ruiz.email = "sofia.ruiz@correo.example";
        ruiz.phone = "1155550505";
        ruiz.carrier = "Personal";
        ruiz.segment = "INDIVIDUOS";
        ruiz.blocked = true;
        ruiz.failedLogins = Bank.MAX_FAILED_LOGINS;
        account(ruiz, Account.CAJA_DE_AHORRO, Account.PESOS, 7, "623456785", 0, "0340007108623456785005", "SOFIA.RUIZ.CAJA", "800.00");
        bank.customers.add(ruiz);
    }

    private static Account account(Customer c, String type, String currency, int branch, String number, int sub,
                                   String cbu, String alias, String opening) {
        Account a = new Account(type, currency, branch, number, sub, cbu, alias, new BigDecimal(opening));
        c.accounts.add(a);
        return a;
    }

    private static Card credit(String brand, String number, String name, String cardAccount, LocalDate today,
                               String pesos, String dolares, String minimum) {
        Card c = new Card(Card.Kind.CREDIT, brand, number, name, today.minusYears(3), today.plusYears(2).withDayOfMonth(1));
        c.accountNumber = cardAccount;
        c.balancePesos = new BigDecimal(pesos);
        c.balanceDolares = new BigDecimal(dolares);
        c.minimumPayment = new BigDecimal(minimum);
        c.dueDate = today.plusDays(9);
        return c;
    }
}
