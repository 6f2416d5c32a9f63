package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import one.mixin.android.R;

/**
 * The app's notification channel for received messages. Its id carries the channel version that
 * the notification settings' reset stores under "channel_current_user_version" (clear, store
 * version + 1, create): the system keeps a channel's settings for its id, so a reset one is made
 * under a new id.
 */
public final class NotificationChannels {
    public static final String CHANNEL_MESSAGE = "channel_message";

    private NotificationChannels() {
    }

    /** The message channel's id at the stored version. */
    public static String messageChannelId(Context context) {
        SharedPreferences preferences = PreferenceStore.getPreference(context);
        return CHANNEL_MESSAGE + "_" + preferences.getInt("channel_current_user_version", 0);
    }

    /** Creates the message channel at the stored version (no change when it exists). */
    public static void createChannels(Context context) {
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(messageChannelId(context), NotificationManagerCompat.IMPORTANCE_HIGH)
                        .setName(context.getString(R.string.Messages))
                        .build());
    }

    /** Deletes the message channel of the stored version. */
    public static void clearChannels(Context context) {
        NotificationManagerCompat.from(context).deleteNotificationChannel(messageChannelId(context));
    }
}
