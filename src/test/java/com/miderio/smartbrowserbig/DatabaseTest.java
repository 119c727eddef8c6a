/*
 * Checks that Room creates the RoomQuickModel table on first open and rejects a file whose tables
 * no longer match. changeFile edits the database file with plain SQLite between two Room opens, so
 * the second open has to detect the change.
 */
package com.miderio.smartbrowserbig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.miderio.smartbrowserbig.room.quick.QuickFire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening the databases: tables made once, then checked. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void changeFile(String name, String... statements) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            for (String sql : statements) {
                db.execSQL(sql);
            }
        }
    }

    @Test
    public void quickLinksTableIsCreatedThenValidated() {
        QuickFire quick = Room.databaseBuilder(context, QuickFire.class, "quickDB").allowMainThreadQueries().build();
        // Getting the writable database makes Room create the file and its tables.
        try (Cursor c = quick.getOpenHelper().getWritableDatabase().query("SELECT name FROM sqlite_master WHERE name = 'RoomQuickModel'")) {
            assertEquals(1, c.getCount());
        }
        // Closed so that the plain SQLite edit below works on a file Room no longer holds open.
        quick.close();

        // Dropping room_master_table removes the stored schema hash, so Room must check the tables
        // themselves. The replacement table has only id and title, and the test expects it to fail
        // that check.
        changeFile("quickDB", "DROP TABLE room_master_table", "DROP TABLE RoomQuickModel", "CREATE TABLE RoomQuickModel (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT)");
        QuickFire changed = Room.databaseBuilder(context, QuickFire.class, "quickDB").allowMainThreadQueries().build();
        // The check runs when the database is first opened, so the exception comes from
        // getWritableDatabase, not from build.
        assertThrows(IllegalStateException.class, () -> changed.getOpenHelper().getWritableDatabase());
    }
}
