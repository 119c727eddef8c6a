package framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import sqlite.SqlDatabase;

/**
 * Stand-in (see database.RoomDatabaseHolder): a database on android.database.sqlite.
 */
public class FrameworkDatabase implements SqlDatabase {
    public final SQLiteDatabase db;

    public FrameworkDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public Cursor query(String sql, String... args) {
        return db.rawQuery(sql, args);
    }

    @Override
    public void execSql(String sql, Object... args) {
        db.execSQL(sql, args);
    }
}
