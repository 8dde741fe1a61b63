/*
 * Opens the LATEST_ERROR_DB SQLite database and defines its single table from the column constants
 * in LatestErrorDAO. Any version change wipes stored errors, because onUpgrade drops the table and
 * rebuilds it empty.
 */
package br.com.bb.android.latesterror.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LatestErrorDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME       = "LATEST_ERROR_DB";
    /**
     * Raising this value makes the next open of an existing database run onUpgrade, which discards
     * all rows.
     */
    private static final int    DATABASE_VERSION    = 7;

    public LatestErrorDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes this a no-op when the table is already present.
        db.execSQL(getSQLTabelaLatestError());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drops regardless of oldVersion and newVersion, so no row survives any upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + LatestErrorDAO.TABLE_NAME);
        onCreate(db);
    }

    private static final String CREATE_TABLE_IF_NOT_EXISTS = "CREATE TABLE IF NOT EXISTS ";

    /**
     * delete latest error database
     */
    public static boolean deleteDatabase(Context context){
        // Returns the result of Context.deleteDatabase, which is true only when the database was
        // removed.
        return context.deleteDatabase(DATABASE_NAME);
    }

    private static String getSQLTabelaLatestError(){
        StringBuilder sql = null;

        sql = new StringBuilder().append(CREATE_TABLE_IF_NOT_EXISTS).append(LatestErrorDAO.TABLE_NAME).append("(")
                .append(LatestErrorDAO.ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ")
                .append(LatestErrorDAO.DATA).append(" TEXT NULL, ")
                .append(LatestErrorDAO.HORA).append(" TEXT NULL, ")
                .append(LatestErrorDAO.VERSAO_APP).append(" TEXT NULL, ")
                .append(LatestErrorDAO.VERSAO_SERVER).append(" TEXT NULL, ")
                .append(LatestErrorDAO.SERVER_ID).append(" TEXT NULL, ")
                .append(LatestErrorDAO.ERROR_TIME).append(" TEXT NULL, ")
                .append(LatestErrorDAO.MENSAGEM).append(" TEXT NULL, ")
                .append(LatestErrorDAO.LOCALE).append(" TEXT NULL, ")
                .append(LatestErrorDAO.SERVER).append(" TEXT NULL, ")
                .append(LatestErrorDAO.CONTEXT).append(" TEXT NULL, ")
                .append(LatestErrorDAO.ORIGIN).append(" TEXT NULL")
                .append(");");

        return sql.toString();
    }

}
