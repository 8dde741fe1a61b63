/*
 * Runs the SQL behind the contacts cache on Room's database. Every write (insert, delete or field
 * update) runs in its own transaction. Every read turns each result row into a Contacto through
 * one shared cursor reader. Some reads return a list at once; others return LiveData that Room's
 * invalidation tracker re-runs whenever the Contacto table changes. Each update statement is
 * compiled once and reused through SharedSQLiteStatement's acquire and release, and one helper
 * binds its arguments in placeholder order.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataBaseResources;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * ContactoDao on the Contacto table that ContactosDataBase_Impl creates (the database's DAO is
 * kept in source, like the database itself). Every value is bound as a query parameter. Inserts
 * skip contacts already stored: callers update those first (ContactosFromDataBase), so what a row
 * keeps of its own (last use, photo) survives a new phone-book read.
 */
public final class ContactoDao_Impl implements ContactoDao {
  /**
   * The insert's column order: bind indices 1 to 9 in the insertion adapter must follow it
   * exactly, so a column added here needs a matching bind and one more placeholder.
   */
  private static final String COLUMNS = "`nombre`,`telefono`,`telefonoSoloNumeros`,`tieneModo`,`ultimaFechaVerificacionModo`,`ultimaActualizacion`,`ultimaVezUtilizado`,`userID`,`imageUri`";

  private final RoomDatabase __db;
  private final EntityInsertionAdapter<Contacto> __insertionAdapterOfContacto;
  private final EntityDeletionOrUpdateAdapter<Contacto> __deletionAdapterOfContacto;
  private final SharedSQLiteStatement __preparedStmtOfUpdateContacto;
  /**
   * Same as the statement above, but it also sets ultimaFechaVerificacionModo, so one more
   * argument is bound before userID.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContacto_1;
  private final SharedSQLiteStatement __preparedStmtOfUpdateUltimaVezUtilizado;
  private final SharedSQLiteStatement __preparedStmtOfUpdateImageUri;

  public ContactoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContacto = new EntityInsertionAdapter<Contacto>(__db) {
      @Override
      protected String createQuery() {
        // On a conflict, OR IGNORE skips the row instead of failing, so a batch insert still
        // stores the remaining contacts.
        return "INSERT OR IGNORE INTO `Contacto` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Contacto value) {
        bindString(stmt, 1, value.getNombre());
        bindString(stmt, 2, value.getTelefono());
        bindString(stmt, 3, value.getTelefonoSoloNumeros());
        // getTieneModo() turns null into false, so a contact that was never checked is stored as
        // 0, not NULL.
        stmt.bindLong(4, value.getTieneModo() ? 1 : 0);
        bindString(stmt, 5, value.getUltimaFechaVerificacionModo());
        bindString(stmt, 6, value.getUltimaActualizacion());
        // Stored as a plain long; a Contacto built with the three-argument constructor carries 0
        // here.
        stmt.bindLong(7, value.getUltimaVezUtilizado());
        stmt.bindLong(8, value.getUserID());
        bindString(stmt, 9, value.getImageUri());
      }
    };
    this.__deletionAdapterOfContacto = new EntityDeletionOrUpdateAdapter<Contacto>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by userID only; the other fields of the passed contacts play no part in
        // the delete.
        return "DELETE FROM `Contacto` WHERE `userID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Contacto value) {
        stmt.bindLong(1, value.getUserID());
      }
    };
    this.__preparedStmtOfUpdateContacto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Contacto SET nombre = ?, telefono = ?, telefonoSoloNumeros = ?, tieneModo = ? WHERE userID = ?";
      }
    };
    this.__preparedStmtOfUpdateContacto_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Contacto SET nombre = ?, telefono = ?, telefonoSoloNumeros = ?, tieneModo = ?, ultimaFechaVerificacionModo = ? WHERE userID = ?";
      }
    };
    this.__preparedStmtOfUpdateUltimaVezUtilizado = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Contacto SET ultimaVezUtilizado = ? WHERE userID = ?";
      }
    };
    this.__preparedStmtOfUpdateImageUri = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Contacto SET imageUri = ? WHERE userID = ?";
      }
    };
  }

  /**
   * Stores a null field as SQL NULL instead of handing null to the statement's bindString.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertContactos(final List<Contacto> contacto) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any insert throws, setTransactionSuccessful is
    // never reached and endTransaction rolls the batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContacto.insert(contacto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertContactos(final Contacto contacto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContacto.insert(contacto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUsers(final List<Contacto> contactos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one DELETE per contact inside this single transaction, so the deletes apply all
      // together or not at all.
      __deletionAdapterOfContacto.handleMultiple(contactos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds args to placeholders 1, 2, … in the order given, so each caller passes the SET values
   * first and userID last. null binds as NULL, a String as text, and any other Number as a long.
   * For example, updateUltimaVezUtilizado(7, 1700000000000L) binds 1 = 1700000000000 and 2 = 7.
   */
  private void update(SharedSQLiteStatement statement, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = statement.acquire();
    for (int i = 0; i < args.length; i++) {
      Object a = args[i];
      if (a == null) {
        stmt.bindNull(i + 1);
      } else if (a instanceof String) {
        stmt.bindString(i + 1, (String) a);
      } else {
        stmt.bindLong(i + 1, ((Number) a).longValue());
      }
    }
    try {
      __db.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the shared compiled statement in the outer finally, so it is handed back even when
      // the update or the transaction throws.
      statement.release(stmt);
    }
  }

  @Override
  public void updateContacto(final int userID, final String nombre, final String telefono,
      final String telefonoSoloNumeros, final int tieneModo) {
    // tieneModo is an int here and is bound as 0 or 1 through the Number branch of update.
    update(__preparedStmtOfUpdateContacto, nombre, telefono, telefonoSoloNumeros, tieneModo, userID);
  }

  @Override
  public void updateContacto(final int userID, final String nombre, final String telefono,
      final String telefonoSoloNumeros, final int tieneModo, final String ultimaFechaVerificacionDeModo) {
    update(__preparedStmtOfUpdateContacto_1, nombre, telefono, telefonoSoloNumeros, tieneModo, ultimaFechaVerificacionDeModo, userID);
  }

  @Override
  public void updateUltimaVezUtilizado(final int userID, final long ultimaVezUtilizado) {
    update(__preparedStmtOfUpdateUltimaVezUtilizado, ultimaVezUtilizado, userID);
  }

  @Override
  public void updateImageUri(final int userID, final String imageUri) {
    update(__preparedStmtOfUpdateImageUri, imageUri, userID);
  }

  /**
   * Column indices are looked up by name once per query and throw if a column is missing. The list
   * is presized to the cursor's row count, and the cursor is closed even when mapping fails.
   */
  private List<Contacto> query(RoomSQLiteQuery statement) {
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      final int cNombre = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
      final int cTelefono = CursorUtil.getColumnIndexOrThrow(cursor, "telefono");
      final int cSoloNumeros = CursorUtil.getColumnIndexOrThrow(cursor, "telefonoSoloNumeros");
      final int cTieneModo = CursorUtil.getColumnIndexOrThrow(cursor, "tieneModo");
      final int cVerificacion = CursorUtil.getColumnIndexOrThrow(cursor, "ultimaFechaVerificacionModo");
      final int cActualizacion = CursorUtil.getColumnIndexOrThrow(cursor, "ultimaActualizacion");
      final int cUltimaVez = CursorUtil.getColumnIndexOrThrow(cursor, "ultimaVezUtilizado");
      final int cUserID = CursorUtil.getColumnIndexOrThrow(cursor, "userID");
      final int cImageUri = CursorUtil.getColumnIndexOrThrow(cursor, "imageUri");
      final List<Contacto> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final Contacto item = new Contacto();
        item.setNombre(cursor.isNull(cNombre) ? null : cursor.getString(cNombre));
        item.setTelefono(cursor.isNull(cTelefono) ? null : cursor.getString(cTelefono));
        item.setTelefonoSoloNumeros(cursor.isNull(cSoloNumeros) ? null : cursor.getString(cSoloNumeros));
        // A NULL tieneModo stays null on the entity; any non-zero value reads as true.
        item.setTieneModo(cursor.isNull(cTieneModo) ? null : cursor.getInt(cTieneModo) != 0);
        item.setUltimaFechaVerificacionModo(cursor.isNull(cVerificacion) ? null : cursor.getString(cVerificacion));
        item.setUltimaActualizacion(cursor.isNull(cActualizacion) ? null : cursor.getString(cActualizacion));
        // ultimaVezUtilizado and userID are read without a NULL check, unlike the other columns.
        item.setUltimaVezUtilizado(cursor.getLong(cUltimaVez));
        item.setUserID(cursor.getInt(cUserID));
        item.setImageUri(cursor.isNull(cImageUri) ? null : cursor.getString(cImageUri));
        result.add(item);
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  /**
   * Runs the query on the calling thread and releases the pooled statement afterwards, whether the
   * query succeeds or throws.
   */
  private List<Contacto> queryNow(String sql) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    __db.assertNotSuspendingTransaction();
    try {
      return query(statement);
    } finally {
      statement.release();
    }
  }

  /**
   * The same pooled statement is reused on every re-run the tracker triggers for table Contacto,
   * so it is released only when the callable is finalized, not after each query.
   */
  private LiveData<List<Contacto>> queryLive(String sql) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Contacto"}, false, new Callable<List<Contacto>>() {
      @Override
      public List<Contacto> call() {
        return query(statement);
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Contacto>> getAll() {
    // COLLATE NOCASE makes "ana" and "Ana" sort together; SQLite's NOCASE folds only ASCII
    // letters.
    return queryLive("SELECT * FROM Contacto ORDER BY nombre COLLATE NOCASE");
  }

  @Override
  public List<Contacto> getOrderByID() {
    return queryNow("SELECT * FROM Contacto ORDER BY userID");
  }

  @Override
  public LiveData<List<Contacto>> getContactosConModo() {
    // Same filter and order as getListContactosConModo, but observable instead of run once.
    return queryLive("SELECT * FROM Contacto WHERE tieneModo = 1 ORDER BY nombre COLLATE NOCASE");
  }

  @Override
  public List<Contacto> getListContactosConModo() {
    return queryNow("SELECT * FROM Contacto WHERE tieneModo = 1 ORDER BY nombre COLLATE NOCASE");
  }

  @Override
  public LiveData<List<Contacto>> getContactosSinModo() {
    // Contacts never checked (NULL) are listed together with those checked and found without the
    // wallet (0).
    return queryLive("SELECT * FROM Contacto WHERE tieneModo IS NULL OR tieneModo = 0 ORDER BY nombre COLLATE NOCASE");
  }

  /**
   * Wallet contacts already used for a transfer, the most recent first.
   */
  @Override
  public LiveData<List<Contacto>> getContactosSugeridos() {
    // The ultimaVezUtilizado > 0 filter leaves out contacts never stamped by
    // updateUltimaVezUtilizado, whose value is still 0.
    return queryLive("SELECT * FROM Contacto WHERE tieneModo = 1 AND ultimaVezUtilizado > 0 ORDER BY ultimaVezUtilizado DESC");
  }

  @Override
  public List<Contacto> getListContactoWithNumberSoloNumeros(final List<String> telefonosSoloNumeros) {
    final StringBuilder sql = StringUtil.newStringBuilder();
    sql.append("SELECT * FROM Contacto WHERE telefonoSoloNumeros IN (");
    // Writes one "?" per number, so three numbers give "IN (?,?,?)", bound as indices 1 to 3
    // below.
    StringUtil.appendPlaceholders(sql, telefonosSoloNumeros.size());
    sql.append(")");
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), telefonosSoloNumeros.size());
    int argIndex = 1;
    for (String item : telefonosSoloNumeros) {
      if (item == null) {
        statement.bindNull(argIndex);
      } else {
        statement.bindString(argIndex, item);
      }
      argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    try {
      return query(statement);
    } finally {
      statement.release();
    }
  }

  @Override
  public Contacto getContactoWithNumberSoloNumeros(final String telefonoSoloNumeros) {
    // LIMIT 1 returns only the first row when several contacts share the same digits.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Contacto WHERE telefonoSoloNumeros = ? LIMIT 1", 1);
    if (telefonoSoloNumeros == null) {
      // A NULL bound here makes the "=" comparison unknown for every row, so a null number always
      // gets null back.
      statement.bindNull(1);
    } else {
      statement.bindString(1, telefonoSoloNumeros);
    }
    __db.assertNotSuspendingTransaction();
    try {
      final List<Contacto> rows = query(statement);
      // Gives null when no contact matches.
      return rows.isEmpty() ? null : rows.get(0);
    } finally {
      statement.release();
    }
  }

  /**
   * Empty because every column maps to a String, int, long or Boolean, so Room needs no type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
