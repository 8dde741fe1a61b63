/*
 * Issues a token by mail through the broker, takes the code from the mail that was sent, and
 * checks that a wrong code and a second use of the right code each fail with their own error code.
 * It ends by checking the prefix that the dummy implementation issues.
 */
package ar.com.bp.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.bp.BrokerDePrueba;
import ar.com.bp.ServiciosFactory;
import ar.com.bp.comun.modelo.MetodoEnvio;
import ar.com.bp.comun.modelo.TipoDocumento;
import ar.com.bp.comun.modelo.TokenDto;
import ar.com.bp.token.modelo.ProcesarTokenMailSmsRq;
import ar.com.bp.token.modelo.VerificarTokenIndividuosRq;

import brokerbackend.BrokerServicios;

import java.util.List;

import org.junit.Test;

public class TokenServiceTest {

	@Test
	public void emiteTokenPorMailYLoVerificaUnaSolaVez() throws Exception {
		BrokerServicios broker = BrokerDePrueba.iniciar();
		TokenService servicio = ServiciosFactory.getTokenService(null);

		ProcesarTokenMailSmsRq emitir = BrokerDePrueba.rq(new ProcesarTokenMailSmsRq(), "20123456");
		emitir.setTipoDocumento(TipoDocumento.DNI);
		emitir.setNumeroDocumento("20123456");
		emitir.setNombreCompleto("Ana Gomez");
		emitir.setEmail("ana.gomez@correo.example");
		emitir.setMetodoEnvio(MetodoEnvio.MAIL);
		emitir.setFuncionalidad("blanqueo de clave");
		TokenDto token = servicio.procesarTokenMailSms(emitir).getToken();
		// The token returned to the caller has a two-character prefix; the mail pairs the prefix
		// and the code with a dash.
		assertEquals(2, token.getPrefijo().length());

		List<String> enviados = broker.getEnviados();
		String mail = enviados.get(enviados.size() - 1);
		assertTrue(mail, mail.startsWith("MAIL ana.gomez@correo.example: ") && mail.contains(token.getPrefijo() + "-"));
		// The last six characters of the sent mail are taken as the code.
		String codigo = mail.substring(mail.length() - 6);

		VerificarTokenIndividuosRq verificar = BrokerDePrueba.rq(new VerificarTokenIndividuosRq(), "20123456");
		verificar.setTipoDocumento(TipoDocumento.DNI);
		verificar.setNumeroDocumento("20123456");
		// Picks a value that surely differs from the real code: 999999 if the code is 000000,
		// otherwise 000000.
		token.setValor(codigo.equals("000000") ? "999999" : "000000");
		verificar.setTokenDto(token);
		try {
			servicio.verificarTokenIndividuos(verificar);
			fail("el broker debia rechazar un codigo equivocado");
		} catch (TokenServiceException e) {
			// A wrong code gives TOK-02 and does not use up the token, so the right code still
			// works next.
			assertEquals("TOK-02", e.getError().getErrorCode());
		}
		token.setValor(codigo);
		assertTrue(servicio.verificarTokenIndividuos(verificar).isResultado());
		try {
			// The same correct request again fails with TOK-01, because a token counts only once.
			servicio.verificarTokenIndividuos(verificar);
			fail("un token ya usado no vuelve a valer");
		} catch (TokenServiceException e) {
			assertEquals("TOK-01", e.getError().getErrorCode());
		}

		// The dummy does not use the broker; it issues a token with the fixed prefix A0.
		assertEquals("A0", ServiciosFactory.getTokenService(ServiciosFactory.IMPLEMENTACION_DUMMY).procesarTokenMailSms(emitir).getToken().getPrefijo());
	}
}
