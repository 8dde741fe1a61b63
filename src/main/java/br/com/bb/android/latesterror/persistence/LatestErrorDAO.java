/*
 * Reads and writes LatestError records in the LATEST_ERROR table, using the insert, update, delete
 * and query methods inherited from BaseDAO over a static, shared LatestErrorDBHelper. Each public
 * operation takes this instance's lock (the write lock for changes, the read lock for
 * getLatestError), runs one action, logs any exception as a warning instead of throwing, releases
 * the lock and then calls close(). close() shuts BaseDAO and releases the shared helper, so every
 * operation ends with the helper gone, and getDBHelper builds a fresh one from the stored context.
 * Callers get no exception back; a failure shows only in the log.
 */
package br.com.bb.android.latesterror.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.latesterror.LatestError;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.persistence.BaseDAO;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LatestErrorDAO extends BaseDAO {

    private static final String TAG = LatestErrorDAO.class.getSimpleName();

    /**
     * Comma-joined names of all twelve columns, ID included, ending with ORIGIN; passed unchanged
     * as the second argument of BaseDAO.insert.
     */
    private static final String INSERT_COLUMN_HACK = LatestErrorDAO.ID + ", " +
            LatestErrorDAO.DATA + ", " +
            LatestErrorDAO.HORA + ", " +
            LatestErrorDAO.VERSAO_APP + ", " +
            LatestErrorDAO.VERSAO_SERVER + ", " +
            LatestErrorDAO.SERVER_ID + ", " +
            LatestErrorDAO.ERROR_TIME + ", " +
            LatestErrorDAO.MENSAGEM + ", " +
            LatestErrorDAO.LOCALE + ", " +
            LatestErrorDAO.SERVER + ", " +
            LatestErrorDAO.CONTEXT + "," +
            LatestErrorDAO.ORIGIN;

    /**
     * Shared by all instances. The first constructor creates it, close() releases it and sets it
     * to null, and the next constructor or getDBHelper call builds a new one. The lock below belongs to each instance,
     * so it only orders calls made on the same DAO.
     */
    public static LatestErrorDBHelper sLatestErrorDBHelper = null;
    private final ReentrantReadWriteLock mReentrantReadWriteLock = new ReentrantReadWriteLock();
    /**
     * Kept so getDBHelper can rebuild the shared helper after close() has set it to null.
     */
    private final Context mContext;

    public static final String TABLE_NAME = "LATEST_ERROR";

    /**
     * LatestErrorDBHelper builds its CREATE TABLE statement from these same constants. Because
     * that statement runs only when the table does not exist, a rename here reaches existing
     * databases only after an upgrade drops the table.
     */
    public static final String ID = "ID";
    public static final String DATA = "DATA";
    public static final String HORA = "HORA";
    public static final String VERSAO_APP = "VERSAO_APP";
    public static final String VERSAO_SERVER = "VERSAO_SERVER";
    public static final String SERVER_ID = "SERVER_ID";
    public static final String ERROR_TIME = "ERROR_TIME";
    public static final String MENSAGEM = "MENSAGEM";
    public static final String ORIGIN = "ORIGIN";
    public static final String LOCALE = "LOCALE";
    public static final String SERVER = "SERVER";
    public static final String CONTEXT = "CONTEXT";

    /**
     * The helper keeps only the context from the call that creates it.
     */
    public LatestErrorDAO(Context context){
        mContext = context;
        if (sLatestErrorDBHelper == null) {
            sLatestErrorDBHelper = new LatestErrorDBHelper(context);
        }
    }

    @Override
    protected SQLiteOpenHelper getDBHelper() {
        if (sLatestErrorDBHelper == null) {
            sLatestErrorDBHelper = new LatestErrorDBHelper(mContext);
        }
        return sLatestErrorDBHelper;
    }

    /**
     * Fecha o banco de banco de dados.
     *
     */
    @Override
    public void close() {
        // The write lock makes close wait for any operation in progress on this same instance;
        // exceptions from either close are logged as errors and swallowed.
        mReentrantReadWriteLock.writeLock().lock();
        try {
            super.close();

            if (sLatestErrorDBHelper != null) {
                sLatestErrorDBHelper.close();
                sLatestErrorDBHelper = null;
            }
        } catch (Exception e) {
            BBLog.e(TAG, ".close", e);
        } finally {
            mReentrantReadWriteLock.writeLock().unlock();
        }
    }

    public void insert(LatestError latestError) {
        mReentrantReadWriteLock.writeLock().lock();
        try {
            // getContentValues leaves out ID, so the table assigns a new, larger id. A failure is
            // only logged, and an exception with a null message logs the text "null".
            super.insert(TABLE_NAME, INSERT_COLUMN_HACK, getContentValues(latestError));
        } catch (Exception e) {
            BBLog.w(TAG, e.getMessage() + "");
        } finally {
            mReentrantReadWriteLock.writeLock().unlock();
            try {
                // Closing after every call means the shared helper never stays open between
                // operations, for this or any other instance.
                close();
            } catch (Exception e) {
                // no-op
            }
        }
    }

    public void update(LatestError latestError){
        mReentrantReadWriteLock.writeLock().lock();
        try {
            // Matches on the record's id passed as a string; for example, id 42 gives the argument
            // "42".
            super.update(TABLE_NAME, getContentValues(latestError), ID + " = ? ", new String[]{latestError.getId() + ""});
        } catch (Exception e) {
            BBLog.w(TAG, e.getMessage() + "");
        } finally {
            mReentrantReadWriteLock.writeLock().unlock();
            try {
                close();
            } catch (Exception e) {
                // no-op
            }
        }
    }

    public void delete(int id){
        mReentrantReadWriteLock.writeLock().lock();
        try {
            super.delete(TABLE_NAME, ID + " = ?", new String[]{id + ""});
        } catch (Exception e) {
            BBLog.w(TAG, e.getMessage() + "");
        } finally {
            mReentrantReadWriteLock.writeLock().unlock();
            try {
                close();
            } catch (Exception e) {
                // no-op
            }
        }
    }

    /**
     * Passes no where clause and no arguments, so the delete is not limited to any id.
     */
    public void delete(){
        mReentrantReadWriteLock.writeLock().lock();
        try {
            super.delete(TABLE_NAME, null, null);
        } catch (Exception e) {
            BBLog.w(TAG, e.getMessage() + "");
        } finally {
            mReentrantReadWriteLock.writeLock().unlock();
            try {
                close();
            } catch (Exception e) {
                // no-op
            }
        }
    }

    /**
     * Keeps the quantityToKeep highest ids and deletes every row with a lower ID. Example: MAX(ID)
     * 50 and quantityToKeep 10 give startValueToDelete 51 - 10 = 41, so rows 1 to 40 go and 41 to
     * 50 stay; gaps in the ids leave fewer than 10 rows. A quantityToKeep of 0 or less deletes
     * every row.
     */
    public void clearOldErrorMessages(int quantityToKeep) {
        mReentrantReadWriteLock.writeLock().lock();
        try {
            String sql = " SELECT MAX (ID) FROM LATEST_ERROR";
            Cursor cursor = super.rawQuery(sql, null);
            int startValueToDelete = 0;

            if (cursor.moveToFirst()) {
                startValueToDelete = (cursor.getInt(0) + 1) - quantityToKeep;
            }

            // AUTOINCREMENT ids start at 1, so when quantityToKeep exceeds the highest id the
            // bound is 0 or less and nothing is deleted; for example, max 5 and keep 10 give a
            // bound of -4.
            super.delete(TABLE_NAME, ID + " < ?", new String[]{startValueToDelete + ""});
            cursor = super.rawQuery(" SELECT COUNT (ID) FROM LATEST_ERROR", null);
            while (cursor.moveToNext()) {
                cursor.getInt(0);
            }
        } catch (Exception e) {
            BBLog.w(TAG, e.getMessage() + "");
        } finally {
            mReentrantReadWriteLock.writeLock().unlock();
            try {
                close();
            } catch (Exception e) {
                // no-op
            }
        }
    }

    /**
     * Loads the row with the highest ID, which is the newest insert, since AUTOINCREMENT ids only
     * grow.
     */
    public LatestError getLatestError(){
        mReentrantReadWriteLock.readLock().lock();
        LatestError latestError = null;
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT * FROM LATEST_ERROR WHERE ID = (");
            sql.append("  SELECT MAX (ID) FROM LATEST_ERROR").append(" ")
               .append(") ");

            // The returned cursor is not used here; the row is read through BaseDAO's
            // startCursor(), and a null result leaves latestError null.
            super.rawQuery(sql.toString(), null);
            Cursor cursor = startCursor();
            if (cursor != null){

                // An exception while filling the fields is only logged, so the caller can receive
                // an object with some fields still unset.
                latestError = new LatestError();
                latestError.setId(getLong(cursor,ID));
                latestError.setData(getString(cursor,DATA));
                latestError.setHora(getString(cursor,HORA));
                latestError.setVersaoApp(getString(cursor,VERSAO_APP));
                latestError.setVersaoServer(getString(cursor,VERSAO_SERVER));
                latestError.setServerId(getString(cursor,SERVER_ID));
                latestError.setErrorTime(getString(cursor,ERROR_TIME));
                latestError.setMensagem(getString(cursor,MENSAGEM));
                latestError.setLocale(getString(cursor,LOCALE));
                latestError.setServer(getString(cursor,SERVER));
                latestError.setContext(getString(cursor,CONTEXT));
                latestError.setOrigin(getString(cursor,ORIGIN));
            }
        } catch (Exception e) {
            BBLog.w(TAG, e.getMessage() + "");
        } finally {
            // The read lock is released before close() asks for the write lock; a
            // ReentrantReadWriteLock cannot upgrade a held read lock, so the reverse order would
            // block this thread forever.
            mReentrantReadWriteLock.readLock().unlock();
            try {
                close();
            } catch (Exception e) {
                // no-op
            }
        }
        return latestError;
    }

    /**
     * Builds the column values of the given error, or null if it is null.
     */
    private ContentValues getContentValues(LatestError latestError){
        ContentValues values = null;
        if (latestError != null) {
            values = new ContentValues();
            // ID is never put, which is why insert lets the table assign it and update never
            // rewrites the key.
            values.put(DATA, latestError.getData());
            values.put(HORA, latestError.getHora());
            values.put(VERSAO_APP, latestError.getVersaoApp());
            values.put(VERSAO_SERVER, latestError.getVersaoServer());
            values.put(SERVER_ID, latestError.getServerId());
            values.put(ERROR_TIME, latestError.getErrorTime());
            values.put(MENSAGEM, latestError.getMensagem());
            values.put(LOCALE, latestError.getLocale());
            values.put(SERVER, latestError.getServer());
            values.put(CONTEXT, latestError.getContext());
            values.put(ORIGIN, latestError.getOrigin());
        }
        return values;
    }
}
