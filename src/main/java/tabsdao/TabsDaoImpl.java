/*
 * Reads and inserts RoomTabsModel rows through Room's helpers. getAll runs a pooled SELECT and
 * maps columns by name into TabEntry objects. insert binds a TabEntry into a prepared INSERT
 * inside a transaction.
 */
package tabsdao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import tabsdata.TabEntry;
import tabsdata.TabsDao;

/**
 * The RoomTabsModel DAO, in the form Room generates.
 */
public final class TabsDaoImpl implements TabsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TabEntry> __insertionAdapterOfTabEntry;

  public TabsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTabEntry = new EntityInsertionAdapter<TabEntry>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0, the value of a TabEntry never given one, into NULL so SQLite
        // assigns a fresh id. OR ABORT makes a conflicting id throw.
        return "INSERT OR ABORT INTO `RoomTabsModel` (`id`,`title`,`url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TabEntry value) {
        stmt.bindLong(1, value.id);
        // Null strings are bound with bindNull because bindString does not accept null.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
      }
    };
  }

  @Override
  public List<TabEntry> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RoomTabsModel", 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used as returned, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TabEntry> _result = new ArrayList<TabEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are found by name, so the column order of SELECT * does not matter.
        final TabEntry _item = new TabEntry(_cursor.getString(_cursor.getColumnIndexOrThrow("title")), _cursor.getString(_cursor.getColumnIndexOrThrow("url")));
        _item.id = _cursor.getInt(_cursor.getColumnIndexOrThrow("id"));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's shared pool for reuse.
      _statement.release();
    }
  }

  @Override
  public void insert(TabEntry tab) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTabEntry.insert(tab);
      // Without this mark, endTransaction rolls the insert back, as happens when insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
