/*
 * Acts as a one-argument callback whose behavior is picked by kind. Kind 0 marks the owning
 * GestureState as triggered and runs its callback. Any other kind draws the owner's painter into
 * the given draw scope, scaled by the owner's width and height.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda3 implements Function1 {
    public final byte kind;
    public final GestureState owner;

    public DispatchLambda3(GestureState owner, final byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (kind) {
            case 0: {
                Unit unit;
                // triggered is set before the callback runs, so the callback already sees it as
                // true.
                owner.triggered = true;
                owner.callback.invoke();
                unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                final Object scopeArg = obj;
                final ComposeOwner drawScope = (ComposeOwner) scopeArg;
                final GestureState painterNode = owner;
                final Painter painter = painterNode.painter;
                final float width = painterNode.width;
                final float height = painterNode.height;
                final RecordingSession canvas = drawScope.getDrawContext();
                // The size is captured before scaling so that the finally block can pass it back
                // when it restores the canvas.
                final long size = canvas.getSize();
                // This save pairs with the restore in the finally block, so even a throwing
                // painter.draw leaves the canvas state as it was.
                canvas.getCanvas().save();
                try {
                    ((CanvasState) canvas.state).scale(width, height, 0L);
                    painter.draw(drawScope);
                } finally {
                    StringBuilderFactory.restore(canvas, size);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
