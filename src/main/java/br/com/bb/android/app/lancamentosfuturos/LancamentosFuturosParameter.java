/*
 * Holds the future-entries amount that Jackson reads from the JSON property "saldo" under the root
 * name "lancamentosfuturos"; other code only reads it, through the getter.
 */
package br.com.bb.android.app.lancamentosfuturos;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("lancamentosfuturos")
public class LancamentosFuturosParameter {

	public static final String LANCAMENTOS_FUTUROS_PARAMETER = 
			"LANCAMENTOS_FUTUROS_PARAMETER";
	
	@JsonProperty("saldo")
	private String lancamentosFuturos;
	
	public String getLancamentosFuturos() {
		return lancamentosFuturos;
	}
}
