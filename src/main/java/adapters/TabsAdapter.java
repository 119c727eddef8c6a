/*
 * Shows open tabs as rows of title over address. A tap on the "home:" tab starts MainActivity
 * instead of loading a page, and every other tab goes to WebViewActivity.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;

import com.miderio.smartbrowserbig.MainActivity;

import java.util.List;

import models.TabItem;
import util.ThemeUtil;

public class TabsAdapter extends RowAdapter<TabItem> {

    public TabsAdapter(List<TabItem> items, Activity activity) {
        super(items, activity);
    }

    @Override
    public String title(TabItem item) {
        return item.title;
    }

    @Override
    public String subtitle(TabItem item) {
        return item.url;
    }

    /** The home tab ("home:") opens the home screen, any other tab its page. */
    @Override
    public void open(TabItem item) {
        // The literal is compared against item.url, which therefore must not be null.
        if (item.url.equals("home:")) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else {
            ThemeUtil.openUrl(item.url, activity);
        }
    }
}
