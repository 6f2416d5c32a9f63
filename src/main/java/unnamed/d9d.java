package unnamed;

/**
 * Writes a {@link Number} value as an int.
 */
@ma9
public final class d9d
    extends a9d<Object>
{
    static final d9d INSTANCE = new d9d(Number.class);

    public d9d(final Class<?> cls) {
        super(cls);
    }

    @Override
    public final void f(final Object value, final vg9 g, final uah provider) {
        g.R0(((Number) value).intValue());
    }

}
