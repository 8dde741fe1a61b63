/*
 * Mutable holder for a transaction's code, its title and its list of fields.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xml.item;

import java.util.ArrayList;
import java.util.List;

/** One transaction screen of dadosTela.xml (table transacao) with its fields (table campo). */
public class Transacao {

	private String codigo;
	private String titulo;
	/**
	 * Starts as an empty list so DadosTela.addCampo can add to getCampos() at once; setCampos
	 * replaces the list itself.
	 */
	private List<ItemTransacao> campos = new ArrayList<ItemTransacao>();

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public List<ItemTransacao> getCampos() {
		return campos;
	}

	public void setCampos(List<ItemTransacao> campos) {
		this.campos = campos;
	}
}
