/*
 * Dispatches the settings rows by code, and every code above 2 acts on the lock switch. The theme
 * row opens a three-item dialog whose chosen index picks a darkMode value from DARK_MODES.
 * applyTheme then stores it, sets the app-wide night mode and records checkMode.
 */
package listeners;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miderio.smartbrowserbig.activity.AboutActivity;
import com.miderio.smartbrowserbig.activity.SettingsActivity;

import ui.MenuClickListener;
import util.PreferenceUtil;

/**
 * Settings rows: 0 About, 1 theme, 2 rate, 3 the lock row, which toggles the lock switch.
 */
public final class SettingsRowClickListener implements View.OnClickListener {
    /** darkMode values of the theme choices: light, dark, follow the system. */
    public static final String[] DARK_MODES = {"1", "2", "0"};

    public final SettingsActivity settings;
    public final int code;

    public SettingsRowClickListener(SettingsActivity settings, int code) {
        this.settings = settings;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
                settings.startActivity(new Intent(settings, AboutActivity.class));
                break;
            case 1:
                new AlertDialog.Builder(settings)
                        .setTitle("Theme")
                        .setItems(new String[]{"Light", "Dark", "Follow system"}, (dialog, which) -> applyTheme(DARK_MODES[which]))
                        .show();
                break;
            case 2:
                settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.getPackageName())));
                break;
            default:
                // toggle flips the switch, which fires its checked-change listener if one is set.
                settings.lockAppSwitch.toggle();
        }
    }

    /** Stores darkMode and applies it at once, choosing the night mode as ModeCheck does. */
    public void applyTheme(String darkMode) {
        PreferenceUtil.put(darkMode, "darkMode", settings);
        boolean systemNight = (settings.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // For "0" with the system in day mode, systemNight is false and light is true, so night
        // mode 1 and checkMode "0" result. "2" always gives mode 2 and checkMode "1".
        boolean light = darkMode.equals("1") || (darkMode.equals("0") && !systemNight);
        MenuClickListener.setNightMode(light ? 1 : 2);
        PreferenceUtil.put(light ? "0" : "1", "checkMode", settings);
    }
}
