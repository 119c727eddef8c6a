package tabsdata;

import java.util.List;

/**
 * Reads and adds rows of the RoomTabsModel table.
 */
public interface TabsDao {
    List<TabEntry> getAll();

    void insert(TabEntry tab);
}
