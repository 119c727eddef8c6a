/*
 * Lists the files in the app's download folder as DownloadItems and shows a banner ad above them.
 * It then asks for storage read and write permissions through Dexter, with PermissionListener
 * handling the answer. The folder is read once, in onCreate, before the permission check runs.
 */
package com.miderio.smartbrowserbig.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.miderio.smartbrowserbig.R;
import com.karumi.dexter.Dexter;

import adapters.DownloadAdapter;
import base.BaseActivity;
import listeners.PermissionListener;
import models.DownloadItem;
import util.ThemeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadsActivity extends BaseActivity {

    public RecyclerView recycler;
    public List<DownloadItem> downloads = new ArrayList<>();
    public DownloadAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);

        // AD THINGS
        AudienceNetworkAds.initialize(this);
        AdView adView;
        adView = new AdView(this, "YOUR_DOWNLOADS_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // The ad view is added to banner_container before loading, so the ad fills that slot.
        adView.loadAd();

        // Recycler
        recycler = findViewById(R.id.recycler_downloads);

        // The adapter is attached before any file is added, and each add is announced to it.
        adapter = new DownloadAdapter(downloads, DownloadsActivity.this);
        recycler.setAdapter(adapter);
        downloads.clear();
        adapter.notifyDataSetChanged();

        // Check downloads
        File downloadsFolder = new File(ThemeUtil.storageRoot + ThemeUtil.downloadFolder);
        ThemeUtil.ensureFolder();
        // listFiles returns null when the folder is missing or cannot be read, and the loop is
        // then skipped.
        File[] downloadFolder = downloadsFolder.listFiles();
        if (downloadFolder != null) {
            for (File file : downloadFolder) {
                // fileType is the whole lowercased file name, not only its extension.
                String fileType = file.getName().toLowerCase();
                String size, name = file.getName(), path = file.getAbsolutePath();
                // Integer division gives whole megabytes: 5,500,000 bytes / 1,048,576 = 5, so
                // "5MB"; any file under 1 MB shows "0MB".
                size = (file.length() / (1024 * 1024)) + "MB";
                downloads.add(new DownloadItem(name, size, path, fileType));
                adapter.notifyDataSetChanged();
            }
        }

        Dexter.withContext(DownloadsActivity.this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new PermissionListener())
                .check();
        ThemeUtil.setupToolbar("Downloads", this);
    }

    @SuppressLint("QueryPermissionsNeeded")
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.layout);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
