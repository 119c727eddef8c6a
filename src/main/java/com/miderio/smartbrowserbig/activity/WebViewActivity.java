/*
 * Loads the page named by the "url" extra in a JavaScript-enabled WebView and wires three actions
 * to it. Each finished page load inserts a history row, the bookmark button inserts the current
 * title and address, and a pull on the refresh layout reloads. Both inserts open their Room
 * database on the spot with main-thread queries allowed, because they run on the UI thread.
 */
package com.miderio.smartbrowserbig.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.miderio.smartbrowserbig.R;
import com.miderio.smartbrowserbig.extra.SwipeToRefresh;
import com.miderio.smartbrowserbig.room.bookmark.BookmarksFire;
import com.miderio.smartbrowserbig.room.history.HistoryFire;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import base.BaseActivity;
import bookmarkdata.BookmarkEntry;
import historydata.HistoryEntry;

/**
 * Shows the page of the "url" extra. A pull reloads it, every loaded page is recorded in the
 * history, and the bookmark button saves the page.
 */
public class WebViewActivity extends BaseActivity {

    public WebView webView;
    public SwipeToRefresh swipeRefresh;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.web_view);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after each completed load, reloads included, so one address can be
                // recorded more than once.
                recordHistory(view.getTitle(), url);
            }
        });
        swipeRefresh.setOnRefreshListener(() -> {
            webView.reload();
            // The spinner is cleared at once, not when the reload finishes.
            swipeRefresh.setRefreshing(false);
        });
        findViewById(R.id.bookmark_button).setOnClickListener(v -> saveBookmark());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Builds a fresh database object on every call. allowMainThreadQueries lets the DAOs'
     * assertNotMainThread checks pass on the UI thread.
     */
    public final <T extends RoomDatabase> T openDatabase(Class<T> klass, String name) {
        return Room.databaseBuilder(this, klass, name).allowMainThreadQueries().build();
    }

    public final void recordHistory(String title, String url) {
        // One Date feeds both formats, so the date and time strings describe the same moment.
        Date now = new Date();
        String date = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(now);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now);
        openDatabase(HistoryFire.class, "historyDB").getHistoryDao().insert(new HistoryEntry(title, url, date, time));
    }

    public final void saveBookmark() {
        // Title and address are read from the WebView when the button is tapped, so they belong to
        // whatever page is showing then.
        openDatabase(BookmarksFire.class, "bookmarkDB").getBookmarksDao().insert(new BookmarkEntry(webView.getTitle(), webView.getUrl()));
        Toast.makeText(this, "Bookmark saved", Toast.LENGTH_SHORT).show();
    }

    /** Goes back in the page's history first, then leaves the screen. */
    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
