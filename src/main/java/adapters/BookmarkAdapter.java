/*
 * Shows saved bookmarks as rows of title over address. A tap opens the bookmark's address in
 * WebViewActivity through ThemeUtil.openUrl.
 */
package adapters;

import android.app.Activity;

import java.util.List;

import models.BookmarkItem;
import util.ThemeUtil;

public class BookmarkAdapter extends RowAdapter<BookmarkItem> {

    public BookmarkAdapter(List<BookmarkItem> items, Activity activity) {
        super(items, activity);
    }

    @Override
    public String title(BookmarkItem item) {
        return item.title;
    }

    @Override
    public String subtitle(BookmarkItem item) {
        return item.url;
    }

    @Override
    public void open(BookmarkItem item) {
        // Uses the activity held by RowAdapter to start the page screen.
        ThemeUtil.openUrl(item.url, activity);
    }
}
