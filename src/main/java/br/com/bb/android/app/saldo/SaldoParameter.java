/*
 * Jackson binds the saldo JSON property into this balance holder, and servicoSaldo is the root
 * name used when the mapper handles root wrapping.
 */
package br.com.bb.android.app.saldo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;

@JsonRootName(value = "servicoSaldo")
public class SaldoParameter implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public static final String SALDO_PARAMETER = "SALDO_PARAMETER";
	
	@JsonProperty("saldo")
    private String saldo;

	public String getSaldo() {
		return saldo;
	}
}
