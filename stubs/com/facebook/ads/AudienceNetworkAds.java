package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network ads SDK, which is not rebuilt here: it sets up nothing and
 * sends nothing anywhere.
 */
public final class AudienceNetworkAds {

    /**
     * Does nothing here; the real SDK initializes itself.
     */
    public static void initialize(Context context) {
    }
}
