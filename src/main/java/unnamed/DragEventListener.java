/*
 * Routes platform drag events to a root DragNode, wrapping each event once and returning whether
 * it was consumed. On drag start it walks the root and its descendants to learn whether any
 * accepts the drag, then notifies every target in pendingDrops. On drag end it clears that set.
 * Enter, move, exit and end go to the root and are reported as not consumed, while drop returns
 * the root's own answer.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragEventListener implements View.OnDragListener, DragOwner {

    public final DragNode dragHandler;
    public final NodeSet pendingDrops;
    public final DragModifier dragDelegate;

    public DragEventListener() {
        this.dragHandler = new DragNode(null, 3);
        this.pendingDrops = new NodeSet(0);
        this.dragDelegate = new DragModifier(this);
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        boolean consumed;
        DragEventWrapper localDragEvent = new DragEventWrapper(dragEvent);
        int action = dragEvent.getAction();
        NodeSet pendingDrops = this.pendingDrops;
        DragNode dragHandler = this.dragHandler;

        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Shared flag that is read once the traversal finishes, and its value becomes the
                // result for the start event.
                ResultFlag found = new ResultFlag(0);
                SwitchLambda3 traversal = new SwitchLambda3(localDragEvent, dragHandler, found, (byte) 12);
                // The root is visited first, and its descendants are visited only when that visit
                // asks to continue.
                TraversalAction result = (TraversalAction) traversal.invoke(dragHandler);

                if (result == TraversalAction.ContinueTraversal) {
                    NodeTraversal.visitDescendants(dragHandler, traversal);
                }

                consumed = found.value;
                NodeSetIterator iterator = new NodeSetIterator(pendingDrops);
                // Every pending target hears about the start after the traversal, whether or not
                // any node accepted.
                while (iterator.hasNext()) {
                    ((DragTarget) iterator.next()).onStarted(localDragEvent);
                }
                return consumed;

            case DragEvent.ACTION_DRAG_ENTERED:
                dragHandler.onEntered(localDragEvent);
                return false;

            case DragEvent.ACTION_DRAG_LOCATION:
                dragHandler.onMoved(localDragEvent);
                return false;

            case DragEvent.ACTION_DRAG_EXITED:
                dragHandler.onExited(localDragEvent);

                // Exit leaves the switch and reaches the shared false return.
                break;

            case DragEvent.ACTION_DROP:
                boolean dropped = dragHandler.onDrop(localDragEvent);
                return dropped;

            case DragEvent.ACTION_DRAG_ENDED:
                dragHandler.onEnded(localDragEvent);
                // Pending targets are discarded at the end of each drag so none carry over into
                // the next one.
                pendingDrops.clear();
                return false;

            default:
                return false;
        }
        return false;
    }

}
