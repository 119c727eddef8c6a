/*
 * Shows history entries as rows of page title over address. Tapping a row reopens that address in
 * WebViewActivity through ThemeUtil.openUrl.
 */
package adapters;

import android.app.Activity;

import java.util.List;

import models.HistoryItem;
import util.ThemeUtil;

public class HistoryAdapter extends RowAdapter<HistoryItem> {

    public HistoryAdapter(List<HistoryItem> items, Activity activity) {
        super(items, activity);
    }

    @Override
    public String title(HistoryItem item) {
        return item.title;
    }

    @Override
    public String subtitle(HistoryItem item) {
        return item.url;
    }

    @Override
    public void open(HistoryItem item) {
        // Only the url is passed on; the entry's id and title play no part in opening it.
        ThemeUtil.openUrl(item.url, activity);
    }
}
