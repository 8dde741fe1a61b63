/*
 * Provides the DAO for the clientaccount_pj table, built on a database helper that each instance
 * creates from the given Context. Also provides the table's three column names, which
 * toStringArray returns in a fixed order for the Columns contract.
 */
package br.com.bb.android.accountmanager.pj.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.accountmanager.persistence.AccountManagerDBHelper;
import br.com.bb.android.persistence.BaseDAO;
import br.com.bb.android.persistence.Columns;

/**
 * Data Access Object to operate on clientaccount_pj table.
 */
public class ClientAccountPJDAO extends BaseDAO {

    /**
     * One shared holder of the column names. Its fields are instance fields, so callers reach them
     * through this static, as in COLUMNS_PJ.COL_IDENTIFIER.
     */
    public static final ClientAccountPJColumns COLUMNS_PJ = new ClientAccountPJColumns();

    private AccountManagerDBHelper dbHelper;

    public ClientAccountPJDAO(Context context) {
        dbHelper = new AccountManagerDBHelper(context);
    }

    /**
     * Supports BaseDAO contract.
     */
    @Override
    protected SQLiteOpenHelper getDBHelper() {
        return dbHelper;
    }

    public static final class ClientAccountPJColumns implements Columns {

        public final String COL_IDENTIFIER = "identifier";
        public final String COL_CLIENT_J_KEY = "client_j_key";
        public final String COL_CLIENT_NAME = "clientName";

        @Override
        public String[] toStringArray() {
            return new String[] { COL_IDENTIFIER, COL_CLIENT_J_KEY, COL_CLIENT_NAME };
        }

    }

}
