/*
 * Runs one deferred action on a NodeHolder, chosen by kind. Kind 0 draws the owner with its own
 * draw commands and draw context, and any other kind invalidates the wrapped holder if there is
 * one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda3 implements Function0 {
    public final byte kind;
    public final NodeHolder owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DrawCommands drawCommands = this.owner.drawCommands;
                drawCommands.getClass();
                this.owner.draw(drawCommands, this.owner.drawContext);
                return Unit.INSTANCE;
            default:
                // When there is no wrapped holder, this branch does nothing and still returns
                // Unit.
                NodeHolder nodeHolder = this.owner.wrapped;
                if (nodeHolder != null) {
                    nodeHolder.invalidate();
                }
                return Unit.INSTANCE;
        }
    }

    public ActionLambda3(NodeHolder nodeHolder, byte b) {
        this.kind = b;
        this.owner = nodeHolder;
    }
}
