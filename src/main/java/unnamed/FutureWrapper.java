package unnamed;

public final class FutureWrapper extends GeneratedBuilder {
    public FutureWrapper(FutureSource instance) {
        super(instance);
    }
}
