package unnamed;

public final class DayOfWeekProperty extends MemberProperty {
    /**
     * Reflective property for dayOfWeek on DayOfWeekHolder. The signature string must match the
     * getter's JVM descriptor, which returns Integer.
     */
    public static final DayOfWeekProperty DAY_OF_WEEK = new DayOfWeekProperty(DayOfWeekHolder.class, "dayOfWeek", "getDayOfWeek()Ljava/lang/Integer;", 0);

    @Override
    public final void set(Object obj, Object obj2) {
        ((DayOfWeekHolder) obj).setDayOfWeek((Integer) obj2);
    }

    @Override
    public final Object get(Object obj) {
        return ((DayOfWeekHolder) obj).getDayOfWeek();
    }

    public DayOfWeekProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
