/*
 * Reflective property handle for the dayOfYear member of DateComponents, shared through INSTANCE.
 */
package unnamed;

public final class DayOfYearProperty
extends MemberProperty {
    public static final DayOfYearProperty INSTANCE = new DayOfYearProperty(DateComponents.class, "dayOfYear", "getDayOfYear()Ljava/lang/Integer;", 0);

    public DayOfYearProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    /**
     * Both accessors cast without checking, so a receiver or value of the wrong type fails with
     * ClassCastException.
     */
    @Override
    public final void set(Object object, Object object2) {
        ((DateComponents) object).setDayOfYear((Integer) object2);
    }

    @Override
    public final Object get(Object object) {
        return ((DateComponents) object).getDayOfYear();
    }
}
