/*
 * Groups a notification id, the notification and a foreground service type as one immutable value
 * with field-based equality. equals only accepts objects of exactly this class and compares the
 * two ints before the notification.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int mForegroundServiceType;
    public final int mNotificationId;
    public final Notification mNotification;

    public ForegroundInfo(
            int notificationId, Notification notification, int foregroundServiceType) {
        mNotificationId = notificationId;
        mNotification = notification;
        mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ForegroundInfo.class == o.getClass()) {
            ForegroundInfo foregroundInfo = (ForegroundInfo) o;
            return mNotificationId == foregroundInfo.mNotificationId
                    && mForegroundServiceType == foregroundInfo.mForegroundServiceType
                    && mNotification.equals(foregroundInfo.mNotification);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The two ints are folded first and the notification hash is added. For example, id 3 and
        // type 8 give (3*31+8)*31 = 3131 plus the notification's hash.
        return mNotification.hashCode()
                + (((mNotificationId * 31) + mForegroundServiceType) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ForegroundInfo{mNotificationId=");
        sb.append(mNotificationId);
        sb.append(", mForegroundServiceType=");
        sb.append(mForegroundServiceType);
        sb.append(", mNotification=");
        sb.append(mNotification);
        sb.append('}');
        return sb.toString();
    }
}
