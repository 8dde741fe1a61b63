/*
 * Data-access object for the individual-account table: it gives BaseDAO a helper for the account
 * database and publishes that table's column names.
 */
package br.com.bb.android.accountmanager.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.persistence.BaseDAO;
import br.com.bb.android.persistence.Columns;

public class ClientAccountDAO extends BaseDAO {

	/**
	 * Created in the constructor for each DAO instance; BaseDAO reaches it only through
	 * getDBHelper.
	 */
	private AccountManagerDBHelper dbHelper;

	@Override
	protected SQLiteOpenHelper getDBHelper() {
		return dbHelper;
	}

	public ClientAccountDAO(Context context) {
		dbHelper = new AccountManagerDBHelper(context);
	}

	/**
	 * Single shared holder of column names, read both by this DAO and by AccountManagerDBHelper
	 * when it builds or alters the table.
	 */
	public static final ClientAccountColumns COLUMNS = new ClientAccountColumns();


	public static final class ClientAccountColumns implements Columns {

		public final String COL_LAST_ACCESS = "lastAccess";

		public final String COL_CLIENT_SEGMENT = "clientSegment";

		public final String COL_CLIENT_NAME = "clientName";

		public final String COL_CLIENT_IMAGE = "clientImage";

		public final String COL_HOLDER = "holder";

		public final String COL_CLIENT_BRANCH = "clientBranch";

		public final String COL_ACCOUNT_NUMBER = "accountNumber";

		public final String COL_IDENTIFIER = "identifier";

		public final String COL_LAST_NOTIFICATION_UPDATE = "last_notificatio_update";

		public final String COL_J_KEY = "jKey";

		/**
		 * Builds a new nine-entry array on each call, in the order listed, so a caller can change
		 * the result without affecting other callers.
		 */
		@Override
		public String[] toStringArray() {
			return new String[]{
				COL_IDENTIFIER,
				COL_ACCOUNT_NUMBER,
				COL_CLIENT_BRANCH,
				COL_HOLDER,
				COL_CLIENT_IMAGE,
				COL_CLIENT_NAME,
				COL_CLIENT_SEGMENT,
				COL_LAST_ACCESS,
				COL_J_KEY
			};
		}
	}

}
