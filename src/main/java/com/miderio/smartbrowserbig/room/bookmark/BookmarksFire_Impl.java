/*
 * Room database implementation for one bookmarks table, RoomBookmarksModel, with id, title and url
 * columns at schema version 1. createOpenHelper wraps a delegate that Room's open helper calls to
 * create or drop the table, to compare the live schema with the expected columns and, on open, to
 * record the database, start the invalidation tracker and notify callbacks. The tracker watches
 * RoomBookmarksModel so observers learn of writes. getBookmarksDao lazily builds one shared
 * BookmarksDaoImpl over this database. clearAllTables empties the table inside a transaction and
 * refuses the main thread.
 */
package com.miderio.smartbrowserbig.room.bookmark;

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
import bookmarkdata.BookmarkDao;
import bookmarkdata.BookmarksDaoImpl;

public final class BookmarksFire_Impl extends BookmarksFire {
    /**
     * Volatile so that the unlocked first read in getBookmarksDao sees a DAO that another thread
     * has fully published.
     */
    public volatile BookmarkDao _bookmarkDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 is the schema version that Room compares with the version stored in the database
        // file when it decides whether to create, migrate or just open the database.
        final RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                final FrameworkSQLiteDatabase _db = (FrameworkSQLiteDatabase)db;
                // AUTOINCREMENT stops ids from being reused after rows are deleted. The columns
                // here must match onValidateSchema below, or validation reports a mismatch. The
                // cast throws if the helper hands over a different database class.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomBookmarksModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT)");
                // Room keeps its identity hash in this table. INSERT OR REPLACE on a fixed id
                // keeps it to a single row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same literal as the first hash passed to RoomOpenHelper below.
                // Change both together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81bde1ac50a93863b1310c6996929ebd')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                final FrameworkSQLiteDatabase _db = (FrameworkSQLiteDatabase)db;
                _db.execSQL("DROP TABLE IF EXISTS `RoomBookmarksModel`");
                // Each registered callback is only checked for null here. A null entry throws
                // NullPointerException; no callback method is called on drop.
                if (BookmarksFire_Impl.this.mCallbacks != null) {
                    for (int _size = BookmarksFire_Impl.this.mCallbacks.size(), _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(BookmarksFire_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // As in dropAllTables, callbacks are only null-checked on create and are not
                // notified.
                if (BookmarksFire_Impl.this.mCallbacks != null) {
                    for (int _size = BookmarksFire_Impl.this.mCallbacks.size(), _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(BookmarksFire_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is set before internalInitInvalidationTracker and before any callback
                // runs, so both see the opened instance.
                BookmarksFire_Impl.this.mDatabase = db;
                BookmarksFire_Impl.this.internalInitInvalidationTracker(db);
                if (BookmarksFire_Impl.this.mCallbacks != null) {
                    for (int _size = BookmarksFire_Impl.this.mCallbacks.size(), _i = 0; _i < _size; ++_i) {
                        // Callbacks run in list order and after the invalidation tracker is set
                        // up.
                        BookmarksFire_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Drops Room's full-text-search sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsRoomBookmarksModel = new HashMap<String, TableInfo.Column>(3);
                // The arguments are name, SQL type, not-null flag and primary-key position. id is
                // NOT NULL and first (1) in the key. title and url are nullable and take 0 because
                // they are not key columns.
                _columnsRoomBookmarksModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRoomBookmarksModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsRoomBookmarksModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoomBookmarksModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoomBookmarksModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRoomBookmarksModel = new TableInfo("RoomBookmarksModel", _columnsRoomBookmarksModel, _foreignKeysRoomBookmarksModel, _indicesRoomBookmarksModel);
                final TableInfo _existingRoomBookmarksModel = TableInfo.read(db, "RoomBookmarksModel");
                // TableInfo.read builds the same description from the live database. Any
                // difference in a column's type, nullability or key position, or any extra foreign
                // key or index, makes equals false, and the message shows the expected and found
                // schemas side by side.
                if (!_infoRoomBookmarksModel.equals(_existingRoomBookmarksModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "RoomBookmarksModel(com.miderio.smartbrowserbig.room.bookmark.RoomBookmarksModel).\n Expected:\n" + _infoRoomBookmarksModel + "\n Found:\n" + _existingRoomBookmarksModel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "81bde1ac50a93863b1310c6996929ebd", "152f7630ba40b33d2db8d006f60508d4");
        // The two strings above are the identity hash that createAllTables stores and a legacy
        // hash; Room checks them against what room_master_table holds.
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The SQLite helper configuration below needs a context, so a configuration without one is
        // rejected before any helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, roomOpenHelper, false, false);
        // The factory from the configuration builds the actual helper, with roomOpenHelper as its
        // callback, so the delegate methods above run on create, migration and open.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only RoomBookmarksModel is tracked. The empty maps mean there are no shadow tables or
        // views whose changes should also notify observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomBookmarksModel");
    }

    @Override
    public BookmarkDao getBookmarksDao() {
        // Once the DAO exists, this returns it without locking. The second null check inside the
        // lock stops two threads that both saw null from building two DAOs.
        if (_bookmarkDao != null)
            return _bookmarkDao;
        synchronized (this) {
            if (_bookmarkDao == null)
                _bookmarkDao = new BookmarksDaoImpl(this);
            return _bookmarkDao;
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO to an empty list, meaning it needs no type converters supplied through the
        // builder.
        _typeConvertersMap.put(BookmarkDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so the set is empty.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Empty because this database declares no auto-migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public void clearAllTables() {
        // Rejects a call on the main thread, as Room does for blocking database work unless
        // main-thread queries are allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // DELETE leaves the AUTOINCREMENT counter in sqlite_sequence untouched. If the last id
            // was 7, the next bookmark after clearing gets id 8, not 1.
            _db.execSQL("DELETE FROM `RoomBookmarksModel`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction always ends here. If the DELETE threw, setTransactionSuccessful was
            // skipped and the delete is rolled back.
            super.endTransaction();
        }
    }
}
