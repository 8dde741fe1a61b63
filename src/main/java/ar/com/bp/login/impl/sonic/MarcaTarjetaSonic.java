/*
 * Card brand constants VISA and MASTER, each storing a matching name string.
 */
package ar.com.bp.login.impl.sonic;

public enum MarcaTarjetaSonic {

	VISA("VISA"), MASTER("MASTER");

	private String name;

	private MarcaTarjetaSonic(String name) {
		this.name = name;
	}

}
