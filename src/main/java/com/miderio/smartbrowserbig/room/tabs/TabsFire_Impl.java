/*
 * Implements TabsFire as a Room database over one table, RoomTabsModel, holding an auto-increment
 * id plus title and url. createOpenHelper hands a RoomOpenHelper delegate for schema version 1 to
 * the configuration's SupportSQLiteOpenHelper factory; the delegate creates, drops, validates and
 * opens the schema. Opening stores the database and starts an invalidation tracker that watches
 * RoomTabsModel alone. tabsModelDao lazily creates a single TabsDaoImpl tied to this database, and
 * clearAllTables deletes every row in a transaction.
 */
package com.miderio.smartbrowserbig.room.tabs;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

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
import tabsdata.TabsDao;
import tabsdao.TabsDaoImpl;

public final class TabsFire_Impl extends TabsFire {
  /**
   * Cached DAO; volatile makes the instance assigned under the lock in tabsModelDao visible to
   * threads that read it without locking.
   */
  public volatile TabsDao tabsDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 1; the first hash string after the delegate equals the value
    // createAllTables writes into room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // This cast holds only when the factory produces framework databases; another
        // SupportSQLiteDatabase type throws ClassCastException here.
        final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `RoomTabsModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT)");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps a single row in room_master_table, and
        // repeated calls overwrite the stored hash.
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc42124459c01fb7bbbf611983071c66')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        ((FrameworkSQLiteDatabase) _db).execSQL("DROP TABLE IF EXISTS `RoomTabsModel`");
        // Only RoomTabsModel is dropped, while room_master_table remains; the loop merely
        // null-checks the registered callbacks, so a null entry raises NullPointerException.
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
        // The database reference and the invalidation tracker are both set up before any
        // callback's onOpen is invoked.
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
        // Drops Room's FTS sync triggers ahead of any migration; no FTS table is defined in this
        // schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRoomTabsModel = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, not-null, primary-key position and default value: id is
        // not-null and primary-key column 1, while title and url are nullable TEXT.
        _columnsRoomTabsModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoomTabsModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsRoomTabsModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomTabsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomTabsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomTabsModel = new TableInfo("RoomTabsModel", _columnsRoomTabsModel, _foreignKeysRoomTabsModel, _indicesRoomTabsModel);
        final TableInfo _existingRoomTabsModel = TableInfo.read(_db, "RoomTabsModel");
        // Equality compares columns, foreign keys and indices; a difference such as an extra or
        // retyped column returns false and puts the expected and found layouts in the message.
        if (!_infoRoomTabsModel.equals(_existingRoomTabsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomTabsModel(com.miderio.smartbrowserbig.room.tabs.RoomTabsModel).\n"
                  + " Expected:\n" + _infoRoomTabsModel + "\n"
                  + " Found:\n" + _existingRoomTabsModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bc42124459c01fb7bbbf611983071c66", "93e931981f8358747302daaea810ca62");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false, false);
    // Whatever factory the configuration holds creates the helper, which calls back into the
    // delegate above when the database is first opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so only writes to RoomTabsModel notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomTabsModel");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO requires no type converters, so its list is empty.
    _typeConvertersMap.put(TabsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // The set is empty because no auto-migration specs are declared.
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list is returned because no auto-migrations are declared.
    return Arrays.<Migration>asList();
  }

  @Override
  public final void clearAllTables() {
    // Rejects calls made on the main thread, so this must run on a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Only the rows go and the table stays; the finally block ends the transaction, committing
      // only after setTransactionSuccessful, so a failure rolls the delete back. The AUTOINCREMENT
      // sequence is kept, so ids keep rising after a clear.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RoomTabsModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public final TabsDao tabsModelDao() {
    // Double-checked locking: after the first call the unlocked read returns at once, and the
    // locked re-check ensures that only one TabsDaoImpl is ever built.
    if (tabsDao != null) {
      return tabsDao;
    } else {
      synchronized(this) {
        if(tabsDao == null) {
          tabsDao = new TabsDaoImpl(this);
        }
        return tabsDao;
      }
    }
  }
}
