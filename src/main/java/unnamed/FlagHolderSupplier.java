/*
 * Exposes one shared FlagHolder: INSTANCE wraps a new FlagHolder in an InstanceProvider, and get
 * returns that value cast to FlagHolder.
 */
package unnamed;

/** Supplies the {@link FlagHolder} held by this provider. */
public final class FlagHolderSupplier implements ObjectProvider {
    public static final FlagHolderSupplier INSTANCE = new FlagHolderSupplier();

    public final InstanceProvider lazyBox =
        new InstanceProvider(new FlagHolder());

    @Override
    public final Object get() {
        return (FlagHolder) lazyBox.value;
    }

    public FlagHolderSupplier() {}
}
