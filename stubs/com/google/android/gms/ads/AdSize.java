// Stand-in for the ad SDK's AdSize: an adaptive banner keeps the width in dp it is given and takes
// the standard banner height.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    final int width, height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
