/*
 * Builds a NotificationAction whose PendingIntent starts serviceClass with the given action
 * string, labeled with the string resource labelResId.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

import one.mixin.android.webrtc.CallService;

public abstract class CallNotificationHelper {
    public static NotificationAction createAction(CallService service,
                                                  Class<?> serviceClass,
                                                  String action,
                                                  int labelResId) {
        Intent serviceIntent = new Intent(service, serviceClass);
        serviceIntent.setAction(action);
        // Request code 0 is shared by every action, but the action is part of Intent equality, so
        // different actions still give separate PendingIntents; FLAG_IMMUTABLE stops receivers
        // from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getService(
                service,
                0,
                serviceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        return new NotificationAction(2131231721, pendingIntent, service.getString(labelResId));
    }
}
