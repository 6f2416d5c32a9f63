package unnamed;

import android.app.Notification;
import android.app.PendingIntent;

public abstract class BubbleMetadataFactory {
    public static Notification.BubbleMetadata toBubbleMetadata(BubbleOptions options) {
        // Null options yield null rather than metadata.
        if (options == null) return null;
        PendingIntent pendingIntent = options.intent;
        // Flag bit 1: auto expand, bit 2: suppress notification
        Notification.BubbleMetadata.Builder builder = new Notification.BubbleMetadata.Builder()
                .setIcon(IconConverter.toIcon(options.icon, null))
                .setIntent(pendingIntent)
                .setDeleteIntent(null)
                .setAutoExpandBubble((options.flags & 1) != 0)
                .setSuppressNotification((options.flags & 2) != 0);
        int desiredHeight = options.desiredHeight;
        // Zero means unset and is not passed to the builder.
        if (desiredHeight != 0) {
            builder.setDesiredHeight(desiredHeight);
        }

        return builder.build();
    }
}
