/*
 * Static helpers that forward a picture icon, a content description and a collapsed-display flag
 * to a Notification.BigPictureStyle, changing the passed style in place and returning nothing.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleHelper {
    public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigPicture(icon);
    }

    public static void setBigPictureContentDescription(Notification.BigPictureStyle bigPictureStyle,
            CharSequence charSequence) {
        bigPictureStyle.setContentDescription(charSequence);
    }

    public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle bigPictureStyle,
            boolean z) {
        bigPictureStyle.showBigPictureWhenCollapsed(z);
    }
}
