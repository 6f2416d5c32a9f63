package unnamed;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/**
 * A call notification's action button (answer, decline, hang up): icon, the PendingIntent that sends
 * the action to the call service, and the label. The AndroidX action under the argument order the
 * call notification code uses.
 */
public final class NotificationAction extends NotificationCompat.Action {
    public NotificationAction(int icon, PendingIntent intent, CharSequence title) {
        super(icon, title, intent);
    }
}
