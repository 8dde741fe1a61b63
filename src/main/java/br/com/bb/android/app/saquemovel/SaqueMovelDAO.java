package br.com.bb.android.app.saquemovel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.persistence.BaseDAO;

/**
 * DAO dos tickets de saque movel.
 *
 */
public class SaqueMovelDAO extends BaseDAO
{
    /**
     * Owned by this DAO and handed to BaseDAO through getDBHelper.
     */
    private final SQLiteOpenHelper dbHelper;

    /**
     * Construtor da classe.
     *
     * @param context Context de referência.
     */
    public SaqueMovelDAO(final Context context)
    {
        super();
        dbHelper = new SaqueMovelOpenHelper(context);
    }

    /**
     * Insere um ticket de saque movel.
     *
     * @param context Context de referência.
     * @param codedValue código.
     * @param key chave do ticket
     * @return boolean.
     */
    public boolean insertTicket(final Context context, final String codedValue, final String key)
    {

        final String tableName = SaqueMovelOpenHelper.MOBILE_DRAW_TABLE;
        final ContentValues values = new ContentValues();
        values.put(SaqueMovelOpenHelper.MOBILE_DRAW_KEY, key );
        values.put(SaqueMovelOpenHelper.MOBILE_DRAW_VALUE, codedValue );

        // Each call runs its own transaction and closes the DAO. An exception from the insert
        // propagates after cleanup, so reaching the return means the row was written.
        try
        {
            beginTransaction();
            insertOrThrow(tableName, null, values);
            setTransactionSuccessful();
        }
        finally
        {
            endTransaction();
            close();
        }

        return true;
    }

    /**
     * Deleta o ticket de saque movel.
     *
     * @param context Context de referência.
     * @param key Chave do ticket.
     * @return total de linhas removidas.
     */
    public int deleteTicket(final Context context, final String key)
    {
        int delete = 0;
        try
        {
            beginTransaction();
            // Deletes every row with this key, since keys are not unique. Returns 0 when none
            // match.
            delete = delete(SaqueMovelOpenHelper.MOBILE_DRAW_TABLE, SaqueMovelOpenHelper.MOBILE_DRAW_KEY + "= ?", //$NON-NLS-1$
                    new String[] { key });
            setTransactionSuccessful();
        }
        finally
        {
            endTransaction();
            close();
        }
        return delete;
    }

    /**
     * Recupera o ticket de saque movel.
     *
     * @param context Context de referência.
     * @param key Chave do ticket.
     * @return The code
     */
    public String retrieveTicket(final Context context, final String key)
    {
        String code = ""; //$NON-NLS-1$
        final String where = SaqueMovelOpenHelper.MOBILE_DRAW_KEY + " = ?"; //$NON-NLS-1$
        try
        {
            beginTransaction();
            final String[] columns = new String[] { SaqueMovelOpenHelper.MOBILE_DRAW_KEY,
                    SaqueMovelOpenHelper.MOBILE_DRAW_VALUE };
            final Cursor cursor = query(SaqueMovelOpenHelper.MOBILE_DRAW_TABLE, columns, where,
                    new String[] { key }, null, null, null);

            // Only the first matching row is read. When nothing matches, the initial value is
            // returned unchanged.
            if (cursor.moveToFirst())
            {
                final int indexOf = cursor.getColumnIndex(SaqueMovelOpenHelper.MOBILE_DRAW_VALUE);
                code = cursor.getString(indexOf);
            }
            cursor.close();
            setTransactionSuccessful();
        }
        finally
        {
            endTransaction();
            close();
        }
        return code;
    }

    @Override
    protected SQLiteOpenHelper getDBHelper()
    {
        return dbHelper;
    }
}
