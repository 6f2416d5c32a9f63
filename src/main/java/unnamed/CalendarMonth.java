/*
 * Represents one calendar month in UTC, pinned to its first day. Both factories start from a UTC
 * calendar and pass it to the constructor. The constructor moves the day to 1 and copies the
 * calendar before reading any field, so every derived field describes the first of the month.
 * Equality, hashing and parceling use only year and month. The display title is formatted on first
 * request and cached in a mutable field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class CalendarMonth implements Comparable, Parcelable {
    public static final Parcelable.Creator<CalendarMonth> CREATOR = new TypedParcelCreator((byte) 25);
    public final Calendar calendar;
    public final int daysInMonth;
    public String formattedTitle;
    public final int month;
    public final long timeMillis;
    public final int weekdayCount;
    public final int year;

    public CalendarMonth(Calendar calendar) {
        // Field 5 is Calendar.DAY_OF_MONTH. This changes the caller's calendar as well, before the
        // UTC copy is taken.
        calendar.set(5, 1);
        this.calendar = UtcCalendarProvider.copyToUtc(calendar);
        this.month = this.calendar.get(2);
        this.year = this.calendar.get(1);
        // Field 7 is Calendar.DAY_OF_WEEK, so a Gregorian calendar yields 7 here.
        this.weekdayCount = this.calendar.getMaximum(7);
        // getActualMaximum takes the month and year into account, so February yields 29 in a leap
        // year and 28 otherwise.
        this.daysInMonth = this.calendar.getActualMaximum(5);
        this.timeMillis = this.calendar.getTimeInMillis();
    }

    /**
     * month is zero-based as in Calendar.MONTH, where 0 is January. The constructor then resets
     * the day to 1.
     */
    public static CalendarMonth ofYearMonth(int year, int month) {
        Calendar utcInstance = UtcCalendarProvider.utcInstance(null);
        utcInstance.set(1, year);
        utcInstance.set(2, month);
        return new CalendarMonth(utcInstance);
    }

    public static CalendarMonth ofMillis(long millis) {
        Calendar utcInstance = UtcCalendarProvider.utcInstance(null);
        utcInstance.setTimeInMillis(millis);
        return new CalendarMonth(utcInstance);
    }

    public final int compareMonths(CalendarMonth calendarMonth) {
        // Calendar.compareTo orders by the underlying instants in milliseconds.
        return this.calendar.compareTo(calendarMonth.calendar);
    }

    @Override
    public final int compareTo(Object other) {
        CalendarMonth calendarMonth = (CalendarMonth) other;
        return this.calendar.compareTo(calendarMonth.calendar);
    }

    /**
     * The title is formatted on the first call only and stored in formattedTitle. Later calls
     * return the cached string.
     */
    public final String formatTitle() {
        String title = this.formattedTitle;
        if (title == null) {
            long timeInMillis = this.calendar.getTimeInMillis();
            title = UtcCalendarProvider.dateFormat("", Locale.getDefault()).format(new Date(timeInMillis));
            this.formattedTitle = title;
        }
        return title;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Works from the year and month fields alone. For example, going from year Y month 10 to year
     * Y+1 month 1 gives 12 + (1 - 10) = 3. A negative result means the other month is earlier.
     * Calendars that are not Gregorian log a warning and yield 0.
     */
    public final int monthsUntil(CalendarMonth calendarMonth) {
        if (this.calendar instanceof GregorianCalendar) {
            return ((calendarMonth.year - this.year) * 12) + (calendarMonth.month - this.month);
        }
        Logger3.warn("Only Gregorian calendars are supported.");
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarMonth)) {
            return false;
        }
        CalendarMonth calendarMonth = (CalendarMonth) other;
        if (this.month == calendarMonth.month && this.year == calendarMonth.year) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal months hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.month), Integer.valueOf(this.year)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Year is written first and month second, so whatever reads this Parcel must read them in
        // that order.
        parcel.writeInt(this.year);
        parcel.writeInt(this.month);
    }
}
