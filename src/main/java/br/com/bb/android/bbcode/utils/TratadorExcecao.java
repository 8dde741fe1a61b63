/*
 * Counts consecutive occurrences of the same error code, using the ERRO_ constants, so a caller
 * can react on the third in a row.
 */
package br.com.bb.android.bbcode.utils;

import java.io.Serializable;

public class TratadorExcecao implements Serializable
{

	private static final long serialVersionUID = 1L;

	public static final int ERRO_INTEGRIDADE_HMAC = 1;

	public static final int ERRO_TAMANHO_CHAVE_INVALIDO = 2;

	public static final int ERRO_LAYOUT_INVALIDO = 3;

	public static final int ERRO_CHAVES_IGUAIS = 4;

	private int erroAnterior = 0;

	private int countErros;

	public int getErroAnterior()
	{
		return erroAnterior;
	}

	public void setErroAnterior(int descricao)
	{
		this.erroAnterior = descricao;
	}

	public int getCountErros()
	{
		return countErros;
	}

	public void setCountErros(int countErros)
	{
		this.countErros = countErros;
	}

	/**
	 * Codes 3, 3, 3 give counts 1, 2, 3 and return true on the third call, while 3, 3, 1 resets
	 * the count to 1. A first call with code 0 matches the initial value and counts straight to 1.
	 */
	public boolean tratarTresErroSeguidos(int desricao)
	{
		if (this.erroAnterior != desricao)
		{
			this.erroAnterior = desricao;
			this.countErros = 1;
		} else
		{
			this.countErros++;
		}

		return this.countErros >= 3;
	}

}
