package unnamed;

/**
 * Date fields read so far; a field not yet given is null. DayPropertyReference reads and writes the day.
 */
public final class DateFields {
    private Integer day;

    public final Integer getDay() {
        return this.day;
    }

    public final void setDay(Integer day) {
        this.day = day;
    }
}
