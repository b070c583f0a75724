// Stand-in for the ad SDK's AdListener: AdView calls it when its ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
