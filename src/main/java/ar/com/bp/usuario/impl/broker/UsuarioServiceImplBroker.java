/*
 * Carries out user registration, lookup, password reset and format checks by building a broker
 * request tree for each operation and sending it through a new BrokerServiceCaller to the broker
 * URL from the properties loader. Each public operation copies fields from its request object into
 * the broker's system user, customer, identification type and, where used, country nodes, then
 * reads a boolean flag or a user record from the typed response. Broker call failures are rethrown
 * as UsuarioServiceException, and a null response becomes a false or empty result. A lazily
 * created static instance is shared, and the static date formatter is used only under a lock.
 */
package ar.com.bp.usuario.impl.broker;

import ar.com.bp.BrokerServiceCaller;
import ar.com.bp.BrokerServiceCallerException;
import ar.com.bp.comun.modelo.ClienteDto;
import ar.com.bp.comun.modelo.CompaniaCelular;
import ar.com.bp.comun.modelo.UsuarioDto;
import ar.com.bp.properties.loader.CanalesBackendPropertiesLoader;
import ar.com.bp.properties.loader.PropertiesLoaderException;
import ar.com.bp.usuario.UsuarioService;
import ar.com.bp.usuario.UsuarioServiceException;
import ar.com.bp.usuario.modelo.BlanquearClaveRq;
import ar.com.bp.usuario.modelo.BlanquearClaveRs;
import ar.com.bp.usuario.modelo.BlanquearUsuarioClaveRq;
import ar.com.bp.usuario.modelo.BlanquearUsuarioClaveRs;
import ar.com.bp.usuario.modelo.RecuperarUsuarioRq;
import ar.com.bp.usuario.modelo.RecuperarUsuarioRs;
import ar.com.bp.usuario.modelo.RegistrarNombreUsuarioRq;
import ar.com.bp.usuario.modelo.RegistrarNombreUsuarioRs;
import ar.com.bp.usuario.modelo.RegistrarNuevoUsuarioRq;
import ar.com.bp.usuario.modelo.RegistrarNuevoUsuarioRs;
import ar.com.bp.usuario.modelo.ValidarFormatoClaveRq;
import ar.com.bp.usuario.modelo.ValidarFormatoClaveRs;
import ar.com.bp.usuario.modelo.ValidarNombreUsuarioRq;
import ar.com.bp.usuario.modelo.ValidarNombreUsuarioRs;
import ar.com.bp.usuario.modelo.VerificarUsuarioExistenteRq;
import ar.com.bp.usuario.modelo.VerificarUsuarioExistenteRs;

import java.text.DateFormat;
import java.text.ParseException;

import net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0.ProcessSystemUserAliasRegistrationRequest;
import net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0.ProcessSystemUserAliasRegistrationResponse;
import net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0.ProcessSystemUserAliasRegistrationForCredentialMigrationRequest;
import net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rs.v0.ProcessSystemUserAliasRegistrationForCredentialMigrationResponse;
import net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0.ProcessSystemUserPasswordAliasResetRequest;
import net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rs.v0.ProcessSystemUserPasswordAliasResetResponse;
import net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0.ProcessSystemUserPasswordResetRequest;
import net.solsalio.cmm.services.processsystemuserpasswordreset.rs.v0.ProcessSystemUserPasswordResetResponse;
import net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0.Country;
import net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0.Customer;
import net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0.ElectronicsContact;
import net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0.IdentificationType;
import net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0.ProcessSystemUserPersonalBankingRegistrationRequest;
import net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0.SystemUser;
import net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rs.v0.ProcessSystemUserPersonalBankingRegistrationResponse;
import net.solsalio.cmm.services.verifysystemuseralias.rq.v0.VerifySystemUserAliasRequest;
import net.solsalio.cmm.services.verifysystemuseralias.rs.v0.VerifySystemUserAliasResponse;
import net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0.VerifySystemUserAliasFormatRequest;
import net.solsalio.cmm.services.verifysystemuseraliasformat.rs.v0.VerifySystemUserAliasFormatResponse;
import net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0.VerifySystemUserPasswordFormatRequest;
import net.solsalio.cmm.services.verifysystemuserpasswordformat.rs.v0.VerifySystemUserPasswordFormatResponse;
import net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rq.v0.VerifySystemUserPersonalBankingExistanceRequest;
import net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0.VerifySystemUserPersonalBankingExistanceResponse;

import org.apache.log4j.Logger;

/**
 * Overrides every operation of UsuarioService with a broker-backed version. The only state kept
 * between calls is the properties loader and the shared date formatter.
 */
public class UsuarioServiceImplBroker extends UsuarioService {

    /**
     * Used to log failed construction in getInstance and unparseable last-access dates in
     * verificarUsuarioExistente.
     */
    private static final Logger LOG = Logger.getLogger(UsuarioServiceImplBroker.class.getName());

    /**
     * Holds the cached instance set by getInstance. It stays null if construction failed, so the
     * next getInstance call tries to build it again.
     */
    private static UsuarioServiceImplBroker instance = null;

    /**
     * Long-style date format in the default locale, used to parse the last-access date text.
     * DateFormat is not thread-safe, so each parse runs inside a synchronized block on this
     * object.
     */
    private static DateFormat df = DateFormat.getDateInstance(DateFormat.LONG);

    /**
     * Set once by the constructor and queried for the broker URL on every call, so each operation
     * uses whatever URL the loader reports at that moment.
     */
    private CanalesBackendPropertiesLoader canalesBackendPropertiesLoader;

    /**
     * Returns the cached instance, creating it on first use. If the properties loader fails, the
     * error is logged and printed and null is returned, so callers must check for null.
     */
    public static UsuarioService getInstance() {
        if (instance == null) {
            try {
                instance = new UsuarioServiceImplBroker();
            } catch (PropertiesLoaderException e) {
                UsuarioServiceImplBroker.LOG.error("Error en UsuarioService", e);
                e.printStackTrace();
                return null;
            }
        }

        return instance;
    }

    /**
     * Public, so code that calls it directly gets a separate object that bypasses the instance
     * cached by getInstance. A PropertiesLoaderException from the loader is passed on to the
     * caller.
     */
    public UsuarioServiceImplBroker() throws PropertiesLoaderException {
        this.canalesBackendPropertiesLoader = new CanalesBackendPropertiesLoader(false, "config.path");
    }

    @Override
    public RegistrarNuevoUsuarioRs registrarNuevoUsuario(RegistrarNuevoUsuarioRq rq) throws UsuarioServiceException {
        // A new caller is created for every operation, so no caller state is shared between calls
        // or threads.
        BrokerServiceCaller caller = new BrokerServiceCaller();

        ProcessSystemUserPersonalBankingRegistrationRequest request = new ProcessSystemUserPersonalBankingRegistrationRequest();
        SystemUser user = new SystemUser();
        // Every request built in this class sets the system user name to the fixed text
        // "systemUser". The real login name travels in the userName field.
        user.setName("systemUser");
        user.setPassword(rq.getPassword());
        user.setUserName(rq.getUsername());
        Customer customer = new Customer();
        customer.setIdentificationNumber(rq.getNumeroDocumento());
        IdentificationType type = new IdentificationType();
        // The document type is sent as its enum constant name. A null document type throws
        // NullPointerException here, before any broker call is made.
        type.setMnemonic(rq.getTipoDocumento().name());
        customer.setIdentificationType(type);
        customer.setAutomaticAdherence(false);
        // The broker receives the full name only in the first last-name field, with the first name
        // left empty.
        customer.setFirstName1("");
        customer.setLastName1(rq.getNombreCompleto());
        Country country = new Country();
        // A missing country falls back to "ARG". A request with a country is sent unchanged, so
        // "URY" stays "URY".
        if(rq.getPais() != null) {
            country.setMnemonic(rq.getPais());
        } else {
            country.setMnemonic("ARG");
        }
        customer.setResidenceCode(country);
        ElectronicsContact contact = new ElectronicsContact();
        contact.setEmailAddressComplete(rq.getEmail());
        customer.setElectronicsContact(contact);
        user.setCustomer(customer);
        request.setSystemUser(user);

        ProcessSystemUserPersonalBankingRegistrationResponse response = null;
        try {
            // The broker is called with its URL, the request channel, the request tree and the
            // client id. The reply is cast to the expected response type, so a reply of another
            // type raises ClassCastException, which is not wrapped.
            response = (ProcessSystemUserPersonalBankingRegistrationResponse) caller.call(this.canalesBackendPropertiesLoader.getUrlBroker(), rq.getCanal(),
                    request, rq.getIdCliente());
        } catch (BrokerServiceCallerException e) {
            // The broker failure is printed and rethrown as a service exception that keeps the
            // original message and cause.
            e.printStackTrace();
            throw new UsuarioServiceException(e.getMessage(), e);
        }

        if (response != null) {
            // Success is read from the generic block's result flag. This line expects the generic
            // block and its result to be present whenever a response arrives.
            return new RegistrarNuevoUsuarioRs(response.getGeneric().getResult().isValue());
        }

        // A null response from the caller is reported as an unsuccessful registration rather than
        // as an error.
        return new RegistrarNuevoUsuarioRs(false);

    }

    @Override
    public RegistrarNombreUsuarioRs registrarNombreUsuario(RegistrarNombreUsuarioRq rq) throws UsuarioServiceException {
        BrokerServiceCaller caller = new BrokerServiceCaller();
        ProcessSystemUserAliasRegistrationRequest request = new ProcessSystemUserAliasRegistrationRequest();
        net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0.SystemUser user = new net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0.SystemUser();
        user.setName("systemUser");
        user.setUserName(rq.getUsername());
        net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0.Customer customer = new net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0.Customer();
        customer.setIdentificationNumber(rq.getNumeroDocumento());
        net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0.IdentificationType type = new net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0.IdentificationType();
        type.setMnemonic(rq.getTipoDocumento().name());
        customer.setIdentificationType(type);
        net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0.Country country = new net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0.Country();
        // Unlike registrarNuevoUsuario, the country is not defaulted, so a null pais is sent as
        // null.
        country.setMnemonic(rq.getPais());
        customer.setResidenceCode(country);
        user.setCustomer(customer);
        request.setSystemUser(user);

        ProcessSystemUserAliasRegistrationResponse response = null;
        try {
            response = (ProcessSystemUserAliasRegistrationResponse)caller.call(this.canalesBackendPropertiesLoader.getUrlBroker(), rq.getCanal(),
                    request, rq.getIdCliente());
        } catch (BrokerServiceCallerException e) {
            e.printStackTrace();
            throw new UsuarioServiceException(e.getMessage(), e);
        }
        if (response != null) {
            return new RegistrarNombreUsuarioRs(response.getGeneric().getResult().isValue());
        }
        return new RegistrarNombreUsuarioRs(false);

    }

    @Override
    public VerificarUsuarioExistenteRs verificarUsuarioExistente(VerificarUsuarioExistenteRq rq) throws UsuarioServiceException {
        BrokerServiceCaller caller = new BrokerServiceCaller();
        VerifySystemUserPersonalBankingExistanceRequest request = new VerifySystemUserPersonalBankingExistanceRequest();
        net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rq.v0.SystemUser user = new net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rq.v0.SystemUser();
        user.setName("systemUser");
        net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rq.v0.Customer customer = new net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rq.v0.Customer();
        customer.setIdentificationNumber(rq.getNumeroDocumento());
        net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rq.v0.IdentificationType type = new net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rq.v0.IdentificationType();
        type.setMnemonic(rq.getTipoDocumento().name());
        customer.setIdentificationType(type);
        user.setCustomer(customer);
        request.setSystemUser(user);

        VerifySystemUserPersonalBankingExistanceResponse response = null;
        try {
            response = (VerifySystemUserPersonalBankingExistanceResponse) caller.call(this.canalesBackendPropertiesLoader.getUrlBroker(), rq.getCanal(),
                    request, rq.getIdCliente());
        } catch (BrokerServiceCallerException e) {
            e.printStackTrace();
            throw new UsuarioServiceException(e.getMessage(), e);
        }

        // The DTO is always returned. When the response or its system user is null, every field
        // stays unset rather than an exception being raised.
        UsuarioDto dto = new UsuarioDto();
        if (response != null && response.getSystemUser() != null) {
            dto.setNombreUsuario(response.getSystemUser().getUserName());
            dto.setNombreUsuarioRegistrado(response.getSystemUser().isHasRegisteredUser());
            dto.setPasswordMigrada(response.getSystemUser().isPasswordMigrated());
            try {
                // The last-access date is parsed only when present. A ParseException logs a
                // warning and leaves ultimoLogin unset, while the remaining fields are still
                // filled.
                if (response.getSystemUser().getLastAccessDate() != null) {
                    // The lock makes concurrent calls take turns on the shared formatter.
                    synchronized (df) {
                        dto.setUltimoLogin(df.parse(response.getSystemUser().getLastAccessDate()));
                    }
                }
            } catch (ParseException e) {
                LOG.warn("No se pudo parsear la fecha");
            }
            // The customer block is built only if the broker returned a customer. Its document
            // type and number are copied from the request, not from the response.
            if (response.getSystemUser().getCustomer() != null) {
                ClienteDto clienteDto = new ClienteDto();
                clienteDto.setTipoDocumento(rq.getTipoDocumento());
                clienteDto.setNumeroDocumento(rq.getNumeroDocumento());
                clienteDto.setAceptaTerminosYCondiciones(response.getSystemUser().getCustomer().isSignedTermsAndConditions());
                if (response.getSystemUser().getCustomer().getContactCellphone() != null) {
                    if (response.getSystemUser().getCustomer().getContactCellphone().getSmsProvider() != null) {
                        // The SMS provider mnemonic must match a CompaniaCelular constant name
                        // exactly, case included. Any other text makes valueOf throw
                        // IllegalArgumentException, which this method does not catch.
                        clienteDto.setCompaniaCelular(CompaniaCelular.valueOf(response.getSystemUser().getCustomer().getContactCellphone().getSmsProvider().getMnemonic()));
                    }
                    // The phone number is copied even when no SMS provider was returned, so the
                    // number can be set while the company stays null.
                    clienteDto.setNumeroCelular(response.getSystemUser().getCustomer().getContactCellphone().getPhoneNumber());
                }
                if (response.getSystemUser().getCustomer().getElectronicsContact() != null) {
                    clienteDto.setEmail(response.getSystemUser().getCustomer().getElectronicsContact().getEmailAddressComplete());
                }

                // The customer details are attached only inside this branch, so a user without a
                // customer has a null cliente.
                dto.setCliente(clienteDto);

            }
        }

        return new VerificarUsuarioExistenteRs(dto);
    }

    @Override
    public RecuperarUsuarioRs recuperarUsuario(RecuperarUsuarioRq rq) throws UsuarioServiceException {
        BrokerServiceCaller caller = new BrokerServiceCaller();
        ProcessSystemUserAliasRegistrationForCredentialMigrationRequest request = new ProcessSystemUserAliasRegistrationForCredentialMigrationRequest();
        net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0.SystemUser user = new net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0.SystemUser();
        user.setName("systemUser");
        user.setPassword(rq.getPassword());
        user.setUserName(rq.getUsername());
        net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0.Customer customer = new net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0.Customer();
        customer.setIdentificationNumber(rq.getNumeroDocumento());
        net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0.IdentificationType type = new net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0.IdentificationType();
        type.setMnemonic(rq.getTipoDocumento().name());
        customer.setIdentificationType(type);
        user.setCustomer(customer);
        // Only the system user node is attached to the request. Its customer carries the document
        // data set above.
        request.setSystemUser(user);

        ProcessSystemUserAliasRegistrationForCredentialMigrationResponse response = null;
        try {
            response = (ProcessSystemUserAliasRegistrationForCredentialMigrationResponse)caller.call(this.canalesBackendPropertiesLoader.getUrlBroker(), rq.getCanal(),
                    request, rq.getIdCliente());
        } catch (BrokerServiceCallerException e) {
            e.printStackTrace();
            throw new UsuarioServiceException(e.getMessage(), e);
        }
        if (response != null) {
            // Same result handling as the other operations: generic result flag when a response
            // arrives, false when none does.
            return new RecuperarUsuarioRs(response.getGeneric().getResult().isValue());
        }
        return new RecuperarUsuarioRs(false);
    }

    @Override
    public BlanquearUsuarioClaveRs blanquearUsuarioClave(BlanquearUsuarioClaveRq rq) throws UsuarioServiceException {
        BrokerServiceCaller caller = new BrokerServiceCaller();
        ProcessSystemUserPasswordAliasResetRequest request = new ProcessSystemUserPasswordAliasResetRequest();
        net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0.SystemUser user = new net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0.SystemUser();
        user.setName("systemUser");
        user.setPassword(rq.getPassword());
        user.setUserName(rq.getUsername());
        net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0.Customer customer = new net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0.Customer();
        customer.setIdentificationNumber(rq.getNumeroDocumento());
        net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0.IdentificationType type = new net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0.IdentificationType();
        type.setMnemonic(rq.getTipoDocumento().name());
        customer.setIdentificationType(type);
        user.setCustomer(customer);
        request.setSystemUser(user);

        ProcessSystemUserPasswordAliasResetResponse response = null;
        try {
            response = (ProcessSystemUserPasswordAliasResetResponse) caller.call(this.canalesBackendPropertiesLoader.getUrlBroker(), rq.getCanal(),
                    request, rq.getIdCliente());
        } catch (BrokerServiceCallerException e) {
            e.printStackTrace();
            throw new UsuarioServiceException(e.getMessage(), e);
        }
        if (response != null) {
            return new BlanquearUsuarioClaveRs(response.getGeneric().getResult().isValue());
        }
        // A null broker response is reported as a failed reset.
        return new BlanquearUsuarioClaveRs(false);
    }

    @Override
    public BlanquearClaveRs blanquearClave(BlanquearClaveRq rq) throws UsuarioServiceException {
        BrokerServiceCaller caller = new BrokerServiceCaller();
        ProcessSystemUserPasswordResetRequest request = new ProcessSystemUserPasswordResetRequest();
        net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0.SystemUser user = new net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0.SystemUser();
        user.setName("systemUser");
        user.setPassword(rq.getPassword());
        net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0.Customer customer = new net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0.Customer();
        customer.setIdentificationNumber(rq.getNumeroDocumento());
        net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0.IdentificationType type = new net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0.IdentificationType();
        type.setMnemonic(rq.getTipoDocumento().name());
        customer.setIdentificationType(type);
        user.setCustomer(customer);
        request.setSystemUser(user);

        ProcessSystemUserPasswordResetResponse response = null;
        try {
            response = (ProcessSystemUserPasswordResetResponse) caller.call(this.canalesBackendPropertiesLoader.getUrlBroker(), rq.getCanal(),
                    request, rq.getIdCliente());
        } catch (BrokerServiceCallerException e) {
            e.printStackTrace();
            throw new UsuarioServiceException(e.getMessage(), e);
        }
        if (response != null) {
            // Reads the generic result flag, the same as the other write operations.
            return new BlanquearClaveRs(response.getGeneric().getResult().isValue());
        }
        return new BlanquearClaveRs(false);

    }

    @Override
    public ValidarNombreUsuarioRs validarNombreUsuario(ValidarNombreUsuarioRq rq) throws UsuarioServiceException {
        BrokerServiceCaller caller = new BrokerServiceCaller();
        boolean disponibleNombre = false;
        VerifySystemUserAliasRequest request = new VerifySystemUserAliasRequest();
        net.solsalio.cmm.services.verifysystemuseralias.rq.v0.SystemUser user = new net.solsalio.cmm.services.verifysystemuseralias.rq.v0.SystemUser();
        user.setUserName(rq.getUsername());
        user.setName("systemUser");
        request.setSystemUser(user);

        VerifySystemUserAliasResponse response = null;
        try {
            response = (VerifySystemUserAliasResponse) caller.call(this.canalesBackendPropertiesLoader.getUrlBroker(), rq.getCanal(),
                    request, rq.getIdCliente());
        } catch (BrokerServiceCallerException e) {
            e.printStackTrace();
            throw new UsuarioServiceException(e.getMessage(), e);
        }
        // The verification services report through the generic block's verified flag, not the
        // result flag used by the registration and reset operations. A null response counts as
        // unavailable.
        disponibleNombre = response != null ? response.getGeneric().getVerified().isValue() : false;

        // A fresh caller is used for the second request instead of reusing the first one.
        caller = new BrokerServiceCaller();
        boolean formatoValido = false;
        VerifySystemUserAliasFormatRequest vsuRequest = new VerifySystemUserAliasFormatRequest();
        net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0.SystemUser vsuUser = new net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0.SystemUser();
        vsuUser.setUserName(rq.getUsername());
        net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0.Customer vsuCustomer = new net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0.Customer();
        vsuCustomer.setIdentificationNumber(rq.getNumeroDocumento());
        net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0.IdentificationType vsuType = new net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0.IdentificationType();
        vsuType.setMnemonic(rq.getTipoDocumento().name());
        vsuCustomer.setIdentificationType(vsuType);
        vsuUser.setCustomer(vsuCustomer);
        vsuUser.setName("systemUser");
        // The format check, unlike the availability check, also carries the customer's document.
        // This lets the broker judge the username against that customer.
        vsuRequest.setSystemUser(vsuUser);

        VerifySystemUserAliasFormatResponse vsuResponse = null;
        try {
            vsuResponse = (VerifySystemUserAliasFormatResponse) caller.call(this.canalesBackendPropertiesLoader.getUrlBroker(), rq.getCanal(),
                    vsuRequest, rq.getIdCliente());
        } catch (BrokerServiceCallerException e) {
            e.printStackTrace();
            throw new UsuarioServiceException(e.getMessage(),e);
        }
        // A null format response keeps the initial false. For example, name available and no
        // format reply gives a result of available=true and validFormat=false.
        formatoValido = vsuResponse != null ? vsuResponse.getGeneric().getVerified().isValue() : formatoValido;
        // The two flags are returned separately, so callers can tell a taken name from a badly
        // formatted one.
        return new ValidarNombreUsuarioRs(disponibleNombre, formatoValido);
    }

    @Override
    public ValidarFormatoClaveRs validarFormatoClave(ValidarFormatoClaveRq rq) throws UsuarioServiceException {
        BrokerServiceCaller caller = new BrokerServiceCaller();
        boolean formatoValido = false;
        VerifySystemUserPasswordFormatRequest request = new VerifySystemUserPasswordFormatRequest();
        net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0.SystemUser user = new net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0.SystemUser();
        net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0.Customer customer = new net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0.Customer();
        customer.setIdentificationNumber(rq.getNumeroDocumento());
        net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0.IdentificationType type = new net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0.IdentificationType();
        type.setMnemonic(rq.getTipoDocumento().name());
        customer.setIdentificationType(type);
        user.setCustomer(customer);
        user.setPassword(rq.getPassword());
        user.setName("systemUser");
        // The password is sent in the system user node together with the customer's document, so
        // the check can depend on both.
        request.setSystemUser(user);

        VerifySystemUserPasswordFormatResponse response = null;
        try {
            response = (VerifySystemUserPasswordFormatResponse) caller.call(this.canalesBackendPropertiesLoader.getUrlBroker(), rq.getCanal(),
                    request, rq.getIdCliente());
        } catch (BrokerServiceCallerException e) {
            e.printStackTrace();
            throw new UsuarioServiceException(e.getMessage(), e);
        }

        // The verified flag decides the result, and a null response leaves formatoValido false.
        formatoValido = response != null ? response.getGeneric().getVerified().isValue() : formatoValido;

        return new ValidarFormatoClaveRs(formatoValido);
    }

}
