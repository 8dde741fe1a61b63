/*
 * Limits version lookups to rows whose relativePath starts with 'tela', either for all clients or
 * for one bound client_id.
 */
package br.com.bb.android.versionmanager.screen;

import br.com.bb.android.versionmanager.VersionSpecification;

public class ScreenVersionSpecification extends VersionSpecification {

	@Override
	public String getPreparedSelectAllByClientQuery() {
		return "SELECT * FROM Version WHERE client_id= ? AND relativePath LIKE 'tela%'";
	}

	@Override
	public String getPreparedSelectAllQuery() {
		return "SELECT * FROM Version WHERE relativePath LIKE 'tela%'";
	}

}
