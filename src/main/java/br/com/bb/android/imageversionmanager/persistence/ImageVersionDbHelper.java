/*
 * Opens the image_version_manager SQLite database at version 1 through SQLiteOpenHelper, which
 * calls onCreate on first creation. onCreate builds Version, holding a relative path and a hash,
 * and ImageVersion, holding an image path and a version_id that references Version.id. Errors
 * while creating the tables are logged, not thrown. deleteDatabase removes the whole database by
 * name.
 */
package br.com.bb.android.imageversionmanager.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.log.BBLog;

public class ImageVersionDbHelper extends SQLiteOpenHelper {
	private static final String TAG = "ImageVersionDbHelper";
	
    public ImageVersionDbHelper(Context context) {
        super(context, ConstantsDAO.DATABASE_NAME, null, ConstantsDAO.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // IF NOT EXISTS keeps this from failing when the table is already there.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + ConstantsDAO.VERSION + " ("+ConstantsDAO.VERSION_ID+" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "+ConstantsDAO.VERSION_RELATIVEPATH+" TEXT NOT NULL , "+ConstantsDAO.VERSION_HASH+" TEXT NOT NULL )");

            db.execSQL("CREATE TABLE IF NOT EXISTS " + ConstantsDAO.IMAGEVERSION + " ("+ConstantsDAO.IMAGEVERSION_ID+" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "+ConstantsDAO.IMAGEVERSION_IMAGEPATH+" TEXT NOT NULL , "+ConstantsDAO.IMAGEVERSION_VERSIONID_FK +" INTEGER NOT NULL ," +
            		"FOREIGN KEY(" + ConstantsDAO.IMAGEVERSION_VERSIONID_FK + ") REFERENCES " + ConstantsDAO.VERSION + " ("+ConstantsDAO.VERSION_ID+") )");
        } catch (Exception ex) {
            BBLog.e(TAG, "Error while creating database. " + ex.getMessage());
        }
    }

    /**
     * Left empty, so a version increase leaves existing tables and data unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        
    }

    public static boolean deleteDatabase(Context context) {
        return context.deleteDatabase(ConstantsDAO.DATABASE_NAME);
    }

}
