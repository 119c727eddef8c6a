package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.miderio.smartbrowserbig.activity.BookmarksActivity;
import com.miderio.smartbrowserbig.activity.DownloadsActivity;
import com.miderio.smartbrowserbig.activity.HistoryActivity;
import com.miderio.smartbrowserbig.activity.SettingsActivity;
import com.miderio.smartbrowserbig.activity.TabsActivity;

/**
 * The home screen's entries. Codes are 0 for Tabs, 1 for Bookmarks, 2 for History, 3 for Downloads
 * and 4 for Settings.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Indexed by code, so the order must match MainActivity.MENU_ENTRIES. A code outside 0 to 4
     * throws.
     */
    public static final Class<?>[] SCREENS = {TabsActivity.class, BookmarksActivity.class, HistoryActivity.class, DownloadsActivity.class, SettingsActivity.class};

    public final Activity activity;
    public final int code;

    public MenuClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    /** Mode is one of AppCompatDelegate's night modes: 1 light, 2 dark. */
    public static void setNightMode(int mode) {
        // Applies to every activity of the app and may recreate the ones already started.
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SCREENS[code]));
    }
}
