/*
 * Supplies the Service table name and a parameterised query that selects that table's rows for one
 * bound version_id.
 */
package br.com.bb.android.versionmanager.service;

import br.com.bb.android.versionmanager.JsonSpecification;

public class ServiceJsonSpecification implements JsonSpecification {

	@Override
	public String getPreparedStatementJsonQuery() {
		return "SELECT * FROM " + getTableName() + " WHERE version_id = ?";
	}

	@Override
	public String getTableName() {
		return "Service";
	}
}
