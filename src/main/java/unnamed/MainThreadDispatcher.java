/*
 * Holds a Handler bound to the given Looper, plus a listener slot and a ready flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadDispatcher extends FutureBase {
    public final Handler handler;
    public ListenerHolder listener;
    public boolean ready;

    public MainThreadDispatcher(Looper looper) {
        this.handler = new Handler(looper);
    }
}
