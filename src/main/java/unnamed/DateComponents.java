package unnamed;

/**
 * Date fields set one by one; dayOfYear stays null until set.
 */
public final class DateComponents {
    public Integer dayOfYear;

    public final Integer getDayOfYear() {
        return this.dayOfYear;
    }

    public final void setDayOfYear(Integer dayOfYear) {
        this.dayOfYear = dayOfYear;
    }
}
