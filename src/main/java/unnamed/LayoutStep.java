/*
 * A Function0 that runs one layout action for a PlacementDelegate, with the action chosen by mode
 * when it is invoked. Mode 0 applies the delegate's last constraints to the outer placeable. Mode
 * 1 does the bookkeeping for child placement. Any other mode places the outer placeable at the
 * stored position and z-index. Mode 1 must run its passes in order: snapshot and clear each
 * child's place order and usage, reset the inner node's lines while the marked flags are replaced,
 * then compare the old and new place orders and record usage for the next pass.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutStep
        implements Function0 {

    /**
     * Chooses the action in invoke: 0, 1, or any other value for placement.
     */
    public final byte mode;
    public final PlacementDelegate owner;

    public LayoutStep(PlacementDelegate paramLayoutNodeLayoutDelegate, byte b) {
        mode = b;
        owner = paramLayoutNodeLayoutDelegate;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        PlacementDelegate owner = this.owner;
        switch (mode) {
            default: {
                LayoutDelegate state = owner.delegate;
                // Placement uses the parent layer's scope when there is one, and otherwise the
                // placement scope of the root node's owner.
                ParentLayer layoutState = state.outerPlaceable().parentLayer;
                LayoutScope scope;
                if (layoutState != null) {
                    scope = layoutState.placementScope;
                } else {
                    Alignment rootNode = state.node;
                    scope = NodeOwners.requireOwner(rootNode).getPlacementScope();
                }
                Function1 function = owner.layerBlock;
                // The two branches differ only in the layer block passed to placeAt; a null block
                // places without a layer.
                if (function == null) {
                    Placeable placeable = state.outerPlaceable();
                    long offset = owner.lastPosition;
                    float zOrder = owner.lastZIndex;
                    scope.prepare(placeable);
                    // The stored position is shifted by the placeable's baseOffset before placing.
                    placeable.placeAt(PackedIntPair.add(offset,
                            placeable.baseOffset), zOrder, null);
                } else {
                    Placeable placeable = state.outerPlaceable();
                    long offset = owner.lastPosition;
                    float zOrder = owner.lastZIndex;
                    scope.prepare(placeable);
                    placeable.placeAt(PackedIntPair.add(offset,
                            placeable.baseOffset), zOrder, function);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutDelegate state = owner.delegate;
                // Place order numbering restarts at 0 for this pass.
                state.nextPlaceOrder = 0;
                Alignment rootNode = state.node;
                NodeVector q = rootNode.childVector();
                Object[] a = q.elements;
                int n1 = q.size;
                int index = 0;
                Alignment child;
                while (index < n1) {
                    child = (Alignment) a[index];
                    PlacementDelegate lp = child.layoutDelegate.placementDelegate;
                    // The old order is saved for the later comparison, and MAX_VALUE marks a child
                    // that has not yet been placed in this pass.
                    lp.previousPlaceOrder = lp.placeOrder;
                    lp.placeOrder = Integer.MAX_VALUE;
                    lp.placedByParent = false;
                    // Only usage tied to the layout block is cleared; other usages stay.
                    if (lp.usage == LayoutUsage.InLayoutBlock) {
                        lp.usage = LayoutUsage.NotUsed;
                    }
                    index = (index + 1);
                }
                NodeVector u = rootNode.childVector();
                a = u.elements;
                n1 = u.size;
                index = 0;
                while (index < n1) {
                    child = (Alignment) a[index];
                    // Cleared here; the last loop copies this flag into previouslyUsed.
                    child.layoutDelegate.placementDelegate.usageFlags.used = false;
                    index = (index + 1);
                }
                CacheEntry entry = new CacheEntry(0);
                MarkerStack children = (MarkerStack) rootNode.children();
                n1 = ((NodeVector) children.backing).size;
                for (index = 0; index < n1; index = (index + 1)) {
                    Alignment w = (Alignment) children.get(index);
                    // Children with marked set go into a list created only when first needed, then
                    // every child's flag takes the inner node's value. E.g. A marked, B not, inner
                    // false: the list is {A} and both flags become false.
                    if (((NodeHolder) w.nodeChain.head).marked) {
                        ElementList e2 = (ElementList) entry.value;
                        if (e2 == null) {
                            e2 = new ElementList();
                            entry.value = e2;
                        }
                        entry.value = e2;
                        e2.add(w);
                    }
                    ((NodeHolder) w.nodeChain.head).marked = owner.innerNode().marked;
                }
                // The reset runs while the marked flags hold the inner node's value.
                owner.innerNode().lines().reset();
                children = (MarkerStack) rootNode.children();
                n1 = ((NodeVector) children.backing).size;
                index = 0;
                while (index < n1) {
                    boolean flag = false;
                    Alignment v = (Alignment) children.get(index);
                    ElementList previous = (ElementList) entry.value;
                    // Flags are restored from the saved list: in the example A becomes true again
                    // and B false. With no list, every flag becomes false.
                    if (previous != null && previous.contains(v)) {
                        flag = true;
                    }

                    ((NodeHolder) v.nodeChain.head).marked = flag;
                    index = index + 1;
                }
                NodeVector r = rootNode.childVector();
                a = r.elements;
                n1 = r.size;
                index = 0;
                while (index < n1) {
                    child = (Alignment) a[index];
                    LayoutDelegate childDelegate = child.layoutDelegate;

                    // A changed order notifies the parent node and invalidates its layer.
                    if (childDelegate.placementDelegate.previousPlaceOrder != child.placeOrder()) {
                        rootNode.onPlaceOrderChanged();
                        rootNode.invalidateLayer();
                        // A child still at MAX_VALUE was not placed in this pass, so it is marked
                        // not placed, and so is its lookahead side when that is pending or needed.
                        if (child.placeOrder() == Integer.MAX_VALUE) {
                            boolean z;
                            if (childDelegate.lookaheadPending) {
                                z = true;
                            } else {
                                z = LayoutChecks.needsLookahead(child);
                            }
                            if (z) {
                                LookaheadDelegate lookahead = childDelegate.lookaheadDelegate;
                                // getClass() throws if the lookahead delegate is absent.
                                lookahead.getClass();
                                lookahead.setPlaced(false);
                            }
                            childDelegate.placementDelegate.markNotPlaced();
                        }
                    }
                    index = index + 1;
                }
                NodeVector s = rootNode.childVector();
                a = s.elements;
                n1 = s.size;
                index = 0;
                while (index < n1) {
                    UsageFlags gy = ((Alignment) a[index]).layoutDelegate.placementDelegate.usageFlags;
                    // Keeps this pass's used flag for the next pass to compare against.
                    gy.previouslyUsed = gy.used;
                    index = index + 1;
                }
                return Unit.INSTANCE;
            }
            case 0: {
                // Reapplies the constraints last stored on the delegate.
                owner.delegate.outerPlaceable().applyConstraints(owner.lastConstraints);
                return Unit.INSTANCE;
            }
        }
    }
}
