/*
 * Holds a history entry's id, title and address for HistoryAdapter.
 */
package models;

public class HistoryItem {
    public int id;
    public String title;
    public String url;

    public HistoryItem(int id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
