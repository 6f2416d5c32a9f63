/*
 * Action whose mode picks the result. Mode 0 resets the owner and returns Unit, and mode 1 wraps
 * the owner's pending position in a PointerEvent. Any other mode wraps the trimmed position from
 * the owner's state, or a fixed constant when that state is null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableAction implements Function0 {

    public final byte mode;
    public final ActionOwner owner;

    public SwitchableAction(ActionOwner actionOwner, byte b) {
        this.mode = b;
        this.owner = actionOwner;
    }

    @Override
    public final Object invoke() {
        if (this.mode != 0) {
            ActionOwner actionOwner = this.owner;
            if (this.mode != 1) {
                TimeBasedConstraint value = (TimeBasedConstraint) actionOwner.positionState.getValue();
                long j = 9205357640488583168L;
                if (value != null) {
                    j = value.trimPosition(0L);
                }
                return new PointerEvent(j);
            }
            return new PointerEvent(actionOwner.pendingPosition);
        } else {
            this.owner.reset();
            return Unit.INSTANCE;
        }
    }
}
