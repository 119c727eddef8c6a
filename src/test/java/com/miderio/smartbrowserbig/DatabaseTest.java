package com.miderio.smartbrowserbig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.miderio.smartbrowserbig.room.bookmark.BookmarksFire;
import com.miderio.smartbrowserbig.room.quick.QuickFire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bookmarkdata.BookmarkEntry;
import database.RoomDatabaseHolder;
import persistence.DatabaseBuilder;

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
        try (Cursor c = quick.getOpenHelper().getWritableDatabase().query("SELECT name FROM sqlite_master WHERE name = 'RoomQuickModel'")) {
            assertEquals(1, c.getCount());
        }
        quick.close();

        changeFile("quickDB", "DROP TABLE room_master_table", "DROP TABLE RoomQuickModel", "CREATE TABLE RoomQuickModel (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT)");
        QuickFire changed = Room.databaseBuilder(context, QuickFire.class, "quickDB").allowMainThreadQueries().build();
        assertThrows(IllegalStateException.class, () -> changed.getOpenHelper().getWritableDatabase());
    }

    @Test
    public void bookmarkDatabaseRefusesMainThreadAndChangedFiles() {
        RoomDatabaseHolder.RoomDatabaseConfig config = DatabaseBuilder.create(context, BookmarksFire.class, "bookmarkDB");
        BookmarksFire strict = (BookmarksFire) config.build();
        assertThrows(IllegalStateException.class, () -> strict.getBookmarksDao().getAll());

        config.allowMainThreadQueries = true;
        ((BookmarksFire) config.build()).getBookmarksDao().insert(new BookmarkEntry("Example", "https://example.com/"));
        changeFile("bookmarkDB", "UPDATE room_master_table SET identity_hash = 'changed'");
        assertThrows(IllegalStateException.class, () -> ((BookmarksFire) config.build()).getBookmarksDao().getAll());

        // With no hash stored, the table itself is checked.
        changeFile("bookmarkDB", "DROP TABLE room_master_table");
        assertEquals(1, ((BookmarksFire) config.build()).getBookmarksDao().getAll().size());
        changeFile("bookmarkDB", "DROP TABLE room_master_table", "ALTER TABLE RoomBookmarksModel ADD COLUMN note TEXT");
        assertThrows(IllegalStateException.class, () -> ((BookmarksFire) config.build()).getBookmarksDao().getAll());
    }
}
