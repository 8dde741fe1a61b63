/*
 * Translates account types between the request enum, the broker enum and the Banelco enum through
 * three lookup maps filled once in the constructor. Callers share one instance through
 * getInstance, which builds it on first call. The constructor stays public, so other instances can
 * also be made. Any value without an entry, such as CUENTA_ADELANTO or a null argument, maps to
 * null.
 */
package ar.com.bp.cuenta.modelo;

import ar.com.bp.cuenta.impl.broker.TipoCuentaBroker;

import java.util.HashMap;
import java.util.Map;

/**
 * Mapea los tipos de cuenta del brokerTipoCuenta al tipo de cuenta de la solicitud
 */
public class TipoCuentaMapper {

	private static TipoCuentaMapper instance;
	private Map<TipoCuenta, TipoCuentaBroker> mapaATipoCuentaBroker = new HashMap<TipoCuenta, TipoCuentaBroker>();
	private Map<TipoCuentaBroker, TipoCuenta> mapaATipoCuenta;
	private Map<TipoCuenta, TipoCuentaBanelco> mapaATipoCuentaBanelco;
	
	public static TipoCuentaMapper getInstance() {
		if (instance == null) {
			instance = new TipoCuentaMapper();
		}
		return instance;
	}
	
	public TipoCuentaMapper() {
		mapaATipoCuentaBroker.put(TipoCuenta.CAJA_AHORRO, TipoCuentaBroker.SAVING_ACCOUNT);
		mapaATipoCuentaBroker.put(TipoCuenta.CUENTA_CORRIENTE, TipoCuentaBroker.CURRENT_ACCOUNT);
		
		// Mirror of mapaATipoCuentaBroker: a type added there needs its reverse pair here so a
		// round trip through both lookups returns the original value.
		mapaATipoCuenta = new HashMap<TipoCuentaBroker, TipoCuenta>();
		mapaATipoCuenta.put(TipoCuentaBroker.SAVING_ACCOUNT , TipoCuenta.CAJA_AHORRO);
		mapaATipoCuenta.put(TipoCuentaBroker.CURRENT_ACCOUNT, TipoCuenta.CUENTA_CORRIENTE);
		
		mapaATipoCuentaBanelco = new HashMap<TipoCuenta, TipoCuentaBanelco>();
		mapaATipoCuentaBanelco.put(TipoCuenta.CAJA_AHORRO, TipoCuentaBanelco.CAJA_AHORRO);
		mapaATipoCuentaBanelco.put(TipoCuenta.CUENTA_CORRIENTE, TipoCuentaBanelco.CUENTA_CORRIENTE);
		
	}
	
	public TipoCuentaBroker aTipoCuentaBroker(TipoCuenta cuenta) {
		return mapaATipoCuentaBroker.get(cuenta);
	}
	
	public TipoCuenta aTipoCuenta(TipoCuentaBroker broker) {
		return mapaATipoCuenta.get(broker);
	}
	
	public TipoCuentaBanelco aTipoCuentaBanelco(TipoCuenta cuenta) {
		return mapaATipoCuentaBanelco.get(cuenta);
	}
}
