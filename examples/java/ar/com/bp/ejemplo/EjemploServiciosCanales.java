/*
 * Runs one scripted pass over the channel services and prints each answer. main starts a
 * BrokerBackend, builds one shared IdClienteDto, then for each service fills a request and hands
 * the call to mostrar as a lambda; mostrar prints the result, or the exception's class and
 * message, without stopping the run. rq sets the client identity and channel MB on each
 * ServiceRequestDto. The token step depends on order: the code it checks is read from the broker's
 * record of sent messages, so it must run right after procesarTokenMailSms. The broker is stopped
 * in finally, so its port is freed even when a step throws outside mostrar.
 */
package ar.com.bp.ejemplo;

import ar.com.bp.ServiciosFactory;
import ar.com.bp.cliente.modelo.VerificarClienteActivoRq;
import ar.com.bp.comun.modelo.Canal;
import ar.com.bp.comun.modelo.CompaniaCelular;
import ar.com.bp.comun.modelo.MetodoEnvio;
import ar.com.bp.comun.modelo.Pais;
import ar.com.bp.comun.modelo.RespuestaPreguntaSeguridadDto;
import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.TokenDto;
import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.comun.modelo.req.ServiceRequestDto;
import ar.com.bp.cuenta.modelo.IdCuentaDto;
import ar.com.bp.cuenta.modelo.TipoCuenta;
import ar.com.bp.extraccionesSinTarjeta.modelo.BeneficiarioDto;
import ar.com.bp.extraccionesSinTarjeta.modelo.MandatarioDto;
import ar.com.bp.extraccionesSinTarjeta.modelo.MandatoDto;
import ar.com.bp.login.modelo.DatosLoginDto;
import ar.com.bp.monedaextranjera.modelo.SimulacionCompraVentaMonedaExtranjeraReqDto;
import ar.com.bp.monedaextranjera.modelo.TipoMoneda;
import ar.com.bp.monedaextranjera.modelo.TipoOperacionMonedaExtranjera;
import ar.com.bp.preguntaseguridad.modelo.ObtenerPreguntasRq;
import ar.com.bp.preguntaseguridad.modelo.ValidarRespuestasRq;
import ar.com.bp.tarjetaCredito.modelo.MarcaTarjeta;
import ar.com.bp.tarjetaCredito.modelo.TarjetaCreditoDto;
import ar.com.bp.token.modelo.ProcesarTokenMailSmsRq;
import ar.com.bp.token.modelo.VerificarTokenIndividuosRq;
import ar.com.bp.usuario.modelo.ValidarFormatoClaveRq;
import ar.com.bp.usuario.modelo.ValidarNombreUsuarioRq;
import ar.com.bp.usuario.modelo.VerificarUsuarioExistenteRq;

import brokerbackend.BrokerBackend;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
 * Takes the servlets' place as the channel library's caller: starts the broker stand-in on the port
 * that CanalesBackend.properties names and runs each service through ServiciosFactory (the HBS
 * stand-in runs in-process), printing what comes back, refusals included.
 */
public class EjemploServiciosCanales {

	public static void main(String[] args) throws Exception {
		BrokerBackend broker = BrokerBackend.start(BrokerBackend.DEFAULT_PORT);
		try {
			// Every request below carries this one identity (document, device, session): rq stores
			// it in each ServiceRequestDto, and the account, currency, card and extraction calls
			// take it as an argument.
			IdClienteDto id = new IdClienteDto();
			id.setNroDoc("20123456");
			id.setIdDispositivo("equipo-ejemplo");
			id.setSessionId("sesion-1");

			VerificarClienteActivoRq cliente = rq(new VerificarClienteActivoRq(), id);
			cliente.setTipoDocumento(TipoDocumento.DNI);
			cliente.setNumeroDocumento("20123456");
			// The paired calls send the same request object through two implementations, chosen by
			// the argument to the ServiciosFactory getter (null or "dummy"), so their printed
			// answers can be compared.
			mostrar("1. cliente activo (broker)", () -> ServiciosFactory.getClienteService(null).verificarClienteActivo(cliente));
			mostrar("1. cliente activo (dummy)", () -> ServiciosFactory.getClienteService("dummy").verificarClienteActivo(cliente));
			// A second request whose document number differs from the 20123456 in id, to show the
			// answer for that other number.
			VerificarClienteActivoRq otro = rq(new VerificarClienteActivoRq(), id);
			otro.setTipoDocumento(TipoDocumento.DNI);
			otro.setNumeroDocumento("99999999");
			mostrar("1. cliente inexistente", () -> ServiciosFactory.getClienteService(null).verificarClienteActivo(otro));

			VerificarUsuarioExistenteRq existente = rq(new VerificarUsuarioExistenteRq(), id);
			existente.setTipoDocumento(TipoDocumento.DNI);
			existente.setNumeroDocumento("20123456");
			mostrar("2. usuario existente", () -> ServiciosFactory.getUsuarioService(null).verificarUsuarioExistente(existente));
			ValidarNombreUsuarioRq nombre = rq(new ValidarNombreUsuarioRq(), id);
			nombre.setTipoDocumento(TipoDocumento.DNI);
			nombre.setNumeroDocumento("20123456");
			nombre.setUsername("ana.gomez80");
			mostrar("2. validar nombre de usuario", () -> ServiciosFactory.getUsuarioService(null).validarNombreUsuario(nombre));
			ValidarFormatoClaveRq clave = rq(new ValidarFormatoClaveRq(), id);
			clave.setTipoDocumento(TipoDocumento.DNI);
			clave.setNumeroDocumento("20123456");
			clave.setPassword("Clave1234");
			// Clave1234 contains the ascending run 1234, the case the label names; whatever the
			// service answers, acceptance or refusal, is printed.
			mostrar("2. validar formato de clave (1234 ascendente)", () -> ServiciosFactory.getUsuarioService(null).validarFormatoClave(clave));
			mostrar("2. validar formato de clave (dummy)", () -> ServiciosFactory.getUsuarioService("dummy").validarFormatoClave(clave));

			ObtenerPreguntasRq preguntas = rq(new ObtenerPreguntasRq(), id);
			preguntas.setTipoDocumento(TipoDocumento.DNI);
			preguntas.setNumeroDocumento("20123456");
			preguntas.setPais("ARG");
			mostrar("3. preguntas de seguridad", () -> ServiciosFactory.getPreguntaSeguridadService(null).obtenerPreguntas(preguntas));
			ValidarRespuestasRq respuestas = rq(new ValidarRespuestasRq(), id);
			respuestas.setTipoDocumento(TipoDocumento.DNI);
			respuestas.setNumeroDocumento("20123456");
			// respuesta builds each answer from a question id and a boolean, here P01 true and P02
			// false.
			respuestas.setRespuestas(Arrays.asList(respuesta("P01", true), respuesta("P02", false)));
			mostrar("3. validar respuestas", () -> ServiciosFactory.getPreguntaSeguridadService(null).validarRespuestas(respuestas));

			ProcesarTokenMailSmsRq token = rq(new ProcesarTokenMailSmsRq(), id);
			token.setTipoDocumento(TipoDocumento.DNI);
			token.setNumeroDocumento("20123456");
			token.setNombreCompleto("Ana Gomez");
			token.setMetodoEnvio(MetodoEnvio.SMS);
			token.setNumeroCelular("(011) 15-5555-0123");
			token.setCompaniaCelular(CompaniaCelular.CLARO);
			token.setFuncionalidad("alta de usuario");
			// Not wrapped in mostrar, because the following steps need the token: if emission
			// fails, the exception leaves main once finally has stopped the broker.
			TokenDto emitido = ServiciosFactory.getTokenService(null).procesarTokenMailSms(token).getToken();
			System.out.println("4. token emitido: " + emitido);
			// The code to verify is taken from the last message the broker recorded as sent, so no
			// step may send anything between emission and this read.
			List<String> enviados = broker.getServicios().getEnviados();
			String sms = enviados.get(enviados.size() - 1);
			System.out.println("   enviado: " + sms);
			// The last six characters of that message become the token value; a message ending in
			// "482913" sets the value "482913".
			emitido.setValor(sms.substring(sms.length() - 6));
			VerificarTokenIndividuosRq verificar = rq(new VerificarTokenIndividuosRq(), id);
			verificar.setTipoDocumento(TipoDocumento.DNI);
			verificar.setNumeroDocumento("20123456");
			verificar.setTokenDto(emitido);
			mostrar("4. verificar token", () -> ServiciosFactory.getTokenService(null).verificarTokenIndividuos(verificar));
			// The same request is sent a second time, to print the answer for a token that has
			// already been checked once.
			mostrar("4. verificar el mismo token otra vez", () -> ServiciosFactory.getTokenService(null).verificarTokenIndividuos(verificar));

			// Three different ClienteDto classes (cuenta, tarjetaCredito and comun.modelo.req) are
			// used in this method, so each is written with its full package name.
			ar.com.bp.cuenta.modelo.ClienteDto titular = new ar.com.bp.cuenta.modelo.ClienteDto();
			titular.setTipoDocumento(TipoDocumento.DNI);
			titular.setNumeroDocumento(20123456);
			mostrar("5. cuentas", () -> ServiciosFactory.getCuentaService().getCuentas(id, titular));
			IdCuentaDto caja = new IdCuentaDto();
			caja.setTipoCuenta(TipoCuenta.CAJA_AHORRO);
			caja.setTipoMoneda(TipoMoneda.ARS);
			caja.setSucursal("45");
			caja.setNumeroCuenta(new BigDecimal("4512345"));
			// Joda LocalDate months are 1-based, so (2024, 3, 1) to (2024, 3, 31) covers all of
			// March.
			mostrar("5. movimientos de marzo 2024", () -> ServiciosFactory.getCuentaService().getUltimosMovimientos(id, caja,
					new LocalDate(2024, 3, 1), new LocalDate(2024, 3, 31)));

			mostrar("6. cotizacion USD", () -> ServiciosFactory.getMonedaExtranjeraservice().getCotizacion(Canal.MB, TipoMoneda.USD, id));
			SimulacionCompraVentaMonedaExtranjeraReqDto simulacion = new SimulacionCompraVentaMonedaExtranjeraReqDto();
			simulacion.setTipoOperacion(TipoOperacionMonedaExtranjera.COMPRA);
			// The request carries the rate and the amount; what the service derives from them is
			// printed as it comes back.
			simulacion.setCotizacion(1020.50);
			simulacion.setMonto(100);
			mostrar("6. simular compra de 100 USD", () -> ServiciosFactory.getMonedaExtranjeraservice().simularCompraVenta(Canal.MB, id, simulacion));

			TarjetaCreditoDto visa = new TarjetaCreditoDto();
			visa.setMarca(MarcaTarjeta.VISA);
			// The 16-digit card number needs the L suffix because it does not fit in an int.
			visa.setNumeroTarjeta(4509123412341234L);
			visa.setNumeroCuenta(7700112233L);
			visa.setMontoTotalAPagarEnPesos(new BigDecimal("20000"));
			visa.setMontoTotalAPagarEnDolares(BigDecimal.ZERO);
			ar.com.bp.tarjetaCredito.modelo.CuentaDto debito = new ar.com.bp.tarjetaCredito.modelo.CuentaDto();
			debito.setTipoCuenta(TipoCuenta.CAJA_AHORRO);
			debito.setMoneda(TipoMoneda.ARS);
			debito.setSucursal(45);
			debito.setNumeroCuenta(4512345);
			debito.setImporteADebitar(new BigDecimal("20000"));
			ar.com.bp.tarjetaCredito.modelo.ClienteDto pagador = new ar.com.bp.tarjetaCredito.modelo.ClienteDto();
			pagador.setIdCliente(id);
			pagador.setTipoDocumento(TipoDocumento.DNI);
			pagador.setPais(Pais.ARGENTINA);
			pagador.setEmailPersonal("ana.gomez@correo.example");
			mostrar("7. pagar tarjeta VISA", () -> ServiciosFactory.getTarjetaService().pagarTarjeta(Canal.MB, visa, debito, pagador, null));

			DatosLoginDto login = new DatosLoginDto();
			login.setUsuario("20123456");
			login.setPassword("4826");
			login.setIdDispositivo("equipo-ejemplo");
			login.setSessionId("sesion-1");
			mostrar("8. login HBS", () -> ServiciosFactory.getLoginService().login(login));
			ar.com.bp.comun.modelo.req.ClienteDto doc = new ar.com.bp.comun.modelo.req.ClienteDto();
			doc.setTipoDocumento(TipoDocumento.DNI);
			doc.setNumeroDocumento(20123456);
			mostrar("8. posicion consolidada", () -> ServiciosFactory.getPosicionConsolidadaService().getPosicionConsolidada(id, doc));
			// enviar returns nothing, so the lambda returns "enviado" to satisfy Callable<Object>;
			// that text is printed only when enviar did not throw.
			mostrar("8. mail", () -> {
				ServiciosFactory.getMailService().enviar(id, "ana.gomez@correo.example", "Banca", "Aviso", "Su pago fue registrado.");
				return "enviado";
			});

			MandatarioDto mandatario = new MandatarioDto();
			mandatario.setTipoDocumento(TipoDocumento.DNI);
			mandatario.setNumeroDocumento(20123456);
			ar.com.bp.comun.modelo.req.CuentaDto origen = new ar.com.bp.comun.modelo.req.CuentaDto();
			origen.setTipo(TipoCuenta.CAJA_AHORRO);
			origen.setSucursal(45);
			origen.setNumero(new BigDecimal("4512345"));
			MandatoDto mandato = new MandatoDto();
			mandato.setMonto(5000);
			// The expiry is two days from the moment of the run, so the request differs from run
			// to run.
			mandato.setFechaVencimiento(LocalDateTime.now().plusDays(2));
			BeneficiarioDto beneficiario = new BeneficiarioDto();
			beneficiario.setTipoDocumento(TipoDocumento.DNI);
			beneficiario.setNumeroDocumento(30987654);
			beneficiario.setEmail("bruno.diaz@correo.example");
			mostrar("9. extraccion sin tarjeta", () -> ServiciosFactory.getExtraccionesSinTarjetaService().altaMandato(id, mandatario, origen, mandato, beneficiario));
			// The same MandatoDto is changed and sent again; the amount is part of the data that
			// the withdrawal code is derived from, so the second call registers a new order with
			// its own code.
			mandato.setMonto(5050);
			mostrar("9. extraccion sin tarjeta por 5050", () -> ServiciosFactory.getExtraccionesSinTarjetaService().altaMandato(id, mandatario, origen, mandato, beneficiario));
		} finally {
			// Runs on normal exit and on any exception that escapes the steps.
			broker.stop();
		}
	}

	/**
	 * Returns the object it was given, so a request can be created and prepared in one expression
	 * while keeping its concrete type.
	 */
	private static <T extends ServiceRequestDto> T rq(T rq, IdClienteDto id) {
		rq.setIdCliente(id);
		rq.setCanal(Canal.MB);
		return rq;
	}

	private static RespuestaPreguntaSeguridadDto respuesta(String id, boolean si) {
		RespuestaPreguntaSeguridadDto r = new RespuestaPreguntaSeguridadDto();
		r.setPreguntaId(id);
		r.setRespuestaBoolean(si);
		return r;
	}

	/**
	 * Catches Exception only: checked and runtime exceptions are printed as RECHAZADO, while an
	 * Error still ends main.
	 */
	private static void mostrar(String titulo, Callable<Object> llamada) {
		try {
			System.out.println(titulo + ": " + llamada.call());
		} catch (Exception e) {
			System.out.println(titulo + ": RECHAZADO " + e.getClass().getSimpleName() + " - " + e.getMessage());
		}
	}
}
