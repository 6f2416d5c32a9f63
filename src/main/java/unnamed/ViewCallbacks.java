/*
 * Adapts an ActionModeController into a one-argument Kotlin function whose action is chosen by the
 * kind byte. It can refresh the action mode's content rect or menu, run a callback on the view's
 * thread, or register callbacks and return a disposer.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewCallbacks implements Function1 {

    public final ActionModeController controller;

    public final byte kind;

    public ViewCallbacks(ActionModeController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 2: {
                ActionMode actionMode = this.controller.actionMode;
                if (actionMode != null) {
                    actionMode.invalidateContentRect();
                }
                break;
            }
            case 1: {
                ActionMode actionMode = this.controller.actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                break;
            }
            case 0: {
                // The argument must be a Function0. It runs at once when the caller is on the view
                // handler's looper, is posted to that handler otherwise, and is dropped when the
                // view has no handler.
                Function0 runnable = (Function0) p1;
                ActionModeController self = this.controller;
                Handler currentHandler = self.view.getHandler();
                if ((currentHandler != null ? currentHandler.getLooper() : null) == Looper.myLooper()) {
                    runnable.invoke();
                } else {
                    Handler handler = self.view.getHandler();
                    if (handler != null) {
                        handler.post(new DelayedRunnable(runnable, (byte) 1));
                    }
                }
                break;
            }
            // Any kind other than 0, 1 or 2 registers the controller's callbacks and returns a
            // DisposeCallback instead of Unit.
            default: {
                ActionModeController self = this.controller;
                self.callbacks.register();
                return new DisposeCallback((byte) 2, self);
            }
        }
        return Unit.INSTANCE;
    }
}
