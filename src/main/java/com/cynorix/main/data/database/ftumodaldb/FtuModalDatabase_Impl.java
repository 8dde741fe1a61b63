/*
 * Opens the SQLite database behind FtuModalDatabase, with one table, FtuModalEntity, whose userId
 * key and integer flag are both NOT NULL. createOpenHelper hands Room a delegate that creates,
 * validates, drops and opens this version-1 schema, and Room invokes those hooks when the file is
 * created, migrated or opened. onOpen records the live database and starts change tracking before
 * user callbacks run. clearAllTables wipes the table and compacts the file, while
 * ftuModalEntityDAO hands out one shared FtuModalDao_Impl per database instance.
 */
package com.cynorix.main.data.database.ftumodaldb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room's compiler would generate for FtuModalDatabase (written by hand: this Maven build
 * runs no Room annotation processor). Room.databaseBuilder finds it by the name FtuModalDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FtuModalDatabase_Impl extends FtuModalDatabase {
  // volatile publishes the lazily built DAO to threads that read it without taking the lock.
  private volatile FtuModalDao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version; the identity hash following the delegate must equal the one
    // createAllTables writes, or RoomOpenHelper refuses the file when it opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FtuModalEntity` (`userId` TEXT NOT NULL, `isFirstTimeFtu` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The primary key on id plus INSERT OR REPLACE keeps this table at one row holding the
        // current identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dbc591d15471e1ccc00cdca53e11ddc1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called by Room for destructive migrations; callbacks are told through
        // onDestructiveMigration only after the table has been dropped.
        _db.execSQL("DROP TABLE IF EXISTS `FtuModalEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Setting mDatabase and initialising the tracker first means user onOpen callbacks already
        // see a usable database whose writes are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any FTS sync triggers Room created before a migration changes tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized for the two entity columns.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(2);
        _columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // isFirstTimeFtu is NOT NULL but outside the key (position 0), while userId above is key
        // column 1.
        _columns.put("isFirstTimeFtu", new TableInfo.Column("isFirstTimeFtu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("FtuModalEntity", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "FtuModalEntity");
        // A table on disk that differs, for example with a nullable isFirstTimeFtu, fails
        // validation, and the message carries both the expected and the found layout.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "FtuModalEntity(com.cynorix.main.data.model.scratchandwin.FtuModalEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dbc591d15471e1ccc00cdca53e11ddc1", "8f2bbb63637bb67d2f271591a1c969e6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite implementation comes from the configured factory; only the file name and the
    // callback come from here.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped, so only FtuModalEntity is observed for changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "FtuModalEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FtuModalEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The cursor is closed at once; the checkpoint moves write-ahead-log pages into the database
      // file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // When this call was nested inside an outer transaction the connection is still in it, and
      // VACUUM, which SQLite forbids there, is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class so Room can check each DAO's converter needs against the converters
    // registered with its builder.
    _typeConvertersMap.put(FtuModalDao.class, FtuModalDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public FtuModalDao ftuModalEntityDAO() {
    // Lock-free fast path once the DAO exists; the re-check under the lock keeps two racing
    // threads from building two DAOs.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if (_dao == null) {
          _dao = new FtuModalDao_Impl(this);
        }
        return _dao;
      }
    }
  }
}
