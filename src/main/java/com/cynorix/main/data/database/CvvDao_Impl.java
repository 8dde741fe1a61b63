/*
 * Stores and reads one CVV per card in the CVVEntity table through Room; the card id goes into the
 * merchant column. Inserts run synchronously in their own transaction. Deletion is a suspending
 * call run by Room. Reads return a Flow that queries again whenever CVVEntity is invalidated. The
 * insertion adapter and the delete statement are built once per DAO and reused across calls.
 */
package com.cynorix.main.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynorix.main.data.model.cards.CVV;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The implementation Room's compiler would generate for CvvDao (written by hand: this Maven build
 * runs no Room annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CvvDao_Impl implements CvvDao {
  private final RoomDatabase __db;

  // Binds the card id to merchant and the nullable CVV to cvv. Because merchant is the primary
  // key, INSERT OR REPLACE makes a second insert for the same card overwrite the first.
  private final EntityInsertionAdapter<CVV> __insertionAdapterOfCVV;

  // Compiled once and shared between calls. Each use acquires it and must release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCVV;

  public CvvDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCVV = new EntityInsertionAdapter<CVV>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CVVEntity` (`merchant`,`cvv`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CVV value) {
        stmt.bindString(1, value.getCardId());
        if (value.getCvv() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCvv());
        }
      }
    };
    this.__preparedStmtOfDeleteCVV = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CVVEntity WHERE merchant = ?";
      }
    };
  }

  @Override
  public void insertCVV(final CVV cvv) {
    // Fails fast when called inside a suspending transaction, since this method blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCVV.insert(cvv);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteCVV(final String cardId, final Continuation<? super Unit> $completion) {
    // The true flag marks the call as transactional. The result is returned through the
    // continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCVV.acquire();
        _stmt.bindString(1, cardId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released only after the transaction ends, so the shared statement is free for the next
          // delete.
          __preparedStmtOfDeleteCVV.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<CVV> getCVV(final String cardId) {
    // Acquired once for the Flow's whole life and run again on every emission, so it is not
    // released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CVVEntity WHERE merchant = ?", 1);
    _statement.bindString(1, cardId);
    // Re-runs the query whenever CVVEntity changes. The false flag means the query itself runs
    // outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CVVEntity"}, new Callable<CVV>() {
      @Override
      public CVV call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
          final int _cursorIndexOfCvv = CursorUtil.getColumnIndexOrThrow(_cursor, "cvv");
          final CVV _result;
          if (_cursor.moveToFirst()) {
            _result = new CVV(_cursor.getString(_cursorIndexOfCardId),
                _cursor.isNull(_cursorIndexOfCvv) ? null : _cursor.getString(_cursorIndexOfCvv));
          } else {
            // When the card has no row, the result is null, and the flow emits null as its value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed: both columns are plain text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
