/*
 * Declares an empty class whose only member is a public no-argument constructor.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.validarContactoResource;

public class ValidarContactoResource {

    public ValidarContactoResource () {}

}
