/*
 * Implements the token service by turning the module's request objects into broker request beans,
 * sending them through a BrokerServiceCaller to the broker URL from the backend properties, and
 * mapping the replies back. procesarTokenMailSms asks the broker to deliver a token by SMS or
 * email and returns the seed and prefix from the reply in a TokenDto. verificarTokenIndividuos
 * sends a seed, prefix and token value back in the same fields so the broker can check them. The
 * properties loader is the only per-instance state; getInstance hands out one lazily created
 * shared instance.
 */
package ar.com.bp.token.impl.broker;

import ar.com.bp.BrokerServiceCaller;
import ar.com.bp.BrokerServiceCallerException;
import ar.com.bp.comun.modelo.MetodoEnvio;
import ar.com.bp.comun.modelo.TokenDto;
import ar.com.bp.properties.loader.CanalesBackendPropertiesLoader;
import ar.com.bp.properties.loader.PropertiesLoaderException;
import ar.com.bp.token.TokenService;
import ar.com.bp.token.TokenServiceException;
import ar.com.bp.token.modelo.ProcesarTokenMailSmsRq;
import ar.com.bp.token.modelo.ProcesarTokenMailSmsRs;
import ar.com.bp.token.modelo.VerificarTokenIndividuosRq;
import ar.com.bp.token.modelo.VerificarTokenIndividuosRs;
import ar.com.bp.utils.TelefonoCelular.TelefonoCelularUtils;

import net.solsalio.cmm.services.processtokenemailsms.rq.v0.ContactPhone;
import net.solsalio.cmm.services.processtokenemailsms.rq.v0.ElectronicsContact;
import net.solsalio.cmm.services.processtokenemailsms.rq.v0.ProcessTokenEmailSmsRequest;
import net.solsalio.cmm.services.processtokenemailsms.rq.v0.SecurityItem;
import net.solsalio.cmm.services.processtokenemailsms.rq.v0.SmsProvider;
import net.solsalio.cmm.services.processtokenemailsms.rs.v0.ProcessTokenEmailSmsResponse;
import net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rq.v0.Customer;
import net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rq.v0.Generic;
import net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rq.v0.IdentificationType;
import net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rq.v0.Token;
import net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rq.v0.TokenType;
import net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rq.v0.VerifyTokenValuePersonalBankingRequest;
import net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rs.v0.VerifyTokenValuePersonalBankingResponse;

public class TokenServiceImplBroker extends TokenService {

	
	private static final org.apache.log4j.Logger LOG = org.apache.log4j.Logger.getLogger(TokenServiceImplBroker.class.getName());
	
	/**
	 * Stays null when construction fails, so a later getInstance call tries to build the instance
	 * again.
	 */
	private static TokenServiceImplBroker instance=null;
	/**
	 * Set once in the constructor; both broker calls read the broker URL from it on every request.
	 */
	private CanalesBackendPropertiesLoader canalesBackendPropertiesLoader;

	/**
	 * Returns null rather than throwing when the properties cannot be loaded, so callers must
	 * check the result before use.
	 */
	public static TokenService getInstance() {
		if (instance == null)
			try {
				instance = new TokenServiceImplBroker();
			} catch (PropertiesLoaderException e) {
				LOG.error("Error en TokenService", e);
				e.printStackTrace();
				return null;
			}
		return instance;
	}

	public TokenServiceImplBroker() throws PropertiesLoaderException{
		// A PropertiesLoaderException from the loader escapes the constructor; getInstance catches
		// it and logs it.
		this.canalesBackendPropertiesLoader = new CanalesBackendPropertiesLoader(false, "config.path");
	}
	
	@Override
	public VerificarTokenIndividuosRs verificarTokenIndividuos(VerificarTokenIndividuosRq rq) throws TokenServiceException {
		VerifyTokenValuePersonalBankingResponse response;
		BrokerServiceCaller<VerifyTokenValuePersonalBankingRequest, VerifyTokenValuePersonalBankingResponse> brokerServiceCaller = null;
		brokerServiceCaller = new BrokerServiceCaller<VerifyTokenValuePersonalBankingRequest, VerifyTokenValuePersonalBankingResponse>();

		VerifyTokenValuePersonalBankingRequest request = new VerifyTokenValuePersonalBankingRequest();
		Customer customer = new Customer();
		customer.setName("customer");
		customer.setIdentificationNumber(rq.getNumeroDocumento());
		IdentificationType tipodoc = new IdentificationType();
		// The document type mnemonic comes from getName() of the request's document type.
		tipodoc.setMnemonic(rq.getTipoDocumento().getName());
		customer.setIdentificationType(tipodoc);
		request.setCustomer(customer);
		Token token = new Token();
		
		token.setName("token");
		// The token value and its prefix travel together; the prefix goes in the token type's
		// internal values, the same field procesarTokenMailSms reads the prefix from in the
		// broker's reply.
		token.setValue(rq.getTokenDto().getValor());
		TokenType tokenValueType = new TokenType();
		tokenValueType.setInternalValues(rq.getTokenDto().getPrefijo());
		token.setTokenType(tokenValueType);
		request.setToken(token);
		TokenType tokenType = new TokenType();
		tokenType.setName("tokenType");
		// Same fixed token type mnemonic that procesarTokenMailSms sends.
		tokenType.setMnemonic("5");
		request.setTokenType(tokenType);
		Generic generic = new Generic();
		Generic.Seed seed = new Generic.Seed();
		// The seed sent back here is the one procesarTokenMailSms takes from the reply's generic
		// seed, typed by the fully qualified String class name.
		seed.setValue(rq.getTokenDto().getSemilla());
		seed.setType("java.lang.String");
		generic.setSeed(seed);
		request.setGeneric(generic);

		try {
			// The channel and client id from the request go with every broker call; the broker
			// exception's message is reused for the wrapping TokenServiceException.
			response = brokerServiceCaller.call(this.canalesBackendPropertiesLoader.getUrlBroker(), rq.getCanal(), request, rq.getIdCliente());
		} catch (BrokerServiceCallerException e) {
			e.printStackTrace();
			throw new TokenServiceException(e.getMessage(), e);
		}
		if (response != null) {
			return new VerificarTokenIndividuosRs(true);
		} else {
			return new VerificarTokenIndividuosRs(false);
		}
	}

	@Override
	public ProcesarTokenMailSmsRs procesarTokenMailSms(ProcesarTokenMailSmsRq rq) throws TokenServiceException {
		ProcessTokenEmailSmsResponse response;
		BrokerServiceCaller<ProcessTokenEmailSmsRequest, ProcessTokenEmailSmsResponse> brokerServiceCaller = null;
		brokerServiceCaller = new BrokerServiceCaller<ProcessTokenEmailSmsRequest, ProcessTokenEmailSmsResponse>();

		ProcessTokenEmailSmsRequest request = new ProcessTokenEmailSmsRequest();
		net.solsalio.cmm.services.processtokenemailsms.rq.v0.Customer customer = new net.solsalio.cmm.services.processtokenemailsms.rq.v0.Customer();
		customer.setNameAttribute("customer");
		customer.setName(rq.getNombreCompleto());
		customer.setIdentificationNumber(rq.getNumeroDocumento());
		net.solsalio.cmm.services.processtokenemailsms.rq.v0.IdentificationType tipodoc = new net.solsalio.cmm.services.processtokenemailsms.rq.v0.IdentificationType();
		tipodoc.setMnemonic(rq.getTipoDocumento().name());
		customer.setIdentificationType(tipodoc);

		// A null delivery method throws NullPointerException here; any value other than SMS is
		// handled as email.
		if (rq.getMetodoEnvio().equals(MetodoEnvio.SMS)) {
			ContactPhone contacCel = new ContactPhone();
			// The phone number is set only when present, but the carrier is always read, so a null
			// carrier fails on name().
			if(rq.getNumeroCelular()!=null)
				contacCel.setPhoneNumber(TelefonoCelularUtils.getNumeroCelularCompletoToken(rq.getNumeroCelular()));
			SmsProvider celular = new SmsProvider();
			celular.setMnemonic(rq.getCompaniaCelular().name());
			contacCel.setSmsProvider(celular);
			customer.setContactCellphone(contacCel);
		} else {
			ElectronicsContact mail = new ElectronicsContact();
			mail.setEmailAddressComplete(rq.getEmail());
			customer.setElectronicsContact(mail);
		}

		request.setCustomer(customer);
		net.solsalio.cmm.services.processtokenemailsms.rq.v0.TokenType tokenType = new net.solsalio.cmm.services.processtokenemailsms.rq.v0.TokenType();
		tokenType.setName("tokenType");
		tokenType.setMnemonic("5");
		request.setTokenType(tokenType);
		SecurityItem securityItem = new SecurityItem();
		securityItem.setName("securityItem");
		// The requested functionality is carried as the security item's short description.
		securityItem.setShortDesc(rq.getFuncionalidad());
		request.setSecurityItem(securityItem);
		net.solsalio.cmm.services.processtokenemailsms.rq.v0.Generic generic = new net.solsalio.cmm.services.processtokenemailsms.rq.v0.Generic();
		net.solsalio.cmm.services.processtokenemailsms.rq.v0.Generic.DeliveryType deliveryType = new net.solsalio.cmm.services.processtokenemailsms.rq.v0.Generic.DeliveryType();
		deliveryType.setType("java.lang.String");
		// The delivery method's getName() value is sent as the delivery type, next to the branch
		// above that picks the contact data.
		deliveryType.setValue(rq.getMetodoEnvio().getName());
		generic.setDeliveryType(deliveryType);
		request.setGeneric(generic);

		try {
			response = brokerServiceCaller.call(this.canalesBackendPropertiesLoader.getUrlBroker(), rq.getCanal(), request, rq.getIdCliente());
		} catch (BrokerServiceCallerException e) {
			e.printStackTrace();
			throw new TokenServiceException(e.getMessage(), e);
		}
		// When the response, its generic part or its token type is null, the matching TokenDto
		// fields stay unset, and a null response still yields a result with an empty TokenDto.
		TokenDto tokenDto = new TokenDto();
		if (response != null) {
			if (response.getGeneric() != null) {
				tokenDto.setSemilla(response.getGeneric().getSeed().getValue());
			}
			if (response.getToken() != null && response.getToken().getTokenType() != null) {
				tokenDto.setPrefijo(response.getToken().getTokenType().getInternalValues());
			}
			return new ProcesarTokenMailSmsRs(tokenDto);
		} else {
			return new ProcesarTokenMailSmsRs(tokenDto);
		}
	}

}
