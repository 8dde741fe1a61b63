/*
 * Stores ClientAccountPJ records in the clientaccount_pj SQLite table through one process-wide
 * instance. Each operation opens a fresh ClientAccountPJDAO and closes it in a finally block.
 * Insert first looks the record up by its J key and returns the stored identifier when that lookup
 * finds a row. All operations share one ReentrantLock: reads, update and delete skip their work
 * when it is held, while insert waits for it. Rows become objects through a single helper that
 * reads identifier, name and J key by column name.
 */
package br.com.bb.android.accountmanager.pj.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import br.com.bb.android.accountmanager.exception.CouldNotDeleteException;
import br.com.bb.android.accountmanager.exception.CouldNotFindException;
import br.com.bb.android.accountmanager.exception.CouldNotInsertException;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.accountmanager.exception.CouldNotUpdateException;
import br.com.bb.android.accountmanager.pj.ClientAccountPJ;
import br.com.bb.android.accountmanager.pj.ClientAccountPJRepository;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.persistence.SQLLiteUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SqliteClientAccountPJRepository implements ClientAccountPJRepository {

    private static final String TAG = "SqliteClientAccountPJRepository";

    /**
     * Created lazily by getSharedInstance and then reused by every later caller.
     */
    private static SqliteClientAccountPJRepository shared;

    /**
     * Every operation except insert uses tryLock rather than lock. If another operation holds it, the call does
     * no database work and returns its default (-1, an empty list or null) instead of waiting.
     */
    private Lock lock = new ReentrantLock();

    private Context context;

    private SqliteClientAccountPJRepository() {}

    public static SqliteClientAccountPJRepository getSharedInstance(Context context) {

        if (shared == null) {
            shared = new SqliteClientAccountPJRepository();
        }

        // The stored Context is overwritten on every call, even when the instance already exists,
        // so DAOs created afterwards use the Context passed most recently.
        shared.context = context;

        return shared;
    }

    /**
     * Returns the new row id, or the existing identifier when the J key is already stored, and
     * writes a new id back into the argument. A failed lookup is rethrown as
     * CouldNotInsertException carrying the original message and cause.
     */
    @Override
    public long insert(ClientAccountPJ clientAccountPJ) throws CouldNotInsertException {
        ClientAccountPJ account = null;
        long result = -1;

        try {
            // The lookup runs before this method takes the lock. If another operation holds the
            // lock, search returns null and the insert goes ahead without the duplicate check.
            account = this.search(clientAccountPJ);
        } catch (CouldNotFindException e) {
            throw new CouldNotInsertException(e.getMessage(), e.getCause());
        }

        // Example: if a row with J key K1 already has identifier 7, the call returns 7 and writes
        // nothing.
        if (account != null) {
            return account.getIdentifier();
        }

        // When the lock is busy the insert waits for it instead of being dropped.
        lock.lock();
        {

            BBLog.d(TAG, "lock insert " + new Date());

            ClientAccountPJDAO clientAccountPJDAO = new ClientAccountPJDAO(context);

            try {

                // The identifier is left out of the values, and the id used afterwards is the one
                // the insert call returns.
                ContentValues values = new ContentValues();
                values.put(ClientAccountPJDAO.COLUMNS_PJ.COL_CLIENT_J_KEY,
                        clientAccountPJ.getJKey());
                values.put(ClientAccountPJDAO.COLUMNS_PJ.COL_CLIENT_NAME,
                        clientAccountPJ.getClientName());
                result = clientAccountPJDAO.insert("clientaccount_pj",
                        null, values);

                // A result of -1 is treated as failure. Any other value becomes the argument's
                // identifier and is also the method's return value.
                if (result > -1) {
                    clientAccountPJ.setIdentifier(result);
                } else {
                    throw new CouldNotInsertException(TAG, new Throwable());
                }
            } catch (Exception ex) {
                BBLog.e(TAG, "Insert " + ex.toString());
                // The CouldNotInsertException thrown just above is caught here as well and wrapped
                // again, so callers get its message and cause in a new exception.
                throw new CouldNotInsertException(ex.getMessage(), ex.getCause());
            } finally {
                // Closing and unlocking in finally releases both on every path, including the
                // rethrow. Without the unlock, later inserts would block and every tryLock caller
                // would keep skipping its work.
                clientAccountPJDAO.close();

                BBLog.e(TAG, "unlock insert " + new Date());
                lock.unlock();
            }
        }

        return result;
    }

    /**
     * Deletes the row whose identifier equals the argument's. Returns the number of rows removed,
     * or -1 when the lock was busy and nothing ran.
     */
    @Override
    public int delete(ClientAccountPJ clientAccountPJ) throws CouldNotDeleteException {

        int accountsAffected = -1;

        if (lock.tryLock()) {

            BBLog.d(TAG, "lock delete " + new Date());

            ClientAccountPJDAO clientAccountPJDAO = new ClientAccountPJDAO(context);

            try {

                // The identifier is bound as a string parameter, not joined into the where clause.
                accountsAffected = clientAccountPJDAO.delete("clientaccount_pj",
                        ClientAccountPJDAO.COLUMNS_PJ.COL_IDENTIFIER + " = ?", new String[] {
                                String.valueOf(clientAccountPJ.getIdentifier()) });

            } catch (Exception ex) {

                BBLog.e(TAG, "Delete " + ex.toString());
                throw new CouldNotDeleteException(ex.getMessage(), ex.getCause());

            } finally {
                clientAccountPJDAO.close();

                BBLog.d(TAG, "unlock delete " + new Date());

                lock.unlock();
            }
        }

        return accountsAffected;
    }

    /**
     * Returns every row of the table in cursor order. The list is empty both when the table has no
     * rows and when the lock was busy, so callers cannot tell the two apart.
     */
    @Override
    public List<ClientAccountPJ> listAllLogonAccounts() throws CouldNotListAllException {

        List<ClientAccountPJ> accounts = new ArrayList<ClientAccountPJ>();

        if (lock.tryLock()) {

            BBLog.e(TAG, "lock list " + new Date());

            ClientAccountPJDAO clientAccountPJDAO = new ClientAccountPJDAO(context);
            try {

                String sql = "SELECT * FROM clientaccount_pj";

                Cursor cursor = clientAccountPJDAO.rawQuery(sql, null);
                clientAccountPJDAO.gerenciaCursor(cursor);
                // moveToFirst guards the do-while so an empty result adds nothing. Each moveToNext
                // then advances one row until it moves past the last.
                if (cursor.moveToFirst()) {
                    do {
                        ClientAccountPJ clientAccountPJ = buildClientAccount(cursor);
                        accounts.add(clientAccountPJ);
                    } while (cursor.moveToNext());
                }

            } catch (Exception ex) {

                BBLog.e(TAG, "listAllLogonAccounts " + ex.toString());
                throw new CouldNotListAllException(ex.getMessage(), ex.getCause());

            } finally {
                clientAccountPJDAO.close();
                lock.unlock();
            }
        }

        return accounts;
    }

    /**
     * Overwrites the J key and name of the row matched by identifier. Returns the number of rows
     * changed, or -1 when the lock was busy; 0 means no row had that identifier.
     */
    @Override
    public int updateClientAccountPJ(ClientAccountPJ clientAccountPJ)
            throws CouldNotUpdateException {
        int accountsUpdated = -1;

        if (lock.tryLock()) {

            ClientAccountPJDAO clientAccountPJDAO = new ClientAccountPJDAO(context);

            try {

                ContentValues values = new ContentValues();
                values.put(ClientAccountPJDAO.COLUMNS_PJ.COL_CLIENT_J_KEY,
                        clientAccountPJ.getJKey());
                values.put(ClientAccountPJDAO.COLUMNS_PJ.COL_CLIENT_NAME,
                        clientAccountPJ.getClientName());

                accountsUpdated = clientAccountPJDAO.update("clientaccount_pj", values,
                        ClientAccountPJDAO.COLUMNS_PJ.COL_IDENTIFIER + " = ?", new String[] {
                                String.valueOf(clientAccountPJ.getIdentifier())
                        } );

                clientAccountPJDAO.setTransactionSuccessful();

            } catch (Exception ex) {
                BBLog.e(TAG, "updateClientAccountPJ " + ex.toString());
                throw new CouldNotUpdateException(ex.getMessage(), ex.getCause());

            } finally {
                clientAccountPJDAO.close();
                lock.unlock();
            }
        }

        return accountsUpdated;
    }

    /**
     * Matches on J key only and ignores the argument's identifier and name. Returns the first
     * matching row, or null when nothing matches or the lock was busy.
     */
    @Override
    public ClientAccountPJ search(ClientAccountPJ clientAccountPJ)
            throws CouldNotFindException {

        ClientAccountPJ clientAccountPJReturn = null;

        if (lock.tryLock()) {

            BBLog.e(TAG, "lock search " + new Date());

            ClientAccountPJDAO clientAccountPJDAO = new ClientAccountPJDAO(context);

            try {
                String sql = "SELECT * FROM clientaccount_pj" +
                        " WHERE " + ClientAccountPJDAO.COLUMNS_PJ.COL_CLIENT_J_KEY + " = ? ;";

                // Appending an empty string turns the key into text. A null key becomes the text
                // null and is compared as that literal value.
                String[] whereArgs = new String[] { clientAccountPJ.getJKey() + "" };

                Cursor cursor = clientAccountPJDAO.rawQuery(sql, whereArgs);
                clientAccountPJDAO.gerenciaCursor(cursor);
                if (cursor.moveToFirst()) {
                    clientAccountPJReturn = buildClientAccount(cursor);
                }

            } catch (Exception ex) {
                BBLog.e(TAG, "searchAccounts " + ex.toString());
                throw new CouldNotFindException(ex.getMessage(), ex.getCause());
            } finally {
                clientAccountPJDAO.close();
                lock.unlock();
                BBLog.e(TAG, "unlock search " + new Date());
            }
        }

        return clientAccountPJReturn;
    }

    @Override
    public ClientAccountPJ searchWithIdentifier(Long clientIdentifier)
            throws CouldNotFindException {
        ClientAccountPJ clientAccountPJReturn = null;

        // A null identifier returns null at once, without taking the lock or opening the database.
        if (clientIdentifier == null) {
            return null;
        }

        if (lock.tryLock()) {

            BBLog.e(TAG, "lock searchWithIdentifier " + new Date());

            ClientAccountPJDAO clientAccountPJDAO = new ClientAccountPJDAO(context);

            try {
                String sql = "SELECT * FROM clientaccount_pj" +
                        " WHERE " + ClientAccountPJDAO.COLUMNS_PJ.COL_IDENTIFIER + " = ?;";

                String[] whereArgs = new String[] { String.valueOf(clientIdentifier) };

                Cursor cursor = clientAccountPJDAO.rawQuery(sql, whereArgs);
                clientAccountPJDAO.gerenciaCursor(cursor);
                if (cursor.moveToFirst()) {
                    clientAccountPJReturn = buildClientAccount(cursor);
                }

            } catch (Exception ex) {
                BBLog.e(TAG, "searchAccounts " + ex.toString());
                throw new CouldNotFindException(ex.getMessage(), ex.getCause());
            } finally {
                clientAccountPJDAO.close();
                lock.unlock();
                BBLog.e(TAG, "unlock searchWithIdentifier " + new Date());
            }
        }

        return clientAccountPJReturn;
    }


    /**
     * Reads the three columns by name from the cursor's current row, so the column order of SELECT
     * * does not matter. The caller positions the cursor and keeps ownership of it.
     */
    private ClientAccountPJ buildClientAccount(Cursor cursor) {

        ClientAccountPJ clientAccountPJ = new ClientAccountPJ();

        clientAccountPJ.setIdentifier(SQLLiteUtil.getLong(cursor,
                ClientAccountPJDAO.COLUMNS_PJ.COL_IDENTIFIER));
        clientAccountPJ.setClientName(SQLLiteUtil.getString(cursor,
                ClientAccountPJDAO.COLUMNS_PJ.COL_CLIENT_NAME));
        clientAccountPJ.setJKey(SQLLiteUtil.getString(cursor,
                ClientAccountPJDAO.COLUMNS_PJ.COL_CLIENT_J_KEY));

        return clientAccountPJ;
    }

}
