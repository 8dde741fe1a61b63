/*
 * Contract for persisting PJ logins: insert, update, delete and search by model, lookup by
 * identifier, and listing every saved login, each failure reported through its own checked
 * exception.
 */
package br.com.bb.android.accountmanager.pj;

import br.com.bb.android.accountmanager.exception.CouldNotDeleteException;
import br.com.bb.android.accountmanager.exception.CouldNotFindException;
import br.com.bb.android.accountmanager.exception.CouldNotInsertException;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.accountmanager.exception.CouldNotUpdateException;

import java.util.List;

public interface ClientAccountPJRepository {

    /**
     * Returns the new row's id, which ClientAccountPJ.saveLogon stores as the model's identifier.
     */
    long insert(ClientAccountPJ model) throws CouldNotInsertException;

    int updateClientAccountPJ(ClientAccountPJ model) throws CouldNotUpdateException;

    /**
     * ClientAccountPJ.removeLogon treats a result of -1 as failure.
     */
    int delete(ClientAccountPJ model) throws CouldNotDeleteException;

    ClientAccountPJ search(ClientAccountPJ model) throws CouldNotFindException;

    ClientAccountPJ searchWithIdentifier(Long id) throws CouldNotFindException;

    List<ClientAccountPJ> listAllLogonAccounts() throws CouldNotListAllException;

}
