/*
 * A pointer-driven modifier node that keeps a pending flag and, when it settles, writes a
 * CameraConfig into the StyleHolder found through modifier locals. onPointerEvent sets the flag on
 * action type 4 and calls checkDragStart, which walks descendants and calls propagateStyle only if
 * none of them clears the start flag. propagateStyle prefers the parentStyle of an ancestor found
 * by the TypedAction walk and otherwise falls back to this node's own. Action type 5, input
 * cancellation and removal all go through cancelPending, which hands styling back to a matching
 * ancestor or clears it to null.
 */
package unnamed;

import java.util.List;

public abstract class BaseFloatingFragment extends ModifierNode implements PointerInputNode, HoverTarget, LayoutAwareNode {
    public ModifierConfig contentConfig;
    public CameraConfig parentStyle;
    /**
     * Set only in onPointerEvent and cleared only in cancelPending, so a second cancel does
     * nothing until another action 4 arrives.
     */
    public boolean pendingDismiss;

    public BaseFloatingFragment(CameraConfig cameraConfig, ModifierConfig modifierConfig) {
        this.contentConfig = modifierConfig;
        this.parentStyle = cameraConfig;
    }

    public final void cancelPending() {
        if (this.pendingDismiss) {
            this.pendingDismiss = false;
            // While detached, the flag is still cleared but no ancestor walk or style change
            // happens.
            if (this.attached) {
                CacheEntry itemRef = new CacheEntry(0);
                // The predicate stores a matching ancestor in itemRef.element; if one is found it
                // re-propagates its own style, otherwise the holder's style is set to null.
                PainterResources.visitAncestors(this, new FilterPredicate(itemRef, (byte) 2));
                BaseFloatingFragment bubbleNode = (BaseFloatingFragment) itemRef.element;
                if (bubbleNode != null) {
                    bubbleNode.propagateStyle();
                } else {
                    setStyle(null);
                }
            }
        }
    }

    public final void checkDragStart() {
        BackupSettings startFlag = new BackupSettings(0);
        startFlag.value = true;
        // The flag starts true and the descendant visitor may set it to false, which skips
        // propagateStyle.
        FlagVisitor request = new FlagVisitor(startFlag, (byte) 1);
        PainterResources.visitDescendants(this, request);
        if (startFlag.value) {
            propagateStyle();
        }
    }

    public final void propagateStyle() {
        CacheEntry info = new CacheEntry(0);
        TypedAction request = new TypedAction((byte) 29, info);
        PainterResources.visitAncestors(this, request);
        BaseFloatingFragment node = (BaseFloatingFragment) info.element;
        // An ancestor's non-null parentStyle wins; with no ancestor, or one whose style is null,
        // this node's parentStyle is used, and it may itself be null.
        CameraConfig style = node == null ? this.parentStyle : node.parentStyle;
        if (style == null) {
            style = this.parentStyle;
        }
        setStyle(style);
    }

    public void setStyle(CameraConfig style) {
        // When no StyleHolder is provided at this position, the style is dropped silently.
        StyleHolder holder = (StyleHolder) ModifierLocalLookup.currentValueOf(this, ModifierKeys.styleHolder);
        if (holder != null) {
            ((StyleHolderImpl) holder).style = style;
        }
    }

    @Override
    public final void onInputCancelled() {
        cancelPending();
    }

    @Override
    public final long getInsetsPadding() {
        // With contentConfig set, returns 10, 40, 10 and 40 converted to pixels by the layout
        // density and packed together; otherwise the packed zero value.
        if (this.contentConfig != null) {
            LayoutState density = ComposeLayoutUtils.requireLayoutNode(this).density;
            int zero = ZeroValues.zero;
            return PackedInsets.pack(density.toPixels(10.0f), density.toPixels(40.0f), density.toPixels(10.0f), density.toPixels(40.0f));
        }
        return ZeroValues.zeroPacked;
    }

    public boolean isAcceptedState(int state) {
        // Pointer change types 3 and 4 are rejected; every other type is accepted.
        return (state == 3 || state == 4) ? false : true;
    }

    @Override
    public final void onPointerEvent(TouchEventState pointerEvent, Phase pass, long bounds) {
        // Only the Main pass is handled; all other passes return at once.
        if (pass != Phase.Main) {
            return;
        }
        List changes = pointerEvent.pointers;
        int size = changes.size();
        for (int index = 0; index < size; index++) {
            // Only the first accepted pointer decides what happens
            if (isAcceptedState(((PointerChange) changes.get(index)).type)) {
                byte action = pointerEvent.actionType;
                // Action 4 starts the pending state, action 5 cancels it, and any other action
                // does nothing but still ends the loop.
                if (action == 4) {
                    this.pendingDismiss = true;
                    checkDragStart();
                } else if (action == 5) {
                    cancelPending();
                }
                return;
            }
        }
    }

    @Override
    public final void onRemoved() {
        cancelPending();
    }
}
