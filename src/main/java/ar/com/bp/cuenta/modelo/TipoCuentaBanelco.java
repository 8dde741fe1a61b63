/*
 * Pairs each of the two account types with a fixed code string, read through getCodigo.
 */
package ar.com.bp.cuenta.modelo;

public enum TipoCuentaBanelco {
	CAJA_AHORRO ("11"), CUENTA_CORRIENTE ("01");

	private String codigo;

	private TipoCuentaBanelco(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}

}
