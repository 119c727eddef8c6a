package historydata;

/**
 * A row of the RoomHistoryModel table, whose columns HistoryFire_Impl fixes: the date is kept in
 * `date` and the time in `fav`.
 */
public class HistoryEntry {
    /**
     * The constructor leaves this 0. Only getAll sets it from the table.
     */
    public int id;
    public String title;
    public String url;
    public String date;
    public String time;

    public HistoryEntry(String title, String url, String date, String time) {
        this.title = title;
        this.url = url;
        this.date = date;
        this.time = time;
    }
}
