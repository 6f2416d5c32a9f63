/*
 * Reflective property reference to the nullable Integer hourOfAmPm of a TimeFieldContainer, shared
 * through INSTANCE; get and set cast the receiver, and set also casts the value to Integer, so a
 * wrong type throws ClassCastException.
 */
package unnamed;

public final class HourOfAmPmReference extends MemberProperty {
    public static final HourOfAmPmReference INSTANCE = new HourOfAmPmReference(kotlinx.datetime.format.TimeFieldContainer.class, "hourOfAmPm", "getHourOfAmPm()Ljava/lang/Integer;", 0);

    public HourOfAmPmReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((kotlinx.datetime.format.TimeFieldContainer) obj).getHourOfAmPm();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((kotlinx.datetime.format.TimeFieldContainer) obj).setHourOfAmPm((Integer) obj2);
    }
}
