package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import database.OpenCallback;
import framework.FrameworkDatabase;

/**
 * Stand-in (see database.RoomDatabaseHolder): opens the file on android.database.sqlite and hands
 * its create, upgrade and open to the database's OpenCallback.
 */
public class SqlOpenHelper extends SQLiteOpenHelper {

    public interface Factory {
        SqlOpenHelper create(Configuration configuration);
    }

    public static class Configuration {
        public final Context context;
        public final String name;
        public final OpenCallback callback;

        public Configuration(Context context, String name, OpenCallback callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    public final OpenCallback callback;

    public SqlOpenHelper(Configuration configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.delegate.version);
        this.callback = configuration.callback;
    }

    public SqlDatabase getDatabase() {
        return new FrameworkDatabase(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new FrameworkDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new FrameworkDatabase(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new FrameworkDatabase(db));
    }
}
