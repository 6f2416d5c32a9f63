/*
 * One-argument callback whose kind selects what happens for a dispatch action's view. Kind 0
 * forwards an accessibility event to the view's parent and returns the parent's boolean answer.
 * Any other kind observes snapshot reads for a node, using the action's commit observer and a
 * callback bound to the node and the action, and returns Unit.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewEventLambda implements Function1 {

    public final byte kind;
    public final DispatchAction action;

    public ViewEventLambda(DispatchAction action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        DispatchAction action = this.action;
        switch (kind) {
            case 0: {
                AccessibilityEvent event = (AccessibilityEvent) arg;
                View view = action.view;
                return view.getParent().requestSendAccessibilityEvent(view, event);
            }
            default: {
                ObservedNode node = (ObservedNode) arg;
                // Observation starts only when the node's attached set contains the node itself;
                // otherwise the call does nothing but return Unit.
                if (node.attachedNodes.contains(node)) {
                    OwnerSnapshotObserver snapshotObserver = action.view.getSnapshotObserver();
                    ViewEventLambda commitObserver = action.commitObserver;
                    SnapshotCallback callback = new SnapshotCallback(node, action, (byte) 10);
                    snapshotObserver.observer.observeReads(node, commitObserver, callback);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
