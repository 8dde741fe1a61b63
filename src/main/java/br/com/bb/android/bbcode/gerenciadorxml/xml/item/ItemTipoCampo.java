/*
 * Holds one field type's four columns exactly as read, all as strings, with no parsing or checks.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xml.item;

/** A field type of tipoCampo.xml (table tipo_campo: codigo, qntDigitos, formato, legenda). */
public class ItemTipoCampo {

	private String codigo;
	/**
	 * Text, not a number; it stays null until set and is never parsed here.
	 */
	private String qntDigitos;
	private String formato;
	private String legenda;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getQntDigitos() {
		return qntDigitos;
	}

	public void setQntDigitos(String qntDigitos) {
		this.qntDigitos = qntDigitos;
	}

	public String getFormato() {
		return formato;
	}

	public void setFormato(String formato) {
		this.formato = formato;
	}

	public String getLegenda() {
		return legenda;
	}

	public void setLegenda(String legenda) {
		this.legenda = legenda;
	}
}
