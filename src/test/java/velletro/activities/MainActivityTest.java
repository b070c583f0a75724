/*
 * Robolectric tests of the main form. After a full setup, every form view and the ad container are
 * shown with no action bar, Close finishes the activity, and the banner ad is sized and shown
 * after the first layout only. Each test builds its own activity, so the tests share no state.
 */
package velletro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import velletro.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheFormWithoutATitleBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNull(activity.getSupportActionBar());
        for (int id : new int[]{R.id.tl_title, R.id.tl_description, R.id.cb_high_priority,
                R.id.bt_post, R.id.bt_close, R.id.iv_menu, R.id.adview_container}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void closeFinishesTheActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.bt_close).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerIsSizedToTheContainerAndShownOnceLoadedAfterTheFirstLayout() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        FrameLayout container = controller.get().findViewById(R.id.adview_container);
        AdView adView = (AdView) container.getChildAt(0);
        // The ad is hidden before start, so the later VISIBLE check shows that the activity made
        // it visible once it loaded.
        adView.setVisibility(View.GONE);

        controller.start().resume().visible();

        // 2 px a dp: the ad takes the container's width in dp, measured back in px.
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals(container.getWidth(), adView.getMeasuredWidth());
        // AdSize gives a height of 50 dp, and xhdpi's density of 2 makes that 50 × 2 = 100 px.
        assertEquals(100, adView.getMeasuredHeight());

        // Later layout passes neither resize nor reload it.
        adView.setVisibility(View.GONE);
        // This fires another global layout by hand; if the ad stays GONE, the layout listener did
        // not load it again.
        container.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.GONE, adView.getVisibility());
    }
}
