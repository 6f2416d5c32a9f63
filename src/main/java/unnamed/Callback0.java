/*
 * A no-argument callback that closes its owner as a CameraActionsBridge when the owner is
 * non-null, then runs the wrapped action and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Callback0 implements Function0 {
    public final byte kind;
    public final DismissCallback owner;
    public final Function0 action;

    public Callback0(final DismissCallback owner, final Function0 action, final byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind 0, kind 1 and every other value run the same steps, so kind does not change what
        // happens.
        switch (this.kind) {
            default: {
                // The cast throws ClassCastException if the owner is a DismissCallback of another
                // type; a null owner skips the close.
                final CameraActionsBridge cameraActionsBridge = (CameraActionsBridge)this.owner;
                if (cameraActionsBridge != null) {
                    cameraActionsBridge.close();
                }
                // The action always runs after the close step, including when the owner is null.
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                final CameraActionsBridge cameraActionsBridge2 = (CameraActionsBridge)this.owner;
                if (cameraActionsBridge2 != null) {
                    cameraActionsBridge2.close();
                }
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                final CameraActionsBridge cameraActionsBridge3 = (CameraActionsBridge)this.owner;
                if (cameraActionsBridge3 != null) {
                    cameraActionsBridge3.close();
                }
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
