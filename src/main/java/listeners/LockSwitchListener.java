/*
 * Writes the lock switch state to the shared preferences each time it changes, whether from a tap
 * or a programmatic toggle.
 */
package listeners;

import android.widget.CompoundButton;

import com.miderio.smartbrowserbig.activity.SettingsActivity;

import util.PreferenceUtil;

/**
 * Stores the app lock switch as "AppLock": "1" on, "0" off.
 */
public final class LockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity settings;

    public LockSwitchListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // settings only serves as the Context whose preferences file holds the key.
        PreferenceUtil.put(isChecked ? "1" : "0", "AppLock", settings);
    }
}
