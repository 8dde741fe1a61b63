package br.com.bb.android.bbcode.gerenciadorxml.xml.item;

/** A transaction name of the transacoes file (table transacoes: codigo, nome). */
public class ItemTransactions {

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
