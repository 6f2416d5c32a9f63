/*
 * Registers each new handle in a process-wide map guarded by LOCK. It then creates the
 * SessionImpl, which receives this handle, the player, the callbacks and the bundles.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.HashMap;

public final class MediaSessionHandle {
    public final SessionImpl session;
    public SessionController controller;
    public static final Object LOCK = new Object();
    public static final HashMap SESSIONS = new HashMap();

    public MediaSessionHandle(Context context, ExoPlayer exoPlayer, PendingIntent pendingIntent, ItemList firstList, ItemList secondList, ItemList thirdList, SessionCallback callback, Bundle bundle, Bundle bundle2, BitmapSource bitmapSource) {
        // The check and the insert run under one lock, so two threads cannot both register. The
        // key is fixed, so a second construction throws while the first handle stays registered.
        synchronized (LOCK) {
            HashMap hashMap = SESSIONS;
            if (hashMap.containsKey("")) {
                throw new IllegalStateException("Session ID must be unique. ID=");
            }
            hashMap.put("", this);
        }
        this.session = new SessionImpl(this, context, exoPlayer, pendingIntent, firstList, secondList, thirdList, callback, bundle, bundle2, bitmapSource);
    }
}
