package br.com.bb.android.versionmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import br.com.bb.android.components.factory.JsonSpecificationFactory;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.persistence.BaseDAO;
import br.com.bb.android.persistence.JsonVersionDAO;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * @description Abstract implementation of the JsonVersionManager powered by SqLite
 * <br />
 * The {@link JsonVersionManager#doTransaction(Transaction, Context)} runs the given transaction
 * inside a database transaction; its outcome is read from {@link Transaction#getResult()}.
 */
public abstract class AbstractJsonVersionManager implements JsonVersionManager {

    /**
     * Callers are serialised by the method lock, and queued work runs on the calling thread.
     */
    private final BlockingQueue<Runnable> mSynchronizedQueue = new LinkedBlockingQueue<Runnable>();

    private Context mContext;
    private JsonVersionDAO mDao;

    public AbstractJsonVersionManager(final Context context) {
        mContext = context;
        mDao = new JsonVersionDAO(mContext);
    }

    /**
     * @see br.com.bb.android.versionmanager.JsonVersionManager#doTransaction(Transaction, Context)
     */
    @Override
    public synchronized void doTransaction(final Transaction<?> transaction,
                                           final Context context) throws InterruptedException {
        // put blocks only on a bounded queue, so with this unbounded queue it fails only when the
        // thread is interrupted.
        mSynchronizedQueue.put(new TransactionRunnable(transaction, context));

        // Drains everything queued, so a doTransaction call nested inside a running transaction
        // also runs before this call returns.
        while (!mSynchronizedQueue.isEmpty()) {
            mSynchronizedQueue.take().run();
        }
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(final Context context) {
        mContext = context;
    }

    private BaseDAO getDao() {
        return mDao;
    }

    /**
     * @description Runs a {@link Transaction} inside a database transaction.
     */
    private class TransactionRunnable implements Runnable {
        private final Transaction<?> mTransaction;
        private final Context mContext;

        public TransactionRunnable(final Transaction<?> transaction, final Context context) {
            mTransaction = transaction;
            mContext = context;
        }

        @Override
        public void run() {
            // The work runs between begin and end, marked successful only after startTransaction
            // returns, and the DAO is closed after every transaction.
            getDao().beginTransaction();
            try {
                mTransaction.startTransaction(getDao(), mContext);
                getDao().setTransactionSuccessful();
            } finally {
                getDao().endTransaction();
                getDao().close();
            }
        }
    }

    /**
     * Class designed to manage Select operations over the table that is using this transaction.
     */
    private static class SelectVersionQueryTransactionByRelativeClientId implements Transaction<Cursor> {
        private Cursor mResult;
        private final String mClientId;
        private final VersionSpecification mSpecification;

        /**
         * A null client id becomes empty, which selects every Version row rather than one client's
         * rows.
         */
        public SelectVersionQueryTransactionByRelativeClientId(final String clientId,
                                                               VersionSpecification specification) {
            if (clientId == null) {
                mClientId = "";
            } else {
                mClientId = clientId;
            }
            mSpecification = specification;
        }

        @Override
        public void startTransaction(BaseDAO dao, Context context) {
            Cursor tCursor;
            // Empty client id means the select-all query with no bind arguments; otherwise one
            // argument, the client id.
            if (mClientId.isEmpty()) {
                tCursor = dao.rawQuery(mSpecification.getPreparedSelectAllQuery(), new String[]{});
            } else {
                tCursor = dao.rawQuery(mSpecification.getPreparedSelectAllByClientQuery(),
                        new String[]{mClientId});
            }

            dao.gerenciaCursor(tCursor);

            mResult = tCursor;
        }

        @Override
        public Cursor getResult() {
            return mResult;
        }
    }

    /**
     * Class designed to manage Select operations over the table that is using this transaction.
     */
    private static class SelectVersionQueryTransactionByRelativePathAndClientId
            implements Transaction<Cursor> {
        private Cursor mResult;
        private final String mRelativePath;
        private final String mClientId;
        private final VersionSpecification mSpecification;

        public SelectVersionQueryTransactionByRelativePathAndClientId(final String relativePath,
                                                                      final String clientId,
                                                                      VersionSpecification specification) {
            mRelativePath = relativePath;
            if (clientId == null) {
                mClientId = "";
            } else {
                mClientId = clientId;
            }
            mSpecification = specification;
        }

        @Override
        public void startTransaction(BaseDAO dao, Context context) {
            Cursor tCursor;

            // Empty client id selects by path alone with one bind argument; otherwise path then
            // client id, matching the two placeholders of getPreparedStatementQuery.
            if (mClientId.isEmpty()) {
                tCursor = dao.rawQuery(mSpecification.getPreparedStatementSharedVersionQuery(),
                        new String[]{mRelativePath});
            } else {
                tCursor = dao.rawQuery(mSpecification.getPreparedStatementQuery(),
                        new String[]{mRelativePath, mClientId});
            }

            dao.gerenciaCursor(tCursor);

            mResult = tCursor;
        }

        @Override
        public Cursor getResult() {
            return mResult;
        }
    }

    /**
     * @description object to build transactions to insert, update or delete based on the version
     * map.
     */
    public static class UpdateVersionFromVersionMapAndClientId implements Transaction<Integer> {

        private Integer mResult;
        private final Map<String, String> mVersionMap;
        private final String mClientId;
        private final VersionSpecification mVersionSpecification;
        private final JsonSpecification mJsonSpecification;

        public UpdateVersionFromVersionMapAndClientId(final Map<String, String> versionMap,
                                                      final String clientId,
                                                      VersionSpecification versionSpecification,
                                                      JsonSpecification jsonSpecification) {
            mVersionMap = versionMap;
            mClientId = clientId;
            mVersionSpecification = versionSpecification;
            mJsonSpecification = jsonSpecification;
        }

        /**
         * This method tests if exists a hash for the relative path in the versioning table. If
         * there is just a difference the transactions updates if there no hash then it inserts
         * if the hash is not on the version map of the server it deletes de row.
         */
        @Override
        public void startTransaction(BaseDAO dao, Context context) {
            // The passed map is modified: handled paths are removed, so afterwards it holds only
            // the paths that were inserted.
            int count = 0;
            // Creates and ValueObject for each database row.
            final HashMap<String, VersionBean> fullVersionMap = getVersionBean(dao, context);
            // Gets each Version Bean from the Hash Map with all the versions from the client.
            for (Map.Entry<String, VersionBean> versionEntry : fullVersionMap.entrySet()) {
                // If the new version map has the Value Object cahed stored there is something to alter.
                if (mVersionMap.containsKey(versionEntry.getValue().getRelativePath())) {
                    // Testing if the version hash actually changed so we can overwrite it.
                    if (!mVersionMap.get(versionEntry.getValue().getRelativePath())
                            .equals(versionEntry.getValue().getVersionHash())) {
                        // New version hash
                        ContentValues versionContentValues = new ContentValues();
                        versionContentValues.put("versionHash",
                                mVersionMap.get(versionEntry.getValue().getRelativePath()));
                        // Updates the version table with the new hash
                        count += dao.update("Version", versionContentValues, "id = ?",
                                new String[]{versionEntry.getKey()});
                        // Clears the Json rows of this version after we update the version.
                        dao.delete(mJsonSpecification.getTableName(), "version_id = ?",
                                new String[]{versionEntry.getKey()});
                    }
                    // Removes the handled path so only new entries remain to be inserted.
                    mVersionMap.remove(versionEntry.getValue().getRelativePath());
                } else {// Means that the value object cached wasn't on the new Version Hash Table.
                    // Deletes the version line
                    count += dao.delete("Version", "id = ?", new String[]{versionEntry.getKey()});
                    // Deletes from the json table regarding the version.
                    dao.delete(mJsonSpecification.getTableName(), "version_id = ?",
                            new String[]{versionEntry.getKey()});
                }
            }
            // Now we insert leftover the value objects of the new version map.
            for (Map.Entry<String, String> entry : mVersionMap.entrySet()) {
                // The relative path is the entry key
                // The version hash is the entry value.
                ContentValues versionContentValues = new ContentValues();
                versionContentValues.put("relativePath", entry.getKey());
                versionContentValues.put("versionHash", entry.getValue());
                versionContentValues.put("client_id", mClientId);
                // Now we get the result from the insertion, we garantee the usage using OrThrow method in the end.
                String retorno = "" + dao.insertOrThrow("Version", null, versionContentValues);
                if (!"-1".equals(retorno)) {
                    count++;
                }
            }
            mResult = count;
        }

        /**
         * Retrieves a Hash Map containing every value object regarding the database values.
         */
        private HashMap<String, VersionBean> getVersionBean(BaseDAO dao, Context context) {
            // Making the transaction to get the version object
            Transaction<Cursor> selectVersion =
                    new SelectVersionQueryTransactionByRelativeClientId(mClientId, mVersionSpecification);
            selectVersion.startTransaction(dao, context);
            Cursor cursor = selectVersion.getResult();
            // Has map for the database row cursor
            HashMap<String, VersionBean> retorno = new HashMap<String, VersionBean>();
            // Casting cursor values to a value cached map.
            if (cursor != null && cursor.moveToFirst()) {
                // Stops after the last row; rows are visited in cursor order.
                while (!cursor.isAfterLast()) {
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String hash = cursor.getString(cursor.getColumnIndex("versionHash"));
                    String path = cursor.getString(cursor.getColumnIndex("relativePath"));
                    VersionBean bean = new VersionBean(path);
                    bean.setVersionHash(hash);
                    retorno.put(id, bean);
                    cursor.moveToNext();
                }
            }
            return retorno;
        }

        @Override
        public Integer getResult() {
            return mResult;
        }


        private void printVersionTable(BaseDAO dao, Context context) {
            Cursor cursorTabVersao;
            if (mClientId != null) {
                cursorTabVersao = dao.rawQuery("SELECT * FROM Version WHERE client_id = ?",
                        new String[]{mClientId});
            } else {
                cursorTabVersao = dao.rawQuery("SELECT * FROM Version", new String[]{});
            }

            if (cursorTabVersao != null && cursorTabVersao.moveToFirst()) {
                while (!cursorTabVersao.isAfterLast()) {
                    String id = cursorTabVersao.getString(cursorTabVersao.getColumnIndex("id"));
                    String path = cursorTabVersao.getString(cursorTabVersao.getColumnIndex("relativePath"));
                    String hash = cursorTabVersao.getString(cursorTabVersao.getColumnIndex("versionHash"));
                    BBLog.d("BD", "path = " + path + " id = " + id);
                    BBLog.d("BD", "hash = " + hash);
                    cursorTabVersao.moveToNext();
                }
            }
            BBLog.d("BD", " ");
        }

        private void printJsonTable(BaseDAO dao, Context context) {
            Cursor cursorTabjson;
            if (mClientId != null) {
                cursorTabjson =
                        dao.rawQuery("SELECT * FROM " + mJsonSpecification.getTableName() +
                                " WHERE client_id = ?", new String[]{mClientId});
            } else {
                cursorTabjson =
                        dao.rawQuery("SELECT * FROM " + mJsonSpecification.getTableName(),
                                new String[]{});
            }

            BBLog.d("BD", "Printing Json Table");
            if (cursorTabjson != null && cursorTabjson.moveToFirst()) {
                while (!cursorTabjson.isAfterLast()) {
                    String id = cursorTabjson.getString(cursorTabjson.getColumnIndex("id"));
                    String version_id = cursorTabjson.getString(cursorTabjson.getColumnIndex("version_id"));
                    String json = cursorTabjson.getString(cursorTabjson.getColumnIndex("json"));
                    BBLog.d("BD", "id = " + id);
                    BBLog.d("BD", " Json (50) = " + json.substring(0, Math.min(50, json.length())));
                    BBLog.d("BD", " Version Id = " + version_id);
                    cursorTabjson.moveToNext();
                }
            }
        }

    }

    /**
     * @description Must be extended, serves for updating a value to the database.
     */
    public abstract static class UpdateVersionEntryOnTable
            implements Transaction<Boolean> {
        protected String mJSon;
        protected String mVersionId;

        protected boolean mResult;

        public UpdateVersionEntryOnTable(final String versionId) {
            mVersionId = versionId;
        }

        /**
         * The version id defaults to empty until setVersionId is called.
         */
        public UpdateVersionEntryOnTable() {
            mVersionId = "";
        }

        /**
         * Must implement this method to a proper dao operation correctly done.
         */
        public abstract void update(final String jsonUpdated, final String versionId,
                                    JsonVersionDAO dao) throws UpdateJSonException;

        /**
         * The DAO must be a JsonVersionDAO or the cast throws. The json and version id must be set
         * first, as UpdateJson does.
         */
        @Override
        public void startTransaction(BaseDAO dao, Context context) {
            try {
                update(mJSon, mVersionId, (JsonVersionDAO) dao);
            } catch (UpdateJSonException ex) {
                // Removes the row named by the exception's table and id, inside the same database
                // transaction.
                dao.delete(ex.getTable(), "id = ?", new String[]{ex.getVersionId()});
            }

            // Also true after the delete above, so true means the transaction ran, not that the
            // update took effect.
            mResult = true;
        }

        @Override
        public Boolean getResult() {
            return mResult;
        }

        /**
         * Returns the json set through setUpdatedJSon.
         */
        public String getUpdateVersionMap() {
            return mJSon;
        }

        public void setUpdatedJSon(final String uJSon) {
            mJSon = uJSon;
        }

        public void setVersionId(final String versionId) {
            mVersionId = versionId;
        }
    }

    /**
     * @description Transaction Used to update Json Table procedure
     */
    public static class UpdateJson implements Transaction<Integer> {
        private Integer mResult;
        private final UpdateVersionEntryOnTable mUpdateVersionEntryOnTable;
        private final VersionBean mVersionBean;
        private final VersionSpecification mVersionSpecification;
        private final String mClientId;

        public UpdateJson(final VersionBean versionBean,
                          final UpdateVersionEntryOnTable transactionUpdateVersion,
                          final String clientId,
                          VersionSpecification versionSpecification) {
            mUpdateVersionEntryOnTable = transactionUpdateVersion;
            mVersionBean = versionBean;
            mVersionSpecification = versionSpecification;

            if (clientId == null) {
                mClientId = "";
            } else {
                mClientId = clientId;
            }
        }

        @Override
        public void startTransaction(BaseDAO dao, Context context) {
            Transaction<Cursor> findVersionRelativePathClientIdTransaction =
                    new SelectVersionQueryTransactionByRelativePathAndClientId(
                            mVersionBean.getRelativePath(), mClientId, mVersionSpecification);
            // Making the transaction to get the version object
            findVersionRelativePathClientIdTransaction.startTransaction(dao, context);
            Cursor idVersionCursor = findVersionRelativePathClientIdTransaction.getResult();
            boolean result = false;
            // Only the first matching row is used. Without a match nothing is written and the
            // result is 0.
            if (idVersionCursor != null && idVersionCursor.moveToFirst()) {
                String versionId = idVersionCursor.getString(idVersionCursor.getColumnIndex("id"));
                mUpdateVersionEntryOnTable.setVersionId(versionId);
                mUpdateVersionEntryOnTable.setUpdatedJSon(mVersionBean.getJson());
                // Runs in the same DAO transaction as the lookup; its own result is not read, so 1
                // only means a row was found.
                mUpdateVersionEntryOnTable.startTransaction(dao, context);
                result = true;
            }
            mResult = (result ? 1 : 0);
        }

        @Override
        public Integer getResult() {
            return mResult;
        }
    }

    /**
     * @description Custom transaction to retrieve the Json based on the relative path of the version object,
     * and the user client id.
     */
    public static class FindJsonByRelativePathClientId implements Transaction<String> {
        private String mResult;
        private final String mRelativePath;
        private final String mClientId;
        private final VersionSpecification mVersionSpecification;
        private final JsonSpecification mJsonSpecification;

        public FindJsonByRelativePathClientId(final String relativePath, final String clientId,
                                              VersionSpecification specification,
                                              JsonSpecificationFactory jsonSpecificationFactory) {
            super();
            mRelativePath = relativePath;
            if (clientId == null) {
                mClientId = "";
            } else {
                mClientId = clientId;
            }
            mVersionSpecification = specification;
            // An IOException from the factory surfaces at construction as an unchecked exception.
            try {
                mJsonSpecification = jsonSpecificationFactory.getJsonSpecification();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void startTransaction(BaseDAO dao, Context context) {
            Transaction<Cursor> idVersionTransaction =
                    new SelectVersionQueryTransactionByRelativePathAndClientId(mRelativePath,
                            mClientId, mVersionSpecification);
            // Making the transaction to get the version object
            idVersionTransaction.startTransaction(dao, context);
            Cursor idCursor = idVersionTransaction.getResult();
            String json = "";
            if (idCursor != null && idCursor.moveToFirst()) { // Versão já exisitia
                String versionId = idCursor.getString(idCursor.getColumnIndex("id"));
                // The json query takes one bind argument, the Version row id.
                Cursor cursorTabjson = dao.rawQuery(mJsonSpecification.getPreparedStatementJsonQuery(),
                        new String[]{versionId});
                dao.gerenciaCursor(cursorTabjson);
                if( cursorTabjson != null && cursorTabjson.moveToFirst() ) {
                    json = cursorTabjson.getString(cursorTabjson.getColumnIndex("json"));
                }
            }
            mResult = json;
        }

        @Override
        public String getResult() {
            return mResult;
        }

    }
}
