package util;

import android.content.Context;

/**
 * The app's settings, kept as strings in its shared preferences.
 */
public final class PreferenceUtil {

    /** Returns the stored value, or "" when none is stored. */
    public static String get(String key, Context context) {
        // The file is named after the package, so every caller shares one store.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, "");
    }

    public static void put(String value, String key, Context context) {
        // apply writes to disk in the background, but a later get sees the new value at once.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
