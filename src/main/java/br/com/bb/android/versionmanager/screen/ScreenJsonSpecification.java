/*
 * Supplies the Screen table name and a parameterised query that selects that table's rows for one
 * bound version_id.
 */
package br.com.bb.android.versionmanager.screen;

import br.com.bb.android.versionmanager.JsonSpecification;

public class ScreenJsonSpecification implements JsonSpecification {
	
	@Override
	public String getPreparedStatementJsonQuery() {
		return "SELECT * FROM " + getTableName() + " WHERE version_id = ?";
	}

	@Override
	public String getTableName() {
		return "Screen";
	}
}
