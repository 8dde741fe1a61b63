/*
 * Registers a cash-without-card order in HBS and derives the code the beneficiary uses to withdraw
 * it. altaMandato maps the account type to its Banelco code and refuses types with no mapping. It
 * then fills an AltaMandatoRequest from the mandatario, account, mandate and beneficiary, gets a
 * command for the caller's session from CommandFactory and runs it through the shared
 * HBSConnector. Last, it passes the order id that HBS returned, together with the same request, to
 * calcularClave. Failures to create or run the command come back as
 * ExtraccionesSinTarjetaServiceException. getInstance creates the instance lazily, and the
 * properties loader built in the constructor supplies the shared key on every calcularClave call.
 */
package ar.com.bp.extraccionesSinTarjeta.impl.sonic;

import ar.com.bp.HBSConnector;
import ar.com.bp.MainHBSException;
import ar.com.bp.comun.modelo.TipoDocumentoMapper;
import ar.com.bp.comun.modelo.req.CuentaDto;
import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.cuenta.modelo.TipoCuentaBanelco;
import ar.com.bp.cuenta.modelo.TipoCuentaMapper;
import ar.com.bp.extraccionesSinTarjeta.ExtraccionesSinTarjetaService;
import ar.com.bp.extraccionesSinTarjeta.ExtraccionesSinTarjetaServiceException;
import ar.com.bp.extraccionesSinTarjeta.modelo.BeneficiarioDto;
import ar.com.bp.extraccionesSinTarjeta.modelo.MandatarioDto;
import ar.com.bp.extraccionesSinTarjeta.modelo.MandatoDto;
import ar.com.bp.extraccionesSinTarjeta.modelo.MandatoRespDto;
import ar.com.bp.properties.loader.ExtraccionesSinTarjetaPropertiesLoader;
import ar.com.bp.properties.loader.PropertiesLoaderException;
import ar.patagonia.hbs.beans.request.AltaMandatoRequest;
import ar.patagonia.hbs.beans.response.AltaMandatoResponse;
import ar.patagonia.hbs.commands.CommandFactory;
import ar.patagonia.hbs.commands.interfaces.IAltaMandatoCommand;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.solsalio.hbs.commands.exceptions.CommandCreationException;

import org.apache.log4j.Logger;

/**
 * Cash without a card through HBS: the order (mandato) is registered on the ordering customer's
 * account with Banelco document and account codes, and the withdrawal code (clave) handed to the
 * beneficiary is derived from the order with the key shared with the ATM network
 * (claveCompartida in extraccionesSinTarjeta.properties).
 */
public class ExtraccionesSinTarjetaServiceImplSonic extends ExtraccionesSinTarjetaService {

	private static final Logger LOG = Logger.getLogger(ExtraccionesSinTarjetaServiceImplSonic.class.getName());
	/**
	 * Must agree with the modulus 100000000 (10^8) in calcularClave: one sets the digits that are
	 * kept, the other the width of the zero padding.
	 */
	private static final int DIGITOS_CLAVE = 8;

	private static ExtraccionesSinTarjetaServiceImplSonic instance = null;

	private HBSConnector hbsConnector = HBSConnector.getInstance();
	private ExtraccionesSinTarjetaPropertiesLoader extraccionesSinTarjetaPropertiesLoader;

	public ExtraccionesSinTarjetaServiceImplSonic() throws PropertiesLoaderException {
		// If loading fails, the constructor throws PropertiesLoaderException, which getInstance
		// catches.
		extraccionesSinTarjetaPropertiesLoader = new ExtraccionesSinTarjetaPropertiesLoader(false, "config.path");
	}

	/**
	 * Returns null when the properties cannot be loaded; the next call tries again.
	 */
	public static ExtraccionesSinTarjetaService getInstance() {
		if (instance == null) {
			try {
				instance = new ExtraccionesSinTarjetaServiceImplSonic();
			} catch (PropertiesLoaderException e) {
				LOG.error("Error en ExtraccionesSinTarjetaService", e);
				e.printStackTrace();
				return null;
			}
		}
		return instance;
	}

	@Override
	public MandatoRespDto altaMandato(IdClienteDto idCliente, MandatarioDto mandatario, CuentaDto cuenta, MandatoDto mandato,
			BeneficiarioDto beneficiario) throws ExtraccionesSinTarjetaServiceException {
		TipoDocumentoMapper tipoDocumentoMapper = TipoDocumentoMapper.getInstance();
		// The account type is checked before anything else, so an unsupported type is refused
		// before any HBS command is created.
		TipoCuentaBanelco tipoCuenta = TipoCuentaMapper.getInstance().aTipoCuentaBanelco(cuenta.getTipo());
		if (tipoCuenta == null) {
			throw new ExtraccionesSinTarjetaServiceException("El tipo de cuenta " + cuenta.getTipo() + " no admite extracciones sin tarjeta.");
		}

		AltaMandatoRequest request = new AltaMandatoRequest();
		request.setTipoDocumentoMandatario(tipoDocumentoMapper.aTipoDocumentoBanelco(mandatario.getTipoDocumento()));
		// Document numbers go to HBS as decimal strings: 20123456 becomes "20123456".
		request.setNumeroDocumentoMandatario(String.valueOf(mandatario.getNumeroDocumento()));
		request.setTipoCuenta(tipoCuenta.getCodigo());
		request.setSucursal(cuenta.getSucursal());
		request.setNumeroCuenta(cuenta.getNumero());
		request.setSubCuenta(cuenta.getSubcuenta());
		// This BigDecimal is also what calcularClave reads through toPlainString, so the amount
		// registered in HBS and the amount in the derived code come from one conversion; changing
		// it changes every code.
		request.setMonto(BigDecimal.valueOf(mandato.getMonto()));
		// Joda's LocalDateTime.toDate reads the local date-time in the JVM's default time zone.
		request.setFechaVencimiento(mandato.getFechaVencimiento().toDate());
		request.setTipoDocumentoBeneficiario(tipoDocumentoMapper.aTipoDocumentoBanelco(beneficiario.getTipoDocumento()));
		request.setNumeroDocumentoBeneficiario(String.valueOf(beneficiario.getNumeroDocumento()));
		request.setEmailBeneficiario(beneficiario.getEmail());

		IAltaMandatoCommand command;
		try {
			// The command is bound to the caller's document, device and session taken from
			// idCliente.
			command = CommandFactory.getInstance().getAltaMandatoCommand(idCliente.getNroDoc(), idCliente.getIdDispositivo(), idCliente.getSessionId());
		} catch (CommandCreationException e) {
			e.printStackTrace();
			throw new ExtraccionesSinTarjetaServiceException(e.getMessage());
		}

		AltaMandatoResponse response;
		try {
			response = (AltaMandatoResponse) hbsConnector.execute(command, request, AltaMandatoRequest.class);
		} catch (MainHBSException e) {
			e.printStackTrace();
			// The HBS-specific message is preferred; the exception's own message is used only when
			// that one is null.
			throw new ExtraccionesSinTarjetaServiceException(e.getMensaje() != null ? e.getMensaje() : e.getMessage());
		}

		MandatoRespDto resp = new MandatoRespDto();
		resp.setId(response.getIdMandato());
		// The code depends on the order id returned by HBS, so it can only be computed after the
		// order has been registered.
		resp.setClave(calcularClave(response.getIdMandato(), request));
		return resp;
	}

	/**
	 * HMAC-SHA256 with the shared key over order number, beneficiary document and amount, cut down
	 * to DIGITOS_CLAVE decimal digits the way one-time codes are (dynamic truncation).
	 */
	private String calcularClave(int idMandato, AltaMandatoRequest request) throws ExtraccionesSinTarjetaServiceException {
		// The key is read on every call; when it is missing, the refusal comes after the order
		// already exists in HBS.
		String claveCompartida = extraccionesSinTarjetaPropertiesLoader.getClaveCompartida();
		if (claveCompartida == null) {
			throw new ExtraccionesSinTarjetaServiceException("No hay clave compartida configurada.");
		}
		// Order id, Banelco document type, beneficiary document and plain-text amount, joined with
		// "|": order 123 for beneficiary 30987654 gives "123|<type code>|30987654|<amount>".
		String datos = idMandato + "|" + request.getTipoDocumentoBeneficiario() + "|" + request.getNumeroDocumentoBeneficiario() + "|"
				+ request.getMonto().toPlainString();
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(claveCompartida.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			byte[] h = mac.doFinal(datos.getBytes(StandardCharsets.UTF_8));
			// The low four bits of the last byte give an offset from 0 to 15, so offset + 3 is at
			// most 18 and stays inside SHA-256's 32-byte output.
			int offset = h[h.length - 1] & 0x0f;
			// The top byte is masked with 0x7f so the 31-bit result is never negative; masking the
			// other bytes with 0xff stops sign extension from setting the high bits.
			int binario = ((h[offset] & 0x7f) << 24) | ((h[offset + 1] & 0xff) << 16) | ((h[offset + 2] & 0xff) << 8) | (h[offset + 3] & 0xff);
			// Keeps the last eight decimal digits: 1234567890 becomes 34567890.
			String clave = String.valueOf(binario % 100000000);
			// Pads on the left to eight digits, so 4567 becomes "00004567".
			while (clave.length() < DIGITOS_CLAVE) {
				clave = "0" + clave;
			}
			return clave;
		} catch (GeneralSecurityException e) {
			throw new ExtraccionesSinTarjetaServiceException("No se pudo calcular la clave: " + e.getMessage());
		}
	}

}
