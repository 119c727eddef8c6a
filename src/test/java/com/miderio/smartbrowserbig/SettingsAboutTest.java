/*
 * Clicks each settings row and checks either the intent it started or the preference it changed,
 * then checks the about screen's version text and policy link. Rows that open screens are read
 * through clickAndNext; the lock switch and theme dialog are read back through PreferenceUtil and
 * the static default night mode.
 */
package com.miderio.smartbrowserbig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.miderio.smartbrowserbig.activity.AboutActivity;
import com.miderio.smartbrowserbig.activity.SettingsActivity;
import com.miderio.smartbrowserbig.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.PreferenceUtil;

/** The settings rows and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {

    /**
     * Clicks the view with the given id and pops the intent that click started, or null if it
     * started none.
     */
    private static Intent clickAndNext(SettingsActivity settings, int row) {
        settings.findViewById(row).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void settingsRowsDoTheirJobs() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(AboutActivity.class.getName(), clickAndNext(settings, R.id.settings_about).getComponent().getClassName());
        Intent policy = clickAndNext(settings, R.id.settings_policy);
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(settings.getString(R.string.policy), policy.getStringExtra("url"));
        // Share must go through a chooser, and rate must open this package's store page by a
        // market: URI.
        assertEquals(Intent.ACTION_CHOOSER, clickAndNext(settings, R.id.settings_share).getAction());
        assertEquals("market://details?id=com.miderio.smartbrowserbig", clickAndNext(settings, R.id.settings_rate).getDataString());

        // Clicking the row toggles the switch on and stores AppLock "1"; clicking the switch
        // itself turns it off and stores "0".
        settings.findViewById(R.id.settings_lockApp).performClick();
        assertTrue(settings.lockAppSwitch.isChecked());
        assertEquals("1", PreferenceUtil.get("AppLock", settings));
        settings.lockAppSwitch.performClick();
        assertEquals("0", PreferenceUtil.get("AppLock", settings));

        settings.findViewById(R.id.settings_theme).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing item 1 in the theme dialog must store darkMode "2" and apply night mode at
        // once, with the same checkMode value the launch gate stores for "2".
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("2", PreferenceUtil.get("darkMode", settings));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("1", PreferenceUtil.get("checkMode", settings));
    }

    @Test
    public void aboutShowsVersionAndOpensPolicy() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The label must read "Version : " followed by the version name.
        assertEquals("Version : 6.17.0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        about.findViewById(R.id.privacy_policy).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(about.getString(R.string.policy), next.getStringExtra("url"));
    }
}
