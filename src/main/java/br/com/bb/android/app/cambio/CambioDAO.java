package br.com.bb.android.app.cambio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.persistence.BaseDAO;

/**
 * DAO responsável pela persistência dos tickets
 *
 */
public class CambioDAO extends BaseDAO {

    /**
     * Each public method opens a transaction and calls close in finally, so every call stands on
     * its own.
     */
    private final SQLiteOpenHelper dbHelper;

    public CambioDAO(final Context context) {
        this.dbHelper = new CambioOpenHelper(context);
    }

    /**
     * Insere um ticket
     *
     * @param context
     *            contexto da aplicação
     * @param valor
     *            valor codificado do ticket que será salvo
     * @param chave
     *            chave do ticket inserido
     * @return <b>True</b> caso a inserção seja feita com sucesso.
     */
    public boolean insertTicket(final Context context, final String valor, final String chave) {

        // Both columns are NOT NULL, so a null key or value makes insertOrThrow throw. The
        // transaction then ends without being marked successful. Duplicate keys are accepted and
        // stored as extra rows.
        final ContentValues values = new ContentValues();
        values.put(CambioOpenHelper.CAMBIO_KEY, chave);
        values.put(CambioOpenHelper.CAMBIO_VALUE, valor);
        try {
            beginTransaction();
            insertOrThrow(CambioOpenHelper.CAMBIO_TABLE, null, values);
            setTransactionSuccessful();
            return true;
        } finally {
            endTransaction();
            close();
        }
    }

    /**
     * Deleta o ticket
     *
     * @param context
     *            contexto da aplicação
     * @param chave
     *            chave do ticket a ser deletado
     * @return total de linhas afetadas
     */
    public int deleteTicket(final Context context, final String chave) {
        try {
            beginTransaction();
            // Every row with this key is removed, duplicates included. The result is 0 when none
            // match.
            int deletedItems = delete(CambioOpenHelper.CAMBIO_TABLE, CambioOpenHelper.CAMBIO_KEY + "= ?",
                    new String[] { chave });
            setTransactionSuccessful();
            return deletedItems;

        } finally {
            endTransaction();
            close();
        }
    }

    /**
     * Recupera o valor de um ticket
     *
     * @param context
     *            contexto da aplicação
     * @param chave
     *            chave do ticket a ser recuperado
     * @return valor do ticket salvo, ou vazio se não houver
     */
    public String retrieveTicket(final Context context, final String chave) {
        String ticket = "";
        try {
            beginTransaction();
            final Cursor cursor = this.query(CambioOpenHelper.CAMBIO_TABLE, new String[] {
                    CambioOpenHelper.CAMBIO_KEY, CambioOpenHelper.CAMBIO_VALUE }, CambioOpenHelper.CAMBIO_KEY + " = ?",
                    new String[] { chave }, null, null, null);
            // Only the first matching row is read, and with duplicates no order is imposed. An
            // absent key leaves the empty string.
            if (cursor.moveToFirst()) {
                ticket = cursor.getString(cursor.getColumnIndex(CambioOpenHelper.CAMBIO_VALUE));
            }
            cursor.close();
            setTransactionSuccessful();
        } finally {
            endTransaction();
            close();
        }

        return ticket;
    }

    @Override
    protected SQLiteOpenHelper getDBHelper() {
        return this.dbHelper;
    }

}
