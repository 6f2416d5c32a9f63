/*
 * Maps each position to a calendar month, where position n is the month n months after
 * constraints.start. getMonthAt and getPositionForMonth convert between the two, and a() reports
 * constraints.monthCount as the number of positions. The constructor rejects constraints whose
 * current month lies outside start to end, then remembers current as the month that gets focus and
 * the pending scroll. D binds a month either by refreshing a grid that already shows it or by
 * installing a new GridAdapter. E inflates the month layout, applying itemWidth as a layout
 * parameter only in fullscreen themes.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.ArrayList;
import java.util.Calendar;

public final class MonthAdapter extends androidx.recyclerview.widget.d {
    public final int itemWidth;

    public final DateRangeConstraints constraints;

    public final DateRangeSelection dateSelector;

    public final MultiTypeHandler listener;

    /**
     * One-shot value consumed and reset to 0 the next time the current month is bound outside
     * fullscreen.
     */
    public byte pendingScroll = 0;

    public final DataHolder dayDecorator;

    public CalendarMonth currentMonth;

    public MonthAdapter(ContextThemeWrapper context, DateRangeSelection dateSelector, DateRangeConstraints constraints, MultiTypeHandler listener, DataHolder dataHolder) {
        if (constraints.start.compareTo(constraints.current) > 0) {
            Logger2.reportArgument("firstPage cannot be after currentPage");
            throw null;
        } else if (constraints.current.compareTo(constraints.end) > 0) {
            Logger2.reportArgument("currentPage cannot be after lastPage");
            throw null;
        } else {
            // Rows times one dimension, plus one extra dimension in fullscreen themes. With a 40px
            // dimension and maxRows of 6, fullscreen gives 40 + 240 = 280, otherwise 240.
            this.itemWidth = (ThemeAttrs.resolveBoolean(context, android.R.attr.windowFullscreen) ? context.getResources().getDimensionPixelSize(2131166228) : 0) + (context.getResources().getDimensionPixelSize(2131166228) * GridAdapter.maxRows);
            this.constraints = constraints;
            this.dateSelector = dateSelector;
            this.listener = listener;
            this.dayDecorator = dataHolder;
            this.currentMonth = constraints.current;
            L(true);
        }
    }

    @Override
    public final void D(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int n) {
        MonthViewHolder monthHolder = (MonthViewHolder) holder;
        Calendar calendar = UtcCalendarProvider.copyOf(constraints.start.calendar);
        // Field 2 is Calendar.MONTH, so position 3 from a January start gives April.
        calendar.add(2, n);
        CalendarMonth CalendarMonth = new CalendarMonth(calendar);
        monthHolder.monthTitle.setText(CalendarMonth.formatTitle());
        MaterialCalendarGridView materialCalendarGridView = (MaterialCalendarGridView) monthHolder.contentView.findViewById(2131363168);
        // A grid already showing this month is refreshed rather than given a new adapter. Days
        // from the previous selection and the current selection are both redrawn, so deselected
        // and newly selected days update.
        if (materialCalendarGridView.a() != null && CalendarMonth.equals(materialCalendarGridView.a().month)) {
            materialCalendarGridView.invalidate();
            GridAdapter GridAdapter2 = materialCalendarGridView.a();
            DateRangeSelection selection = GridAdapter2.selection;
            for (Long l : (ArrayList<Long>) GridAdapter2.previousSelection) {
                GridAdapter2.updateSelected(materialCalendarGridView, l);
            }

            if (selection != null) {
                for (Long l : (ArrayList<Long>) selection.getSelectedDays()) {
                    GridAdapter2.updateSelected(materialCalendarGridView, l);
                }
                // The current selection becomes the baseline that the next rebind compares
                // against.
                GridAdapter2.previousSelection = selection.getSelectedDays();
            }
        } else {
            GridAdapter GridAdapter = new GridAdapter(CalendarMonth, dateSelector, constraints);
            materialCalendarGridView.setNumColumns(CalendarMonth.weekdayCount);
            materialCalendarGridView.setAdapter(GridAdapter);
        }
        materialCalendarGridView.setOnItemClickListener(new ItemClickListener4(this, materialCalendarGridView, (byte) 1));
        materialCalendarGridView.i = dayDecorator;
        boolean fullscreen = ThemeAttrs.resolveBoolean(monthHolder.itemView.getContext(), android.R.attr.windowFullscreen);
        // Only fullscreen themes or the current month let the grid and its children take focus;
        // other months block focus in their descendants.
        if (fullscreen || ((CalendarMonth.equals(currentMonth)))) {
            materialCalendarGridView.setFocusable(true);
            materialCalendarGridView.setDescendantFocusability(131072);
        } else {
            materialCalendarGridView.setFocusable(false);
            materialCalendarGridView.setDescendantFocusability(393216);
        }
        // Only the current month, outside fullscreen, posts the delayed action. The scroll value
        // is read and cleared first, so later binds pass 0.
        if (!fullscreen && (CalendarMonth.equals(currentMonth))) {
            byte scroll = pendingScroll;
            pendingScroll = 0;
            materialCalendarGridView.post(new DelayedAction(this, materialCalendarGridView, scroll));
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder E(ViewGroup viewGroup, int n) {
        LinearLayout layout = (LinearLayout) BundleUtils.inflate(viewGroup, 2131558895, viewGroup, false);
        if (ThemeAttrs.resolveBoolean(viewGroup.getContext(), android.R.attr.windowFullscreen)) {
            // Fullscreen pages get a fixed itemWidth layout parameter and are flagged as
            // fullscreen in their holder.
            layout.setLayoutParams(new ItemLayoutParams(-1, itemWidth));
            return new MonthViewHolder(layout, true);
        }
        return new MonthViewHolder(layout, false);
    }

    public final CalendarMonth getMonthAt(int n) {
        Calendar calendar = UtcCalendarProvider.copyOf(constraints.start.calendar);
        calendar.add(2, n);
        return new CalendarMonth(calendar);
    }

    public final int getPositionForMonth(CalendarMonth month) {
        // Inverse of getMonthAt: the number of months from the first page to the given month.
        return constraints.start.monthsUntil(month);
    }

    @Override
    public final int a() {
        return constraints.monthCount;
    }

    @Override
    public final long p(int n) {
        // The item id is the millisecond time of day 1 of month n. Field 5 is DAY_OF_MONTH, so a
        // January start with n = 2 gives March 1. The results of the get and maximum calls are
        // discarded.
        Calendar calendar = UtcCalendarProvider.copyOf(constraints.start.calendar);
        calendar.add(2, n);
        calendar.set(5, 1);
        Calendar calendar2 = UtcCalendarProvider.copyOf(calendar);
        calendar2.get(2);
        calendar2.get(1);
        calendar2.getMaximum(7);
        calendar2.getActualMaximum(5);
        calendar2.getTimeInMillis();
        return calendar2.getTimeInMillis();
    }
}
