/*
 * Robolectric tests of posting a notification from the main form. A trimmed title and the
 * description go into a notification on the sticky channel, a blank title shows an error instead,
 * and the high-priority box raises both the notification priority and the channel importance. The
 * post helper fills the form, taps Post, advances the main looper and returns the notification
 * that is new in the shadow manager. Setup rebuilds the activity before each test, so counts start
 * at zero.
 */
package velletro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import velletro.R;
import velletro.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {

    private static final String CHANNEL = "sticky_notification_channel";

    private MainActivity activity;
    private TextInputLayout tlTitle, tlDescription;
    private NotificationManager notificationManager;
    private ShadowNotificationManager notifications;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tlTitle = activity.findViewById(R.id.tl_title);
        tlDescription = activity.findViewById(R.id.tl_description);
        notificationManager = activity.getSystemService(NotificationManager.class);
        notifications = shadowOf(notificationManager);
    }

    /** Types both fields and taps Post; the clock moves on, as the notification id is the time. */
    private Notification post(String title, String description) {
        // The snapshot taken before the tap lets the helper find the new notification by list
        // difference; null means nothing was posted.
        List<Notification> before = notifications.getAllNotifications();
        tlTitle.getEditText().setText(title);
        tlDescription.getEditText().setText(description);
        // Focus moves to the description first, so the test can later see Post send it back to the
        // title.
        tlDescription.getEditText().requestFocus();
        activity.findViewById(R.id.bt_post).performClick();
        // Advancing one second moves the clock, so two posts in one test get distinct time-based
        // ids and do not replace each other.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Notification> added = new ArrayList<>(notifications.getAllNotifications());
        added.removeAll(before);
        return added.isEmpty() ? null : added.get(0);
    }

    @Test
    public void postShowsTitleAndDescriptionAndClearsTheForm() {
        // The spaces around the title expect it to be trimmed before posting.
        Notification first = post("  Buy milk  ", "Two litres");
        Notification second = post("Call home", "");

        assertEquals(2, notifications.size());
        assertEquals("Call home", second.extras.getString(Notification.EXTRA_TITLE));
        // An empty description gives an empty text, not null.
        assertEquals("", second.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Buy milk", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Two litres", first.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Two litres", first.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertEquals(CHANNEL, first.getChannelId());
        assertEquals(R.drawable.ic_notifications_white_24dp, first.getSmallIcon().getResId());
        assertEquals(activity.getColor(R.color.yellow), first.color);
        assertEquals("", tlTitle.getEditText().getText().toString());
        assertEquals("", tlDescription.getEditText().getText().toString());
        assertTrue(tlTitle.getEditText().hasFocus());
    }

    @Test
    public void blankTitleShowsTheErrorAndPostsNothingUntilATitleIsGiven() {
        post("   ", "No title");

        assertEquals(activity.getString(R.string.enter_title), tlTitle.getError());
        assertEquals(0, notifications.size());

        post("Title", "");

        // A valid post is expected to clear the error, so it does not linger from the blank
        // attempt.
        assertNull(tlTitle.getError());
        assertEquals(1, notifications.size());
    }

    @Test
    public void highPriorityGivesMaxPriorityAndAHighImportanceChannel() {
        CheckBox highPriority = activity.findViewById(R.id.cb_high_priority);
        // The first post checks the unticked default, so the later return to DEFAULT shows that
        // unticking undoes the change.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, importanceOf(post("First", "")));

        highPriority.performClick();
        Notification urgent = post("Urgent", "");
        assertEquals(Notification.PRIORITY_MAX, urgent.priority);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, importanceOf(urgent));
        assertTrue(highPriority.isChecked());

        highPriority.performClick();
        Notification later = post("Later", "");
        assertEquals(Notification.PRIORITY_DEFAULT, later.priority);
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, importanceOf(later));
    }

    private int importanceOf(Notification notification) {
        // Importance belongs to the channel, not the notification, so it is read through the
        // channel id the notification names.
        return notificationManager.getNotificationChannel(notification.getChannelId()).getImportance();
    }
}
