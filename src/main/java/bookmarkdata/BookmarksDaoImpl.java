/*
 * Runs hand-written SQL against RoomBookmarksModel. getAll reads each row into a BookmarkEntry,
 * and insert adds a row while the table supplies its id.
 */
package bookmarkdata;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class BookmarksDaoImpl implements BookmarkDao {
    public final RoomDatabase db;

    public BookmarksDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public List<BookmarkEntry> getAll() {
        List<BookmarkEntry> bookmarks = new ArrayList<>();
        // Columns are read by position, so 0, 1 and 2 must stay in the SELECT's id, title, url
        // order. The cursor closes when the loop ends or throws.
        try (Cursor c = db.query("SELECT id, title, url FROM RoomBookmarksModel", null)) {
            while (c.moveToNext()) {
                BookmarkEntry entry = new BookmarkEntry(c.getString(1), c.getString(2));
                entry.id = c.getInt(0);
                bookmarks.add(entry);
            }
        }
        return bookmarks;
    }

    @Override
    public void insert(BookmarkEntry bookmark) {
        // This throws on the UI thread unless the database was built with allowMainThreadQueries,
        // as WebViewActivity's is.
        db.assertNotMainThread();
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO RoomBookmarksModel (title, url) VALUES (?, ?)", new Object[]{bookmark.title, bookmark.url});
    }
}
