package unnamed;

public final class NoCloseWrapper extends WrapperBase {
    @Override
    public final void close() {
    }

    public NoCloseWrapper(DelegateSource delegate) {
        super(delegate);
    }
}
