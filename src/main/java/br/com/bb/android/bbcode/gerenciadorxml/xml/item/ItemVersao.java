/*
 * Plain holder for the ten attributes of one versao element, filled by the version parser. They
 * come in cod/ender pairs for five entries: mascara, tipo campo, dados telas, campos and
 * transactions. No setter applies a default, so an attribute that is absent stays null.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xml.item;

public class ItemVersao {
	private String codMascara;
	private String enderMascara;
	private String codTipoCampo;
	private String enderTipoCampo;
	private String codDadosTelas;
	private String enderDadosTelas;
	private String codCampos;
	private String enderCampos;
	/**
	 * Filled from the codTransacoes attribute, not from an attribute named after this field.
	 */
	private String codTransactions;
	/**
	 * Filled from the enderTransacoes attribute.
	 */
	private String enderTransactions;
	
	public String getCodDadosTelas() {
		return codDadosTelas;
	}

	public void setCodDadosTelas(String codDadosTelas) {
		this.codDadosTelas = codDadosTelas;
	}

	public String getEnderDadosTelas() {
		return enderDadosTelas;
	}

	public void setEnderDadosTelas(String enderDadosTelas) {
		this.enderDadosTelas = enderDadosTelas;
	}

	public String getCodTipoCampo() {
		return codTipoCampo;
	}

	public void setCodTipoCampo(String codTipoCampo) {
		this.codTipoCampo = codTipoCampo;
	}

	public String getEnderTipoCampo() {
		return enderTipoCampo;
	}

	public void setEnderTipoCampo(String enderTipoCampo) {
		this.enderTipoCampo = enderTipoCampo;
	}

	public String getCodMascara() {
		return codMascara;
	}

	public void setCodMascara(String codMascara) {
		this.codMascara = codMascara;
	}

	public String getEnderMascara() {
		return enderMascara;
	}

	public void setEnderMascara(String enderMascara) {
		this.enderMascara = enderMascara;
	}
	
	public String getCodTransactions() {
		return codTransactions;
	}

	public void setCodTransactions(String codTransactions) {
		this.codTransactions = codTransactions;
	}

	public String getEnderTransactions() {
		return enderTransactions;
	}

	public void setEnderTransactions(String enderTransactions) {
		this.enderTransactions = enderTransactions;
	}

	public String getCodCampos() {
		return codCampos;
	}

	public void setCodCampos(String codCampos) {
		this.codCampos = codCampos;
	}

	public String getEnderCampos() {
		return enderCampos;
	}

	public void setEnderCampos(String enderCampos) {
		this.enderCampos = enderCampos;
	}
}
