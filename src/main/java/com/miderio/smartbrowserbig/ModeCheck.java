/*
 * Gates entry to MainActivity behind the device lock screen when the "AppLock" preference contains
 * "1" and the keyguard is secure; otherwise it goes straight on. Going on always runs
 * applyThemeAndOpen, which picks the night mode, records the choice under "checkMode", starts
 * MainActivity without animation and finishes this activity. A failed or cancelled credential
 * check only shows a toast and leaves the blank layout on screen.
 */
package com.miderio.smartbrowserbig;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import base.BaseActivity;
import ui.MenuClickListener;
import util.PreferenceUtil;

public class ModeCheck extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);

        if (PreferenceUtil.get("AppLock", this).contains("1")) {
            KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            // Without a secure lock there is no credential to confirm, so the app opens directly.
            if (mKeyguardManager.isKeyguardSecure()) {
                Intent i = mKeyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                // Request code 241 is the value onActivityResult checks before unlocking.
                startActivityForResult(i, 241);
            } else
                applyThemeAndOpen();//This mobile don't have security, just go in the app.
        } else {
            applyThemeAndOpen();
        }
    }

    public final void applyThemeAndOpen() {
        Log.d("cccccccccccccccccccc", "nightMode: " + PreferenceUtil.get("darkMode", ModeCheck.this));
        // Mode 1 is chosen if darkMode contains "1", or if it lacks "2" and the system is not in
        // night mode; for example, an empty darkMode on a night-mode system falls to mode 2.
        if (PreferenceUtil.get("darkMode", this).contains("1") || (!PreferenceUtil.get("darkMode", this).contains("2") && (this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES)) {
            MenuClickListener.setNightMode(1);
            // "checkMode" holds "0" for mode 1 and "1" for mode 2; TabsActivity tints its icons
            // only on "1".
            PreferenceUtil.put("0", "checkMode", this);
        } else {
            MenuClickListener.setNightMode(2);
            PreferenceUtil.put("1", "checkMode", this);
        }
        Intent i = new Intent(ModeCheck.this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        // Finishing keeps this gate out of the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 241) {
            Toast.makeText(this, "Verified..", Toast.LENGTH_SHORT).show();
            //Unlock now and take your activity.
            applyThemeAndOpen();
        } else {
            Toast.makeText(this, "Failure: Unable to verify user's identity", Toast.LENGTH_SHORT).show();
        }
    }
}
