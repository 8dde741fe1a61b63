/*
 * Binds BaseDAO to the version database by creating one VersionDbHelper per instance and returning
 * it as the helper that BaseDAO opens lazily.
 */
package br.com.bb.android.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public class JsonVersionDAO extends BaseDAO {

    private VersionDbHelper dbHelper;

    public JsonVersionDAO(Context context) {
        dbHelper = new VersionDbHelper(context);
    }

    @Override
    protected SQLiteOpenHelper getDBHelper() {
        return dbHelper;
    }

}
