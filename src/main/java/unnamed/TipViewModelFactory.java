/*
 * Provider that makes a new EphemeralSeedStore on every get, around a TipService taken from the
 * wrapped provider.
 */
package unnamed;

public final class TipViewModelFactory implements MarkerInterface {
    private final MarkerInterface tipServiceProvider;

    private TipViewModelFactory(MarkerInterface serviceProvider) {
        this.tipServiceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        TipService tipService = (TipService) this.tipServiceProvider.get();
        return new EphemeralSeedStore(tipService);
    }
}
