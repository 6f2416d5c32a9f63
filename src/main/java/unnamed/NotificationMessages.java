/*
 * Wraps the platform MessagingStyle.Message constructor, taking message text, a timestamp and a
 * sender name.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationMessages
{
    public static Notification.MessagingStyle.Message createMessage(final CharSequence charSequence, final long n, final CharSequence charSequence2) {
        return new Notification.MessagingStyle.Message(charSequence, n, charSequence2);
    }
}
