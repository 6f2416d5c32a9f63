/*
 * Shared stateless bad implementation whose a method never returns normally: it throws whatever
 * sc1.d builds from the first argument. The static block runs a nested ztm chain once, when the
 * class loads.
 */
package unnamed;

public final class ThrowingSetter implements bad
{
    public static final ThrowingSetter INSTANCE = new ThrowingSetter();

    static {
        ztm.q(ztm.m(x2n.class, ztm.o(ztm.m(x2n.class, ztm.o(ztm.m(x2n.class, new jwm(1)), 2)), 3)));
    }

    public ThrowingSetter() { }

    @Override
    public final void a(Object arg1, Object arg2)
    {
        throw sc1.d(arg1);
    }
}
