package bookmarkdata;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import database.RoomDatabaseHolder;

public final class BookmarksDaoImpl implements BookmarkDao {
    public final RoomDatabaseHolder db;

    public BookmarksDaoImpl(RoomDatabaseHolder db) {
        this.db = db;
    }

    @Override
    public List<BookmarkEntry> getAll() {
        List<BookmarkEntry> bookmarks = new ArrayList<>();
        try (Cursor c = db.query("SELECT id, title, url FROM RoomBookmarksModel")) {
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
        db.execute("INSERT INTO RoomBookmarksModel (title, url) VALUES (?, ?)", bookmark.title, bookmark.url);
    }
}
