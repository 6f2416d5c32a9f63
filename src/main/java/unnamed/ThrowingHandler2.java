/*
 * A shared stateless handler whose a method always throws what sc1.d builds from value, ignoring
 * context; the static block runs nested ztm calls at class load.
 */
package unnamed;

public final class ThrowingHandler2 implements bad {
  public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

  static {
    ztm.q(
        ztm.n(
            vdo.class,
            ztm.p(
                ztm.n(
                    vdo.class,
                    ztm.p(ztm.n(vdo.class, new qco(1)), 2)),
                3)));
  }

  @Override
  public final void a(Object value, Object context) {
    throw sc1.d(value);
  }
}
