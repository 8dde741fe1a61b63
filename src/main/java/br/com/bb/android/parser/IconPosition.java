package br.com.bb.android.parser;

/**
 * Representação enumerada das posições possíveis do ícone
 */
public enum IconPosition {

	/**
	 * No custom text is given, so name() and toString() both return the constant name as written.
	 */
	CENTRO,
	ESQUERDA,
	ACIMA,
	DIREITA,
	ABAIXO;
	
}
