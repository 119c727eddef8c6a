/*
 * Checks the tabs, bookmarks, history and downloads screens against real Room databases and files
 * that Robolectric keeps for each test. Each test seeds data, builds the activity with setup(),
 * reads the list fields it exposes, taps rows after a forced layout and reads the intent each tap
 * started. Databases are opened by the same file names the screens read, so what the test writes
 * is what the screens show. Tabs are filled off the main thread, so that test polls and idles the
 * main looper until the list fills.
 */
package com.miderio.smartbrowserbig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.facebook.ads.AdView;
import com.miderio.smartbrowserbig.activity.BookmarksActivity;
import com.miderio.smartbrowserbig.activity.DownloadsActivity;
import com.miderio.smartbrowserbig.activity.HistoryActivity;
import com.miderio.smartbrowserbig.activity.TabsActivity;
import com.miderio.smartbrowserbig.activity.WebViewActivity;
import com.miderio.smartbrowserbig.room.bookmark.BookmarksFire;
import com.miderio.smartbrowserbig.room.history.HistoryFire;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import bookmarkdata.BookmarkEntry;
import historydata.HistoryEntry;
import util.ThemeUtil;

/** Tabs, bookmarks, history and downloads. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens a Room database of the given class on the named file; main-thread queries are allowed
     * so the test can insert and read synchronously.
     */
    private <T extends RoomDatabase> T open(Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name).allowMainThreadQueries().build();
    }

    /** Lays the list out and taps its first row. */
    private static void tapFirstRow(RecyclerView recycler) {
        // A RecyclerView binds no rows until it is measured and laid out, so a fixed 480x800 pass
        // is forced; getChildAt(0) is then the first bound row.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        recycler.getChildAt(0).performClick();
    }

    /** Waits for HomeTabThread's insert and the reload that it posts. */
    private static void awaitTabs(TabsActivity tabs) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
        // the posted reload can run; on timeout it returns quietly and leaves the asserts after it
        // to fail.
        for (int i = 0; i < 500 && tabs.tabs.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void emptyTabsGetOneHomeTabAndASecondIsRefused() throws Exception {
        ActivityController<TabsActivity> controller = Robolectric.buildActivity(TabsActivity.class).setup();
        TabsActivity tabs = controller.get();
        awaitTabs(tabs);
        // An empty tab table must get exactly one home tab, with url "home:" and the app name as
        // its title.
        assertEquals(1, tabs.tabs.size());
        assertEquals("home:", tabs.tabs.get(0).url);
        assertEquals(context.getString(R.string.app_name), tabs.tabs.get(0).title);

        // The add button refuses a second empty tab with a toast while the home tab is there.
        tabs.addButton.performClick();
        assertEquals("Empty Tab Already Available", ShadowToast.getTextOfLatestToast());
        tapFirstRow(tabs.recycler);
        assertEquals(MainActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

        // The home tab is gone when the user comes back: a new one is inserted.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("tabs_db_by_AppDev").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // Raw SQL on the RoomTabsModel table in the tabs_db_by_AppDev file empties it outside
            // the screen's own Room instance.
            db.execSQL("DELETE FROM RoomTabsModel");
        }
        // The full restart cycle makes the screen reload; awaitTabs then waits for the newly
        // inserted home tab.
        controller.pause().stop().restart().start().resume();
        awaitTabs(tabs);
        assertEquals("home:", tabs.tabs.get(0).url);
        tabs.backButton.performClick();
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void bookmarksAreListedAndOpen() {
        // The entry is inserted before the screen is built because the screen reads bookmarkDB
        // during setup; tapping its row must open WebViewActivity with the stored URL as "url".
        open(BookmarksFire.class, "bookmarkDB").getBookmarksDao().insert(new BookmarkEntry("Example", "https://example.com/"));
        BookmarksActivity bookmarks = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        assertEquals("Example", bookmarks.bookmarks.get(0).title);
        tapFirstRow(bookmarks.recycler);
        Intent next = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/", next.getStringExtra("url"));
    }

    @Test
    public void historyIsListedReloadedAndCleared() {
        HistoryFire db = open(HistoryFire.class, "historyDB");
        db.getHistoryDao().insert(new HistoryEntry("One", "https://one.example/", "01 Jan 2026", "10:00"));
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity history = controller.get();
        assertEquals(1, history.history.size());

        // A second entry added while the screen is open appears only after the restart cycle
        // reloads the list; getAll() must return the later 10:05 entry at index 1.
        db.getHistoryDao().insert(new HistoryEntry("Two", "https://two.example/", "01 Jan 2026", "10:05"));
        controller.pause().stop().restart().start().resume();
        assertEquals(2, history.history.size());
        assertEquals("10:05", db.getHistoryDao().getAll().get(1).time);

        // Clearing must empty both the shown list and the table.
        history.findViewById(R.id.clear_history).performClick();
        assertEquals(0, history.history.size());
        assertEquals(0, db.getHistoryDao().getAll().size());
    }

    @Test
    public void downloadsListFilesWithWholeMegabytes() throws Exception {
        // ensureFolder creates the download folder so the file can be written there.
        ThemeUtil.ensureFolder();
        try (RandomAccessFile file = new RandomAccessFile(new File(ThemeUtil.storageRoot + ThemeUtil.downloadFolder, "page.pdf"), "rw")) {
            // 2 MiB plus 5 bytes must be listed as "2MB", so the size shows whole megabytes with
            // the remainder dropped.
            file.setLength(2 * 1024 * 1024 + 5);
        }
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        assertEquals(1, downloads.downloads.size());
        assertEquals("page.pdf", downloads.downloads.get(0).name);
        assertEquals("2MB", downloads.downloads.get(0).size);
        LinearLayout banner = downloads.findViewById(R.id.banner_container);
        // The screen must add a banner AdView as the first child of banner_container.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
