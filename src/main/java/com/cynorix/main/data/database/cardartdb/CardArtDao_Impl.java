/*
 * Stores card art in the CardArtEntity table through Room: an image text and an optional ttl
 * number for each cardId. Insert and read are blocking calls, and each refuses to run inside a
 * suspending transaction. Deletion suspends and is run by Room. The insertion adapter and the
 * delete statement are built once per DAO and reused. The read acquires a fresh query on each call
 * and releases it when done.
 */
package com.cynorix.main.data.database.cardartdb;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynorix.main.data.model.cards.CardArtEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The implementation Room's compiler would generate for CardArtDao (written by hand: this Maven
 * build runs no Room annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CardArtDao_Impl implements CardArtDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE replaces any row it conflicts with on a unique key, so re-inserting the same
  // card can swap in a new image and ttl.
  private final EntityInsertionAdapter<CardArtEntity> __insertionAdapterOfCardArtEntity;

  // Shared delete statement. Acquire it before use and release it afterwards, as deleteCartArt
  // does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCartArt;

  public CardArtDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCardArtEntity = new EntityInsertionAdapter<CardArtEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CardArtEntity` (`cardId`,`image`,`ttl`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CardArtEntity value) {
        stmt.bindString(1, value.getCardId());
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        // A null ttl is stored as SQL NULL. bindLong unboxes the value only when it is present.
        if (value.getTtl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTtl());
        }
      }
    };
    this.__preparedStmtOfDeleteCartArt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CardArtEntity WHERE cardId = ?";
      }
    };
  }

  @Override
  public void insertCardArt(final CardArtEntity cardArtEntity) {
    // Fails fast if called within a suspending transaction, since this call blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCardArtEntity.insert(cardArtEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteCartArt(final String cardId, final Continuation<? super Unit> $completion) {
    // Runs as a transactional suspending call. The result comes back through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCartArt.acquire();
        _stmt.bindString(1, cardId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released only after the transaction ends, so the statement is free for the next
          // delete.
          __preparedStmtOfDeleteCartArt.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public CardArtEntity getCardArt(final String cardId) {
    // Binds the card id as the single argument. A card with no row gives null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CardArtEntity WHERE cardId = ?", 1);
    _statement.bindString(1, cardId);
    __db.assertNotSuspendingTransaction();
    // The false flag returns the cursor without copying it, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final CardArtEntity _result;
      // Only the first row is read. Image and ttl become null when their columns are NULL, so a
      // stored NULL ttl comes back as null, not 0.
      if (_cursor.moveToFirst()) {
        _result = new CardArtEntity(_cursor.getString(_cursorIndexOfCardId),
            _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage),
            _cursor.isNull(_cursorIndexOfTtl) ? null : _cursor.getLong(_cursorIndexOfTtl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the query in finally frees both even when reading a
      // column throws.
      _statement.release();
    }
  }

  // No type converters are needed for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
