/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.completeTransfer;

public class Error {
}
