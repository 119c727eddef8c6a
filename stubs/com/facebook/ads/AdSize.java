package com.facebook.ads;

/**
 * Stand-in for the ads SDK's banner size (see AudienceNetworkAds).
 */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    public final int heightDp;

    public AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
