// Stand-in for the bank's SOAP service broker: the in-memory state (customers, users, security
// questions, tokens, accounts, quotes, cards) and the rules each broker service applies to it.
package brokerbackend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.solsalio.cmm.services.metadata.v2.Metadata;

import net.solsalio.cmm.services.massiveselectaccount.rq.v0.MassiveSelectAccountRequest;
import net.solsalio.cmm.services.massiveselectaccount.rs.v0.MassiveSelectAccountResponse;
import net.solsalio.cmm.services.massiveselectquestion.rq.v0.MassiveSelectQuestionRequest;
import net.solsalio.cmm.services.massiveselectquestion.rs.v0.MassiveSelectQuestionResponse;
import net.solsalio.cmm.services.massiveselectquotationbycurrencies.rq.v0.MassiveSelectQuotationByCurrenciesRequest;
import net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0.MassiveSelectQuotationByCurrenciesResponse;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.ProcessCreditCardAccountPaymentAndEmailRequest;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0.ProcessCreditCardAccountPaymentAndEmailResponse;
import net.solsalio.cmm.services.processquotationsimulation.rq.v0.ProcessQuotationSimulationRequest;
import net.solsalio.cmm.services.processquotationsimulation.rs.v0.ProcessQuotationSimulationResponse;
import net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0.ProcessSystemUserAliasRegistrationRequest;
import net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0.ProcessSystemUserAliasRegistrationForCredentialMigrationRequest;
import net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0.ProcessSystemUserPasswordAliasResetRequest;
import net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0.ProcessSystemUserPasswordResetRequest;
import net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0.ProcessSystemUserPersonalBankingRegistrationRequest;
import net.solsalio.cmm.services.processtokenemailsms.rq.v0.ProcessTokenEmailSmsRequest;
import net.solsalio.cmm.services.processtokenemailsms.rs.v0.ProcessTokenEmailSmsResponse;
import net.solsalio.cmm.services.verifyanswer.rq.v0.Answer;
import net.solsalio.cmm.services.verifyanswer.rq.v0.VerifyAnswerRequest;
import net.solsalio.cmm.services.verifycustomeractiveduc.rq.v0.VerifyCustomerActiveDucRequest;
import net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0.VerifyCustomerActiveDucResponse;
import net.solsalio.cmm.services.verifysystemuseralias.rq.v0.VerifySystemUserAliasRequest;
import net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0.VerifySystemUserAliasFormatRequest;
import net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0.VerifySystemUserPasswordFormatRequest;
import net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rq.v0.VerifySystemUserPersonalBankingExistanceRequest;
import net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0.VerifySystemUserPersonalBankingExistanceResponse;
import net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rq.v0.VerifyTokenValuePersonalBankingRequest;
import net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rs.v0.VerifyTokenValuePersonalBankingResponse;

public class BrokerServicios {

    /** A refusal of the broker: answered as an errors list with this cmmCode and cmmMsg. */
    public static class Rechazo extends Exception {
        final String codigo;

        public Rechazo(String codigo, String mensaje) {
            super(mensaje);
            this.codigo = codigo;
        }
    }

    public static class Usuario {
        public String userName;
        public String password;
        public boolean registrado;
        public boolean passwordMigrada;
        public Date ultimoAcceso;
    }

    public static class Cuenta {
        public String operationId;
        public String producto;
        public String moneda;
        public BigDecimal saldo;
    }

    public static class Tarjeta {
        public String marca;
        public String numero;
        public String cuenta;
        public BigDecimal saldoPesos;
        public BigDecimal saldoDolares;
    }

    public static class Cliente {
        public String tipoDocumento;
        public String numeroDocumento;
        public String nombre;
        public String email;
        public String celular;
        public String companiaCelular;
        public boolean activo = true;
        public boolean aceptaTyC;
        public boolean adhesionAutomatica;
        public Usuario usuario;
        /** mnemonic -> question text; answers are yes/no. */
        public final Map<String, String> preguntas = new LinkedHashMap<>();
        public final Map<String, Boolean> respuestas = new LinkedHashMap<>();
        public int respuestasFallidas;
        public final List<Cuenta> cuentas = new ArrayList<>();
        public final List<Tarjeta> tarjetas = new ArrayList<>();
    }

    static class TokenEmitido {
        String documento;
        String prefijo;
        String valor;
        long vence;
        boolean usado;
    }

    public static final int MAX_RESPUESTAS_FALLIDAS = 3;
    public static final long VIGENCIA_TOKEN_MS = 5 * 60 * 1000;

    private final List<Cliente> clientes = new CopyOnWriteArrayList<>();
    /** currency -> {buy, sell} */
    private final Map<String, BigDecimal[]> cotizaciones = new LinkedHashMap<>();
    private final Map<String, TokenEmitido> tokens = new LinkedHashMap<>();
    /** SMS and mails the broker sent, newest last ("SMS 1155550000: ..." / "MAIL a@b.c: ..."). */
    private final List<String> enviados = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long referencia = 880000;

    public BrokerServicios() {
        Cliente c = new Cliente();
        c.tipoDocumento = "DNI";
        c.numeroDocumento = "20123456";
        c.nombre = "Ana Gomez";
        c.email = "ana.gomez@correo.example";
        c.celular = "1155550123";
        c.companiaCelular = "CLARO";
        c.aceptaTyC = true;
        c.usuario = new Usuario();
        c.usuario.userName = "anagomez";
        c.usuario.password = "Clave2580";
        c.usuario.registrado = true;
        c.usuario.ultimoAcceso = new Date(1709251200000L);
        c.preguntas.put("P01", "Tuvo un auto antes de los 25 anios?");
        c.respuestas.put("P01", true);
        c.preguntas.put("P02", "Vivio en el exterior?");
        c.respuestas.put("P02", false);
        c.cuentas.add(cuenta("4512345", "SAVING_ACCOUNT", "ARS", "150000.00"));
        c.cuentas.add(cuenta("4598765", "SAVING_ACCOUNT", "USD", "820.50"));
        Tarjeta t = new Tarjeta();
        t.marca = "VISA";
        t.numero = "4509123412341234";
        t.cuenta = "7700112233";
        t.saldoPesos = new BigDecimal("48250.75");
        t.saldoDolares = new BigDecimal("12.30");
        c.tarjetas.add(t);
        clientes.add(c);

        Cliente n = new Cliente();
        n.tipoDocumento = "DNI";
        n.numeroDocumento = "30987654";
        n.nombre = "Bruno Diaz";
        n.email = "bruno.diaz@correo.example";
        n.celular = "(011) 15-4444-3322";
        n.companiaCelular = "PERSONAL";
        n.adhesionAutomatica = true;
        n.preguntas.put("P03", "Tiene hijos?");
        n.respuestas.put("P03", true);
        n.cuentas.add(cuenta("5600011", "CURRENT_ACCOUNT", "ARS", "9000.00"));
        clientes.add(n);

        cotizaciones.put("USD", new BigDecimal[] { new BigDecimal("980.50"), new BigDecimal("1020.50") });
        cotizaciones.put("EUR", new BigDecimal[] { new BigDecimal("1050.00"), new BigDecimal("1110.00") });
        cotizaciones.put("BRL", new BigDecimal[] { new BigDecimal("180.25"), new BigDecimal("205.75") });
    }

    private static Cuenta cuenta(String id, String producto, String moneda, String saldo) {
        Cuenta k = new Cuenta();
        k.operationId = id;
        k.producto = producto;
        k.moneda = moneda;
        k.saldo = new BigDecimal(saldo);
        return k;
    }

    public List<Cliente> getClientes() {
        return clientes;
    }

    public List<String> getEnviados() {
        return enviados;
    }

    public Map<String, BigDecimal[]> getCotizaciones() {
        return cotizaciones;
    }

    Object atender(String servicio, Object rq, Metadata md) throws Rechazo {
        synchronized (this) {
            switch (servicio) {
            case "verifyCustomerActiveDuc": return verifyCustomerActiveDuc((VerifyCustomerActiveDucRequest) rq);
            case "verifySystemUserAlias": return verifySystemUserAlias((VerifySystemUserAliasRequest) rq);
            case "verifySystemUserAliasFormat": return verifySystemUserAliasFormat((VerifySystemUserAliasFormatRequest) rq);
            case "verifySystemUserPasswordFormat": return verifySystemUserPasswordFormat((VerifySystemUserPasswordFormatRequest) rq);
            case "verifySystemUserPersonalBankingExistance": return verifyExistance((VerifySystemUserPersonalBankingExistanceRequest) rq);
            case "processSystemUserPersonalBankingRegistration": return registration((ProcessSystemUserPersonalBankingRegistrationRequest) rq);
            case "processSystemUserAliasRegistration": return aliasRegistration((ProcessSystemUserAliasRegistrationRequest) rq);
            case "processSystemUserAliasRegistrationForCredentialMigration": return migration((ProcessSystemUserAliasRegistrationForCredentialMigrationRequest) rq);
            case "processSystemUserPasswordAliasReset": return passwordAliasReset((ProcessSystemUserPasswordAliasResetRequest) rq);
            case "processSystemUserPasswordReset": return passwordReset((ProcessSystemUserPasswordResetRequest) rq);
            case "massiveSelectQuestion": return massiveSelectQuestion((MassiveSelectQuestionRequest) rq);
            case "verifyAnswer": return verifyAnswer((VerifyAnswerRequest) rq);
            case "processTokenEmailSms": return processTokenEmailSms((ProcessTokenEmailSmsRequest) rq);
            case "verifyTokenValuePersonalBanking": return verifyToken((VerifyTokenValuePersonalBankingRequest) rq);
            case "massiveSelectAccount": return massiveSelectAccount((MassiveSelectAccountRequest) rq);
            case "massiveSelectQuotationByCurrencies": return quotations((MassiveSelectQuotationByCurrenciesRequest) rq);
            case "processQuotationSimulation": return simulation((ProcessQuotationSimulationRequest) rq);
            case "processCreditCardAccountPaymentAndEmail": return cardPayment((ProcessCreditCardAccountPaymentAndEmailRequest) rq);
            default: throw new Rechazo("BRK-404", "Servicio no disponible: " + servicio);
            }
        }
    }

    // ---------------------------------------------------------------- customers and users

    private Cliente cliente(String tipo, String numero) throws Rechazo {
        for (Cliente c : clientes) {
            if (c.tipoDocumento.equals(tipo) && c.numeroDocumento.equals(numero)) {
                return c;
            }
        }
        throw new Rechazo("CLI-01", "El documento " + tipo + " " + numero + " no pertenece a un cliente del banco");
    }

    private Cliente conUsuario(String tipo, String numero) throws Rechazo {
        Cliente c = cliente(tipo, numero);
        if (c.usuario == null || !c.usuario.registrado) {
            throw new Rechazo("USR-01", "El cliente no tiene usuario de banca personal");
        }
        return c;
    }

    private boolean aliasLibre(String alias, Cliente propio) {
        for (Cliente c : clientes) {
            if (c != propio && c.usuario != null && alias != null && alias.equalsIgnoreCase(c.usuario.userName)) {
                return false;
            }
        }
        return true;
    }

    /** 6 to 20 letters, digits, dots or underscores, beginning with a letter; never the document. */
    static boolean aliasValido(String alias, String documento) {
        return alias != null && alias.matches("[A-Za-z][A-Za-z0-9._]{5,19}") && !alias.contains(documento == null ? "\u0000" : documento);
    }

    /** 8 to 20 letters and digits, at least one of each, no run of more than 3 ascending digits, not the document. */
    static boolean claveValida(String clave, String documento) {
        if (clave == null || !clave.matches("[A-Za-z0-9]{8,20}") || !clave.matches(".*[A-Za-z].*") || !clave.matches(".*[0-9].*")) {
            return false;
        }
        if (documento != null && clave.contains(documento)) {
            return false;
        }
        int ascendentes = 1;
        for (int i = 1; i < clave.length(); i++) {
            char a = clave.charAt(i - 1), b = clave.charAt(i);
            ascendentes = Character.isDigit(a) && Character.isDigit(b) && b == a + 1 ? ascendentes + 1 : 1;
            if (ascendentes > 3) {
                return false;
            }
        }
        return true;
    }

    private Object verifyCustomerActiveDuc(VerifyCustomerActiveDucRequest rq) throws Rechazo {
        Cliente c = cliente(rq.getCustomer().getIdentificationType().getMnemonic(),
                rq.getCustomer().getCustomerIdentification().getIdentificationNumber());
        if (!c.activo) {
            throw new Rechazo("CLI-02", "El cliente no se encuentra activo");
        }
        net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0.Customer cu = new net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0.Customer();
        cu.setNameAttribute("customer");
        cu.setName(c.nombre);
        cu.setSignedTermsAndConditions(c.aceptaTyC);
        cu.setAutomaticAdherence(c.adhesionAutomatica);
        net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0.ContactPhone cel = new net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0.ContactPhone();
        cel.setPhoneNumber(c.celular);
        net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0.SmsProvider sp = new net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0.SmsProvider();
        sp.setMnemonic(c.companiaCelular);
        cel.setSmsProvider(sp);
        cu.setContactCellphone(cel);
        net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0.ElectronicsContact ec = new net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0.ElectronicsContact();
        ec.setEmailAddressComplete(c.email);
        cu.setElectronicsContact(ec);
        if (c.usuario != null) {
            net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0.SystemUser su = new net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0.SystemUser();
            su.setUserName(c.usuario.userName);
            su.setHasRegisteredUser(c.usuario.registrado);
            su.setPasswordMigrated(c.usuario.passwordMigrada);
            su.setLastAccessDate(fecha(c.usuario.ultimoAcceso));
            cu.setSystemUser(su);
        }
        VerifyCustomerActiveDucResponse rs = new VerifyCustomerActiveDucResponse();
        rs.setCustomer(cu);
        return rs;
    }

    /** Dates go out in the LONG style of this machine's default locale. */
    private static String fecha(Date d) {
        return d == null ? null : DateFormat.getDateInstance(DateFormat.LONG).format(d);
    }

    private Object verifySystemUserAlias(VerifySystemUserAliasRequest rq) {
        net.solsalio.cmm.services.verifysystemuseralias.rs.v0.Generic g = new net.solsalio.cmm.services.verifysystemuseralias.rs.v0.Generic();
        net.solsalio.cmm.services.verifysystemuseralias.rs.v0.Generic.Verified v = new net.solsalio.cmm.services.verifysystemuseralias.rs.v0.Generic.Verified();
        v.setValue(aliasLibre(rq.getSystemUser().getUserName(), null));
        g.setVerified(v);
        net.solsalio.cmm.services.verifysystemuseralias.rs.v0.VerifySystemUserAliasResponse rs = new net.solsalio.cmm.services.verifysystemuseralias.rs.v0.VerifySystemUserAliasResponse();
        rs.setGeneric(g);
        return rs;
    }

    private Object verifySystemUserAliasFormat(VerifySystemUserAliasFormatRequest rq) {
        net.solsalio.cmm.services.verifysystemuseraliasformat.rs.v0.Generic g = new net.solsalio.cmm.services.verifysystemuseraliasformat.rs.v0.Generic();
        net.solsalio.cmm.services.verifysystemuseraliasformat.rs.v0.Generic.Verified v = new net.solsalio.cmm.services.verifysystemuseraliasformat.rs.v0.Generic.Verified();
        v.setValue(aliasValido(rq.getSystemUser().getUserName(), rq.getSystemUser().getCustomer().getIdentificationNumber()));
        g.setVerified(v);
        net.solsalio.cmm.services.verifysystemuseraliasformat.rs.v0.VerifySystemUserAliasFormatResponse rs = new net.solsalio.cmm.services.verifysystemuseraliasformat.rs.v0.VerifySystemUserAliasFormatResponse();
        rs.setGeneric(g);
        return rs;
    }

    private Object verifySystemUserPasswordFormat(VerifySystemUserPasswordFormatRequest rq) {
        net.solsalio.cmm.services.verifysystemuserpasswordformat.rs.v0.Generic g = new net.solsalio.cmm.services.verifysystemuserpasswordformat.rs.v0.Generic();
        net.solsalio.cmm.services.verifysystemuserpasswordformat.rs.v0.Generic.Verified v = new net.solsalio.cmm.services.verifysystemuserpasswordformat.rs.v0.Generic.Verified();
        v.setValue(claveValida(rq.getSystemUser().getPassword(), rq.getSystemUser().getCustomer().getIdentificationNumber()));
        g.setVerified(v);
        net.solsalio.cmm.services.verifysystemuserpasswordformat.rs.v0.VerifySystemUserPasswordFormatResponse rs = new net.solsalio.cmm.services.verifysystemuserpasswordformat.rs.v0.VerifySystemUserPasswordFormatResponse();
        rs.setGeneric(g);
        return rs;
    }

    private Object verifyExistance(VerifySystemUserPersonalBankingExistanceRequest rq) throws Rechazo {
        Cliente c = cliente(rq.getSystemUser().getCustomer().getIdentificationType().getMnemonic(),
                rq.getSystemUser().getCustomer().getIdentificationNumber());
        net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0.SystemUser su = new net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0.SystemUser();
        su.setName("systemUser");
        su.setHasRegisteredUser(c.usuario != null && c.usuario.registrado);
        su.setPasswordMigrated(c.usuario != null && c.usuario.passwordMigrada);
        if (c.usuario != null) {
            su.setUserName(c.usuario.userName);
            su.setLastAccessDate(fecha(c.usuario.ultimoAcceso));
        }
        net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0.Customer cu = new net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0.Customer();
        cu.setName(c.nombre);
        cu.setSignedTermsAndConditions(c.aceptaTyC);
        cu.setAutomaticAdherence(c.adhesionAutomatica);
        net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0.ContactPhone cel = new net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0.ContactPhone();
        cel.setPhoneNumber(c.celular);
        net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0.SmsProvider sp = new net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0.SmsProvider();
        sp.setMnemonic(c.companiaCelular);
        cel.setSmsProvider(sp);
        cu.setContactCellphone(cel);
        net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0.ElectronicsContact ec = new net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0.ElectronicsContact();
        ec.setEmailAddressComplete(c.email);
        cu.setElectronicsContact(ec);
        su.setCustomer(cu);
        VerifySystemUserPersonalBankingExistanceResponse rs = new VerifySystemUserPersonalBankingExistanceResponse();
        rs.setSystemUser(su);
        return rs;
    }

    private void altaUsuario(Cliente c, String alias, String clave) throws Rechazo {
        if (!aliasValido(alias, c.numeroDocumento)) {
            throw new Rechazo("USR-04", "El nombre de usuario no cumple el formato");
        }
        if (!aliasLibre(alias, c)) {
            throw new Rechazo("USR-05", "El nombre de usuario ya esta en uso");
        }
        if (clave != null && !claveValida(clave, c.numeroDocumento)) {
            throw new Rechazo("USR-06", "La clave no cumple el formato");
        }
    }

    private Object registration(ProcessSystemUserPersonalBankingRegistrationRequest rq) throws Rechazo {
        net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0.SystemUser su = rq.getSystemUser();
        Cliente c = cliente(su.getCustomer().getIdentificationType().getMnemonic(), su.getCustomer().getIdentificationNumber());
        if (c.usuario != null && c.usuario.registrado) {
            throw new Rechazo("USR-03", "El cliente ya tiene usuario de banca personal");
        }
        altaUsuario(c, su.getUserName(), su.getPassword());
        c.usuario = new Usuario();
        c.usuario.userName = su.getUserName();
        c.usuario.password = su.getPassword();
        c.usuario.registrado = true;
        c.usuario.ultimoAcceso = new Date();
        if (su.getCustomer().getElectronicsContact() != null && su.getCustomer().getElectronicsContact().getEmailAddressComplete() != null) {
            c.email = su.getCustomer().getElectronicsContact().getEmailAddressComplete();
        }
        net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rs.v0.Generic g = new net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rs.v0.Generic();
        net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rs.v0.Generic.Result r = new net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rs.v0.Generic.Result();
        r.setValue(true);
        g.setResult(r);
        net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rs.v0.ProcessSystemUserPersonalBankingRegistrationResponse rs = new net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rs.v0.ProcessSystemUserPersonalBankingRegistrationResponse();
        rs.setGeneric(g);
        return rs;
    }

    private Object aliasRegistration(ProcessSystemUserAliasRegistrationRequest rq) throws Rechazo {
        net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0.SystemUser su = rq.getSystemUser();
        Cliente c = conUsuario(su.getCustomer().getIdentificationType().getMnemonic(), su.getCustomer().getIdentificationNumber());
        altaUsuario(c, su.getUserName(), null);
        c.usuario.userName = su.getUserName();
        net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0.Generic g = new net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0.Generic();
        net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0.Generic.Result r = new net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0.Generic.Result();
        r.setValue(true);
        g.setResult(r);
        net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0.ProcessSystemUserAliasRegistrationResponse rs = new net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0.ProcessSystemUserAliasRegistrationResponse();
        rs.setGeneric(g);
        return rs;
    }

    private Object migration(ProcessSystemUserAliasRegistrationForCredentialMigrationRequest rq) throws Rechazo {
        net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0.SystemUser su = rq.getSystemUser();
        Cliente c = cliente(su.getCustomer().getIdentificationType().getMnemonic(), su.getCustomer().getIdentificationNumber());
        altaUsuario(c, su.getUserName(), su.getPassword());
        if (c.usuario == null) {
            c.usuario = new Usuario();
        }
        c.usuario.userName = su.getUserName();
        c.usuario.password = su.getPassword();
        c.usuario.registrado = true;
        c.usuario.passwordMigrada = true;
        c.usuario.ultimoAcceso = new Date();
        net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rs.v0.Generic g = new net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rs.v0.Generic();
        net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rs.v0.Generic.Result r = new net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rs.v0.Generic.Result();
        r.setValue(true);
        g.setResult(r);
        net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rs.v0.ProcessSystemUserAliasRegistrationForCredentialMigrationResponse rs = new net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rs.v0.ProcessSystemUserAliasRegistrationForCredentialMigrationResponse();
        rs.setGeneric(g);
        return rs;
    }

    private Object passwordAliasReset(ProcessSystemUserPasswordAliasResetRequest rq) throws Rechazo {
        net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0.SystemUser su = rq.getSystemUser();
        Cliente c = conUsuario(su.getCustomer().getIdentificationType().getMnemonic(), su.getCustomer().getIdentificationNumber());
        altaUsuario(c, su.getUserName(), su.getPassword());
        c.usuario.userName = su.getUserName();
        c.usuario.password = su.getPassword();
        net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rs.v0.Generic g = new net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rs.v0.Generic();
        net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rs.v0.Generic.Result r = new net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rs.v0.Generic.Result();
        r.setValue(true);
        g.setResult(r);
        net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rs.v0.ProcessSystemUserPasswordAliasResetResponse rs = new net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rs.v0.ProcessSystemUserPasswordAliasResetResponse();
        rs.setGeneric(g);
        return rs;
    }

    private Object passwordReset(ProcessSystemUserPasswordResetRequest rq) throws Rechazo {
        net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0.SystemUser su = rq.getSystemUser();
        Cliente c = conUsuario(su.getCustomer().getIdentificationType().getMnemonic(), su.getCustomer().getIdentificationNumber());
        if (!claveValida(su.getPassword(), c.numeroDocumento)) {
            throw new Rechazo("USR-06", "La clave no cumple el formato");
        }
        if (su.getPassword().equals(c.usuario.password)) {
            throw new Rechazo("USR-07", "La clave nueva debe ser distinta de la actual");
        }
        c.usuario.password = su.getPassword();
        net.solsalio.cmm.services.processsystemuserpasswordreset.rs.v0.Generic g = new net.solsalio.cmm.services.processsystemuserpasswordreset.rs.v0.Generic();
        net.solsalio.cmm.services.processsystemuserpasswordreset.rs.v0.Generic.Result r = new net.solsalio.cmm.services.processsystemuserpasswordreset.rs.v0.Generic.Result();
        r.setValue(true);
        g.setResult(r);
        net.solsalio.cmm.services.processsystemuserpasswordreset.rs.v0.ProcessSystemUserPasswordResetResponse rs = new net.solsalio.cmm.services.processsystemuserpasswordreset.rs.v0.ProcessSystemUserPasswordResetResponse();
        rs.setGeneric(g);
        return rs;
    }

    // ---------------------------------------------------------------- security questions

    private Object massiveSelectQuestion(MassiveSelectQuestionRequest rq) throws Rechazo {
        Cliente c = cliente(rq.getCustomer().getIdentificationType().getMnemonic(), rq.getCustomer().getIdentificationNumber());
        if (c.respuestasFallidas >= MAX_RESPUESTAS_FALLIDAS) {
            throw new Rechazo("PRE-03", "Preguntas de seguridad bloqueadas");
        }
        net.solsalio.cmm.services.massiveselectquestion.rs.v0.Collection col = new net.solsalio.cmm.services.massiveselectquestion.rs.v0.Collection();
        col.setName("questions");
        for (Map.Entry<String, String> p : c.preguntas.entrySet()) {
            net.solsalio.cmm.services.massiveselectquestion.rs.v0.Question q = new net.solsalio.cmm.services.massiveselectquestion.rs.v0.Question();
            q.setMnemonic(p.getKey());
            q.setShortDesc(p.getValue());
            col.getQuestion().add(q);
        }
        MassiveSelectQuestionResponse rs = new MassiveSelectQuestionResponse();
        rs.setCollection(col);
        return rs;
    }

    /** All of the customer's questions answered right gives true; a wrong set counts toward the block. */
    private Object verifyAnswer(VerifyAnswerRequest rq) throws Rechazo {
        Cliente c = cliente(rq.getCustomer().getIdentificationType().getMnemonic(), rq.getCustomer().getIdentificationNumber());
        if (c.respuestasFallidas >= MAX_RESPUESTAS_FALLIDAS) {
            throw new Rechazo("PRE-03", "Preguntas de seguridad bloqueadas");
        }
        int correctas = 0;
        for (Answer a : rq.getCollection().getAnswer()) {
            Boolean esperada = c.respuestas.get(a.getQuestion().getMnemonic());
            if (esperada == null) {
                throw new Rechazo("PRE-02", "Pregunta " + a.getQuestion().getMnemonic() + " no asignada al cliente");
            }
            if (esperada == "S".equals(a.getValue())) {
                correctas++;
            }
        }
        boolean ok = correctas == c.respuestas.size() && correctas == rq.getCollection().getAnswer().size();
        c.respuestasFallidas = ok ? 0 : c.respuestasFallidas + 1;
        net.solsalio.cmm.services.verifyanswer.rs.v0.Generic g = new net.solsalio.cmm.services.verifyanswer.rs.v0.Generic();
        net.solsalio.cmm.services.verifyanswer.rs.v0.Generic.Result r = new net.solsalio.cmm.services.verifyanswer.rs.v0.Generic.Result();
        r.setValue(ok);
        g.setResult(r);
        net.solsalio.cmm.services.verifyanswer.rs.v0.VerifyAnswerResponse rs = new net.solsalio.cmm.services.verifyanswer.rs.v0.VerifyAnswerResponse();
        rs.setGeneric(g);
        return rs;
    }

    // ---------------------------------------------------------------- tokens

    private Object processTokenEmailSms(ProcessTokenEmailSmsRequest rq) throws Rechazo {
        net.solsalio.cmm.services.processtokenemailsms.rq.v0.Customer cu = rq.getCustomer();
        Cliente c = cliente(cu.getIdentificationType().getMnemonic(), cu.getIdentificationNumber());
        TokenEmitido t = new TokenEmitido();
        t.documento = c.numeroDocumento;
        t.prefijo = "" + (char) ('A' + random.nextInt(26)) + (char) ('A' + random.nextInt(26));
        t.valor = String.format("%06d", random.nextInt(1000000));
        t.vence = System.currentTimeMillis() + VIGENCIA_TOKEN_MS;
        String semilla = Long.toHexString(random.nextLong());
        String texto = "Su codigo para " + (rq.getSecurityItem() != null ? rq.getSecurityItem().getShortDesc() : "operar") + " es " + t.prefijo + "-" + t.valor;
        if (cu.getContactCellphone() != null) {
            String numero = cu.getContactCellphone().getPhoneNumber();
            if (numero == null || !numero.matches("[0-9]{10}")) {
                throw new Rechazo("TOK-03", "Numero de celular invalido: " + numero);
            }
            enviados.add("SMS " + numero + " (" + cu.getContactCellphone().getSmsProvider().getMnemonic() + "): " + texto);
        } else if (cu.getElectronicsContact() != null && cu.getElectronicsContact().getEmailAddressComplete() != null
                && cu.getElectronicsContact().getEmailAddressComplete().contains("@")) {
            enviados.add("MAIL " + cu.getElectronicsContact().getEmailAddressComplete() + ": " + texto);
        } else {
            throw new Rechazo("TOK-04", "No hay celular ni correo para enviar el token");
        }
        tokens.put(semilla, t);
        net.solsalio.cmm.services.processtokenemailsms.rs.v0.Generic g = new net.solsalio.cmm.services.processtokenemailsms.rs.v0.Generic();
        net.solsalio.cmm.services.processtokenemailsms.rs.v0.Generic.Seed s = new net.solsalio.cmm.services.processtokenemailsms.rs.v0.Generic.Seed();
        s.setValue(semilla);
        s.setType("java.lang.String");
        g.setSeed(s);
        net.solsalio.cmm.services.processtokenemailsms.rs.v0.Token tk = new net.solsalio.cmm.services.processtokenemailsms.rs.v0.Token();
        tk.setName("token");
        net.solsalio.cmm.services.processtokenemailsms.rs.v0.TokenType tt = new net.solsalio.cmm.services.processtokenemailsms.rs.v0.TokenType();
        tt.setInternalValues(t.prefijo);
        tk.setTokenType(tt);
        ProcessTokenEmailSmsResponse rs = new ProcessTokenEmailSmsResponse();
        rs.setGeneric(g);
        rs.setToken(tk);
        return rs;
    }

    private Object verifyToken(VerifyTokenValuePersonalBankingRequest rq) throws Rechazo {
        TokenEmitido t = rq.getGeneric() != null && rq.getGeneric().getSeed() != null ? tokens.get(rq.getGeneric().getSeed().getValue()) : null;
        if (t == null || t.usado || System.currentTimeMillis() > t.vence) {
            throw new Rechazo("TOK-01", "Token inexistente o vencido");
        }
        if (!t.documento.equals(rq.getCustomer().getIdentificationNumber()) || !t.prefijo.equals(rq.getToken().getTokenType().getInternalValues())
                || !t.valor.equals(rq.getToken().getValue())) {
            throw new Rechazo("TOK-02", "Token invalido");
        }
        t.usado = true;
        VerifyTokenValuePersonalBankingResponse rs = new VerifyTokenValuePersonalBankingResponse();
        net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rs.v0.Token tk = new net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rs.v0.Token();
        tk.setName("token");
        tk.setValue(t.valor);
        rs.setToken(tk);
        return rs;
    }

    // ---------------------------------------------------------------- accounts, quotes and cards

    private Object massiveSelectAccount(MassiveSelectAccountRequest rq) throws Rechazo {
        Cliente c = cliente(rq.getCustomerIdentification().getIdentificationType().getMnemonic(),
                rq.getCustomerIdentification().getIdentificationNumber());
        net.solsalio.cmm.services.massiveselectaccount.rs.v0.Collection col = new net.solsalio.cmm.services.massiveselectaccount.rs.v0.Collection();
        col.setName("accounts");
        for (Cuenta k : c.cuentas) {
            net.solsalio.cmm.services.massiveselectaccount.rs.v0.Account a = new net.solsalio.cmm.services.massiveselectaccount.rs.v0.Account();
            a.setOperationId(k.operationId);
            a.setBalanceToday(k.saldo.doubleValue());
            net.solsalio.cmm.services.massiveselectaccount.rs.v0.Product p = new net.solsalio.cmm.services.massiveselectaccount.rs.v0.Product();
            p.setMnemonic(k.producto);
            a.setProduct(p);
            net.solsalio.cmm.services.massiveselectaccount.rs.v0.Currency m = new net.solsalio.cmm.services.massiveselectaccount.rs.v0.Currency();
            m.setMnemonic(k.moneda);
            a.setCurrency(m);
            col.getAccount().add(a);
        }
        MassiveSelectAccountResponse rs = new MassiveSelectAccountResponse();
        rs.setCollection(col);
        return rs;
    }

    private Object quotations(MassiveSelectQuotationByCurrenciesRequest rq) throws Rechazo {
        String moneda = rq.getQuotation().getCurrency().getMnemonic();
        BigDecimal[] q = cotizaciones.get(moneda);
        if (q == null) {
            throw new Rechazo("COT-01", "No hay cotizacion para la moneda " + moneda);
        }
        net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0.Quotation qr = new net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0.Quotation();
        net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0.Currency cur = new net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0.Currency();
        cur.setMnemonic(moneda);
        qr.setCurrency(cur);
        qr.setQuotBuy(q[0].doubleValue());
        qr.setQuotSale(q[1].doubleValue());
        qr.setDateFrom(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0.Collection col = new net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0.Collection();
        col.setName("quotations");
        col.getQuotation().add(qr);
        MassiveSelectQuotationByCurrenciesResponse rs = new MassiveSelectQuotationByCurrenciesResponse();
        rs.setCollection(col);
        return rs;
    }

    /**
     * Buying (C) is priced at a currency's sell rate and selling (V) at its buy rate; the rate the
     * channel sends must be one of those in force. Answers the peso amount.
     */
    private Object simulation(ProcessQuotationSimulationRequest rq) throws Rechazo {
        boolean compra = "C".equals(rq.getGeneric().getOperation().getValue());
        BigDecimal monto = rq.getGeneric().getAmount().getValue();
        Double tasa = rq.getQuotation().getQuotFixed();
        if (monto == null || monto.signum() <= 0) {
            throw new Rechazo("COT-03", "El monto a simular debe ser positivo");
        }
        boolean vigente = false;
        for (BigDecimal[] q : cotizaciones.values()) {
            vigente |= tasa != null && (compra ? q[1] : q[0]).compareTo(BigDecimal.valueOf(tasa)) == 0;
        }
        if (!vigente) {
            throw new Rechazo("COT-02", "La cotizacion " + tasa + " no esta vigente para " + (compra ? "compra" : "venta"));
        }
        net.solsalio.cmm.services.processquotationsimulation.rs.v0.Generic g = new net.solsalio.cmm.services.processquotationsimulation.rs.v0.Generic();
        net.solsalio.cmm.services.processquotationsimulation.rs.v0.Generic.Amount a = new net.solsalio.cmm.services.processquotationsimulation.rs.v0.Generic.Amount();
        a.setValue(monto.multiply(BigDecimal.valueOf(tasa)).setScale(2, RoundingMode.HALF_UP));
        g.setAmount(a);
        net.solsalio.cmm.services.processquotationsimulation.rs.v0.Generic.ResultCode rc = new net.solsalio.cmm.services.processquotationsimulation.rs.v0.Generic.ResultCode();
        rc.setValue("0");
        g.setResultCode(rc);
        ProcessQuotationSimulationResponse rs = new ProcessQuotationSimulationResponse();
        rs.setGeneric(g);
        return rs;
    }

    /** Debits the account by its total, lowers the card's balances and mails the receipt. */
    private Object cardPayment(ProcessCreditCardAccountPaymentAndEmailRequest rq) throws Rechazo {
        Cliente c = cliente(rq.getCustomer().getIdentificationType().getMnemonic(), rq.getCustomer().getIdentificationNumber());
        net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.CreditCardAccount cca = rq.getCreditCardAccount();
        Tarjeta t = null;
        for (Tarjeta k : c.tarjetas) {
            if (k.numero.equals(cca.getCreditCardNumber()) && k.marca.equals(cca.getBrand().getMnemonic())) {
                t = k;
            }
        }
        if (t == null) {
            throw new Rechazo("TC-01", "La tarjeta no pertenece al cliente");
        }
        Cuenta cuenta = null;
        for (Cuenta k : c.cuentas) {
            if (k.operationId.equals(cca.getAccount().getOperationId()) && k.moneda.equals(cca.getAccount().getCurrency().getMnemonic())) {
                cuenta = k;
            }
        }
        if (cuenta == null) {
            throw new Rechazo("TC-02", "La cuenta a debitar no pertenece al cliente");
        }
        BigDecimal importe = cca.getAccount().getTotalAmount();
        if (importe == null || importe.signum() <= 0) {
            throw new Rechazo("TC-03", "El importe a debitar debe ser positivo");
        }
        if (cuenta.saldo.compareTo(importe) < 0) {
            throw new Rechazo("TC-04", "Saldo insuficiente en la cuenta a debitar");
        }
        cuenta.saldo = cuenta.saldo.subtract(importe);
        if (cca.getTotalPaymentAmount() != null) {
            t.saldoPesos = t.saldoPesos.subtract(BigDecimal.valueOf(cca.getTotalPaymentAmount()));
        }
        if (cca.getTotalPaymentAmountUsd() != null) {
            t.saldoDolares = t.saldoDolares.subtract(BigDecimal.valueOf(cca.getTotalPaymentAmountUsd()));
        }
        String ref = String.valueOf(++referencia);
        if (rq.getEmail() != null && rq.getEmail().getToAddresses() != null) {
            enviados.add("MAIL " + rq.getEmail().getToAddresses() + ": Pago de tarjeta " + t.marca + " por " + importe.toPlainString()
                    + " " + cuenta.moneda + ", referencia " + ref);
        }
        net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0.Generic g = new net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0.Generic();
        net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0.Generic.ResultCode rc = new net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0.Generic.ResultCode();
        rc.setValue("0");
        g.setResultCode(rc);
        net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0.Generic.ResultString rstr = new net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0.Generic.ResultString();
        rstr.setValue("Pago registrado");
        g.setResultString(rstr);
        net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0.DataExecutionTransaction det = new net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0.DataExecutionTransaction();
        det.setName("dataExecutionTransaction");
        det.setCoreReferenceNumber(ref);
        ProcessCreditCardAccountPaymentAndEmailResponse rs = new ProcessCreditCardAccountPaymentAndEmailResponse();
        rs.setGeneric(g);
        rs.setDataExecutionTransaction(det);
        return rs;
    }
}
