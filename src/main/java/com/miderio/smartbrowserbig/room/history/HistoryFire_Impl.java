package com.miderio.smartbrowserbig.room.history;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import database.EditorActionListener;
import database.OpenCallback;
import database.TableTracker;
import framework.FrameworkDatabase;
import historydata.HistoryDao;
import historydata.HistoryDaoImpl;
import migration.MigrationSpec;
import migration.SchemaMigration;
import schema.SchemaUtil;
import schema.TableSchema;
import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

/**
 * History database with one table, RoomHistoryModel, and no migrations, views or shadow tables.
 */
public final class HistoryFire_Impl extends HistoryFire {
    /**
     * Volatile so the unlocked read in getHistoryDao sees a fully built instance.
     */
    public volatile HistoryDao _historyDao;

    @Override
    public SqlOpenHelper createOpenHelper(final EditorActionListener editorActionListener) {
        final OpenCallback roomOpenHelper = new OpenCallback(editorActionListener, new OpenCallback.Delegate(1) {
            @Override
            public void createTables(final SqlDatabase db) {
                final FrameworkDatabase _db = (FrameworkDatabase)db;
                _db.execSql("CREATE TABLE IF NOT EXISTS `RoomHistoryModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `fav` TEXT, `date` TEXT)");
                _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same literal as the first hash passed to OpenCallback below.
                // Change both together.
                _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff82be36542643090f2d501a2c0a339b')");
            }

            @Override
            public void dropTables(final SqlDatabase db) {
                final FrameworkDatabase _db = (FrameworkDatabase)db;
                _db.execSql("DROP TABLE IF EXISTS `RoomHistoryModel`");
                // Callbacks are only checked for null here. A null entry throws
                // NullPointerException.
                if (HistoryFire_Impl.this.callbacks != null) {
                    for (int _size = HistoryFire_Impl.this.callbacks.size(), _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(HistoryFire_Impl.this.callbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate() {
                if (HistoryFire_Impl.this.callbacks != null) {
                    for (int _size = HistoryFire_Impl.this.callbacks.size(), _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(HistoryFire_Impl.this.callbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(final SqlDatabase db) {
                // The database field is set before attachDatabase and before any callback runs, so
                // both see the opened instance.
                HistoryFire_Impl.this.database = db;
                HistoryFire_Impl.this.attachDatabase(db);
                if (HistoryFire_Impl.this.callbacks != null) {
                    for (int _size = HistoryFire_Impl.this.callbacks.size(), _i = 0; _i < _size; ++_i) {
                        HistoryFire_Impl.this.callbacks.get(_i).onOpen(db);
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
                // Expected columns, all five, mirror the CREATE TABLE statement above. Adding or
                // renaming a column in one place only makes validation fail.
                final HashMap<String, TableSchema.Column> _columnsRoomHistoryModel = new HashMap<String, TableSchema.Column>(5);
                _columnsRoomHistoryModel.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRoomHistoryModel.put("title", new TableSchema.Column("title", "TEXT", false, 0, null, 1));
                _columnsRoomHistoryModel.put("url", new TableSchema.Column("url", "TEXT", false, 0, null, 1));
                _columnsRoomHistoryModel.put("fav", new TableSchema.Column("fav", "TEXT", false, 0, null, 1));
                _columnsRoomHistoryModel.put("date", new TableSchema.Column("date", "TEXT", false, 0, null, 1));
                final HashSet<TableSchema.ForeignKey> _foreignKeysRoomHistoryModel = new HashSet<TableSchema.ForeignKey>(0);
                final HashSet<TableSchema.Index> _indicesRoomHistoryModel = new HashSet<TableSchema.Index>(0);
                final TableSchema _infoRoomHistoryModel = new TableSchema("RoomHistoryModel", _columnsRoomHistoryModel, _foreignKeysRoomHistoryModel, _indicesRoomHistoryModel);
                final TableSchema _existingRoomHistoryModel = TableSchema.read(db, "RoomHistoryModel");
                // Any difference in columns, foreign keys or indices fails validation. The message
                // shows both the expected and the found layout.
                if (!_infoRoomHistoryModel.equals(_existingRoomHistoryModel)) {
                    return new OpenCallback.ValidationResult(false, "RoomHistoryModel(com.miderio.smartbrowserbig.room.history.RoomHistoryModel).\n Expected:\n" + _infoRoomHistoryModel + "\n Found:\n" + _existingRoomHistoryModel);
                }
                return new OpenCallback.ValidationResult(true, null);
            }
        }, "ff82be36542643090f2d501a2c0a339b", "861acafc446f31d5db0a711a3f0c7e2f");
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
        return new TableTracker(this, _shadowTablesMap, _viewTables, "RoomHistoryModel");
    }

    @Override
    public HistoryDao getHistoryDao() {
        // The fast path skips the lock once the DAO exists. The second check inside the lock keeps
        // it to one instance.
        if (_historyDao != null)
            return _historyDao;
        synchronized (this) {
            if (_historyDao == null)
                _historyDao = new HistoryDaoImpl(this);
            return _historyDao;
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getDaoClasses() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is registered with no type converters.
        _typeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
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
