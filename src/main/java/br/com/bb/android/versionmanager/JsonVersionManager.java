/*
 * Declares database work run on a BaseDAO, read back via getResult after startTransaction, and the
 * manager that executes it.
 */
package br.com.bb.android.versionmanager;

import android.content.Context;

import br.com.bb.android.persistence.BaseDAO;

public interface JsonVersionManager {

	interface Transaction<T> {
		void startTransaction(BaseDAO dao, Context context);

		T getResult();
	}

	void doTransaction(Transaction<?> transaction, Context context)
			throws InterruptedException;
}
