package unnamed;

/** A shared factory; kind tells the variant. */
public final class SharedFactory {
    public final byte kind;

    public SharedFactory(byte kind) {
        this.kind = kind;
    }
}
