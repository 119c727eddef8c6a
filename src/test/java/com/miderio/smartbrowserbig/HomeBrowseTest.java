/*
 * Drives MainActivity, WebViewActivity and SwipeToRefresh under Robolectric. The first test clicks
 * each home entry and the address field, reading each started intent from the shadow. The second
 * loads a page, fires the page-finished callback and the bookmark button, then opens the history
 * and bookmarks screens to read what was stored, and finally invokes the refresh listener. The
 * third feeds synthetic touch events to a bare SwipeToRefresh.
 */
package com.miderio.smartbrowserbig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miderio.smartbrowserbig.activity.BookmarksActivity;
import com.miderio.smartbrowserbig.activity.DownloadsActivity;
import com.miderio.smartbrowserbig.activity.HistoryActivity;
import com.miderio.smartbrowserbig.activity.SettingsActivity;
import com.miderio.smartbrowserbig.activity.TabsActivity;
import com.miderio.smartbrowserbig.activity.WebViewActivity;
import com.miderio.smartbrowserbig.extra.SwipeToRefresh;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The home screen, browsing a page and the pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeBrowseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void homeEntriesAndAddressOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These are listed here on their own rather than taken from MainActivity.MENU_ENTRIES, so
        // a change in its order or in SCREENS shows up as a failure.
        int[] entries = {R.id.menu_tabs, R.id.menu_bookmarks, R.id.menu_history, R.id.menu_downloads, R.id.menu_settings};
        Class<?>[] screens = {TabsActivity.class, BookmarksActivity.class, HistoryActivity.class, DownloadsActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the intent of its own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // The field is still empty, so onAddressAction returns false and nothing starts.
        home.addressField.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertNull(shadowOf(home).getNextStartedActivity());
        home.addressField.setText("https://example.com/page");
        home.addressField.onEditorAction(EditorInfo.IME_ACTION_GO);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/page", next.getStringExtra("url"));
    }

    @Test
    public void pageIsShownRecordedInHistoryAndBookmarked() throws Exception {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("url", "https://example.com/");
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Robolectric's WebView fetches nothing; the shadow only records calls such as loadUrl and
        // reload.
        ShadowWebView web = shadowOf(browser.webView);
        assertEquals("https://example.com/", web.getLastLoadedUrl());

        // The callback is invoked by hand because no real load ever finishes. This inserts one
        // history row.
        web.getWebViewClient().onPageFinished(browser.webView, "https://example.com/");
        browser.findViewById(R.id.bookmark_button).performClick();

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Exactly one row is expected, which relies on each test starting with empty databases.
        assertEquals(1, history.history.size());
        assertEquals("https://example.com/", history.history.get(0).url);
        BookmarksActivity bookmarks = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        assertEquals(1, bookmarks.bookmarks.size());
        assertEquals("https://example.com/", bookmarks.bookmarks.get(0).url);

        // Set first so that the later assertFalse shows the listener itself cleared the spinner.
        browser.swipeRefresh.setRefreshing(true);
        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read by reflection. A rename of that field in the library breaks this test.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(browser.swipeRefresh)).onRefresh();
        assertEquals(1, web.getReloadInvocations());
        assertFalse(browser.swipeRefresh.isRefreshing());
    }

    @Test
    public void swipeToRefreshTakesOnlyMostlyVerticalDrags() {
        SwipeToRefresh layout = new SwipeToRefresh(context, null);
        // A child gives the layout a target view to check for scrolling.
        layout.addView(new View(context));
        // A drag of 2 right and 300 down counts as a pull, while 300 right and 2 down does not.
        assertTrue(drag(layout, 2, 300));
        assertFalse(drag(layout, 300, 2));
    }

    private static boolean drag(SwipeToRefresh layout, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Down at (100, 100), then a move 10 ms later to (100 + dx, 100 + dy). Only the move's
        // interception result is returned.
        layout.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        return layout.onInterceptTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
    }
}
