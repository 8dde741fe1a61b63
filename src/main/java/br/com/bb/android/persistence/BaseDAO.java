/*
 * Wraps a lazily opened SQLite database behind synchronized methods, so subclasses only supply the
 * open helper. Every data call goes through getDatabase, which opens the writable database on
 * first use and reuses it until close. Cursors returned by query and rawQuery are recorded in a
 * list, and the newest one is what hasReadyCursor, startCursor and getCursor look at. close
 * releases each recorded cursor that is still open, then the database, so a later call reopens it
 * through the helper.
 */
package br.com.bb.android.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseDAO {

    /**
     * Null until the first getDatabase call and again after close; isOpened reads it without
     * opening anything.
     */
    protected SQLiteDatabase mDatabase;

    /**
     * Cursors handed out by query and rawQuery, in creation order; they stay referenced here until
     * close empties the list.
     */
    private final List<Cursor> mCursors = new ArrayList<Cursor>();

    protected abstract SQLiteOpenHelper getDBHelper();

    public synchronized void close() {
        if (!mCursors.isEmpty()) {
            for (final Cursor cursor : mCursors) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
            mCursors.clear();
        }
        if (mDatabase != null) {
            mDatabase.close();
        }
        mDatabase = null;
    }

    /**
     * Subclasses can also call this for cursors obtained elsewhere, putting them under close and
     * making them the newest cursor seen by getCursor.
     */
    public synchronized void gerenciaCursor(final Cursor cursor) {
        mCursors.add(cursor);
    }

    /**
     * True only for the newest cursor, when the database is open, the cursor has not been moved
     * yet and it holds at least one row; a fresh query returning 3 rows gives true, and once
     * startCursor moves it to row 0 it gives false.
     */
    public synchronized boolean hasReadyCursor() {

        if (mCursors.isEmpty()) {
            return false;
        }
        final Cursor cursor = mCursors.get(mCursors.size() - 1);

        return isOpened() && cursor != null && cursor.isBeforeFirst() && cursor.getCount() > 0;
    }

    /**
     * Moves the newest cursor onto its first row and returns it, or returns null when
     * hasReadyCursor is false, so a second call on the same cursor yields null.
     */
    public synchronized Cursor startCursor() {

        Cursor cursor = null;
        if (hasReadyCursor()) {
            cursor = mCursors.get(mCursors.size() - 1);
            cursor.moveToNext();
        }
        return cursor;
    }

    public synchronized Cursor getCursor() {
        if (mCursors.isEmpty())
            return null;
        else
            return mCursors.get(mCursors.size() - 1);
    }

    /**
     * Opening waits for the first database call; after close sets the field back to null, the next
     * call asks the helper again.
     */
    private synchronized SQLiteDatabase getDatabase() {
        if (mDatabase == null) {
            mDatabase = getDBHelper().getWritableDatabase();
        }
        return mDatabase;
    }

    /**
     * Reads the field directly instead of calling getDatabase, so the check itself never opens the
     * database.
     */
    private synchronized boolean isOpened() {
        return mDatabase != null && mDatabase.isOpen();
    }

    public synchronized void beginTransaction() {

        getDatabase().beginTransaction();

    }

    public synchronized void endTransaction() {
        getDatabase().endTransaction();
    }

    public synchronized boolean inTransaction() {
        return getDatabase().inTransaction();
    }

    public synchronized void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    /**
     * Registers the cursor before returning it so close can release it; a caller that closes it
     * earlier is fine, because close skips cursors already closed.
     */
    public synchronized Cursor rawQuery(final String sql, final String[] selectionArgs) {
        final Cursor cursor = getDatabase().rawQuery(sql, selectionArgs);
        gerenciaCursor(cursor);
        return cursor;
    }

    public synchronized long insertOrThrow(final String table, final String nullColumnHack, final ContentValues values) {
        return getDatabase().insertOrThrow(table, nullColumnHack, values);
    }

    public synchronized long insertWithOnConflict(final String table, final String nullColumnHack, final ContentValues initialValues, final int conflictAlgorithm) {
        return getDatabase().insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm);
    }

    public synchronized int update(final String table, final ContentValues values, final String whereClause, final String[] whereArgs) {
        return getDatabase().update(table, values, whereClause, whereArgs);
    }

    public synchronized void execSQL(final String sql, final Object[] bindArgs) {
        getDatabase().execSQL(sql, bindArgs);
    }

    public synchronized int delete(final String table, final String whereClause, final String[] whereArgs) {
        return getDatabase().delete(table, whereClause, whereArgs);
    }

    public synchronized Cursor query(final String table, final String[] columns, final String selection, final String[] selectionArgs, final String groupBy, final String having, final String orderBy) {
        final Cursor cursor = getDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        gerenciaCursor(cursor);
        return cursor;
    }

    public synchronized long insert(final String table, final String nullColumnHack, final ContentValues values) {
        return getDatabase().insert(table, nullColumnHack, values);
    }

    /**
     * These column readers delegate to SQLLiteUtil, which logs and returns a default value instead
     * of throwing when a read fails.
     */
    protected long getLong(final Cursor cursor, final String coluna) {
        return SQLLiteUtil.getLong(cursor, coluna);
    }

    protected String getString(final Cursor cursor, final String coluna) {
        return SQLLiteUtil.getString(cursor, coluna);
    }

    protected boolean getBoolean(final Cursor cursor, final String coluna) {
        return SQLLiteUtil.getBoolean(cursor, coluna);
    }

    protected Date getDate(final Cursor cursor, final String coluna) {
        return SQLLiteUtil.getDate(cursor, coluna);
    }

    protected int getInt(final Cursor cursor, final String coluna) {
        return SQLLiteUtil.getInt(cursor, coluna);
    }
}
