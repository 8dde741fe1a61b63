/*
 * Stores, reads and deletes LocalData rows in the local_data table, using BaseDAO's query, delete
 * and transaction methods. Each public operation opens a transaction and marks it successful only
 * after its work is done. Its finally block then ends the transaction and calls close, so the
 * success mark is skipped when a step throws. insertData can cap the table size by first deleting
 * the rows with the lowest identifiers.
 */
package br.com.bb.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.persistence.BaseDAO;

import java.util.ArrayList;

public class LocalDataDAO extends BaseDAO {

    private final SQLiteOpenHelper dbHelper;

    public LocalDataDAO(Context context) {
        dbHelper = new LocalDataOpenHelper(context);
    }

    /**
     * Inserts the record's group and screen parameter and leaves the identifier to the
     * AUTOINCREMENT column. Returns the row id given by insertWithOnConflict.
     */
    public long insertData(Context context, LocalData localData, int registerGroupMax) {

        long rows;

        ContentValues values = new ContentValues();
        values.put(LocalDataOpenHelper.LOCAL_DATA_REGISTER_GROUP, localData.getRegisterGroup());
        values.put(LocalDataOpenHelper.LOCAL_DATA_SCREEN_PARAMETER, localData.getScreenParameter());

        try {

            beginTransaction();

            // A registerGroupMax of 0 means no cap. The count covers the whole table, not only the
            // record's group. Example: with a max of 3 and 5 rows, the loop deletes three times,
            // leaving 2 rows, and the insert brings the table to 3.
            if (registerGroupMax != 0) {

                Cursor cursor = query(LocalDataOpenHelper.LOCAL_DATA_TABLE, new String[]{
                        LocalDataOpenHelper.LOCAL_DATA_REGISTER_IDENTIFIER
                }, null, null, null, null, null);

                int cursorSize = cursor.getCount();

                // Drops the oldest records until there is room for the new one
                while (cursorSize >= registerGroupMax) {

                    // Each pass removes the row with the smallest identifier, which under
                    // AUTOINCREMENT is the oldest.
                    delete(LocalDataOpenHelper.LOCAL_DATA_TABLE, LocalDataOpenHelper.LOCAL_DATA_REGISTER_IDENTIFIER + " =  ( SELECT MIN( " + LocalDataOpenHelper.LOCAL_DATA_REGISTER_IDENTIFIER + " ) FROM " + LocalDataOpenHelper.LOCAL_DATA_TABLE + " )  ", null);

                    cursorSize--;
                }

            }

            rows = insertWithOnConflict(LocalDataOpenHelper.LOCAL_DATA_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);

            setTransactionSuccessful();

        } finally {
            endTransaction();
            close();
        }

        return rows;
    }

    /**
     * Returns every row whose group equals registerGroupSelected as new LocalData objects, or an
     * empty list when none match.
     */
    public ArrayList<LocalData> retrieveDataFromRegisterGroup(Context context, String registerGroupSelected) {
        ArrayList<LocalData> localDataList = new ArrayList<LocalData>();

        try {
            beginTransaction();

            Cursor cursor = query(LocalDataOpenHelper.LOCAL_DATA_TABLE,
                    new String[]{
                            LocalDataOpenHelper.LOCAL_DATA_REGISTER_IDENTIFIER,
                            LocalDataOpenHelper.LOCAL_DATA_REGISTER_GROUP,
                            LocalDataOpenHelper.LOCAL_DATA_SCREEN_PARAMETER},
                    LocalDataOpenHelper.LOCAL_DATA_REGISTER_GROUP + " = ? ",
                    new String[]{registerGroupSelected}, null, null, null);

            // On an empty cursor, moveToFirst leaves it past the end, so the loop body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                LocalData localData = cursorToLocalData(cursor);
                localDataList.add(localData);
                cursor.moveToNext();
            }

            setTransactionSuccessful();
        } finally {
            endTransaction();
            close();
        }

        return localDataList;
    }

    /**
     * Reads the columns by name, so the projection must include all three. The integer identifier
     * is read as text, and null values are dropped by the setters.
     */
    private LocalData cursorToLocalData(Cursor cursor) {
        LocalData localData = new LocalData();
        localData.setRegisterIdentifier(cursor.getString(cursor.getColumnIndex(LocalDataOpenHelper.LOCAL_DATA_REGISTER_IDENTIFIER)));
        localData.setRegisterGroup(cursor.getString(cursor.getColumnIndex(LocalDataOpenHelper.LOCAL_DATA_REGISTER_GROUP)));
        localData.setScreenParameter(cursor.getString(cursor.getColumnIndex(LocalDataOpenHelper.LOCAL_DATA_SCREEN_PARAMETER)));
        return localData;
    }

    /**
     * Returns the number of rows removed, 0 or 1, since the identifier is the primary key.
     */
    public int deleteLocalData(String registerIdentifier) {

        int rows;

        try {

            beginTransaction();

            rows = delete(LocalDataOpenHelper.LOCAL_DATA_TABLE, LocalDataOpenHelper.LOCAL_DATA_REGISTER_IDENTIFIER + " = ? ", new String[]{registerIdentifier});

            setTransactionSuccessful();

        } finally {
            endTransaction();
            close();
        }

        return rows;
    }

    /**
     * Deletes every row of the group and returns how many were removed.
     */
    public int deleteLocalDataGroup(String registerGroup) {

        int rows;

        try {

            beginTransaction();

            rows = delete(LocalDataOpenHelper.LOCAL_DATA_TABLE, LocalDataOpenHelper.LOCAL_DATA_REGISTER_GROUP + " = ? ", new String[]{registerGroup});

            setTransactionSuccessful();

        } finally {
            endTransaction();
            close();
        }

        return rows;
    }

    /**
     * Supplies the helper that BaseDAO uses to reach the database.
     */
    @Override
    protected SQLiteOpenHelper getDBHelper() {
        return dbHelper;
    }
}
