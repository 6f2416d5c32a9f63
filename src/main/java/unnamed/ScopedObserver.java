package unnamed;

public final class ScopedObserver extends BaseAdapterWrapper {

    public ScopedObserver(final ProtoMessage7 view) {
        super(view);
    }
}
