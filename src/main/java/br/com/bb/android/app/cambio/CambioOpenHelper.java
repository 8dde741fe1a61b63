/*
 * Opens a version 1 SQLite database named after CAMBIO_TABLE and, on first creation, builds one
 * key/value table whose two text columns are both NOT NULL.
 */
package br.com.bb.android.app.cambio;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CambioOpenHelper extends SQLiteOpenHelper {

    public static final String CAMBIO_KEY = "chave";
    public static final String CAMBIO_VALUE = "valor";
    public static final String CAMBIO_TABLE = "cambio";

    public CambioOpenHelper(final Context context) {
        super(context, CAMBIO_TABLE, null, 1);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {

        // No column is unique, so the same key can be stored in more than one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + CAMBIO_TABLE + " (" + CAMBIO_KEY + " TEXT NOT NULL, "
                + CAMBIO_VALUE + " TEXT NOT NULL);");
    }

    /**
     * SQLiteOpenHelper calls this only when the version passed to super rises above the stored
     * one, which the fixed 1 never does.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {

    }

}
