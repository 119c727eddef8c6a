/*
 * Reads, adds and clears the browsing history rows of RoomHistoryModel.
 */
package historydata;

import java.util.List;

public interface HistoryDao {
    List<HistoryEntry> getAll();

    void insert(HistoryEntry entry);

    void deleteAll();
}
