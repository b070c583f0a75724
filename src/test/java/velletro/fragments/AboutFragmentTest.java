/*
 * Robolectric tests of the About panel opened from the menu icon. The panel must fill the root
 * layout, show the build version and close on Back, and its three buttons must start the rate,
 * share and more-apps intents. Setup runs before each test, so each test gets a fresh activity
 * with the panel already committed.
 */
package velletro.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velletro.R;
import velletro.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    private static final String APP_ID = "studios.applab.velletro";

    private MainActivity activity;
    private View panel;

    @Before
    public void openAboutPanel() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.iv_menu).performClick();
        // The menu click only queues the fragment transaction. Executing it now lets
        // findFragmentById find the fragment and getView return its panel.
        activity.getFragmentManager().executePendingTransactions();
        Fragment fragment = activity.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment instanceof AboutFragment);
        panel = fragment.getView();
    }

    @Test
    public void panelCoversTheFormWithTheVersionAndBackRemovesIt() {
        View root = activity.findViewById(R.id.ll_root);

        assertTrue(root.getWidth() > 0);
        // The panel is expected to be sized in pixels to the root's width and height. The
        // positive-width check above keeps a 0 == 0 match from passing.
        assertEquals(root.getWidth(), panel.getLayoutParams().width);
        assertEquals(root.getHeight(), panel.getLayoutParams().height);
        assertEquals("Version 1.0.4", ((TextView) panel.findViewById(R.id.version)).getText().toString());

        assertTrue(activity.getFragmentManager().popBackStackImmediate());

        assertNull(activity.getFragmentManager().findFragmentById(android.R.id.content));
        assertTrue(activity.findViewById(R.id.tl_title).isShown());
    }

    @Test
    public void buttonsStartRateShareAndMoreAppsIntents() {
        panel.findViewById(R.id.rate).performClick();
        // getNextStartedActivity takes the oldest intent the shadow recorded, so each click's
        // intent is read back in order.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + APP_ID, rate.getDataString());

        panel.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + APP_ID));

        panel.findViewById(R.id.more_apps).performClick();
        Intent moreApps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        // getQueryParameter decodes the q value, so it is compared with the raw publisher string.
        assertEquals("pub:" + activity.getString(R.string.publisher), moreApps.getData().getQueryParameter("q"));
    }
}
