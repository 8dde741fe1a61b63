/*
 * Creates and opens the "localdata" SQLite database at schema version 1. It holds a single
 * local_data table with an auto-incrementing integer identifier plus non-null group and
 * screen-parameter text. The column-name constants are shared with the DAO, so its SQL names the
 * same columns as the table created here.
 */
package br.com.bb.android.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LocalDataOpenHelper extends SQLiteOpenHelper {

    public static final String LOCAL_DATA_TABLE = "local_data";

    public static final String LOCAL_DATA_REGISTER_IDENTIFIER = "register_identifier";
    public static final String LOCAL_DATA_REGISTER_GROUP = "register_group";
    public static final String LOCAL_DATA_SCREEN_PARAMETER = "screen_parameter";

    public LocalDataOpenHelper(Context context) {
        super(context, "localdata", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE IF NOT EXISTS ");
        stringBuilder.append(LOCAL_DATA_TABLE);
        stringBuilder.append(" (" +
                LOCAL_DATA_REGISTER_IDENTIFIER + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" + ", " +
                LOCAL_DATA_REGISTER_GROUP + " TEXT NOT NULL" + ", " +
                LOCAL_DATA_SCREEN_PARAMETER + " TEXT NOT NULL" + ");");

        // IF NOT EXISTS keeps this statement from failing when the table is already there.
        database.execSQL(stringBuilder.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The schema has a single version, so there is nothing to migrate.
    }

}
