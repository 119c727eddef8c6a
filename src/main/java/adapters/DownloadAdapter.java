/*
 * Shows downloads as rows of file name over size. It keeps RowAdapter's empty open, so tapping a
 * download row does nothing.
 */
package adapters;

import android.app.Activity;

import java.util.List;

import models.DownloadItem;

public class DownloadAdapter extends RowAdapter<DownloadItem> {

    public DownloadAdapter(List<DownloadItem> items, Activity activity) {
        super(items, activity);
    }

    @Override
    public String title(DownloadItem item) {
        return item.name;
    }

    @Override
    public String subtitle(DownloadItem item) {
        return item.size;
    }
}
