package br.com.bb.android.bbcode.dao;

/**
 * Constantes usadas pela base keys local
 */
public interface Tabela {

	/** nome da tabela a ser utilizada */
	String TABLE_KEYS = "keys";

	/** coluna k1 da tabela de keys */
	String K1 = "k1";

	/**
	 * Unlike K1 and K2, this name has no matching column in the keys table, which holds only _id,
	 * k1 and k2.
	 */
	String K1XORK2 = "k1xork2";

	/** coluna k2 da tabela de keys */
	String K2 = "k2";

	/**
	 * Constante para o botão da ajuda de recuperação de acesso ao aplicativo.
	 */
	String CONFIRMAR = "conf";

	/**
	 * Constante para o botão da ajuda de recuperação de acesso ao aplicativo.
	 */
	String CANCELAR = "canc";

	/**
	 * Constante para o botão da ajuda de recuperação de acesso ao aplicativo.
	 */
	String VOLTAR = "voltar";

	/**
	 * Constante para o botão da ajuda de recuperação de acesso ao aplicativo.
	 */
	String RECADASTRAR_CHAVES = "rec";

}
