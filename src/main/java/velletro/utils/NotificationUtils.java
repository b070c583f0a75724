package velletro.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import velletro.R;

/**
 * Builds and posts notifications, creating their channel on O and later, one channel per importance.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "sticky_notification_channel";
    private static final String HIGH_PRIORITY_CHANNEL_ID = "sticky_notification_channel_high";

    private Context context;
    private NotificationManager notificationManager;

    public NotificationUtils(Context context) {
        this.context = context;

        notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Post a notification
     * @param title the notification title
     * @param description the notification text
     * @param isHighPriority whether the notification is posted with maximum priority
     */
    public void post(String title, String description, boolean isHighPriority) {
        // The expanded view shows the full description, while the content text is the collapsed
        // single line. An empty description is allowed.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(description);

        // On O and later, the channel importance governs how the notification is shown. This
        // priority applies only on earlier versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notifications_white_24dp)
                .setColor(ContextCompat.getColor(context, R.color.yellow))
                .setContentTitle(title)
                .setContentText(description)
                .setStyle(bigTextStyle)
                .setPriority(isHighPriority ? NotificationCompat.PRIORITY_MAX : NotificationCompat.PRIORITY_DEFAULT);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            postForOreoAndUp(builder, isHighPriority);
        } else
            notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * On android O and up a notification channel is created before posting the notification
     * @param builder the configured notification builder
     * @param isHighPriority whether the channel gets high importance
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void postForOreoAndUp(NotificationCompat.Builder builder, boolean isHighPriority) {
        CharSequence channelName = context.getString(isHighPriority ? R.string.channel_name_high : R.string.channel_name);
        String description = context.getString(R.string.channel_description);

        // Maps the checkbox to channel importance, the O-and-later counterpart of the priority set
        // on the builder.
        int importance = isHighPriority ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
        String channelId = isHighPriority ? HIGH_PRIORITY_CHANNEL_ID : CHANNEL_ID;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(description);

        // Create the channel within the notification manager
        notificationManager.createNotificationChannel(channel);

        // The channel must exist before notify, or the notification is not shown on O and later.
        builder.setChannelId(channelId);
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }


}
