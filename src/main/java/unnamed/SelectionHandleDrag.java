/*
 * Semantics block that records a selection handle. It reads the handle's packed position and
 * stores a SelectionHandleInfo under SelectionSemantics.handleKey, marked start or end and left or
 * right from the flags given at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandleDrag implements Function1 {
    public final HandlePositionProvider dragHandle;
    public final boolean isLeft;
    public final boolean isStart;

    public SelectionHandleDrag(HandlePositionProvider dragHandle, boolean isStart, boolean isLeft) {
        this.dragHandle = dragHandle;
        this.isStart = isStart;
        this.isLeft = isLeft;
    }

    @Override
    public final Object invoke(Object p1) {
        SemanticsReceiver receiver = (SemanticsReceiver) p1;
        // The mask below clears the top bit of each 32-bit half before comparing, so the check
        // ignores those two bits.
        long anchor = this.dragHandle.position();
        // The last flag is true unless the anchor equals the packed "unspecified" position.
        SelectionHandleInfo selectionHandleInfo = new SelectionHandleInfo(this.isStart ? ResultType.SelectionStart : ResultType.SelectionEnd, anchor, this.isLeft ? HandleAnchor.Left : HandleAnchor.Right, (anchor & 0x7fffffff7fffffffL) != 9205357640488583168L);
        receiver.set(SelectionSemantics.handleKey, selectionHandleInfo);
        return Unit.INSTANCE;
    }
}
