package bookmarkdata;

/**
 * A row of the RoomBookmarksModel table.
 */
public class BookmarkEntry {
    /**
     * The constructor leaves this 0. Only getAll fills it from the table.
     */
    public int id;
    public String title;
    public String url;

    public BookmarkEntry(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
