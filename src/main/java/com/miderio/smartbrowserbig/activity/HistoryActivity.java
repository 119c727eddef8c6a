/*
 * Lists browsing history. loadHistory reads every row of the Room database "historyDB" into
 * HistoryItems shown by HistoryAdapter. It runs in onCreate and again in onRestart so the list is
 * fresh on return. The clear button is handed to ActivityClickListener with code 0; TabsActivity
 * uses the same listener with code 1.
 */
package com.miderio.smartbrowserbig.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.miderio.smartbrowserbig.R;
import com.miderio.smartbrowserbig.room.history.HistoryFire;

import adapters.HistoryAdapter;
import base.BaseActivity;
import historydata.HistoryEntry;
import listeners.ActivityClickListener;
import models.HistoryItem;
import util.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity {

    public RecyclerView recycler;
    public List<HistoryItem> history = new ArrayList<>();
    public HistoryAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // Recycler
        recycler = findViewById(R.id.recycler_history);
        findViewById(R.id.clear_history).setOnClickListener(new ActivityClickListener(this, 0));
        loadHistory();
        ThemeUtil.setupToolbar("History", this);
    }

    public final void loadHistory() {
        // Attaching a new adapter and then clearing the shared list keeps repeated loads from
        // duplicating entries.
        adapter = new HistoryAdapter(history, HistoryActivity.this);
        recycler.setAdapter(adapter);
        history.clear();
        adapter.notifyDataSetChanged();

        // Fetch history
        RoomDatabase.Builder<HistoryFire> db = Room.databaseBuilder(this, HistoryFire.class, "historyDB");
        // The read happens on the main thread, which Room blocks unless this is allowed.
        db.allowMainThreadQueries();

        HistoryFire database = db.build();
        String title, url;
        List<HistoryEntry> historyEntries = database.getHistoryDao().getAll();
        // All entries are fetched before the database is closed, so closing here is fine.
        database.close();
        for (int i = 0; i < historyEntries.size(); i++) {
            title = historyEntries.get(i).title;
            url = historyEntries.get(i).url;
            HistoryEntry entry = historyEntries.get(i);

            // history was emptied first, so index i lines up with entry i for the log lines below.
            history.add(new HistoryItem(entry.id, title, url));
            adapter.notifyDataSetChanged();
            Log.d("ddddddddddddd", "loadTabs: " + history.get(i).title);
            Log.d("ddddddddddddd", "loadTabs: " + history.get(i).url);
        }
        if (history.isEmpty()) {

        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.layout);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Reloading here picks up a cleared history or any change made while another screen was on
        // top.
        loadHistory();
    }
}
