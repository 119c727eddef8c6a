/*
 * Checks SnackbarUtils.show against a real Snackbar hosted in a CoordinatorLayout set as
 * MainActivity's content. An action label without a listener must show the text and keep the
 * action hidden. With both a label and a listener, tapping the action must run the listener once,
 * and the callback must hear shown and then dismissed by action. Show and dismiss animate on the
 * main looper, so settle() advances it after each step, and a view with no parent Snackbar can use
 * makes show throw IllegalArgumentException.
 */
package com.miderio.smartbrowserbig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.listener.SnackbarUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The snackbar helper that Dexter's listeners call. */
@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {

    /**
     * Runs two seconds of main-looper time so the show and dismiss animations finish and their
     * callbacks fire.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void showsTextAndRunsTheActionOnlyWithTextAndListener() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        View anchor = new View(activity);
        coordinator.addView(anchor);
        // The anchor sits inside the coordinator, so Snackbar adds its bar to the coordinator
        // after the anchor.
        activity.setContentView(coordinator);

        List<String> heard = new ArrayList<>();
        BaseTransientBottomBar.BaseCallback<Snackbar> callback = new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onShown(Snackbar snackbar) {
                heard.add("shown");
            }

            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                heard.add("dismissed " + event);
            }
        };
        // "Retry" is given without a listener, so the action view must stay GONE.
        SnackbarUtils.show(anchor, "No action", Snackbar.LENGTH_INDEFINITE, "Retry", null, null);
        settle();
        // Index 0 is the anchor, so index 1 is this first bar.
        View bar = coordinator.getChildAt(1);
        assertEquals("No action", ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(View.GONE, bar.findViewById(R.id.snackbar_action).getVisibility());

        List<View> clicked = new ArrayList<>();
        SnackbarUtils.show(anchor, "Permission needed", Snackbar.LENGTH_INDEFINITE, "Settings", clicked::add, callback);
        settle();
        // The newest bar is read as the last child rather than at a fixed index.
        bar = coordinator.getChildAt(coordinator.getChildCount() - 1);
        assertEquals("Permission needed", ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString());
        bar.findViewById(R.id.snackbar_action).performClick();
        settle();
        assertEquals(1, clicked.size());
        // The callback must hear the show before the dismissal, with DISMISS_EVENT_ACTION as the
        // reason.
        assertEquals(List.of("shown", "dismissed " + BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION), heard);
    }

    @Test
    public void viewWithNoSuitableParentThrows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The LinearLayout is never put into the activity, so walking up from the child finds no
        // parent Snackbar can use.
        LinearLayout detached = new LinearLayout(activity);
        View child = new View(activity);
        detached.addView(child);
        assertThrows(IllegalArgumentException.class, () -> SnackbarUtils.show(child, "text", Snackbar.LENGTH_SHORT, null, null, null));
    }
}
