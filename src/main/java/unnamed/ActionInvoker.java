/*
 * Adapts a Listener3 to a no-argument Kotlin function. Each invoke calls one listener method,
 * chosen by the mode byte fixed at construction, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {

    public final byte mode;
    public final Listener3 target;

    public ActionInvoker(Listener3 listener3, byte b) {
        this.mode = b;
        this.target = listener3;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        Listener3 listener3 = this.target;
        // Modes 3 and 4 both call onFinish. Any mode outside 0 to 4 falls back to onSkip, the same
        // as mode 2.
        switch (b) {
            case 0:
                listener3.onError();
                return Unit.INSTANCE;
            case 1:
                listener3.onMute();
                return Unit.INSTANCE;
            case 2:
                listener3.onSkip();
                return Unit.INSTANCE;
            case 3:
                listener3.onFinish();
                return Unit.INSTANCE;
            case 4:
                listener3.onFinish();
                return Unit.INSTANCE;
            default:
                listener3.onSkip();
                return Unit.INSTANCE;
        }
    }
}
