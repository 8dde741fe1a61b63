/*
 * Reads and writes FtuModalEntity rows, one per userId, each holding a flag stored as 0 or 1.
 * Inserts and updates go through statement adapters built once in the constructor and run inside a
 * transaction on the shared RoomDatabase. getFtuModal runs a pooled one-parameter query and maps
 * at most its first row back to an entity, or returns null.
 */
package com.cynorix.main.data.database.ftumodaldb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynorix.main.data.model.scratchandwin.FtuModalEntity;

import java.util.Collections;
import java.util.List;

/**
 * The implementation Room's compiler would generate for FtuModalDao (written by hand: this Maven
 * build runs no Room annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FtuModalDao_Impl implements FtuModalDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FtuModalEntity> __insertionAdapterOfFtuModalEntity;

  private final EntityDeletionOrUpdateAdapter<FtuModalEntity> __updateAdapterOfFtuModalEntity;

  public FtuModalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Replaces on conflict, so inserting a userId that already exists overwrites its flag instead
    // of failing.
    this.__insertionAdapterOfFtuModalEntity = new EntityInsertionAdapter<FtuModalEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FtuModalEntity` (`userId`,`isFirstTimeFtu`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FtuModalEntity value) {
        stmt.bindString(1, value.getUserId());
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        stmt.bindLong(2, value.isFirstTimeFtu() ? 1 : 0);
      }
    };
    this.__updateAdapterOfFtuModalEntity = new EntityDeletionOrUpdateAdapter<FtuModalEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches the row by its key; when no row has that userId the statement changes nothing
        // and raises no error.
        return "UPDATE OR ABORT `FtuModalEntity` SET `userId` = ?,`isFirstTimeFtu` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FtuModalEntity value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindLong(2, value.isFirstTimeFtu() ? 1 : 0);
        // The third parameter is the WHERE key, bound to the same userId as the SET clause, so the
        // key itself is never changed by this update.
        stmt.bindString(3, value.getUserId());
      }
    };
  }

  @Override
  public void insertFirstTimeFtuModal(final FtuModalEntity ftuModalEntity) {
    // Room rejects this blocking call on a thread that is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Wrapping the write in a transaction lets it join a caller's transaction; the finally ends it
    // whether or not the insert throws, rolling back when setTransactionSuccessful was not
    // reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFtuModalEntity.insert(ftuModalEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFirstTimeFtuModal(final FtuModalEntity ftuModalEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFtuModalEntity.handle(ftuModalEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FtuModalEntity getFtuModal(final String userId) {
    // Acquired from Room's statement pool with one argument slot; the finally below hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FtuModalEntity WHERE userId = ?", 1);
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    // Passes false for copying and no cancellation signal, so the returned cursor reads the
    // database directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsFirstTimeFtu = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstTimeFtu");
      final FtuModalEntity _result;
      // Only the first row is read: a row ("u1", 1) becomes FtuModalEntity("u1", true), any
      // nonzero integer maps to true, and no row gives null.
      if (_cursor.moveToFirst()) {
        _result = new FtuModalEntity(_cursor.getString(_cursorIndexOfUserId), _cursor.getInt(_cursorIndexOfIsFirstTimeFtu) != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both run even when mapping throws, so neither the cursor nor the pooled statement is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list, so the database reports no type converters needed for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
