/*
 * Serves two kinds of item clicks, chosen by `kind`. Kind 0 forwards the tap position to a
 * dialog's click listener and dismisses the dialog unless the list is single-choice. Any other
 * kind handles a tap on a MaterialCalendarGridView day cell: it updates a DateRangePicker's start
 * and end, notifies its listeners and refreshes its month and year views.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.LinkedHashSet;

public final class ItemClickListener4 implements AdapterView.OnItemClickListener {

    /**
     * owner and target are DialogParams and DialogController for kind 0, and MonthGridBinding and
     * MaterialCalendarGridView for any other kind.
     */
    public final Object owner;
    public final Object target;
    public final byte kind;

    public ItemClickListener4(Object owner, Object target, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                {
                DialogParams params = (DialogParams) owner;
                DialogInterface.OnClickListener listener = params.onClickListener;
                DialogController controller = (DialogController) target;
                listener.onClick( controller.dialog, position);
                // Single-choice lists keep the dialog open after a tap.
                if (!params.isSingleChoice) {
                    controller.dialog.dismiss();
                }
                break;
                }
            default:
                {
                MaterialCalendarGridView materialCalendarGridView = (MaterialCalendarGridView) target;
                DayGridAdapter adapter = materialCalendarGridView.a();
                // Taps outside the first and last day positions are ignored.
                if (position >= adapter.firstDayPosition() && position <= adapter.lastDayPosition()) {
                    DayClickListener listener = ((MonthGridBinding) owner).listener;
                    Long item = materialCalendarGridView.a().getItem(position);
                    long date = item;
                    DateRangePicker picker = (DateRangePicker) listener.target;
                    // Dates the validator rejects leave the selection as it was and notify no one.
                    if (picker.constraints.validator.isValid( date )) {
                        DateRangeSelection selection = picker.selection;
                        Long startDate = selection.startDate;
                        // Example with start 10: tapping 12 while end is unset sets end to 12.
                        // Tapping 10 sets end to 10, because equal dates pass the check. Tapping
                        // 8, or any tap once end is set, restarts with start at the tapped date
                        // and end cleared.
                        if (startDate == null) {
                            selection.startDate = item;
                        } else if (selection.endDate == null && startDate <= date) {
                            selection.endDate = item;
                        } else {
                            selection.endDate = null;
                            selection.startDate = item;
                        }
                        // Each listener gets its own RangePair built from the current start and
                        // end.
                        for (SelectionListener next : (LinkedHashSet<SelectionListener>) picker.listeners) {
                            DateRangeSelection current = picker.selection;
                            next.onSelectionChanged( new RangePair(current.startDate, current.endDate) );
                        }
                        picker.monthsView.getAdapter().notifyDataSetChanged();
                        // The years view may be absent, so it is refreshed only when present.
                        RecyclerView recyclerView = picker.yearsView;
                        if (recyclerView != null) {
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
                break;
                }
        }
    }
}
