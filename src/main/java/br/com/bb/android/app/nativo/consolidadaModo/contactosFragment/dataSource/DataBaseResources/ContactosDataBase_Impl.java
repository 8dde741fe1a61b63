/*
 * Builds and opens the SQLite database behind ContactosDataBase at schema version 2, with one
 * table, Contacto. createOpenHelper supplies a delegate that creates the table, validates the
 * existing schema on open and runs callbacks around destructive migration. Room's invalidation
 * tracker watches Contacto, so observers hear about changes to it. contactoDao lazily builds a
 * single ContactoDao_Impl tied to this database. clearAllTables empties the table and then
 * compacts the file.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataBaseResources;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactosDataBase_Impl extends ContactosDataBase {
  // Volatile, so a thread that reads it without taking the lock in contactoDao sees a fully built
  // instance.
  private volatile ContactoDao _contactoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string passed below must equal the identity hash that createAllTables stores in
    // room_master_table. A mismatch means the stored schema differs from this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userID is the integer primary key. Only userID and ultimaVezUtilizado are NOT NULL;
        // every other column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contacto` (`nombre` TEXT, `telefono` TEXT, `telefonoSoloNumeros` TEXT, `tieneModo` INTEGER, `ultimaFechaVerificacionModo` TEXT, `ultimaActualizacion` TEXT, `ultimaVezUtilizado` INTEGER NOT NULL, `userID` INTEGER NOT NULL, `imageUri` TEXT, PRIMARY KEY(`userID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id together with INSERT OR REPLACE keeps exactly one hash row, however many
        // times this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a695c2fe43712602c60d1f78a169cee')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Contacto`");
        // Runs after the drop during a destructive migration, so each registered callback can
        // react to the lost data.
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
        // Stores the open database on the base class first, then starts invalidation tracking on
        // it, and only then notifies user callbacks.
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
        // Removes full-text-search sync triggers before any migration touches the schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape of Contacto. It must mirror the CREATE TABLE in createAllTables
        // column for column, or every open would fail validation.
        final HashMap<String, TableInfo.Column> _columnsContacto = new HashMap<String, TableInfo.Column>(9);
        _columnsContacto.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacto.put("telefono", new TableInfo.Column("telefono", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacto.put("telefonoSoloNumeros", new TableInfo.Column("telefonoSoloNumeros", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacto.put("tieneModo", new TableInfo.Column("tieneModo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacto.put("ultimaFechaVerificacionModo", new TableInfo.Column("ultimaFechaVerificacionModo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacto.put("ultimaActualizacion", new TableInfo.Column("ultimaActualizacion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacto.put("ultimaVezUtilizado", new TableInfo.Column("ultimaVezUtilizado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 makes userID the sole key column; 0 on the other columns means
        // they are not part of the key.
        _columnsContacto.put("userID", new TableInfo.Column("userID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacto.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacto = new TableInfo("Contacto", _columnsContacto, _foreignKeysContacto, _indicesContacto);
        final TableInfo _existingContacto = TableInfo.read(_db, "Contacto");
        // Any difference fails the open, for example a missing imageUri column or a changed type.
        // The message prints both the expected and the found schema for comparison.
        if (! _infoContacto.equals(_existingContacto)) {
          return new RoomOpenHelper.ValidationResult(false, "Contacto(br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto).\n"
                  + " Expected:\n" + _infoContacto + "\n"
                  + " Found:\n" + _existingContacto);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1a695c2fe43712602c60d1f78a169cee", "676c80a523c1737c75e2eff1c05e7ed5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Contacto is tracked, and there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Contacto");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction. The finally block always ends the transaction, even
      // when the delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Contacto`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log, then runs VACUUM only when no outer transaction remains,
      // since SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Type converters the DAO needs, keyed by the DAO class.
    _typeConvertersMap.put(ContactoDao.class, ContactoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs exist, so the set is empty.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    // No auto-migrations, so upgrades rely on supplied migrations or a destructive rebuild.
    return _autoMigrations;
  }

  @Override
  public ContactoDao contactoDao() {
    // Fast path that skips the lock once the DAO exists.
    if (_contactoDao != null) {
      return _contactoDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two racing threads cannot both construct a DAO.
        if(_contactoDao == null) {
          _contactoDao = new ContactoDao_Impl(this);
        }
        return _contactoDao;
      }
    }
  }
}
