/*
 * Tracks one remote client of a MediaSession2: its name, uid and pid, a ClientRecord built from
 * those same values, and a callback map that starts empty. When the client's binder dies, the
 * cleanup is posted to the session's handler instead of running on the binder thread that reports
 * the death.
 */
package unnamed;

import android.os.IBinder;

import java.util.HashMap;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final MediaSession2 host;
    public final HashMap callbacks;
    public final String name;
    public final int uid;
    public final int pid;
    public final ClientRecord clientRecord;
    public final MediaHelper listener;

    public BinderDeathRecipient(MediaSession2 mediaSession2, String str, int i, int i2, MediaHelper mediaHelper) {
        host = mediaSession2;
        callbacks = new HashMap();
        name = str;
        uid = i;
        pid = i2;
        clientRecord = new ClientRecord(str, i, i2);
        listener = mediaHelper;
    }

    @Override
    public final void binderDied() {
        host.handler.post(new WorkerTask2((byte) 0, this));
    }
}
