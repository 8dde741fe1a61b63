/*
 * Storage contract for client accounts covering insert, update, delete, listing and several
 * lookups: by account, by identifier, and the last logged. Every method declares its own checked
 * exception type, so a caller handles insert, update, delete, list and find failures separately
 * and cannot mix them up.
 */
package br.com.bb.android.accountmanager;

import br.com.bb.android.accountmanager.exception.CouldNotDeleteException;
import br.com.bb.android.accountmanager.exception.CouldNotFindException;
import br.com.bb.android.accountmanager.exception.CouldNotInsertException;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.accountmanager.exception.CouldNotUpdateException;

import java.util.List;

/**
 * Storage contract for the stored client accounts (logons); SqliteClientAccountRepository keeps them in SQLite.
 */
public interface ClientAccountRepository {

    long insert(ClientAccount clientAccount) throws CouldNotInsertException;

    /**
     * Returns an int, unlike insert, which returns a long. Implementations decide what the number
     * counts.
     */
    int updateClientAccount(ClientAccount clientAccount) throws CouldNotUpdateException;

    int delete(ClientAccount clientAccount) throws CouldNotDeleteException;

    List<ClientAccount> listAllLogonAccounts() throws CouldNotListAllException;

    /**
     * Keyed by the account's Long identifier rather than a whole ClientAccount, so only the image
     * changes and the caller needs no loaded account.
     */
    int updateClientImage(Long identifier, String clientImage) throws CouldNotUpdateException;

    /**
     * The lookups take a ClientAccount as the search key and report a failed lookup through
     * CouldNotFindException.
     */
    ClientAccount search(ClientAccount clientAccount) throws CouldNotFindException;

    ClientAccount searchWithNoDigit(ClientAccount clientAccount) throws CouldNotFindException;

    ClientAccount searchWithIdentifier(Long identifier) throws CouldNotFindException;

    ClientAccount getLastLogged() throws CouldNotFindException;
}
