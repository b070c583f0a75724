// Stand-in for the ad SDK's MobileAds, which is not served here: initialising only marks the SDK
// ready, and AdView loads no ad before that.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
