package unnamed.datetime;

/** A date's fields under construction, read and written by DayProperty (CalendarDate in package unnamed is a date value). */
public interface CalendarDate {
    Integer getDay();

    void setDay(Integer day);
}
