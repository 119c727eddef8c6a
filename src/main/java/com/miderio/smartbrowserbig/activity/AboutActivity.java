/*
 * Shows the about screen with a version line and a toolbar. privacyPolicy takes a View so it can
 * act as a click handler, and it opens the policy URL string. Back plays the same exit animation
 * as the other screens.
 */
package com.miderio.smartbrowserbig.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miderio.smartbrowserbig.R;

import base.BaseActivity;
import util.ThemeUtil;

public class AboutActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.app_version)).setText("Version : 6.17.0");
        ThemeUtil.setupToolbar("About",this);
    }

    public void privacyPolicy(View v) {
        ThemeUtil.openUrl(getString(R.string.policy),this);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.layout);
    }
}
