/*
 * Runs hand-written SQL against RoomHistoryModel. getAll maps each row to a HistoryEntry, insert
 * adds one row, and deleteAll empties the table. Both writes refuse to run on the UI thread unless
 * the database allows main-thread queries.
 */
package historydata;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class HistoryDaoImpl implements HistoryDao {
    public final RoomDatabase db;

    public HistoryDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public List<HistoryEntry> getAll() {
        List<HistoryEntry> history = new ArrayList<>();
        // Position 4 is fav, passed as the entry's time. This mirrors insert, which writes time
        // into fav.
        try (Cursor c = db.query("SELECT id, title, url, date, fav FROM RoomHistoryModel", null)) {
            while (c.moveToNext()) {
                HistoryEntry entry = new HistoryEntry(c.getString(1), c.getString(2), c.getString(3), c.getString(4));
                entry.id = c.getInt(0);
                history.add(entry);
            }
        }
        return history;
    }

    @Override
    public void insert(HistoryEntry entry) {
        db.assertNotMainThread();
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO RoomHistoryModel (title, url, date, fav) VALUES (?, ?, ?, ?)", new Object[]{entry.title, entry.url, entry.date, entry.time});
    }

    @Override
    public void deleteAll() {
        db.assertNotMainThread();
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM RoomHistoryModel");
    }
}
