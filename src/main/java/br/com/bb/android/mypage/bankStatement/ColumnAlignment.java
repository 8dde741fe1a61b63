package br.com.bb.android.mypage.bankStatement;

import android.view.Gravity;

/**
 *
 * Alinhamento da coluna
 *
 */
public enum ColumnAlignment{
	/**
	 * LEFT and RIGHT also center vertically, while CENTER centers on both axes.
	 */
	LEFT(Gravity.LEFT | Gravity.CENTER_VERTICAL), //Esquerda
	RIGHT(Gravity.RIGHT | Gravity.CENTER_VERTICAL), //Direita
	CENTER(Gravity.CENTER); //Centralizado

	private int mAlign;

	ColumnAlignment(int value){
		mAlign = value;
	}

	/**
	 * Retorna o valor inteiro do ColumnAlignment para o layout.
	 * @return - int - Alinhamento
	 */
	public int getAlign() {
		return mAlign;
	}
}
