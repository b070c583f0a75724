/*
 * Makes the banner AdView visible once an ad loads; the view it reveals is fixed at construction.
 */
package velletro.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class BannerAdListener extends AdListener {

    private AdView bannerAdView;

    public BannerAdListener(AdView bannerAdView) {
        this.bannerAdView = bannerAdView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        bannerAdView.setVisibility(View.VISIBLE);
    }

}
