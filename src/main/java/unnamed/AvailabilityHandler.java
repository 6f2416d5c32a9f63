/*
 * Handles messages on a looper and reacts only to what == 1. It asks availability.b for a status
 * for the application context. For status 1, 2, 3 or 9 it gets an intent from availability.a and
 * hands it, wrapped in an activity PendingIntent, to availability.f. Any other what value is
 * logged as a warning and dropped.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class AvailabilityHandler extends agc {
    public final wp7 availability;
    public final Context appContext;

    public AvailabilityHandler(wp7 availability, Context context) {
        this.availability = availability;
        // Binds to the calling thread's looper, or to the main looper when the thread has none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), (byte) 1);
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            int length = String.valueOf(what).length();
            // Capacity is the digit count of what plus 39, the length of the fixed prefix; what =
            // 42 gives 2 + 39 = 41.
            StringBuilder sb = new StringBuilder(length + 39);
            sb.append("Don't know how to handle this message: ");
            sb.append(what);
            Log.w("GoogleApiAvailability", sb.toString());
            return;
        }
        int status = this.availability.b(this.appContext, xp7.a);
        int ignored = dq7.e;
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = this.availability.a(status, this.appContext, "");
            // When availability.a returns no intent, null is passed in place of a PendingIntent.
            this.availability.f(this.appContext, status, intent == null ? null : PendingIntent.getActivity(this.appContext, 0, intent, 201326592));
        }
    }
}
