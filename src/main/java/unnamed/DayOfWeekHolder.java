package unnamed;

/** Has the dayOfWeek property that DayOfWeekProperty reads and writes. */
public interface DayOfWeekHolder {
    Integer getDayOfWeek();

    void setDayOfWeek(Integer dayOfWeek);
}
