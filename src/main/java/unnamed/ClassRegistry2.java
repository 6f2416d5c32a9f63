/*
 * Singleton whose static initializer passes ztm.q a chain of seven nested ztm.m calls on
 * x2n.class, numbered 1 to 7. Its a() never returns normally.
 */
package unnamed;

public final class ClassRegistry2 implements bad {

    public static final ClassRegistry2 INSTANCE = new ClassRegistry2();

    static {
        ztm.q(ztm.m(x2n.class,
                ztm.o(ztm.m(x2n.class,
                ztm.o(ztm.m(x2n.class,
                ztm.o(ztm.m(x2n.class,
                ztm.o(ztm.m(x2n.class,
                ztm.o(ztm.m(x2n.class,
                ztm.o(ztm.m(x2n.class, new jwm(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void a(Object leftOperand, Object rightOperand) {
        // Throws whatever sc1.d builds from the left operand. The right operand is ignored.
        throw sc1.d(leftOperand);
    }
}
