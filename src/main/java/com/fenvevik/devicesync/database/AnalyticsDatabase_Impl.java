/*
 * Room's implementation of the analytics database at schema version 1. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates the single analytics_event_record
 * table and relays lifecycle events to registered callbacks. The invalidation tracker watches that
 * same table. dao() lazily builds one AnalyticsEventRecordDao_Impl per database instance, and
 * clearAllTables empties the table and then compacts the file.
 */
package com.fenvevik.devicesync.database;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
  // volatile so a DAO built under the lock in dao() is seen fully set up by threads that read it
  // without locking.
  private volatile AnalyticsDao _analyticsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1; the identity hash written into room_master_table must match the first string
    // passed after the delegate for the stored schema to be accepted on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an autoincrementing primary key; the generation time is stored as INTEGER and the
        // label and event data as TEXT, all three nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_event_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_generation_time` INTEGER, `label` TEXT, `event_data` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Id 42 is the fixed row holding the schema identity; INSERT OR REPLACE keeps it to one
        // row across repeated creates.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '192a168bc08b5c858bbf14da00d95c17')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the table is dropped, every registered callback is told about the destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `analytics_event_record`");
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
        // Keeps the open handle and starts invalidation tracking before any user callback sees the
        // database.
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
        // Runs before migrations and removes FTS sync triggers, though this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAnalyticsEventRecord = new HashMap<String, TableInfo.Column>(4);
        // Only id is non-null and sits at primary-key position 1; the other three columns have
        // position 0 and no default.
        _columnsAnalyticsEventRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsEventRecord.put("event_generation_time", new TableInfo.Column("event_generation_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsEventRecord.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsEventRecord.put("event_data", new TableInfo.Column("event_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyticsEventRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalyticsEventRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyticsEventRecord = new TableInfo("analytics_event_record", _columnsAnalyticsEventRecord, _foreignKeysAnalyticsEventRecord, _indicesAnalyticsEventRecord);
        final TableInfo _existingAnalyticsEventRecord = TableInfo.read(_db, "analytics_event_record");
        // Any difference in columns, foreign keys or indices fails validation with a message that
        // shows the expected and the found table.
        if (!_infoAnalyticsEventRecord.equals(_existingAnalyticsEventRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "analytics_event_record(com.fenvevik.devicesync.database.AnalyticsEventRecord).\n"
                  + " Expected:\n" + _infoAnalyticsEventRecord + "\n"
                  + " Found:\n" + _existingAnalyticsEventRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "192a168bc08b5c858bbf14da00d95c17", "aa413f9962309549087fa6b8afb02eb8");
    // The file name and callback come from the Room configuration; the factory in that
    // configuration builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so the tracker reports changes only for analytics_event_record.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "analytics_event_record");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread; the delete runs inside a transaction so it either removes all
    // rows or none.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `analytics_event_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs and then VACUUM shrinks the file;
      // VACUUM is skipped while an outer transaction is still open, since SQLite rejects it inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's required type converters are whatever AnalyticsEventRecordDao_Impl.getDependencies
    // lists.
    _typeConvertersMap.put(AnalyticsDao.class, AnalyticsEventRecordDao_Impl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs, and the list below holds no auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public AnalyticsDao dao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock stops two threads from each building a DAO.
    if (_analyticsDao != null) {
      return _analyticsDao;
    } else {
      synchronized(this) {
        if(_analyticsDao == null) {
          _analyticsDao = new AnalyticsEventRecordDao_Impl(this);
        }
        return _analyticsDao;
      }
    }
  }
}
