/*
 * Provider that builds a new TipNode on every get() call from the current values of three injected
 * providers: a TipNodeService, a TipConfig and a Gson. Nothing is cached. Each provider's result
 * is cast, so a provider of the wrong type fails with ClassCastException.
 */
package unnamed;

public final class TipNodeFactory implements MarkerInterface {
    private final MarkerInterface tipNodeServiceProvider;
    private final MarkerInterface tipConfigProvider;
    private final MarkerInterface gsonProvider;

    private TipNodeFactory(MarkerInterface tipNodeServiceProvider, MarkerInterface tipConfigProvider, MarkerInterface gsonProvider) {
        this.tipNodeServiceProvider = tipNodeServiceProvider;
        this.tipConfigProvider = tipConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final Object get() {
        TipNodeService tipNodeService = (TipNodeService) this.tipNodeServiceProvider.get();
        TipConfig tipConfig = (TipConfig) this.tipConfigProvider.get();
        com.google.gson.Gson gson = (com.google.gson.Gson) this.gsonProvider.get();
        return new TipNode(tipNodeService, tipConfig, gson);
    }
}
