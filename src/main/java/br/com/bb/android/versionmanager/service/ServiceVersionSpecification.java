/*
 * Limits version lookups to rows whose relativePath starts with 'servico', either for all clients
 * or for one bound client_id.
 */
package br.com.bb.android.versionmanager.service;

import br.com.bb.android.versionmanager.VersionSpecification;

public class ServiceVersionSpecification extends VersionSpecification {

	@Override
	public String getPreparedSelectAllByClientQuery() {
		return "SELECT * FROM Version WHERE client_id= ? AND relativePath LIKE 'servico%'";
	}

	@Override
	public String getPreparedSelectAllQuery() {
		return "SELECT * FROM Version WHERE relativePath LIKE 'servico%'";
	}

}
