package velletro.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import velletro.R;
import velletro.listeners.BannerAdListener;

/**
 * The context must be an AppCompatActivity, because getAdSize casts it to reach the window
 * manager.
 */
public class AdsManager {

    private Context context;

    public AdsManager(Context context) {
        this.context = context;

        init();
    }

    /**
     * Initialize the admob ads library
     */
    private void init(){

        // Runs for every AdsManager constructed, before any banner is set up.
        MobileAds.initialize(context);
    }

    /**
     * Configure then load an adaptive banner ad
     * @param adContainerView the container the ad is added to
     */
    public void setUpAndLoadAnchoredAdaptiveBanner(final ViewGroup adContainerView) {
        // Create an ad.
        final AdView adView = new AdView(context);
        // The ad unit id must be set before loadAd is called.
        adView.setAdUnitId(context.getString(R.string.admob_banner_ad_unit_id));

        // Add the ad view to the ad container.
        adContainerView.addView(adView);

        // Set an AdListener.
        adView.setAdListener(new BannerAdListener(adView));

        // Create an ad request.
        final AdRequest adRequest = new AdRequest.Builder().build();

        // The container has width 0 until it is laid out, so sizing and loading wait for the first
        // global layout callback.
        ViewTreeObserver viewTreeObserver = adContainerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Remove the previous global layout listener.
                        adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // The listener removes itself first, so the ad is sized and loaded once
                        // and is not reloaded on every later layout pass.
                        AdSize adSize = getAdSize(adContainerView);
                        adView.setAdSize(adSize);
                        adView.loadAd(adRequest);
                    }
                });
    }

    /**
     * Calculate the available width to set the AdSize object when using the adaptive banner ads for banners.
     * @param adContainerView the container of the banner ad
     * @return the adaptive banner ad size for the container view
     */
    private AdSize getAdSize(ViewGroup adContainerView) {
        // Determine the container width to use for the ad width.

        Display display = ((AppCompatActivity)context).getWindowManager().getDefaultDisplay();
        // Only the density is taken from the display metrics.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = adContainerView.getWidth();

        float density = outMetrics.density;

        // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context, adWidth);
    }

}
