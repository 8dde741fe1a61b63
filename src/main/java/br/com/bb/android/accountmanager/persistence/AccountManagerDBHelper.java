/*
 * Opens and versions the SQLite database that holds saved client accounts in two tables, one for
 * individual accounts and one for the PJ variant. A fresh install builds both tables at the
 * current schema directly. An existing database is brought forward by onUpgrade, which runs every
 * step above its stored version in ascending order. Column names come from the DAO column holders,
 * so the schema and the queries share one set of names. Failures are logged and, when a context
 * exists, recorded through ErrorLogController instead of being thrown.
 */
package br.com.bb.android.accountmanager.persistence;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.accountmanager.R;
import br.com.bb.android.accountmanager.pj.persistence.ClientAccountPJDAO;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.log.BBLog;

public class AccountManagerDBHelper extends SQLiteOpenHelper {
	private static final String TAG = AccountManagerDBHelper.class.getSimpleName();

	public static final String TABLE_NAME = "clientaccount";
	public static final String TABLE_NAME_PJ = "clientaccount_pj";
	private static final String DATABASE_NAME = "accountmanager";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the stored number. Each bump needs a
	 * matching step there, and the same column has to be added in the create methods, because a
	 * fresh install runs only onCreate.
	 */
	private static final int DATABASE_VERSION = 5;

	/**
	 * Both pieces carry leading and trailing spaces so they can be concatenated without extra
	 * separators.
	 */
	private static final String ALTER_TABLE = " ALTER TABLE ";
	private static final String ADD_COLUMN = " ADD COLUMN ";

	/**
	 * Used only for error reporting, which is why every use is guarded by a null check.
	 */
	private Context mContext;

	public AccountManagerDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Both tables are built with all their current columns, so new installs never pass through
		// the upgrade steps.
		createAccountManagerTable(db);
		createTableClientAccountPJ(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The checks are independent ifs, not else-if. A version 1 database runs all four steps in
		// order, while a version 3 database runs only the PJ table creation and the version 5
		// column. If a step throws, the steps after it are skipped and the error is logged rather
		// than rethrown.
		try {
			if (oldVersion < 2) {
				upgradeFrom1To2(db);
			}
			if (oldVersion < 3) {
				upgradeFrom2To3(db);
			}
			if (oldVersion < 4) {
				// Uses CREATE TABLE IF NOT EXISTS, so running it on a database that already has
				// the PJ table changes nothing.
				createTableClientAccountPJ(db);
			}
			if (oldVersion < 5) {
				upgradeFrom4To5(db);
			}
		} catch (Exception e) {
			BBLog.e("AccountManagerDbHelper", "Não foi possível dar upgrade no Db", e);
			if (mContext != null) {
				ErrorLogController.saveError(mContext, mContext.getString(R.string.accm_app_name),
						mContext.getString(R.string.accm_unableupgrade_db));
			}
		}
	}

	private void upgradeFrom1To2(SQLiteDatabase db) {
		addColumnNameClient(db);

	}

	private void upgradeFrom4To5(SQLiteDatabase db) {
		addColumnLastNotificationUpdate(db);

	}

	private void upgradeFrom2To3(SQLiteDatabase db) {
		addColumnClientSegment(db);
		addColumnLastAccess(db);
	}

	private void addColumnNameClient(SQLiteDatabase db) {
		// Produces text such as " ALTER TABLE clientaccount ADD COLUMN  clientName TEXT ; ", and
		// SQLite ignores the repeated whitespace.
		db.execSQL(new StringBuilder().append(ALTER_TABLE).append(TABLE_NAME).append(ADD_COLUMN).append(" ")
				.append(ClientAccountDAO.COLUMNS.COL_CLIENT_NAME).append(" TEXT ").append("; ").toString());
	}

	private void addColumnLastNotificationUpdate(SQLiteDatabase db) {
		db.execSQL(new StringBuilder()
			.append(ALTER_TABLE)
			.append(TABLE_NAME)
			.append(ADD_COLUMN)
			.append(" ")
			.append(ClientAccountDAO.COLUMNS.COL_LAST_NOTIFICATION_UPDATE)
			.append(" INTEGER ")
			.append("; ").toString()
		);
	}

	private void addColumnClientSegment (SQLiteDatabase db) {
		db.execSQL(new StringBuilder().append(ALTER_TABLE).append(TABLE_NAME).append(ADD_COLUMN).append(" ")
			.append(ClientAccountDAO.COLUMNS.COL_CLIENT_SEGMENT).append(" INTEGER ").append("; ").toString());
	}

	private void addColumnLastAccess (SQLiteDatabase db) {
		db.execSQL(new StringBuilder().append(ALTER_TABLE).append(TABLE_NAME).append(ADD_COLUMN).append(" ")
				.append(ClientAccountDAO.COLUMNS.COL_LAST_ACCESS).append(" INTEGER ").append("; ").toString());
	}


	/**
	 * Builds the PJ table with an auto-increment identifier, a required jKey and an optional name.
	 * A SQLException is caught and reported here, so onCreate still goes on and the caller is not
	 * told.
	 */
	private void createTableClientAccountPJ(final SQLiteDatabase db) {
		try {
			StringBuilder createQuery = new StringBuilder();
			createQuery.append("CREATE TABLE IF NOT EXISTS ");
			createQuery.append(TABLE_NAME_PJ);
			createQuery.append(" (");
			createQuery.append(ClientAccountPJDAO.COLUMNS_PJ.COL_IDENTIFIER);
			createQuery.append(" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT ");
			createQuery.append(", ");
			createQuery.append(ClientAccountPJDAO.COLUMNS_PJ.COL_CLIENT_J_KEY);
			createQuery.append(" TEXT NOT NULL ");
			createQuery.append(", ");
			createQuery.append(ClientAccountPJDAO.COLUMNS_PJ.COL_CLIENT_NAME);
			createQuery.append(" TEXT ");
			createQuery.append(");");
			db.execSQL(createQuery.toString());

		} catch (SQLException e) {
			BBLog.e(TAG, "Error while creating database. " + e.getMessage());
			if (mContext != null) {
				ErrorLogController.saveError(mContext, mContext.getString(R.string.accm_app_name),
						mContext.getString(R.string.accm_unablecreate_db));
			}
		}
	}

	/**
	 * This column list must contain every column the upgrade steps add, so that new and upgraded
	 * databases end up with the same shape.
	 */
	private void createAccountManagerTable(SQLiteDatabase db) {
		try {
			StringBuilder createQuery = new StringBuilder();
			createQuery.append("CREATE  TABLE IF NOT EXISTS ");
			createQuery.append(TABLE_NAME);
			createQuery.append(" ");
			createQuery.append(" (");
			createQuery.append(ClientAccountDAO.COLUMNS.COL_IDENTIFIER);
			createQuery.append(" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT ");
			createQuery.append(", ");
			createQuery.append(ClientAccountDAO.COLUMNS.COL_ACCOUNT_NUMBER);
			createQuery.append(" TEXT,");
			createQuery.append(ClientAccountDAO.COLUMNS.COL_CLIENT_BRANCH);
			createQuery.append(" TEXT,");
			createQuery.append(ClientAccountDAO.COLUMNS.COL_HOLDER);
			createQuery.append(" INTEGER,");
			createQuery.append(ClientAccountDAO.COLUMNS.COL_CLIENT_IMAGE);
			createQuery.append(" TEXT,");
			createQuery.append(ClientAccountDAO.COLUMNS.COL_CLIENT_NAME);
			createQuery.append(" TEXT,");
			createQuery.append(ClientAccountDAO.COLUMNS.COL_CLIENT_SEGMENT);
			createQuery.append(" INTEGER,");
			createQuery.append(ClientAccountDAO.COLUMNS.COL_LAST_ACCESS);
			createQuery.append(" INTEGER,");
			createQuery.append(ClientAccountDAO.COLUMNS.COL_LAST_NOTIFICATION_UPDATE);
			createQuery.append(" INTEGER");
			createQuery.append(");");
			db.execSQL(createQuery.toString());

		} catch (SQLException e) {
			BBLog.e(TAG, "Error while creating database. " + e.getMessage());
			if (mContext != null) {
				ErrorLogController.saveError(mContext, mContext.getString(R.string.accm_app_name),
						mContext.getString(R.string.accm_unablecreate_db));
			}
		}
	}

	/**
	 * Removes the database file through Context.deleteDatabase and returns whether a file was
	 * deleted. The next open through a helper recreates the tables via onCreate.
	 */
	public static boolean deleteDatabase(final Context context) {
		return context.deleteDatabase(DATABASE_NAME);
	}
}
