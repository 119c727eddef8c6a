package actions;

import android.app.Activity;
import android.view.View;

/**
 * A back button. Code 1, the only one, goes back as the system back key does.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    /**
     * The code is stored but onClick never reads it, so every instance simply goes back.
     */
    public BackClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
