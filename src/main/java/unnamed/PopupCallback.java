/*
 * Routes a single-argument callback to a BackDispatcherOwner, chosen by mode. Mode 0 stores a new
 * popup content size and repositions the popup, and mode 1 applies a duplicate of a MixableBuffer.
 * Any other mode runs a Function0 on the owner's handler thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupCallback implements Function1 {
    public final byte mode;
    public final BackDispatcherOwner target;

    public PopupCallback(BackDispatcherOwner target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        byte b = this.mode;
        BackDispatcherOwner backDispatcherOwner = this.target;
        switch (b) {
            case 0:
                backDispatcherOwner.setPopupContentSize_fhxjrPA((PackedSize) it);
                backDispatcherOwner.updatePosition();
                return Unit.INSTANCE;
            case 1:
                MixableBuffer duplicateBuffer = ((MixableBuffer) it).duplicateBuffer();
                // getClass throws if duplicateBuffer returned null, so null never reaches
                // applyBuffer.
                duplicateBuffer.getClass();
                backDispatcherOwner.applyBuffer(duplicateBuffer);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) it;
                Handler handler = backDispatcherOwner.getHandler();
                // Runs the function at once when already on the handler's looper. It also runs at
                // once when there is no handler and the current thread has no looper, since both
                // sides are null. Otherwise it posts to the handler, and with no handler nothing
                // runs.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    function0.invoke();
                } else {
                    Handler handler2 = backDispatcherOwner.getHandler();
                    if (handler2 != null) {
                        handler2.post(new DelayedRunnable(function0, (byte)6));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
