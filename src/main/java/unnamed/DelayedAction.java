/*
 * Runs one of three deferred actions on the stored target, chosen by type: 0 moves the focused
 * calendar grid's selection, 1 hands code to a SelectionAdapter, and any other type starts a
 * SideSheetBehavior settling its view toward code. Each branch casts the target without checking,
 * so the target's class must match type.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class DelayedAction implements Runnable {
    public final byte type;
    public final byte code;
    public final Object target;

    public DelayedAction(Object obj, int i, byte b) {
        this.type = b;
        this.target = obj;
        // The int is narrowed to a byte, so only -128..127 survive unchanged; 300, for example, is
        // stored as 44.
        this.code = (byte) i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.type;
        byte b2 = this.code;
        Object obj = this.target;
        switch (b) {
            case 0:
                MaterialCalendarGridView materialCalendarGridView = (MaterialCalendarGridView) obj;
                // Nothing happens once the grid has lost focus or when code is 0; code 1 searches
                // forward from just after the start position, and any other nonzero code searches
                // backward from just before the end position.
                if (materialCalendarGridView.hasFocus() && b2 != 0) {
                    GridAdapter gridAdapter = materialCalendarGridView.a();
                    if (b2 == 1) {
                        int position = gridAdapter.findAfter(gridAdapter.startPosition() + 1);
                        // When the search returns -1 the selection falls back to startPosition();
                        // the backward branch likewise falls back to endPosition().
                        if (position == -1) {
                            position = gridAdapter.startPosition();
                        }
                        materialCalendarGridView.setSelection(position);
                        break;
                    } else {
                        int position = gridAdapter.findBefore(gridAdapter.endPosition() - 1);
                        if (position == -1) {
                            position = gridAdapter.endPosition();
                        }
                        materialCalendarGridView.setSelection(position);
                        break;
                    }
                }
                break;
            case 1:
                ((SelectionAdapter) obj).handle(b2);
                break;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                Reference reference = sideSheetBehavior.viewRef;
                // The side sheet's view may be unset or already collected; in that case no
                // settling starts.
                View view = reference != null ? (View) reference.get() : null;
                if (view != null) {
                    sideSheetBehavior.startSettling(view, b2, false);
                    break;
                }
                break;
        }
    }

    /**
     * Fixes type at 0 with the grid as target, so run takes the calendar-selection branch.
     */
    public DelayedAction(CalendarMonthAdapter monthAdapter, MaterialCalendarGridView materialCalendarGridView, int i) {
        this.type = (byte) 0;
        this.target = materialCalendarGridView;
        this.code = (byte) i;
    }
}
