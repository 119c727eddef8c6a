/*
 * Opens the policy page or shares a store link, depending on the code. Any code other than 0
 * shares.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.miderio.smartbrowserbig.R;
import com.miderio.smartbrowserbig.activity.SettingsActivity;

import util.ThemeUtil;

/**
 * Settings rows: 0 opens the privacy policy, 1 shares the app.
 */
public final class PolicyShareClickListener implements View.OnClickListener {
    public final SettingsActivity settings;
    public final int code;

    public PolicyShareClickListener(SettingsActivity settings, int code) {
        this.settings = settings;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            // The policy address comes from the policy string resource and loads in
            // WebViewActivity.
            ThemeUtil.openUrl(settings.getString(R.string.policy), settings);
        } else {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The link is built from the package name, so it follows the installed app id.
            share.putExtra(Intent.EXTRA_TEXT, settings.getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + settings.getPackageName());
            // The chooser lets the user pick the sharing app each time.
            settings.startActivity(Intent.createChooser(share, "Share via"));
        }
    }
}
