package schema;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import sqlite.SqlDatabase;

/**
 * Stand-in (see database.RoomDatabaseHolder): readies a database for a migration.
 */
public final class SchemaUtil {

    /** Drops the triggers that keep full-text tables in step with their content tables. */
    public static void prepare(SqlDatabase db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger' AND name LIKE 'room_fts_content_sync_%'")) {
            while (c.moveToNext()) {
                triggers.add(c.getString(0));
            }
        }
        for (String trigger : triggers) {
            db.execSql("DROP TRIGGER IF EXISTS `" + trigger + "`");
        }
    }
}
