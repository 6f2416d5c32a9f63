/*
 * Android Binder subclass whose only state is the Callback passed at construction.
 */
package unnamed;

import android.os.Binder;

public final class CallbackBinder extends Binder {

    public final Callback callback;

    public CallbackBinder(Callback callback) {
        this.callback = callback;
    }
}
