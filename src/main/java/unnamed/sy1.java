/*
 * Serializes booleans as the primitive type or the boxed type, chosen by the constructor flag.
 */
package unnamed;

final class sy1 extends cci<Object> implements k24 {
    protected final boolean i;

    public sy1(boolean i) {
        super(i ? Boolean.TYPE : Boolean.class);
        this.i = i;
    }

    @Override
    public final wj9<?> a(uah provider, hq1 property) {
        rg9 format = dci.k(provider, property, Boolean.class);
        if (format != null && !format.g().a()) {
            return new uy1(this.i);
        }
        return this;
    }

    @Override
    public final void f(Object value, vg9 generator, uah provider) {
        // Writes 1 unless the value equals Boolean.FALSE, so null also gives 1.
        generator.R0(!Boolean.FALSE.equals(value) ? 1 : 0);
    }

    @Override
    public final void g(Object value, vg9 generator, uah provider, cik typeSerializer) {
        generator.o0(Boolean.TRUE.equals(value));
    }
}
