/*
 * Turns raw touch events into bottom-sheet drags. A down event records the origin, and move events
 * pick an axis once the finger passes touchSlop. Vertical drags move the sheet. An up or cancel
 * event dismisses the sheet or snaps it back. sheet must be set before events arrive.
 */
package unnamed;

import android.view.MotionEvent;

public final class SheetDragTracker {

    public TaggedHolder2 sheet;
    public float downX;
    public float lastY;
    public float downY;
    public boolean dragging;
    /**
     * Set to 4 for a horizontal drag and 1 for a vertical one, and only meaningful while dragging
     * is true. Only mode 1 moves or dismisses the sheet.
     */
    public byte dragMode;
    public int touchSlop;

    public final void onTouchEvent(MotionEvent ev) {
        TaggedHolder2 sheet = this.sheet;
        int action = ev.getActionMasked();
        float rawX = ev.getRawX();
        float rawY = ev.getRawY();

        // The cases are MotionEvent ACTION_DOWN (0), ACTION_UP (1), ACTION_MOVE (2) and
        // ACTION_CANCEL (3). Other actions are ignored.
        switch (action) {
            case 0: {
                downX = rawX;
                downY = rawY;
                lastY = rawY;
                return;
            }
            case 1: {
                finishDrag(rawY);
                return;
            }
            case 2: {
                // lastY is updated before the dragging check, so each move's delta covers only the
                // step since the previous event, even while the axis is undecided.
                float dy = rawY - lastY;
                lastY = rawY;

                if (dragging) {
                    byte mode = dragMode;
                    if (mode == 4) {
                        return;
                    }
                    if (mode == 1) {
                        BottomSheetView sheetView = (BottomSheetView) sheet.value;
                        sheetView.cachedOffsetY = dy;
                        sheetView.dragBy(dy);
                    }
                    return;
                }

                float adx = Math.abs(rawX - downX);
                float ady = Math.abs(rawY - downY);
                float touchSlop = this.touchSlop;

                // Example with touchSlop 8: a move of 10 in x and 3 in y becomes horizontal (mode
                // 4), and later moves are ignored. If both distances are within the slop, or they
                // are equal, nothing is decided yet.
                if (adx > touchSlop && adx > ady) {
                    dragging = true;
                    dragMode = 4;
                } else if (ady > touchSlop && ady > adx) {
                    dragging = true;
                    dragMode = 1;
                }
                return;
            }
            case 3: {
                finishDrag(rawY);
                return;
            }
        }
    }

    /**
     * Displacement is measured from downY, not from lastY. With sheetHeight 600 the threshold is
     * 60: releasing 70 below the origin calls onDismiss, while 40, or any upward drag, calls
     * onCancel and resetPosition. A horizontal drag or a null listener only resets the flags.
     */
    public final void finishDrag(float rawY) {
        BottomSheetView sheetView = (BottomSheetView) sheet.value;

        if (dragging) {
            byte mode = dragMode;
            float downY = this.downY;
            float displacement = rawY - downY;

            SheetListener listener = sheetView.listener;

            if (listener != null && mode == 1) {
                if (displacement > sheetView.sheetHeight / 10f) {
                    listener.onDismiss();
                } else {
                    listener.onCancel();
                    sheetView.resetPosition();
                }
            }
        }

        // This runs whether or not a drag happened. dragMode is kept, but because dragging is
        // false the next move decides the axis again.
        sheetView.requestDisallowInterceptTouchEvent(false);
        dragging = false;
    }
}
