/*
 * Stores client accounts in a SQLite table named clientaccount and rebuilds ClientAccount objects
 * from its rows. One shared instance, obtained through getSharedInstance, keeps the Context used
 * to open a new ClientAccountDAO on each call. Every database method takes the instance's
 * reentrant lock, opens the DAO, runs one statement, then closes the DAO and releases the lock in
 * finally. Writes build ContentValues from the account and stamp lastAccess with the current time;
 * reads go through buildClientAccount. getLastLogged relies on the descending lastAccess order of
 * listAllLogonAccounts to put the most recently written account first.
 */
package br.com.bb.android.accountmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import br.com.bb.android.accountmanager.exception.CouldNotDeleteException;
import br.com.bb.android.accountmanager.exception.CouldNotFindException;
import br.com.bb.android.accountmanager.exception.CouldNotInsertException;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.accountmanager.exception.CouldNotUpdateException;
import br.com.bb.android.accountmanager.persistence.ClientAccountDAO;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.persistence.SQLLiteUtil;
import br.com.bb.segmentation.client.EAccountSegment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SqliteClientAccountRepository implements ClientAccountRepository {

    /**
     * Lazily created single instance shared by every caller of getSharedInstance.
     */
    private static SqliteClientAccountRepository shared;
    
    private static final String TAG = SqliteClientAccountRepository.class.getSimpleName();
    
    /**
     * Replaced on each getSharedInstance call, so every later operation opens its DAO with the
     * Context passed most recently.
     */
    private Context context;
    
    /**
     * Reentrant, so a method that already holds it, as insert does when it calls search, can lock
     * it again without blocking itself.
     */
    private Lock lock = new ReentrantLock();
    
    private SqliteClientAccountRepository() {
    }
    
    /**
     * Creates the instance on first use, then always overwrites its context before returning it.
     */
    public static SqliteClientAccountRepository getSharedInstance(Context context) {
        if(shared == null) {
            shared = new SqliteClientAccountRepository();
        }
        shared.context = context;
        return shared;
    }
    
    /* (non-Javadoc)
     * @see br.com.bb.android.accountmanager.ClientAccountRepository#insert(br.com.bb.android.accountmanager.ClientAccount)
     */
    @Override
    public long insert(ClientAccount clientAccount) throws CouldNotInsertException {
                
        lock.lock();
        // Tells the finally block whether to keep the lock past the search; it becomes true only
        // when no matching account was found and a row must be inserted.
        boolean keepLock = false;
        try {
            ClientAccount ca = search(clientAccount);
            // An account with the same account number, branch and holder already exists, so its
            // identifier is returned and no row is written; the lock is released in finally
            // because keepLock is still false.
            if(ca != null) {
                return ca.getIdentifierLong();
            }
            keepLock = true;
        } catch (CouldNotFindException e) {            
            // A failed search releases the lock in finally and is reported as an insert failure.
            throw new CouldNotInsertException(e.getMessage(), e.getCause());
        } finally {
            if(!keepLock) {
                lock.unlock();
            }
        }
        
        
        // The lock is taken before search and kept through the insert. search takes the same
        // reentrant lock again and releases only its own hold.
        
        BBLog.d(TAG, "Entrou lock insert "+new Date());
        
        long result = -1;
        ClientAccountDAO dbHelper = new ClientAccountDAO(context);
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("accountNumber", clientAccount.getAccountNumber());
            initialValues.put("clientBranch", clientAccount.getClientBranch());
            initialValues.put("holder", clientAccount.getHolder());
            initialValues.put("clientImage", clientAccount.getClientImage());
            initialValues.put("clientName", clientAccount.getClientName());
            // The segment is stored as its type code; buildClientAccount turns it back with
            // EAccountSegment.get.
            initialValues.put("clientSegment", clientAccount.getClientSegment().getTypeCode());
            initialValues.put("lastAccess", System.currentTimeMillis());
            
            result = dbHelper.insert("clientaccount", null, initialValues);
            // A negative row id from the DAO marks a failed insert and is turned into
            // CouldNotInsertException.
            if(result <= -1L) {
                throw new CouldNotInsertException(TAG, new Throwable());
            }
            // The new row id is written back into the caller's object, so it can be used later
            // with updateClientAccount or delete.
            clientAccount.setIdentifier(result);
        } catch(Exception e) {
            BBLog.e(TAG, "Insert "+e.toString());
            throw new CouldNotInsertException(e.getMessage(),e.getCause());
        } finally {
            dbHelper.close();
            BBLog.d(TAG, "Saiu lock insert "+new Date());
            // Releases the hold kept from the top of the method, whether the insert succeeded or
            // threw.
            lock.unlock();
        }
        
        return result;
    }

    /* (non-Javadoc)
     * @see br.com.bb.android.accountmanager.ClientAccountRepository#updateClientAccount(br.com.bb.android.accountmanager.ClientAccount)
     */
    @Override
    public int updateClientAccount(ClientAccount clientAccount) throws CouldNotUpdateException {
        
        int result = 0;
        lock.lock();
        ClientAccountDAO dbHelper = new ClientAccountDAO(context);
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("accountNumber", clientAccount.getAccountNumber());
            initialValues.put("clientBranch", clientAccount.getClientBranch());
            initialValues.put("holder", clientAccount.getHolder());
            initialValues.put("clientImage", clientAccount.getClientImage());
            initialValues.put("clientName", clientAccount.getClientName());
            initialValues.put("clientSegment", clientAccount.getClientSegment().getTypeCode());
            // Refreshing lastAccess here moves the account to the front of listAllLogonAccounts.
            initialValues.put("lastAccess", System.currentTimeMillis());
            
            // Rows are matched only by identifier, so the account must carry the id set by insert
            // or read from a row; the returned value is the DAO's count of changed rows.
            result = dbHelper.update("clientaccount", initialValues, "identifier = ?", new String[] { String.valueOf(clientAccount.getIdentifierLong()) });
        
        } catch (Exception e) {
            BBLog.e(TAG, "updateClientAccount "+e.toString());
            throw new CouldNotUpdateException(e.getMessage(), e.getCause());
        } finally {
            dbHelper.close();
            lock.unlock();
        }
        
        return result;
    }
    
    @Override
    public int delete(ClientAccount clientAccount)  throws CouldNotDeleteException {
        
        lock.lock();
        
        BBLog.d(TAG, "Entrou lock delete "+new Date());
        
        int result = -1;
        ClientAccountDAO dbHelper = new ClientAccountDAO(context);
        try {
            // The result is the number of deleted rows reported by the DAO, 0 when no row has that
            // identifier.
            result = dbHelper.delete("clientaccount", "identifier = ?", new String[] { String.valueOf(clientAccount.getIdentifierLong()) });
        } catch(Exception e) {
            BBLog.e(TAG, "Delete "+e.toString());
            throw new CouldNotDeleteException(e.getMessage(),e.getCause());
        } finally {
            dbHelper.close();
            BBLog.d(TAG, "Saiu lock delete "+new Date());
            lock.unlock();
        }
        
        return result;
        
    }
    

    /* (non-Javadoc)
     * @see br.com.bb.android.accountmanager.ClientAccountRepository#listAllLogonAccounts()
     */
    @Override
    public List<ClientAccount> listAllLogonAccounts() throws CouldNotListAllException {
        lock.lock();
        // Stays empty when the table has no rows, so callers get an empty list rather than null.
        List<ClientAccount> result = new ArrayList<ClientAccount>();
        ClientAccountDAO dbHelper = new ClientAccountDAO(context);
        try {
            StringBuilder query = new StringBuilder();
            // Newest access first: an account with lastAccess 2000 is listed before one with 1000.
            query.append("SELECT * FROM clientaccount ORDER BY lastAccess DESC");
            Cursor cursor = dbHelper.rawQuery(query.toString(), null);
            dbHelper.gerenciaCursor(cursor);
            // moveToFirst is false on an empty result, which skips the loop entirely.
            if(cursor.moveToFirst()) {
                do {
                    ClientAccount clientAccount = buildClientAccount(cursor);
                    result.add(clientAccount);
                } while (cursor.moveToNext());
            }
            
        } catch(Exception e) {
            BBLog.e(TAG, "listAllLogonAccounts "+e.toString());
            throw new CouldNotListAllException(e.getMessage(), e.getCause());
        } finally {
            dbHelper.close();
            lock.unlock();
        }
        
        return result;
    }

    /* (non-Javadoc)
     * @see br.com.bb.android.accountmanager.ClientAccountRepository#updateClientImage(java.lang.Long, java.lang.String)
     */
	@Override
	public int updateClientImage(Long identifier, String clientImage) throws CouldNotUpdateException {
	    lock.lock();
	    ClientAccountDAO dbHelper = new ClientAccountDAO(context);
	    try {
	        ContentValues initialValues = new ContentValues();
	        // Only the image column is written; lastAccess is left unchanged, so the listing order
	        // does not move.
	        initialValues.put("clientImage", clientImage);
	        return dbHelper.update("clientaccount", initialValues, "identifier = ?", new String[] { identifier.toString()} );
	    } catch(Exception e) {
            BBLog.e(TAG, "updateClientImage "+e.toString());
            throw new CouldNotUpdateException(e.getMessage(), e.getCause());
        } finally {
            dbHelper.close();
            lock.unlock();
        }
	}
	
	/* (non-Javadoc)
     * @see br.com.bb.android.accountmanager.ClientAccountRepository#search(br.com.bb.android.accountmanager.ClientAccount)
     */
    @Override
    public ClientAccount search(ClientAccount clientAccount) throws CouldNotFindException {
        lock.lock();
        ClientAccountDAO dbHelper = new ClientAccountDAO(context);
        try {
            StringBuilder sb = new StringBuilder("SELECT * FROM ");
            sb.append("clientaccount");
            // Identifies an account by the three columns account number, branch and holder, which
            // is the same key insert uses to detect an existing account.
            sb.append(" WHERE ").append("accountNumber").append(" = ? AND ");
            sb.append("clientBranch").append(" = ? AND ").append("holder").append(" = ? ;");
            
            // Holder is appended to an empty string because the query arguments must all be
            // strings.
            Cursor cursor = dbHelper.rawQuery(sb.toString(),  new String[]{clientAccount.getAccountNumber(), clientAccount.getClientBranch(), clientAccount.getHolder()+""});
            dbHelper.gerenciaCursor(cursor);
            
            ClientAccount result = null;
            // Only the first matching row is read; null means no account matched.
            if(cursor.moveToFirst()) {
                ClientAccount clientAccountResult = buildClientAccount(cursor);
                result = clientAccountResult;
            }
            return result;
        } catch(Exception e) {
            BBLog.e(TAG, "searchAccounts "+e.toString());
            throw new CouldNotFindException(e.getMessage(), e.getCause());
        } finally {
            dbHelper.close();
            lock.unlock();
        }
    }
	
	/* (non-Javadoc)
     * @see br.com.bb.android.accountmanager.ClientAccountRepository#searchWithNoDigit(br.com.bb.android.accountmanager.ClientAccount)
     */
    @Override
    public ClientAccount searchWithNoDigit(ClientAccount clientAccount) throws CouldNotFindException {
        lock.lock();
        ClientAccountDAO dbHelper = new ClientAccountDAO(context);
        try {
            // Compares the first four characters of the account number and the branch without its last two characters
            StringBuilder sb = new StringBuilder("SELECT * FROM ");
            // For example, a stored branch "1234-5" of length 6 becomes SUBSTR(..., 1, 4) =
            // "1234", and a stored account number "98765-4" becomes "9876"; the arguments must
            // therefore already be in that shortened form to match.
            sb
                .append("clientaccount")
                .append(" WHERE SUBSTR(")
                .append("accountNumber")
                .append(", 1, 4)")
                .append(" = ? ")
                .append(" AND ")
                .append(" SUBSTR(")
                .append("clientBranch")
                .append(", 1, ")
                .append(" LENGTH(")
                .append("clientBranch")
                .append(") - 2) = ? ")
                .append(" AND ")
                .append("holder")
                .append(" = ? ;");
             
            Cursor cursor = dbHelper.rawQuery(
                sb.toString(),
                new String[] {
                    clientAccount.getAccountNumber(), 
                    clientAccount.getClientBranch(), 
                    clientAccount.getHolder()+""
                }
            );
            
            dbHelper.gerenciaCursor(cursor);
            
            ClientAccount result = null;
            if(cursor.moveToFirst()) {
                ClientAccount clientAccountResult = buildClientAccount(cursor);
                result = clientAccountResult;
            }
            return result;
        } catch(Exception e) {
            BBLog.e(TAG, "searchAccounts "+e.toString());
            throw new CouldNotFindException(e.getMessage(), e.getCause());
        } finally {
            dbHelper.close();
            lock.unlock();
        }
    }
	
    /* (non-Javadoc)
     * @see br.com.bb.android.accountmanager.ClientAccountRepository#searchWithIdentifier(java.lang.Long)
     */
    @Override
    public ClientAccount searchWithIdentifier(Long identifier) throws CouldNotFindException {
        
        // A null identifier returns null at once, without taking the lock or opening the database.
        if(identifier == null) {
            return null;
        }
        
        lock.lock();
        ClientAccountDAO dbHelper = new ClientAccountDAO(context);
        try {
            StringBuilder sb = new StringBuilder("SELECT * FROM ");
            sb.append("clientaccount");
            sb.append(" WHERE ").append("identifier").append(" = ?;");
            
            Cursor cursor = dbHelper.rawQuery(sb.toString(),  new String[]{String.valueOf(identifier)});
            dbHelper.gerenciaCursor(cursor);
            
            ClientAccount result = null;
            if(cursor.moveToFirst()) {
                ClientAccount clientAccountResult = buildClientAccount(cursor);
                result = clientAccountResult;
            }
            return result;
        } catch(Exception e) {
            BBLog.e(TAG, "searchAccounts "+e.toString());
            throw new CouldNotFindException(e.getMessage(), e.getCause());
        } finally {
            dbHelper.close();
            lock.unlock();
        }
    }
    
	/**
	 * Reads one row at the cursor's current position by column name; the caller must have moved
	 * the cursor onto a row first.
	 */
	private ClientAccount buildClientAccount(Cursor cursor) {
        ClientAccount clientAccount = new ClientAccount();
        clientAccount.setIdentifier(SQLLiteUtil.getLong(cursor, "identifier"));
        clientAccount.setAccountNumber(SQLLiteUtil.getString(cursor, "accountNumber"));
        clientAccount.setClientBranch(SQLLiteUtil.getString(cursor, "clientBranch"));
        clientAccount.setHolder(SQLLiteUtil.getInt(cursor, "holder"));
        clientAccount.setClientImage(SQLLiteUtil.getString(cursor, "clientImage"));
        clientAccount.setClientName(SQLLiteUtil.getString(cursor, "clientName"));
        clientAccount.setLastNotificationUpdate(SQLLiteUtil.getString(cursor, "last_notificatio_update"));
        clientAccount.setLastAccess(SQLLiteUtil.getDate(cursor, "lastAccess"));
        // Reverses the getTypeCode value stored by insert and updateClientAccount.
        clientAccount.setClientSegment(EAccountSegment.get(SQLLiteUtil.getInt(cursor, "clientSegment")));
        return clientAccount;
    }
	
    public int updateLastNotificationUpdateForAllAccounts(String lastNotificationUpdate) throws CouldNotUpdateException {
        lock.lock();
        ClientAccountDAO dbHelper = new ClientAccountDAO(context);
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("last_notificatio_update", lastNotificationUpdate);
            // Passes an empty where clause with no arguments, so the statement carries no row
            // filter.
            return dbHelper.update("clientaccount", initialValues, "", new String[] {} );
        } catch(Exception e) {
            BBLog.e(TAG, "updateClientImage "+e.toString());
            throw new CouldNotUpdateException(e.getMessage(), e.getCause());
        } finally {
            dbHelper.close();
            lock.unlock();
        }
    }
    
    @Override
    public ClientAccount getLastLogged() throws CouldNotFindException {
        
        // Any listing failure is reported to the caller as CouldNotFindException.
        List<ClientAccount> listAllAccounts = null;
        try {
            listAllAccounts = this.listAllLogonAccounts();
        } catch (CouldNotListAllException e) {
            throw new CouldNotFindException(e.getMessage(), e.getCause());
        }
        
        // No stored accounts means there is no last logged account, which is reported as an
        // exception rather than null.
        if(listAllAccounts == null || listAllAccounts.isEmpty()) {
            throw new CouldNotFindException("No accounte on divice!");
        }

        // The first element has the highest lastAccess because of the ORDER BY in
        // listAllLogonAccounts.
        return listAllAccounts.get(0);
    }
}
