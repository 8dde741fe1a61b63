/*
 * Checks a customer by sending a verify-customer request, built from document type and number, to
 * the broker and mapping the reply into a ClienteDto. The broker URL comes from properties loaded
 * when the shared instance is created. The channel and customer id travel with the call. Missing
 * reply parts leave the matching DTO fields unset, so a result is returned unless the broker call
 * fails.
 */
package ar.com.bp.cliente.imp.broker;

import ar.com.bp.BrokerServiceCaller;
import ar.com.bp.BrokerServiceCallerException;
import ar.com.bp.cliente.ClienteService;
import ar.com.bp.cliente.ClienteServiceException;
import ar.com.bp.cliente.modelo.VerificarClienteActivoRq;
import ar.com.bp.cliente.modelo.VerificarClienteActivoRs;
import ar.com.bp.comun.modelo.ClienteDto;
import ar.com.bp.comun.modelo.CompaniaCelular;
import ar.com.bp.comun.modelo.UsuarioDto;
import ar.com.bp.properties.loader.CanalesBackendPropertiesLoader;
import ar.com.bp.properties.loader.PropertiesLoaderException;

import java.text.DateFormat;
import java.text.ParseException;

import net.solsalio.cmm.services.verifycustomeractiveduc.rq.v0.Customer;
import net.solsalio.cmm.services.verifycustomeractiveduc.rq.v0.CustomerIdentification;
import net.solsalio.cmm.services.verifycustomeractiveduc.rq.v0.IdentificationType;
import net.solsalio.cmm.services.verifycustomeractiveduc.rq.v0.VerifyCustomerActiveDucRequest;
import net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0.VerifyCustomerActiveDucResponse;

import org.apache.log4j.Logger;

public class ClienteServiceImplBroker extends ClienteService {
	
	private static final Logger LOG = Logger.getLogger(ClienteServiceImplBroker.class.getName());

	private static ClienteServiceImplBroker instance = null;
	private CanalesBackendPropertiesLoader canalesBackendPropertiesLoader;
    /**
     * Shared parser using the default locale's long date style. DateFormat is not thread-safe,
     * hence the synchronized block around parse.
     */
    private static DateFormat df = DateFormat.getDateInstance(DateFormat.LONG);

	public ClienteServiceImplBroker() throws PropertiesLoaderException {
		canalesBackendPropertiesLoader = new CanalesBackendPropertiesLoader(false, "config.path");
	}

	public static ClienteService getInstance() {
		try {
			if (null == instance)
				instance = new ClienteServiceImplBroker();
		} catch (PropertiesLoaderException e) {
			LOG.error("Error en ClienteService", e);
			e.printStackTrace();
			// A configuration failure is logged and reported as null; instance stays null, so the
			// next call retries construction.
			return null;
		}
		return instance;
	}

	@Override
	public VerificarClienteActivoRs verificarClienteActivo(VerificarClienteActivoRq verificarClienteActivoRq) throws ClienteServiceException {
		
		VerifyCustomerActiveDucResponse verifyCustomerActiveDucResponse = null;
		
		BrokerServiceCaller brokerServiceCaller = new BrokerServiceCaller();
		
		VerifyCustomerActiveDucRequest request = new VerifyCustomerActiveDucRequest();
		
		Customer cliente = new Customer();
		
		CustomerIdentification customerIdentification = new CustomerIdentification();
		customerIdentification.setIdentificationNumber(verificarClienteActivoRq.getNumeroDocumento());
		cliente.setCustomerIdentification(customerIdentification);
		
		IdentificationType identificationType = new IdentificationType();
		// The document type's name() is sent as the identification mnemonic.
		identificationType.setMnemonic(verificarClienteActivoRq.getTipoDocumento().name());
		cliente.setIdentificationType(identificationType);
		
		cliente.setName("customer");
		
		request.setCustomer(cliente);
		
		try {
			verifyCustomerActiveDucResponse = (VerifyCustomerActiveDucResponse) brokerServiceCaller.call(canalesBackendPropertiesLoader.getUrlBroker(), 
																										 verificarClienteActivoRq.getCanal(), 
																										 request, 
																										 verificarClienteActivoRq.getIdCliente());
		} catch (BrokerServiceCallerException e) {
			e.printStackTrace();
			// Broker failures become ClienteServiceException with the broker message and cause; no
			// partial DTO is returned.
			throw new ClienteServiceException(e.getMessage(), e);
		}
		
		
		// Se arma el dto del cliente
		ClienteDto clienteDto = new ClienteDto();
		
		// With no response or no customer, a ClienteDto with every field unset is still wrapped
		// and returned.
		if (verifyCustomerActiveDucResponse != null && verifyCustomerActiveDucResponse.getCustomer() != null) {
			
			// Country is always "ARG". Document type and number are echoed from the request, not
			// read from the reply.
			clienteDto.setPais("ARG");
			clienteDto.setTipoDocumento(verificarClienteActivoRq.getTipoDocumento());
			clienteDto.setNumeroDocumento(verificarClienteActivoRq.getNumeroDocumento());
			clienteDto.setNombreCompleto(verifyCustomerActiveDucResponse.getCustomer().getName());
			
			// A missing Boolean flag in the reply is treated as false.
			clienteDto.setRegistracionAutomatica(verifyCustomerActiveDucResponse.getCustomer().isAutomaticAdherence() != null ? verifyCustomerActiveDucResponse.getCustomer().isAutomaticAdherence().booleanValue() : false);
			
			clienteDto.setAceptaTerminosYCondiciones(verifyCustomerActiveDucResponse.getCustomer().isSignedTermsAndConditions() != null ? verifyCustomerActiveDucResponse.getCustomer().isSignedTermsAndConditions().booleanValue() : false);
			
			
			if(verifyCustomerActiveDucResponse.getCustomer().getContactCellphone() != null){
				
				if( verifyCustomerActiveDucResponse.getCustomer().getContactCellphone().getSmsProvider() != null){
					// The trimmed mnemonic must match a CompaniaCelular constant name exactly, or
					// Enum.valueOf throws IllegalArgumentException, which is not caught here.
					clienteDto.setCompaniaCelular( CompaniaCelular.valueOf(verifyCustomerActiveDucResponse.getCustomer().getContactCellphone().getSmsProvider().getMnemonic().trim()) ) ;
				}
				clienteDto.setNumeroCelular(verifyCustomerActiveDucResponse.getCustomer().getContactCellphone().getPhoneNumber().trim());
			}
			
			if(  verifyCustomerActiveDucResponse.getCustomer().getElectronicsContact() != null &&
				 verifyCustomerActiveDucResponse.getCustomer().getElectronicsContact().getEmailAddressComplete() != null ){
				clienteDto.setEmail(verifyCustomerActiveDucResponse.getCustomer().getElectronicsContact().getEmailAddressComplete().trim());
			}
			
			if(verifyCustomerActiveDucResponse.getCustomer().getSystemUser() != null){
				UsuarioDto usuario = new UsuarioDto();
				
				usuario.setNombreUsuario(verifyCustomerActiveDucResponse.getCustomer().getSystemUser().getUserName());
				
				usuario.setNombreUsuarioRegistrado(verifyCustomerActiveDucResponse.getCustomer().getSystemUser().isHasRegisteredUser());
				
				try {
					String lastAccessDate = verifyCustomerActiveDucResponse.getCustomer().getSystemUser().getLastAccessDate();
					// An unparsable date only logs a warning; ultimoLogin stays unset while the
					// rest of the user data is kept.
					if (lastAccessDate != null) {
						synchronized (df) {
							usuario.setUltimoLogin( df.parse( lastAccessDate ) );
						}
					}
				} catch (ParseException e) {
					LOG.warn("No se pudo parsear la fecha");
				}
				clienteDto.setUsuario(usuario);
			}
		}
		
		VerificarClienteActivoRs verificarClienteActivoRs = new VerificarClienteActivoRs(clienteDto);
		
		return verificarClienteActivoRs;
	}

}
