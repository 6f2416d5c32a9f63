package unnamed;

public final class TipNodeFactory implements ServiceProvider {
    private final ServiceProvider tipNodeServiceProvider;
    private final ServiceProvider tipConfigProvider;
    private final ServiceProvider gsonProvider;

    private TipNodeFactory(ServiceProvider tipNodeServiceProvider, ServiceProvider tipConfigProvider, ServiceProvider gsonProvider) {
        this.tipNodeServiceProvider = tipNodeServiceProvider;
        this.tipConfigProvider = tipConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final Object get() {
        TipNodeService tipNodeService = (TipNodeService) this.tipNodeServiceProvider.get();
        TipConfig tipConfig = (TipConfig) this.tipConfigProvider.get();
        SessionDeserializer gson = (SessionDeserializer) this.gsonProvider.get();
        return new TipNode(tipNodeService, tipConfig, gson);
    }
}
