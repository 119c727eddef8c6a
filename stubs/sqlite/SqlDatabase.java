package sqlite;

import android.database.Cursor;

/**
 * Stand-in (see database.RoomDatabaseHolder): an open database file.
 */
public interface SqlDatabase {
    Cursor query(String sql, String... args);

    void execSql(String sql, Object... args);
}
