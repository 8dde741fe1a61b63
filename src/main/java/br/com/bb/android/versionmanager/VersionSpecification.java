/*
 * Supplies the SQL for reading the Version table; subclasses give the select-all queries, while
 * the path lookups are predefined.
 */
package br.com.bb.android.versionmanager;

/**
 * Contains methods for Version Query to the VersionTable
 */
public abstract class VersionSpecification {
	public String getPreparedStatementQuery() {
		return "SELECT * FROM Version WHERE relativePath = ? AND client_id=?";
	}
	public abstract String getPreparedSelectAllQuery();
	public abstract String getPreparedSelectAllByClientQuery();
	/**
	 * Matches by path alone; the transactions use it when the client id is empty.
	 */
	public String getPreparedStatementSharedVersionQuery() {
		return "SELECT * FROM Version WHERE relativePath = ? ";
	}
}
