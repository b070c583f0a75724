// Stand-in for the ad SDK's MobileAds, which is not served here: initialising only marks the SDK
// ready for the calling app, and AdView loads no ad before that.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    static Context initializedFor;

    public static void initialize(Context context) {
        initializedFor = context.getApplicationContext();
    }
}
