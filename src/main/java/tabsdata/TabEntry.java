package tabsdata;

/**
 * A row of the RoomTabsModel table.
 */
public class TabEntry {
    /**
     * 0 until read back. Inserting with 0 lets the table pick the id.
     */
    public int id;
    public String title;
    public String url;

    public TabEntry(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
