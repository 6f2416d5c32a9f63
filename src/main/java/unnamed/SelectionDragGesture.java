/*
 * Turns pointer gestures into selection updates on a TextFieldSelectionManager. The four gesture
 * methods each check that the field is enabled and its layout measured, then go through
 * moveSelection, which updates the selection and picks cursor or selection handles. wasDragged and
 * anchorOffset link startDrag to endDrag: a start with two or more clicks records the resulting
 * range, a later move to a different range clears the flag, and endDrag calls finishDrag only
 * while the flag is still set.
 */
package unnamed;

public final class SelectionDragGesture implements SelectionListener {
    public final TextFieldSelectionManager textFieldState;
    public TextRange anchorOffset;
    public boolean wasDragged;

    @Override
    public final void endDrag() {
        if (wasDragged) {
            this.textFieldState.finishDrag(anchorOffset);
        }
    }

    @Override
    public final boolean startDrag(long position, KindValue kind, int clickCount) {
        TextFieldSelectionManager state = this.textFieldState;
        // Disabled fields and empty text reject the gesture before any state changes.
        if (!state.isEnabled() || state.getValue().annotatedText.text.length() == 0) {
            return false;
        }
        PlaybackController layoutCoordinates = state.layoutState;
        if (layoutCoordinates == null || layoutCoordinates.getMeasurement() == null) {
            return false;
        }
        SelectionJob jobLauncher = state.selectionJob;
        if (jobLauncher != null) {
            SelectionJob.request(jobLauncher);
        }
        state.dragBeginPosition = position;
        // Reset at each start and each tap, so no offset from an earlier gesture carries over.
        state.previousDragOffset = -1;
        state.updateFloatingToolbar(true);
        TextChange newState = state.getValue();
        long updatedAnchorOffset = moveSelection(newState, state.dragBeginPosition, true, kind);
        // Set after moveSelection, which may have just cleared the flag; e.g. a double click
        // yielding range 3..8 stores it as the anchor, and endDrag later finishes with 3..8 if no
        // move has changed it.
        if (clickCount >= 2) {
            wasDragged = true;
            anchorOffset = new TextRange(updatedAnchorOffset);
        }
        return true;
    }

    @Override
    public final boolean extendDrag(long position, KindValue kind) {
        TextFieldSelectionManager state = this.textFieldState;
        if (!state.isEnabled() || state.getValue().annotatedText.text.length() == 0) {
            return false;
        }
        PlaybackController layoutCoordinates = state.layoutState;
        if (layoutCoordinates == null || layoutCoordinates.getMeasurement() == null) {
            return false;
        }
        TextChange currentValue = state.getValue();
        moveSelection(currentValue, position, false, kind);
        return true;
    }

    @Override
    public final boolean dragToOffset(long position) {
        TextFieldSelectionManager state = this.textFieldState;
        if (!state.isEnabled() || state.getValue().annotatedText.text.length() == 0) {
            return false;
        }
        PlaybackController layoutCoordinates = state.layoutState;
        if (layoutCoordinates == null || layoutCoordinates.getMeasurement() == null) {
            return false;
        }
        TextChange currentValue = state.getValue();
        moveSelection(currentValue, position, false, CommonHelper.kindZero);
        return true;
    }

    @Override
    public final boolean tapSelect(long position) {
        // Unlike the drag paths, a tap checks layout before enabled, skips the empty-text check
        // and leaves dragBeginPosition and the floating toolbar untouched.
        TextFieldSelectionManager state = this.textFieldState;
        PlaybackController layoutCoordinates = state.layoutState;
        if (layoutCoordinates == null || layoutCoordinates.getMeasurement() == null) {
            return false;
        }
        if (!state.isEnabled()) {
            return false;
        }
        state.previousDragOffset = -1;
        SelectionJob jobLauncher = state.selectionJob;
        if (jobLauncher != null) {
            SelectionJob.request(jobLauncher);
        }
        TextChange currentValue = state.getValue();
        moveSelection(currentValue, position, false, CommonHelper.kindZero);
        return true;
    }

    public final long moveSelection(TextChange state, long position, boolean checked, KindValue kind) {
        TextFieldSelectionManager fieldState = this.textFieldState;
        long newOffset = fieldState.updateSelection(state, position, checked, false, kind, false, null);
        // Any range other than the anchor clears wasDragged, so the flag stays true only while the
        // selection equals anchorOffset.
        if (!TextRange.packedEquals(newOffset, anchorOffset)) {
            this.wasDragged = false;
        }
        // A collapsed range, with start equal to end, shows the cursor handle; otherwise selection
        // handles are shown.
        HandleMode selectionMode = TextRange.isCollapsed(newOffset) ? HandleMode.Cursor : HandleMode.Selection;
        fieldState.setHandleState(selectionMode);
        return newOffset;
    }

    public SelectionDragGesture(TextFieldSelectionManager selectionManager) {
        super();
        this.textFieldState = selectionManager;
        // Starts true, while anchorOffset stays null until a start with two or more clicks sets
        // it.
        this.wasDragged = true;
    }

}
