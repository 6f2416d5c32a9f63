package unnamed;

public final class ClassRegistry implements bad {

    public static final ClassRegistry INSTANCE = new ClassRegistry();

    // Builds a chain for tags 1 to 4; the result is not kept
    static {
        ztm.q(ztm.n(vdo.class, ztm.p(ztm.n(vdo.class, ztm.p(ztm.n(vdo.class, ztm.p(ztm.n(vdo.class, new qco(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(final Object in, final Object value) {
        throw sc1.d(in);
    }
}
