/*
 * Holds an open tab's id, title and address for TabsAdapter.
 */
package models;

public class TabItem {
    public int id;
    public String title;
    public String url;

    public TabItem(int id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
