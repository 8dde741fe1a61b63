package br.com.bb.android.versionmanager;

import br.com.bb.android.persistence.JsonVersionDAO;

/**
 * @description Exception thrown when a json register can't be updated; it carries the table and
 * the id of the register so it can be removed.
 */
public class UpdateJSonException extends Exception {
	private static final long serialVersionUID = 6688616548320668066L;
	private String mJSon;
	private String mVersionId;
	private JsonVersionDAO mDao;
	private String mTable;

	public UpdateJSonException(String table, String json, String versionId, JsonVersionDAO dao) {
		mJSon = json;
		mVersionId = versionId;
		mDao = dao;
		mTable = table;
	}

	public String getJson() {
		return mJSon;
	}

	public String getVersionId() {
		return mVersionId;
	}

	public JsonVersionDAO getDao() {
		return mDao;
	}

	public String getTable() {
		return mTable;
	}
}
