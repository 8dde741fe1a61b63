package br.com.bb.android.mypage.bankStatement;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;
import java.util.List;

/**
 * Transações do Body no Extrato
 *
 */
@JsonRootName("body")
public class Row implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Handed to the listener when the row is clicked. A null or empty action leaves the row
	 * without arrow or click.
	 */
	@JsonProperty("action")
	private String mAction;

	/**
	 * Read through getItens. A null list leaves the row with no columns.
	 */
	@JsonProperty("columns")
	private List<Column> columns;

	/**
	 * Retorna a lista das colunas na linha ou transação do item do banco.
	 * @return List<Column> - List das colunas.
	 */
	public List<Column> getItens() {
		return columns;
	}

	/**
	 * Seta lista das colunas na linha ou transação do item do banco.
	 */
	public void setItens(List<Column> items) {
		columns = items;
	}

	/**
	 * Retorna a Action para as linhas ou transação do extrado.
	 */
	public String getAction() {
		return mAction;
	}

	/**
	 * Seta a Action para as linhas ou transação do extrado.
	 */
	public void setAction(String pAction){
		mAction = pAction;
	}
}
