/*
 * Creates the three tables of the version database on first open. Version holds a relative path, a
 * version hash and an optional client id, while Screen and Service each hold a JSON text tied to a
 * Version row through version_id. A failure during creation is logged rather than rethrown.
 */
package br.com.bb.android.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.log.BBLog;

public class VersionDbHelper extends SQLiteOpenHelper {
    private static final String TAG = VersionDbHelper.class.getSimpleName();

    public VersionDbHelper(final Context context) {
        // Passing null as the cursor factory selects the default cursors; DATABASE_VERSION is
        // stored in the file and compared on later opens to decide whether onUpgrade runs.
        super(context, ConstantsDAO.DATABASE_NAME, null, ConstantsDAO.DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase database) {
        try {
            // IF NOT EXISTS lets each statement run against a file where that table is already
            // present without raising an error.
            database.execSQL("CREATE TABLE IF NOT EXISTS " + ConstantsDAO.VERSION_TABLE + " (" + ConstantsDAO.ID
                    + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " + ConstantsDAO.RELATIVE_PATH
                    + " TEXT NOT NULL , " + ConstantsDAO.VERSION_HASH + " TEXT NOT NULL, "
                    + ConstantsDAO.CLIENT_ID + " TEXT )");
            // The foreign key only declares the link from version_id to Version.id; SQLite
            // enforces it only when foreign key support is enabled on the connection.
            database.execSQL("CREATE TABLE IF NOT EXISTS " + ConstantsDAO.SCREEN_TABLE + " (" + ConstantsDAO.ID
                    + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " + ConstantsDAO.JSON + " TEXT NOT NULL , "
                    + ConstantsDAO.VERSION_ID + " INTEGER NOT NULL ," + "FOREIGN KEY(" + ConstantsDAO.VERSION_ID
                    + ") REFERENCES " + ConstantsDAO.VERSION_TABLE + " (" + ConstantsDAO.ID + ") )");
            database.execSQL("CREATE TABLE IF NOT EXISTS " + ConstantsDAO.SERVICE_TABLE + " (" + ConstantsDAO.ID
                    + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " + ConstantsDAO.JSON + " TEXT NOT NULL , "
                    + ConstantsDAO.VERSION_ID + " INTEGER NOT NULL ," + "FOREIGN KEY(" + ConstantsDAO.VERSION_ID
                    + ") REFERENCES " + ConstantsDAO.VERSION_TABLE + " (" + ConstantsDAO.ID + ") )");
        } catch (Exception e) {
            BBLog.e(TAG, "Error while creating database. " + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
