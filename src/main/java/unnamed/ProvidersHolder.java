package unnamed;

public abstract class ProvidersHolder {
    public static final AnalyticsTracker DEFAULT_DISPATCHER = LazyFactory2.create(new LayoutNodeFactory((byte) 19));
    public static final StateHolderB DEFAULT_CACHE = new StateHolderB();
}
