/*
 * Authenticates a user through HBSConnector and maps the response into a ClienteDto. login builds
 * a LoginRequest from the caller's data, gets a login command from CommandFactory and runs it on
 * the connector. It rejects a missing response, and it rejects a DUC NsbtMode other than ON. An
 * accepted response is copied field by field; cards, secret questions and accounts are converted
 * by private helpers or CuentasSonicMapper. Command-creation and connector failures are rethrown
 * as LoginServiceException, and getInstance lazily creates one shared instance.
 */
package ar.com.bp.login.impl.sonic;

import ar.com.bp.HBSConnector;
import ar.com.bp.MainHBSException;
import ar.com.bp.comun.utils.CuentasSonicMapper;
import ar.com.bp.login.LoginService;
import ar.com.bp.login.LoginServiceException;
import ar.com.bp.login.modelo.ClienteDto;
import ar.com.bp.login.modelo.DatosLoginDto;
import ar.com.bp.login.modelo.PreguntaSecreta;
import ar.com.bp.tarjetaCredito.modelo.TarjetaCreditoDto;
import ar.patagonia.hbs.beans.common.TarjetaCredito;
import ar.patagonia.hbs.beans.request.LoginRequest;
import ar.patagonia.hbs.beans.response.LoginResponse;
import ar.patagonia.hbs.commands.CommandFactory;
import ar.patagonia.hbs.commands.enums.TipoDocumentoBanelco;
import ar.patagonia.hbs.commands.interfaces.ILoginCommand;

import java.util.LinkedList;
import java.util.List;

import net.solsalio.hbs.commands.exceptions.CommandCreationException;

import org.apache.log4j.Logger;

public class LoginServiceImplSonic extends LoginService {
	
	private static final Logger LOG = Logger.getLogger(LoginServiceImplSonic.class.getName());
	/**
	 * Filled lazily by getInstance; the public constructor still allows other, separate instances.
	 */
	private static LoginServiceImplSonic instance = null;
	/**
	 * Set once by the constructor from HBSConnector.getInstance and used for every login call.
	 */
	private HBSConnector hbsConnector;
	
	public LoginServiceImplSonic() {
		this.hbsConnector = HBSConnector.getInstance();
	}

	/**
	 * The returned client always has autenticado set to true; every failure path throws instead of
	 * returning.
	 */
	@Override
	public ClienteDto login(DatosLoginDto dto) throws LoginServiceException {
		LOG.debug(dto.getUsuario()+ "Login.login() Inicio "+ "" );

		LoginRequest loginRequest = new LoginRequest();
		// Terminal data, the DNI document type and the skip-user-module flag are fixed; only the
		// user and the PIN come from the caller.
		loginRequest.setDatosTerminal("10.9.1.40");
		loginRequest.setTipoDocumento(TipoDocumentoBanelco.DNI);
		loginRequest.setSalteaModuloUsuario(true);
		loginRequest.setUsuario(dto.getUsuario());
		loginRequest.setPin(dto.getPassword());

		try {
			// A new command is built on each call from the user, device id and session id; a
			// creation failure lands in the first catch below.
			ILoginCommand command = CommandFactory.getInstance().getLoginCommand(dto.getUsuario(), dto.getIdDispositivo(), dto.getSessionId());
			// Only the user is logged; the PIN is replaced by a fixed mask.
			LOG.info("REQUEST ENVIADO PARA LOGIN -> " + loginRequest.getUsuario() + " " + "XXXXXX");
			
			// The cast assumes the connector returns a LoginResponse for this request class.
			LoginResponse loginResponse = (LoginResponse) hbsConnector.execute(command, loginRequest, LoginRequest.class);

			LOG.info(dto.getUsuario() + "login result: " + ((loginResponse != null) ? "true" : "false"));
			if (loginResponse == null) {
				throw new LoginServiceException("No hay respuesta del servicio");
			} else if (!loginResponse.getDatosDUC().getNsbtMode().equals("ON")) {
				throw new LoginServiceException("Acceso fuera del horario de servicio.");
			} else {
				ClienteDto cliente = new ClienteDto();
				cliente.setAutenticado(true);
				cliente.setTipoDocumento(loginResponse.getProductos().getTipoDocumento().toString());
				cliente.setNumeroDocumento(loginResponse.getProductos().getNumeroDocumento().toString());
				cliente.setPais(loginResponse.getProductos().getPais().toString());
				cliente.setNumeroDocumentoBanelco(loginResponse.getDatosBanelco().getNumeroDocumento());
				cliente.setTipoDocumentoBanelco(loginResponse.getDatosBanelco().getTipoDocumento().toString());
				cliente.setCorreoElectronico(loginResponse.getProductos().getCorreoElectronico());
				cliente.setNombre(loginResponse.getProductos().getNombre());
				cliente.setNombreDUC(loginResponse.getDatosDUC().getNombre());
				cliente.setEsEmpleado(loginResponse.getProductos().getEsEmpleado());
				cliente.setTipoCliente(loginResponse.getProductos().getTipoCliente().toString());
				// A null esMenor becomes false.
				cliente.setEsMenor(loginResponse.getProductos().getEsMenor() != null ? loginResponse.getProductos().getEsMenor() : false);
				cliente.setPreguntasSecretas(mapearPreguntasSecretas(loginResponse.getDatosUsuario().getPreguntasSecretas()));
				
				// Un alias puramente numérico no se considera alias
				String alias = loginResponse.getDatosUsuario().getAlias();
				// Worked cases: alias 1234 or -7 parses and is dropped to null. ana01 throws and
				// is kept. A null alias also throws NumberFormatException, so it stays null. A
				// digit string too large for int, such as 99999999999, throws and is kept as the
				// alias.
				try {
					Integer.parseInt(alias);
					cliente.setAlias(null);
				} catch (NumberFormatException e) {
					cliente.setAlias(alias);
				}
				
				cliente.setAceptaTyC(loginResponse.getDatosUsuario().getAceptaTyC());
				cliente.setUltimoAcceso(loginResponse.getDatosUsuario().getUltimoAcceso());
				cliente.setCuentas(CuentasSonicMapper.mapearCuentas(loginResponse.getProductos().getCuentas()));
				cliente.setTarjetasCredito(mapearTarjetasCredito(loginResponse.getProductos().getTarjetasCredito()));
				LOG.debug(cliente.getNombre() +"Login.login() Fin "+ "" +"");
				return cliente;
			}

		} catch (CommandCreationException e) {
			LOG.error(e.getLocalizedMessage(), e);
			throw new LoginServiceException(e.getMessage());
		} catch (MainHBSException e) {
			LOG.error("CODIGO ERROR null " + e.getLocalizedMessage(), e);

			String mensaje = e.getMensaje()
					+ " Recuerde introducir las mismas credenciales que utiliza para acceder a Banca Digital Ejemplo.";

			e.setMensaje(mensaje);
			throw new LoginServiceException(e.getMensaje());
		}

	}
	
	/**
	 * Creates the shared instance on the first call; later calls return the same object.
	 */
	public static LoginService getInstance() {
		if (instance == null) {
			instance = new LoginServiceImplSonic();
		}
		return instance;
	}
	
	/**
	 * Keeps input order; an empty card list gives an empty result.
	 */
	private List<TarjetaCreditoDto> mapearTarjetasCredito(
			List<TarjetaCredito> tarjetas) {

		List<TarjetaCreditoDto> resultado = new LinkedList<>();
		for (TarjetaCredito tarjeta : tarjetas) {
			resultado.add(mapearTarjetaCredito(tarjeta));
		}
		return resultado;
	}

	/**
	 * A new mapper is built for each card, and brands other than VISA and MASTERCARD map to a null
	 * marca. The account number is converted with longValue.
	 */
	private TarjetaCreditoDto mapearTarjetaCredito(TarjetaCredito tarjetaCredito) {
		MarcaTarjetaMapper mapeadorMarcas = new MarcaTarjetaMapper();

		TarjetaCreditoDto tarjetaCreditoDto = new TarjetaCreditoDto();
		tarjetaCreditoDto.setMarca(mapeadorMarcas.aMarcaTarjeta(tarjetaCredito
				.getTipoTarjetaCredito()));
		tarjetaCreditoDto.setNumeroTarjeta(tarjetaCredito.getNumeroTarjeta());
		tarjetaCreditoDto.setNumeroCuenta(tarjetaCredito.getNumeroCuenta().longValue());
		tarjetaCreditoDto
				.setMontoTotalAPagarEnPesos(tarjetaCredito.getSaldoPesos());
		tarjetaCreditoDto
				.setMontoTotalAPagarEnDolares(tarjetaCredito.getSaldoDolares());

		return tarjetaCreditoDto;
	}

	/**
	 * Copies the predefined question, manual question and answer of each entry, keeping input
	 * order.
	 */
	private List<PreguntaSecreta> mapearPreguntasSecretas(
			List<ar.patagonia.hbs.beans.common.PreguntaSecreta> preguntas) {
		List<PreguntaSecreta> resultado = new LinkedList<>();
		for (ar.patagonia.hbs.beans.common.PreguntaSecreta preguntaSecreta : preguntas) {
			resultado.add(mapearPreguntaSecreta(preguntaSecreta));
		}
		return resultado;
	}

	private PreguntaSecreta mapearPreguntaSecreta(
			ar.patagonia.hbs.beans.common.PreguntaSecreta preguntaSecreta) {
		PreguntaSecreta preguntaSecretaNegocio = new PreguntaSecreta();
		preguntaSecretaNegocio.setPreguntaPredefinida(preguntaSecreta.getPreguntaPredefinida());
		preguntaSecretaNegocio.setPreguntaManual(preguntaSecreta.getPreguntaManual());
		preguntaSecretaNegocio.setRespuesta(preguntaSecreta.getRespuesta());

		return preguntaSecretaNegocio;
	}
	
	
}
