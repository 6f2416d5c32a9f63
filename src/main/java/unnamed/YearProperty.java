package unnamed;

public final class YearProperty extends MemberProperty {
    public static final YearProperty YEAR = new YearProperty(YearHolder.class,
            "year", "getYear()Ljava/lang/Integer;", 0);

    public YearProperty(Class klass, String name, String signature, int i) {
        super(klass, name, signature, i);
    }

    @Override
    public final void set(Object receiver, Object obj) {
        ((YearHolder) receiver).setYear((Integer) obj);
    }

    @Override
    public final Object get(Object obj) {
        return ((YearHolder) obj).getYear();
    }
}
