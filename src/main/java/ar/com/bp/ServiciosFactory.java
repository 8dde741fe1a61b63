/*
 * Central place where callers obtain service implementations. Some services are always backed by
 * one fixed broker or Sonic implementation. The four methods taking an implementacion argument
 * choose between a dummy and the broker implementation, so configuration can swap in dummies
 * without changing callers. Each method returns whatever the chosen implementation's getInstance
 * gives back.
 */
package ar.com.bp;

import ar.com.bp.cliente.ClienteService;
import ar.com.bp.cliente.imp.broker.ClienteServiceImplBroker;
import ar.com.bp.cliente.imp.dummy.ClienteServiceImplDummy;
import ar.com.bp.cuenta.CuentaService;
import ar.com.bp.cuenta.impl.broker.CuentaServiceImplBroker;
import ar.com.bp.extraccionesSinTarjeta.ExtraccionesSinTarjetaService;
import ar.com.bp.extraccionesSinTarjeta.impl.sonic.ExtraccionesSinTarjetaServiceImplSonic;
import ar.com.bp.login.LoginService;
import ar.com.bp.login.impl.sonic.LoginServiceImplSonic;
import ar.com.bp.mail.MailService;
import ar.com.bp.mail.impl.sonic.MailServiceImplSonic;
import ar.com.bp.monedaextranjera.MonedaExtranjeraService;
import ar.com.bp.monedaextranjera.impl.broker.MonedaExtranjeraServiceImplBroker;
import ar.com.bp.posicionConsolidada.PosicionConsolidadaService;
import ar.com.bp.posicionConsolidada.impl.sonic.PosicionConsolidadaServiceImplSonic;
import ar.com.bp.preguntaseguridad.PreguntaSeguridadService;
import ar.com.bp.preguntaseguridad.impl.broker.PreguntaSeguridadServiceImplBroker;
import ar.com.bp.preguntaseguridad.impl.dummy.PreguntaSeguridadServiceImplDummy;
import ar.com.bp.tarjetaCredito.TarjetaCreditoService;
import ar.com.bp.tarjetaCredito.impl.broker.TarjetaCreditoServiceImplBroker;
import ar.com.bp.token.TokenService;
import ar.com.bp.token.impl.broker.TokenServiceImplBroker;
import ar.com.bp.token.impl.dummy.TokenServiceImplDummy;
import ar.com.bp.usuario.UsuarioService;
import ar.com.bp.usuario.impl.broker.UsuarioServiceImplBroker;
import ar.com.bp.usuario.impl.dummy.UsuarioServiceImplDummy;

public class ServiciosFactory {
	
	/**
	 * Only this exact, case-sensitive value selects a dummy implementation; any other string,
	 * including null, falls through to the broker.
	 */
	public static final String IMPLEMENTACION_DUMMY = "dummy";

	public static MonedaExtranjeraService getMonedaExtranjeraservice() {
		return MonedaExtranjeraServiceImplBroker.getInstance();
	}

	public static LoginService getLoginService() {
		return LoginServiceImplSonic.getInstance();
	}

	public static PosicionConsolidadaService getPosicionConsolidadaService() {
		return PosicionConsolidadaServiceImplSonic.getInstance();
	}

	/**
	 * Accounts are listed through the broker; their movements come from Sonic.
	 */
	public static CuentaService getCuentaService() {
		return CuentaServiceImplBroker.getInstance();
	}

	public static TarjetaCreditoService getTarjetaService() {
		return TarjetaCreditoServiceImplBroker.getInstance();
	}
	
	public static ExtraccionesSinTarjetaService getExtraccionesSinTarjetaService() {
		return ExtraccionesSinTarjetaServiceImplSonic.getInstance();
	}
	
	public static MailService getMailService() {
		return MailServiceImplSonic.getInstance();
	}
	
	/**
	 * Calling equals on the constant keeps a null implementacion from throwing. The broker branch
	 * can return null, because ClienteServiceImplBroker.getInstance returns null when its
	 * properties fail to load.
	 */
	public static ClienteService getClienteService(String implementacion) {
		 if (IMPLEMENTACION_DUMMY.equals(implementacion))
			 return ClienteServiceImplDummy.getInstance();
		 else
			 return ClienteServiceImplBroker.getInstance();
	}
	
	/**
	 * Same dummy-or-broker choice as getClienteService. For example, "dummy" yields
	 * UsuarioServiceImplDummy, while "Dummy" or "broker" yields UsuarioServiceImplBroker.
	 */
	public static UsuarioService getUsuarioService(String implementacion) {
		 if (IMPLEMENTACION_DUMMY.equals(implementacion))
			 return UsuarioServiceImplDummy.getInstance();
		 else
			 return UsuarioServiceImplBroker.getInstance();
	}
	
	public static PreguntaSeguridadService getPreguntaSeguridadService(String implementacion) {
		 if (IMPLEMENTACION_DUMMY.equals(implementacion))
			 return PreguntaSeguridadServiceImplDummy.getInstance();
		 else
			 return PreguntaSeguridadServiceImplBroker.getInstance();
	}

	public static TokenService getTokenService(String implementacion) {
		 if (IMPLEMENTACION_DUMMY.equals(implementacion))
			 return TokenServiceImplDummy.getInstance();
		 else
			 return TokenServiceImplBroker.getInstance();
	}

}
