package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * A callback that consumes every message without acting on it.
 */
public final class NoOpHandlerCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        return true;
    }
}
