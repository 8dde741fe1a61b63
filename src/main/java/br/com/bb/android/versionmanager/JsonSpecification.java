package br.com.bb.android.versionmanager;

/**
 * Interface to describe which table name it the JSon table that will be legacy for this version
 * information
 */
public interface JsonSpecification {
	public String getTableName();
	/**
	 * The query binds one argument, a Version row id.
	 */
	public String getPreparedStatementJsonQuery();
}
