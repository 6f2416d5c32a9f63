package unnamed;

/** Base of the WireKind constants: each keeps the mode it was built with. */
public abstract class KindBase {
    public final byte mode;

    public KindBase(byte mode) {
        this.mode = mode;
    }
}
