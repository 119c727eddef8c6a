/*
 * Each code assumes a particular host. Code 0 needs a HistoryActivity and any other code a
 * TabsActivity, since the activity is cast without a check.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import androidx.room.Room;

import com.miderio.smartbrowserbig.activity.HistoryActivity;
import com.miderio.smartbrowserbig.activity.TabsActivity;
import com.miderio.smartbrowserbig.room.history.HistoryFire;

/**
 * Buttons of the list screens. Code 0 clears the history and reloads it; code 1 opens an empty
 * tab.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public ActivityClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            // The table is cleared before loadHistory, so the reloaded list comes back empty. The
            // database is built with main-thread queries allowed because clicks run on the UI
            // thread.
            Room.databaseBuilder(activity, HistoryFire.class, "historyDB").allowMainThreadQueries().build().getHistoryDao().deleteAll();
            ((HistoryActivity) activity).loadHistory();
        } else {
            ((TabsActivity) activity).openEmptyTab();
        }
    }
}
