/*
 * Drag tracker for one text selection handle, either the start or the end one, that drives a
 * shared Session2. onDown publishes the handle's root position and marks it active. onStart
 * records the handle's root position as the drag origin, and onDrag adds up deltas and asks the
 * session to move the handle. onUp, onCancel and onStop each make the session idle with no active
 * handle or position. startPosition and totalDragDelta are the only state kept between calls, so
 * onStart needs to run before onDrag for the origin to be real.
 */
package unnamed;

public final class SelectionDragListener implements TrackHandle {
    public long startPosition;
    public final boolean isStartHandle;
    public final Session2 manager;
    public long totalDragDelta;

    public SelectionDragListener(boolean z, Session2 session) {
        this.isStartHandle = z;
        this.manager = session;
        // Starts at the same packed value that the handle checks below skip, until onStart records
        // a real origin.
        this.startPosition = 9205357640488583168L;
        this.totalDragDelta = 0L;
    }

    @Override // unnamed.TrackHandle
    public final void onUp() {
        Session2 session = this.manager;
        session.setIdle(true);
        session.activeHandle.setValue(null);
        session.handlePosition.setValue(null);
    }

    @Override // unnamed.TrackHandle
    public final void onCancel() {
        Session2 session = this.manager;
        session.setIdle(true);
        session.activeHandle.setValue(null);
        session.handlePosition.setValue(null);
    }

    @Override // unnamed.TrackHandle
    public final void onDown() {
        Session2 session = this.manager;
        boolean z = this.isStartHandle;
        // Nothing happens unless the session has a position for this handle, a selection, a
        // selectable for the handle's anchor and that selectable's layout coordinates.
        if ((z ? (PackedOffset) session.startHandlePosition.getValue() : (PackedOffset) session.endHandlePosition.getValue()) != null) {
            SelectionRange selection = session.getSelection();
            if (selection != null) {
                SelectableItem selectable = session.getSelectable(z ? selection.start : selection.end);
                if (selectable != null) {
                    MixableBuffer coordinates = selectable.getCoordinates();
                    if (coordinates != null) {
                        long a = selectable.getHandlePosition(selection, z);
                        // skip the packed (NaN, NaN) position
                        if ((0x7fffffff7fffffffL & a) != 9205357640488583168L) {
                            // The handle position is normalized, then mapped from the selectable's
                            // coordinates into the root's space before the session publishes it.
                            long j = PositionHelper.normalize(a);
                            long mapped = session.getRoot().mapPosition(coordinates, j);
                            PackedOffset offset = new PackedOffset(mapped);
                            session.handlePosition.setValue(offset);
                            HandleType handleType = z ? HandleType.SelectionStart : HandleType.SelectionEnd;
                            session.activeHandle.setValue(handleType);
                            session.setIdle(false);
                        }
                    }
                }
            }
        }
    }

    @Override // unnamed.TrackHandle
    public final void onDrag(long j) {
        Session2 session = this.manager;
        // Drags are ignored while the session has no container.
        if (session.getContainer() != null) {
            // Deltas add up until a move is accepted. For example, (3, 0) then (2, 0) give (5, 0);
            // when moveHandle accepts origin plus total, that point becomes the new origin and the
            // total resets to zero, and otherwise the next delta keeps adding.
            long e = PackedOffset.plus(this.totalDragDelta, j);
            this.totalDragDelta = e;
            long e2 = PackedOffset.plus(this.startPosition, e);
            if (session.moveHandle(e2, this.startPosition, this.isStartHandle, CommonHelper.kindThree)) {
                this.startPosition = e2;
                this.totalDragDelta = 0L;
            }
        }
    }

    @Override // unnamed.TrackHandle
    public final void onStart(long j, KindValue kindValue) {
        Session2 session = this.manager;
        if (session.getContainer() != null) {
            SelectionRange selection = session.getSelection();
            // A null selection throws here through getClass.
            selection.getClass();
            boolean z = this.isStartHandle;
            SelectionAnchor anchor = z ? selection.start : selection.end;
            Object e = session.registrar.selectables.get(anchor.selectableId);
            // A selectable missing from the registrar, or one without coordinates, makes the
            // method call failState and fail and return without changing the origin.
            if (e == null) {
                Preconditions4.failState("SelectionRegistrar should contain the current selection's selectableIds");
                Assertions2.fail();
                return;
            }
            SelectableItem selectable = (SelectableItem) e;
            MixableBuffer coordinates = selectable.getCoordinates();
            if (coordinates == null) {
                Preconditions4.failState("Current selectable should have layout coordinates.");
                Assertions2.fail();
                return;
            }
            long a = selectable.getHandlePosition(selection, z);
            // skip the packed (NaN, NaN) position
            if ((0x7fffffff7fffffffL & a) != 9205357640488583168L) {
                long j2 = PositionHelper.normalize(a);
                // The origin is kept in root coordinates, the same space onDrag passes to
                // moveHandle, and the delta resets for the new drag.
                this.startPosition = session.getRoot().mapPosition(coordinates, j2);
                this.totalDragDelta = 0L;
            }
        }
    }

    @Override // unnamed.TrackHandle
    public final void onStop() {
        Session2 session = this.manager;
        session.setIdle(true);
        session.activeHandle.setValue(null);
        session.handlePosition.setValue(null);
    }
}
