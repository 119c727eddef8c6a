package listeners;

import android.app.Activity;
import android.view.View;

import com.miderio.smartbrowserbig.activity.HistoryActivity;
import com.miderio.smartbrowserbig.activity.TabsActivity;
import com.miderio.smartbrowserbig.room.history.HistoryFire;

import database.RoomDatabaseHolder;
import persistence.DatabaseBuilder;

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
            RoomDatabaseHolder.RoomDatabaseConfig db = DatabaseBuilder.create(activity, HistoryFire.class, "historyDB");
            db.allowMainThreadQueries = true;
            ((HistoryFire) db.build()).getHistoryDao().deleteAll();
            ((HistoryActivity) activity).loadHistory();
        } else {
            ((TabsActivity) activity).openEmptyTab();
        }
    }
}
