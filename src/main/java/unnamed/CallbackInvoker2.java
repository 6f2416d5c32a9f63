/*
 * Wraps one of three actions on a CallbackOwner as a no-argument function, chosen by the id byte
 * given at construction. Every branch first calls reset on the owner. Id 1 then runs the owner's
 * dismissCallback, and any other id except 0 runs its cancelCallback; a null callback is skipped.
 * The result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker2 implements Function0 {
    public final byte id;
    public final CallbackOwner owner;

    public CallbackInvoker2(CallbackOwner callbackOwner, byte b) {
        this.id = b;
        this.owner = callbackOwner;
    }

    @Override
    public final Object invoke() {
        CancelCallback cancelCallback;
        int n = this.id;
        // Each callback field is read only after reset returns, so the value that runs is whatever
        // reset leaves in place.
        CallbackOwner callbackOwner = this.owner;
        switch (n) {
            case 0:
                callbackOwner.reset();
                return Unit.INSTANCE;
            case 1:
                {
                    callbackOwner.reset();
                    Function0 function0 = callbackOwner.dismissCallback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    return Unit.INSTANCE;
                }
            // Covers id 2 and every other value, including negative bytes.
            default:
                {
                    callbackOwner.reset();
                    cancelCallback = callbackOwner.cancelCallback;
                    if (cancelCallback != null) {
                        cancelCallback.invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
