/*
 * Wires the settings rows to their handlers. SettingsRowClickListener gets codes 0 to 3 for the
 * about, theme, rate and lock rows. PolicyShareClickListener gets 0 for the policy row and 1 for
 * the share row. The lock switch mirrors the "AppLock" preference that ModeCheck reads at launch.
 */
package com.miderio.smartbrowserbig.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.miderio.smartbrowserbig.R;

import base.BaseActivity;
import listeners.LockSwitchListener;
import listeners.PolicyShareClickListener;
import listeners.SettingsRowClickListener;
import util.PreferenceUtil;
import util.ThemeUtil;

public class SettingsActivity extends BaseActivity {

    public RelativeLayout policyRow, aboutRow, themeRow, shareRow, rateRow, lockAppRow;
    public SwitchCompat lockAppSwitch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        policyRow = findViewById(R.id.settings_policy);
        aboutRow = findViewById(R.id.settings_about);
        themeRow = findViewById(R.id.settings_theme);
        shareRow = findViewById(R.id.settings_share);
        rateRow = findViewById(R.id.settings_rate);
        lockAppRow = findViewById(R.id.settings_lockApp);
        lockAppSwitch = findViewById(R.id.lockAppSwitch);

        aboutRow.setOnClickListener(new SettingsRowClickListener(SettingsActivity.this, 0));
        policyRow.setOnClickListener(new PolicyShareClickListener(SettingsActivity.this, 0));
        themeRow.setOnClickListener(new SettingsRowClickListener(SettingsActivity.this, 1));
        shareRow.setOnClickListener(new PolicyShareClickListener(SettingsActivity.this, 1));
        rateRow.setOnClickListener(new SettingsRowClickListener(SettingsActivity.this, 2));

        // The switch is set before its listener is attached, so this first setChecked does not
        // trigger LockSwitchListener.
        lockAppSwitch.setChecked(PreferenceUtil.get("AppLock", this).contains("1"));

        lockAppSwitch.setOnCheckedChangeListener(new LockSwitchListener(SettingsActivity.this));

        // The whole lock row is also clickable, through code 3, not just the switch.
        lockAppRow.setOnClickListener(new SettingsRowClickListener(SettingsActivity.this, 3));

        ThemeUtil.setupToolbar("Settings",this);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim, R.anim.layout);
    }
}
