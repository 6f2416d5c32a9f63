/*
 * Converts an androidx compat bubble description into the platform Notification.BubbleMetadata,
 * copying its icon, intent, auto-expand and notification-suppression flags. A null input yields
 * null. The delete intent is always cleared, whatever the input holds.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;

public abstract class BubbleMetadataFactory {
    public static Notification.BubbleMetadata toBubbleMetadata(androidx.core.app.NotificationCompat.BubbleMetadata options) {
        if (options == null) return null;
        PendingIntent pendingIntent = options.getIntent();
        Notification.BubbleMetadata.Builder builder = new Notification.BubbleMetadata.Builder()
                .setIcon(options.getIcon().toIcon(null))
                .setIntent(pendingIntent)
                .setDeleteIntent(null)
                .setAutoExpandBubble(options.getAutoExpandBubble())
                .setSuppressNotification(options.isNotificationSuppressed());
        int desiredHeight = options.getDesiredHeight();
        // A height of zero is never passed to the builder, so the platform default height applies;
        // any other value, negative included, is forwarded unchanged.
        if (desiredHeight != 0) {
            builder.setDesiredHeight(desiredHeight);
        }

        return builder.build();
    }
}
