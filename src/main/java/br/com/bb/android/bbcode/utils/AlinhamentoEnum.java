/*
 * Lists three alignment constants, esquerda, centro and direita, in declared order.
 */
package br.com.bb.android.bbcode.utils;

public enum AlinhamentoEnum
{
	esquerda, centro, direita;
}
