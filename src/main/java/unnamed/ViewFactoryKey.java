package unnamed;

/** A named capability key of a module (a view factory, a notifier, a resolution anchor provider); kind tells the variant. */
public final class ViewFactoryKey {
    public final String name;
    public final byte kind;

    public ViewFactoryKey(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
