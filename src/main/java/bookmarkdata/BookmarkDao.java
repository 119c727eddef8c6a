/*
 * Reads every saved bookmark and adds one, over the RoomBookmarksModel table.
 */
package bookmarkdata;

import java.util.List;

public interface BookmarkDao {
    List<BookmarkEntry> getAll();

    void insert(BookmarkEntry bookmark);
}
