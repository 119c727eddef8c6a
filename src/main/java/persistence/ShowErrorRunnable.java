package persistence;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows, on the UI thread, the error a database write on a worker thread ran into.
 */
public final class ShowErrorRunnable implements Runnable {
    public final Activity activity;
    public final Exception error;

    /** The code names the caller; the tabs screen's home-tab insert passes 4. */
    public ShowErrorRunnable(Activity activity, Exception error, int code) {
        // The code argument is not kept, so every caller shows the same kind of toast.
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        // Makes a Toast, so it must run on the UI thread, for example through runOnUiThread.
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
    }
}
