package unnamed;

public abstract class DispatcherHolder2 {
    public static final CompositionLocalKey dispatcher = new CompositionLocalKey(
            new CachedLambda((byte) 22),
            (byte) 1
    );
}
