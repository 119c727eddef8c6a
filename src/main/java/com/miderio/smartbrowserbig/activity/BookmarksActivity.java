/*
 * Lists saved bookmarks. loadBookmarks reads every row of the Room database "bookmarkDB" and
 * copies each row into a BookmarkItem in the list that BookmarkAdapter shows. The list is loaded
 * in onCreate and again in onRestart, so changes made while another screen was on top appear on
 * return.
 */
package com.miderio.smartbrowserbig.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.miderio.smartbrowserbig.R;
import com.miderio.smartbrowserbig.room.bookmark.BookmarksFire;

import java.util.ArrayList;
import java.util.List;

import adapters.BookmarkAdapter;
import base.BaseActivity;
import bookmarkdata.BookmarkEntry;
import models.BookmarkItem;
import util.ThemeUtil;

public class BookmarksActivity extends BaseActivity {

    public RecyclerView recycler;
    public List<BookmarkItem> bookmarks = new ArrayList<>();
    public BookmarkAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);

        // Recycler
        recycler = findViewById(R.id.recycler_bookmarks);
        loadBookmarks();
        ThemeUtil.setupToolbar("My Bookmarks",this);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        loadBookmarks();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.layout);
    }

    public final void loadBookmarks() {
        // A new adapter over the same list is attached on each load, and the list is cleared next,
        // so repeated loads do not duplicate rows.
        adapter = new BookmarkAdapter(bookmarks, BookmarksActivity.this);
        recycler.setAdapter(adapter);
        bookmarks.clear();
        adapter.notifyDataSetChanged();

        // Fetch bookmarks
        RoomDatabase.Builder<BookmarksFire> db = Room.databaseBuilder(this, BookmarksFire.class, "bookmarkDB");
        // The query runs on the main thread, which Room refuses unless this is allowed.
        db.allowMainThreadQueries();

        BookmarksFire database = db.build();
        String title, url;
        List<BookmarkEntry> bookmarkEntries = database.getBookmarksDao().getAll();
        // The entries are already in memory, so the database can be closed before the loop.
        database.close();
        for (int i = 0; i < bookmarkEntries.size(); i++) {
            title = bookmarkEntries.get(i).title;
            url = bookmarkEntries.get(i).url;
            BookmarkEntry entry = bookmarkEntries.get(i);

            // The list was cleared first, so bookmarks index i matches entry i, which the log
            // lines below rely on.
            bookmarks.add(new BookmarkItem(entry.id, title, url));
            adapter.notifyDataSetChanged();
            Log.d("ddddddddddddd", "loadTabs: " + bookmarks.get(i).title);
            Log.d("ddddddddddddd", "loadTabs: " + bookmarks.get(i).url);
        }
        if (bookmarks.isEmpty()) {

        }
    }
}
