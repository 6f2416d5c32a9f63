/*
 * Defines nine shared WireKind constants, each a separate instance made by passing the byte 4 to
 * KindBase. The public constructor also allows other instances with any byte.
 */
package unnamed;

public final class WireKind
        extends KindBase {

    public static final WireKind KIND_C;
    public static final WireKind KIND_D;
    public static final WireKind KIND_E;
    public static final WireKind KIND_F;
    public static final WireKind KIND_G;
    public static final WireKind KIND_H;
    public static final WireKind KIND_I;
    public static final WireKind KIND_J;
    public static final WireKind KIND_K;

    public WireKind(
            final byte mode) {
        super(mode);
    }

    static {
        // These assignments run once, when the class initializes, in the order written. Any two
        // constants are different objects even though they get the same argument.
        KIND_C =
                new WireKind((byte) 4);
        KIND_D =
                new WireKind((byte) 4);
        KIND_E =
                new WireKind((byte) 4);
        KIND_F =
                new WireKind((byte) 4);
        KIND_G =
                new WireKind((byte) 4);
        KIND_H =
                new WireKind((byte) 4);
        KIND_I =
                new WireKind((byte) 4);
        KIND_J =
                new WireKind((byte) 4);
        KIND_K =
                new WireKind((byte) 4);
    }
}
