/*
 * Holds a bookmark's id, title and address as shown by BookmarkAdapter.
 */
package models;

public class BookmarkItem {
    public int id;
    public String title;
    public String url;

    public BookmarkItem(int id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
