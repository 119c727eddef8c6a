/*
 * Shows the stored tabs with a banner ad and back and add buttons. loadTabs reads every row of the
 * Room database "tabs_db_by_AppDev" into TabItems and sets hasHomeTab from their titles. If no
 * tabs exist, openEmptyTab starts a HomeTabThread, which inserts a tab titled with the app name
 * and URL "home:" off the main thread. On success the thread reloads the list on the UI thread. On
 * failure it shows an error through ShowErrorRunnable with code 4 and does not retry, so the
 * reload cannot loop.
 */
package com.miderio.smartbrowserbig.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.miderio.smartbrowserbig.R;
import com.miderio.smartbrowserbig.room.tabs.TabsFire;

import actions.BackClickListener;
import adapters.TabsAdapter;
import base.BaseActivity;
import listeners.ActivityClickListener;
import models.TabItem;
import persistence.ShowErrorRunnable;
import tabsdata.TabEntry;
import tabsdata.TabsDao;
import util.PreferenceUtil;
import util.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

public class TabsActivity extends BaseActivity {

    public RecyclerView recycler;
    public List<TabItem> tabs = new ArrayList<>();
    public TabsAdapter adapter;
    /**
     * Set again by each loadTabs from the tabs it reads, so a home tab that is gone no longer
     * counts.
     */
    public boolean hasHomeTab = false;
    public ImageView backButton, addButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        recycler = findViewById(R.id.recycler_tabs);
        backButton = findViewById(R.id.tabs_back);
        addButton = findViewById(R.id.tabs_add);
        ImageView menuButton = findViewById(R.id.tabs_menu);

        AudienceNetworkAds.initialize(this);
        AdView adView = new AdView(this, "YOUR_TABS_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        loadTabs();

        // ActivityClickListener receives code 1 here, while HistoryActivity uses code 0 for its
        // clear button.
        addButton.setOnClickListener(new ActivityClickListener(TabsActivity.this, 1));
        backButton.setOnClickListener(new BackClickListener(TabsActivity.this, 1));
        // checkMode is "1" only after ModeCheck chose night mode 2, the only case in which the
        // icons are tinted.
        if (PreferenceUtil.get("checkMode", this).contains("1")) {
            ThemeUtil.tintIcon(backButton, this);
            ThemeUtil.tintIcon(addButton, this);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void loadTabs() {
        // A fresh adapter is attached and the list cleared, so repeated loads in onRestart or
        // after an insert do not duplicate tabs.
        adapter = new TabsAdapter(tabs, TabsActivity.this);
        recycler.setAdapter(adapter);
        tabs.clear();
        hasHomeTab = false;
        adapter.notifyDataSetChanged();

        // Fetch tabs
        RoomDatabase.Builder<TabsFire> db = Room.databaseBuilder(this, TabsFire.class, "tabs_db_by_AppDev");
        db.allowMainThreadQueries();

        TabsFire database = db.build();
        String title, url;
        List<TabEntry> tabEntries = database.tabsModelDao().getAll();
        database.close();
        for (int i = 0; i < tabEntries.size(); i++) {
            title = tabEntries.get(i).title;
            url = tabEntries.get(i).url;
            TabEntry entry = tabEntries.get(i);

            tabs.add(new TabItem(entry.id, title, url));
            adapter.notifyDataSetChanged();
            // A home tab is recognised only by its title equalling app_name, the title
            // HomeTabThread gives it; a user tab with that title counts too.
            if (tabs.get(i).title.equals(getString(R.string.app_name))) {
                hasHomeTab = true;
            }
            Log.d("ddddddddddddd", "loadTabs: " + tabs.get(i).title);
            Log.d("ddddddddddddd", "loadTabs: " + tabs.get(i).url);
        }
        // With no tabs, hasHomeTab is still false, so openEmptyTab always starts the insert thread
        // here.
        if (tabs.isEmpty()) {
            openEmptyTab();
        }
    }

    public final void openEmptyTab() {
        // When a home tab already exists, a toast replaces inserting a second one.
        if (hasHomeTab) {
            Toast.makeText(TabsActivity.this, "Empty Tab Already Available", Toast.LENGTH_SHORT).show();
        } else {
            TabsActivity.HomeTabThread homeTabThread = new TabsActivity.HomeTabThread(getString(R.string.app_name));
            homeTabThread.start();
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
        loadTabs();
    }

    /**
     * Inserts one home tab on a background thread using a database instance of its own, separate
     * from the one loadTabs builds.
     */
    public final class HomeTabThread extends Thread {

        public String title;
        public String url;
        public TabsDao dao;
        public TabsFire database;

        /**
         * The constructor runs on the calling thread and only builds the database and DAO; the
         * insert waits for run.
         */
        public HomeTabThread(String title) {
            RoomDatabase.Builder<TabsFire> db = Room.databaseBuilder(TabsActivity.this, TabsFire.class, "tabs_db_by_AppDev");
            db.allowMainThreadQueries();

            database = db.build();
            dao = database.tabsModelDao();
            this.title = title;
            this.url = "home:";
        }

        @Override
        public final void run() {
            super.run();
            try {
                // The insert runs off the UI thread, and loadTabs is posted back to it because
                // loadTabs changes the RecyclerView.
                dao.insert(new TabEntry(title, url));
                runOnUiThread(TabsActivity.this::loadTabs);
            } catch (Exception e) {
                runOnUiThread(new ShowErrorRunnable(TabsActivity.this, e, 4));
            } finally {
                // The finally block closes this thread's own database after both success and
                // failure.
                database.close();
            }
        }
    }
}
