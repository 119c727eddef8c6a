/*
 * Implements QuickFire as a Room database over one table, RoomQuickModel, with columns id, title,
 * url, color and icon. createOpenHelper wraps a RoomOpenHelper delegate, which creates, drops,
 * validates and opens the schema at version 1, inside a SupportSQLiteOpenHelper built by the
 * configuration's factory. When the database opens, the delegate stores it and starts the
 * invalidation tracker, which watches only RoomQuickModel. quickModelDao lazily builds one
 * QuickDaoImpl bound to this database, and clearAllTables empties the table inside a transaction.
 */
package com.miderio.smartbrowserbig.room.quick;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import quickdao.QuickDao;
import quickdao.QuickDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class QuickFire_Impl extends QuickFire {
  /**
   * Cached DAO, volatile so that a value written under the lock in quickModelDao is seen by
   * threads that read it without locking.
   */
  public volatile QuickDao quickDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 1, and the first hash string passed after the delegate is the same value
    // createAllTables stores in room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // The cast assumes the configuration's factory opens framework databases; any other
        // SupportSQLiteDatabase type makes this throw ClassCastException.
        final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `RoomQuickModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `color` TEXT, `icon` TEXT)");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table to a single row, so running this
        // again overwrites the stored hash instead of adding a second row.
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c43cd39e8d85285ec9ae1620ddb5fce')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        ((FrameworkSQLiteDatabase) _db).execSQL("DROP TABLE IF EXISTS `RoomQuickModel`");
        // Only RoomQuickModel is dropped and room_master_table stays; the loop just checks each
        // registered callback for null, throwing NullPointerException on a null entry.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before any callback's onOpen
        // runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migrations run; this schema itself defines no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRoomQuickModel = new HashMap<String, TableInfo.Column>(5);
        // Arguments are name, type, not-null, primary-key position and default value: id is the
        // only not-null column and the first primary-key column, while the other four are nullable
        // TEXT.
        _columnsRoomQuickModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoomQuickModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsRoomQuickModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsRoomQuickModel.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsRoomQuickModel.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomQuickModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomQuickModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomQuickModel = new TableInfo("RoomQuickModel", _columnsRoomQuickModel, _foreignKeysRoomQuickModel, _indicesRoomQuickModel);
        final TableInfo _existingRoomQuickModel = TableInfo.read(_db, "RoomQuickModel");
        // TableInfo equality covers columns, foreign keys and indices, so any difference, for
        // example a missing color column, returns false with both descriptions in the message.
        if (!_infoRoomQuickModel.equals(_existingRoomQuickModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomQuickModel(com.miderio.smartbrowserbig.room.quick.RoomQuickModel).\n"
                  + " Expected:\n" + _infoRoomQuickModel + "\n"
                  + " Found:\n" + _existingRoomQuickModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1c43cd39e8d85285ec9ae1620ddb5fce", "6d6012d552e1bb5b9f01f9d1fdcd5c28");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The returned helper comes from whatever factory the configuration holds, and it calls back
    // into the delegate above when the database is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, observers are notified only for changes to RoomQuickModel.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomQuickModel");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(QuickDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are declared, so the set is empty.
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so an empty list is returned.
    return Arrays.<Migration>asList();
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, so callers must use a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Rows are deleted but the table is kept; endTransaction in finally commits only if
      // setTransactionSuccessful was reached, so an exception rolls the delete back. The
      // AUTOINCREMENT counter is not reset, so new ids continue after the old maximum.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RoomQuickModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public final QuickDao quickModelDao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the
    // re-check under the lock stops two threads from each building a QuickDaoImpl.
    if (quickDao != null) {
      return quickDao;
    } else {
      synchronized(this) {
        if(quickDao == null) {
          quickDao = new QuickDaoImpl(this);
        }
        return quickDao;
      }
    }
  }
}
