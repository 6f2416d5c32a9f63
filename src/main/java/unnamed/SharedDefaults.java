package unnamed;

public abstract class SharedDefaults {
    /**
     * The lazy wrapper is created once, when this class is initialized.
     */
    public static final AnalyticsTracker DEFAULT_LAZY = LazyFactory2.lazy(new CachedLambda((byte) 5));
}
