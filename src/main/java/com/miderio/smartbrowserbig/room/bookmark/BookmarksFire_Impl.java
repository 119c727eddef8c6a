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

import bookmarkdata.BookmarkDao;
import bookmarkdata.BookmarksDaoImpl;
import database.EditorActionListener;
import database.OpenCallback;
import database.TableTracker;
import framework.FrameworkDatabase;
import migration.MigrationSpec;
import migration.SchemaMigration;
import schema.SchemaUtil;
import schema.TableSchema;
import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

/**
 * Bookmark database with one table, RoomBookmarksModel, and no migrations, views or shadow tables.
 */
public final class BookmarksFire_Impl extends BookmarksFire {
    /**
     * Volatile so the unlocked read in getBookmarksDao sees a fully built instance.
     */
    public volatile BookmarkDao _bookmarkDao;

    @Override
    public SqlOpenHelper createOpenHelper(final EditorActionListener editorActionListener) {
        final OpenCallback roomOpenHelper = new OpenCallback(editorActionListener, new OpenCallback.Delegate(1) {
            @Override
            public void createTables(final SqlDatabase db) {
                final FrameworkDatabase _db = (FrameworkDatabase)db;
                _db.execSql("CREATE TABLE IF NOT EXISTS `RoomBookmarksModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT)");
                _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same literal as the first hash passed to OpenCallback below.
                // Change both together.
                _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81bde1ac50a93863b1310c6996929ebd')");
            }

            @Override
            public void dropTables(final SqlDatabase db) {
                final FrameworkDatabase _db = (FrameworkDatabase)db;
                _db.execSql("DROP TABLE IF EXISTS `RoomBookmarksModel`");
                // Callbacks are only checked for null here. A null entry throws
                // NullPointerException.
                if (BookmarksFire_Impl.this.callbacks != null) {
                    for (int _size = BookmarksFire_Impl.this.callbacks.size(), _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(BookmarksFire_Impl.this.callbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate() {
                if (BookmarksFire_Impl.this.callbacks != null) {
                    for (int _size = BookmarksFire_Impl.this.callbacks.size(), _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(BookmarksFire_Impl.this.callbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(final SqlDatabase db) {
                // The database field is set before attachDatabase and before any callback runs, so
                // both see the opened instance.
                BookmarksFire_Impl.this.database = db;
                BookmarksFire_Impl.this.attachDatabase(db);
                if (BookmarksFire_Impl.this.callbacks != null) {
                    for (int _size = BookmarksFire_Impl.this.callbacks.size(), _i = 0; _i < _size; ++_i) {
                        BookmarksFire_Impl.this.callbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void afterMigrate() {
            }

            @Override
            public void beforeMigrate(final SqlDatabase db) {
                SchemaUtil.prepare(db);
            }

            @Override
            public OpenCallback.ValidationResult validateSchema(final SqlDatabase db) {
                // Expected columns mirror the CREATE TABLE statement above. Editing one without
                // the other makes validation fail.
                final HashMap<String, TableSchema.Column> _columnsRoomBookmarksModel = new HashMap<String, TableSchema.Column>(3);
                _columnsRoomBookmarksModel.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRoomBookmarksModel.put("title", new TableSchema.Column("title", "TEXT", false, 0, null, 1));
                _columnsRoomBookmarksModel.put("url", new TableSchema.Column("url", "TEXT", false, 0, null, 1));
                final HashSet<TableSchema.ForeignKey> _foreignKeysRoomBookmarksModel = new HashSet<TableSchema.ForeignKey>(0);
                final HashSet<TableSchema.Index> _indicesRoomBookmarksModel = new HashSet<TableSchema.Index>(0);
                final TableSchema _infoRoomBookmarksModel = new TableSchema("RoomBookmarksModel", _columnsRoomBookmarksModel, _foreignKeysRoomBookmarksModel, _indicesRoomBookmarksModel);
                final TableSchema _existingRoomBookmarksModel = TableSchema.read(db, "RoomBookmarksModel");
                // Any difference in columns, foreign keys or indices fails validation. The message
                // shows both the expected and the found layout.
                if (!_infoRoomBookmarksModel.equals(_existingRoomBookmarksModel)) {
                    return new OpenCallback.ValidationResult(false, "RoomBookmarksModel(com.miderio.smartbrowserbig.room.bookmark.RoomBookmarksModel).\n Expected:\n" + _infoRoomBookmarksModel + "\n Found:\n" + _existingRoomBookmarksModel);
                }
                return new OpenCallback.ValidationResult(true, null);
            }
        }, "81bde1ac50a93863b1310c6996929ebd", "152f7630ba40b33d2db8d006f60508d4");
        final Context _context = editorActionListener.context;
        final String _name = editorActionListener.name;
        // Checked after the callback is built but before any helper exists. A null context stops
        // creation here.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SqlOpenHelper.Configuration _sqliteConfig = new SqlOpenHelper.Configuration(_context, _name, roomOpenHelper, false);
        return editorActionListener.openHelperFactory.create(_sqliteConfig);
    }

    @Override
    public TableTracker createTableTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new TableTracker(this, _shadowTablesMap, _viewTables, "RoomBookmarksModel");
    }

    @Override
    public BookmarkDao getBookmarksDao() {
        // The fast path skips the lock once the DAO exists. The second check inside the lock keeps
        // it to one instance.
        if (_bookmarkDao != null)
            return _bookmarkDao;
        synchronized (this) {
            if (_bookmarkDao == null)
                _bookmarkDao = new BookmarksDaoImpl(this);
            return _bookmarkDao;
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getDaoClasses() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is registered with no type converters.
        _typeConvertersMap.put(BookmarkDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends MigrationSpec>> getMigrationSpecs() {
        return new HashSet<Class<? extends MigrationSpec>>();
    }

    @Override
    public List getMigrations() {
        // Empty: no migration steps are supplied.
        return Arrays.asList(new SchemaMigration[0]);
    }
}
