/*
 * Property reference to the day field of DateFields. get and set cast the receiver and call getDay
 * and setDay, and DAY is the shared instance.
 */
package unnamed;

public final class DayPropertyReference extends MemberProperty {
    public static final DayPropertyReference DAY = new DayPropertyReference(DateFields.class, "day", "getDay()Ljava/lang/Integer;", 0);

    @Override
    public final void set(Object obj, Object obj2) {
        ((DateFields) obj).setDay((Integer) obj2);
    }

    @Override
    public final Object get(Object obj) {
        return ((DateFields) obj).getDay();
    }

    public DayPropertyReference(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
