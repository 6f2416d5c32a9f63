/*
 * Turns drag and extend gestures into selection updates on a SelectionController. Each callback
 * gets the current selectable from selectableProvider. onStart begins an update and records its
 * position in lastAnchor. Later calls pass the new position and lastAnchor to update, and move
 * lastAnchor only when update returns true. onDragDone ends the update, and isSelectionAllowed
 * checks selection against the optional limitProvider.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DragSelectionListener implements SelectionListener {
    /**
     * May be null, in which case selection is always allowed.
     */
    public final LongValueProvider limitProvider;
    /**
     * Position of the last accepted start or update. It starts at 0.
     */
    public long lastAnchor;
    public final SelectionController selectionController;
    public final Function0 selectableProvider;

    public DragSelectionListener(LongValueProvider longValueProvider, SelectionController selectionController, Function0 function0) {
        this.limitProvider = longValueProvider;
        this.selectionController = selectionController;
        this.selectableProvider = function0;
        this.lastAnchor = 0L;
    }

    @Override
    public final void onDragDone() {
        this.selectionController.endUpdate();
    }

    @Override
    public final boolean onStart(long j, KindValue kindValue, int i) {
        MixableBuffer hitSelectable = (MixableBuffer) this.selectableProvider.invoke();
        // A missing or detached selectable starts no update and returns false.
        if (hitSelectable != null && hitSelectable.isAttached()) {
            this.selectionController.startUpdate(hitSelectable, j, kindValue, false);
            this.lastAnchor = j;
            return isSelectionAllowed();
        }
        return false;
    }

    @Override
    public final boolean onDrag(long j, KindValue kindValue) {
        MixableBuffer hitSelectable = (MixableBuffer) this.selectableProvider.invoke();
        // A null selectable returns true and updates nothing. A detached selectable, or a
        // disallowed selection, returns false.
        if (hitSelectable != null) {
            if (hitSelectable.isAttached() && isSelectionAllowed()) {
                long j2 = this.lastAnchor;
                if (this.selectionController.update(hitSelectable, j, j2, kindValue, false)) {
                    this.lastAnchor = j;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onExtendDrag(long j) {
        MixableBuffer hitSelectable = (MixableBuffer) this.selectableProvider.invoke();
        if (hitSelectable != null) {
            if (hitSelectable.isAttached() && isSelectionAllowed()) {
                long j2 = this.lastAnchor;
                // Extend drags pass CommonHelper.kindZero instead of a caller-supplied kind.
                if (this.selectionController.update(hitSelectable, j, j2, CommonHelper.kindZero, false)) {
                    this.lastAnchor = j;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onExtend(long j) {
        MixableBuffer hitSelectable = (MixableBuffer) this.selectableProvider.invoke();
        if (hitSelectable != null && hitSelectable.isAttached()) {
            long j2 = this.lastAnchor;
            // Unlike onDrag and onExtendDrag, this applies the update before checking
            // isSelectionAllowed.
            if (this.selectionController.update(hitSelectable, j, j2, CommonHelper.kindZero, false)) {
                this.lastAnchor = j;
            }
            return isSelectionAllowed();
        }
        return false;
    }

    public final boolean isSelectionAllowed() {
        LongValueProvider longValueProvider = this.limitProvider;
        if (longValueProvider == null) {
            return true;
        }
        // Passes the controller and the provider's current long value to
        // SelectionUtils.hasSelection.
        return SelectionUtils.hasSelection(this.selectionController, ((Number) longValueProvider.invoke()).longValue());
    }
}
