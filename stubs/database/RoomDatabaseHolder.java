package database;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.MigrationSpec;
import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

/**
 * Stand-in for the persistence library that the bookmark and history databases are written for,
 * which no registry serves under these names. It runs on android.database.sqlite: the base of a
 * database, holding its open helper and running the DAOs' statements, refused on the main thread
 * unless allowMainThreadQueries is set.
 */
public abstract class RoomDatabaseHolder {

    public interface Callback {
        void onOpen(SqlDatabase db);
    }

    public List<Callback> callbacks;
    public SqlDatabase database;
    public SqlOpenHelper openHelper;
    public TableTracker tableTracker;
    public boolean allowMainThreadQueries;

    public abstract SqlOpenHelper createOpenHelper(EditorActionListener configuration);

    public abstract TableTracker createTableTracker();

    public abstract Map<Class<?>, List<Class<?>>> getDaoClasses();

    public abstract Set<Class<? extends MigrationSpec>> getMigrationSpecs();

    public abstract List getMigrations();

    /** Called once the file is open, before the callbacks run. */
    public void attachDatabase(SqlDatabase db) {
        tableTracker.database = db;
    }

    public Cursor query(String sql, String... args) {
        assertNotMainThread();
        return openHelper.getDatabase().query(sql, args);
    }

    public void execute(String sql, Object... args) {
        assertNotMainThread();
        openHelper.getDatabase().execSql(sql, args);
    }

    public void close() {
        openHelper.close();
    }

    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Builds the generated {@code _Impl} class of a database. */
    public static class RoomDatabaseConfig {
        public final Context context;
        public final Class<? extends RoomDatabaseHolder> klass;
        public final String name;
        public boolean allowMainThreadQueries;

        public RoomDatabaseConfig(Context context, Class<? extends RoomDatabaseHolder> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public RoomDatabaseHolder build() {
            RoomDatabaseHolder db;
            try {
                db = (RoomDatabaseHolder) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + klass.getName(), e);
            }
            db.allowMainThreadQueries = allowMainThreadQueries;
            db.tableTracker = db.createTableTracker();
            db.openHelper = db.createOpenHelper(new EditorActionListener(context, name));
            return db;
        }
    }
}
