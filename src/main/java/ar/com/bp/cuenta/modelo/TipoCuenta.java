package ar.com.bp.cuenta.modelo;

/**
 * Indica los tipos de cuenta los cuales se mapean a brokerTipoCuenta 
 */
public enum TipoCuenta {
	/**
	 * CUENTA_ADELANTO has no entry in any TipoCuentaMapper map.
	 */
	CAJA_AHORRO ("CA"), CUENTA_CORRIENTE ("CC"), CUENTA_ADELANTO ("CAD");
	
	private String name;
	private TipoCuenta(String name){
		this.name = name;
	}
}
