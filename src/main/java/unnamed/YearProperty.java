/*
 * A property reference, shared as YEAR, that reads and writes the year of a kotlinx.datetime
 * DateFieldContainer through getYear and setYear.
 */
package unnamed;

public final class YearProperty extends MemberProperty {
    public static final YearProperty YEAR = new YearProperty(kotlinx.datetime.format.DateFieldContainer.class,
            "year", "getYear()Ljava/lang/Integer;", 0);

    public YearProperty(Class klass, String name, String signature, int i) {
        super(klass, name, signature, i);
    }

    /**
     * The value is cast to Integer, so null passes through and any other type throws
     * ClassCastException.
     */
    @Override
    public final void set(Object receiver, Object obj) {
        ((kotlinx.datetime.format.DateFieldContainer) receiver).setYear((Integer) obj);
    }

    @Override
    public final Object get(Object obj) {
        return ((kotlinx.datetime.format.DateFieldContainer) obj).getYear();
    }
}
