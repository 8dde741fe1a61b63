/*
 * SQLite helper for the NFC transaction database, version 1. TransacaoNfcDAO keeps one shared
 * instance. When the database file is first created, onCreate builds a single table whose name and
 * column names come from TransacaoNfcDAO's constants.
 */
package br.com.bb.android.app.nfc.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TransacaoNfcHelper extends SQLiteOpenHelper {
    
    private static final String TAG = "TransacaoNfcHelper";

    private static final String CREATE_TABLE_IF_NOT_EXISTS = "CREATE TABLE IF NOT EXISTS ";

    /** Versão do banco de dados. */
    private static final int DATABASE_VERSION = 1;

    /** Nome da base de dados. */
    private static final String DATABASE_NAME = "transacoesnfcdb";

    public TransacaoNfcHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet. The IF NOT
     * EXISTS prefix keeps the statement harmless if the table is already there.
     */
    @Override
    public void onCreate(final SQLiteDatabase database) {
       database.execSQL(getSQLTabelaTransacoesNfc());
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, 
            final int newVersion) {
    }
    
    /**
     * Builds "CREATE TABLE IF NOT EXISTS TRANSACOES_NFC ( ID_TRANSACOES_NFC INTEGER PRIMARY KEY
     * NOT NULL , ... );". TABLE_NAME is declared as Object, so append uses its toString.
     */
    private static String getSQLTabelaTransacoesNfc(){
        StringBuffer sql = new StringBuffer().append(CREATE_TABLE_IF_NOT_EXISTS);
        sql.append(TransacaoNfcDAO.TABLE_NAME).append(" ( ");
        sql.append(TransacaoNfcDAO.COL_ID).append(" INTEGER PRIMARY KEY NOT NULL , ");
        sql.append(TransacaoNfcDAO.COL_DESCRICAO_TRANSACAO).append(" INTEGER NOT NULL , ");
        sql.append(TransacaoNfcDAO.COL_URL_IMAGEM).append(" TEXT NOT NULL , ");
        sql.append(TransacaoNfcDAO.COL_HASH_IMAGEM).append(" TEXT NOT NULL ,  ");
        sql.append(TransacaoNfcDAO.COL_ACTION_URL).append(" TEXT NOT NULL  ");
        sql.append("); ");
        return sql.toString();
    }

}
