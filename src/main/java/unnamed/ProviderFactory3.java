/*
 * Loader that ignores its key and both densities and returns a new DispatcherView around the
 * stored dispatcher on every call.
 */
package unnamed;

public final class ProviderFactory3 implements KeyedLoader {
    public final PathWrapper dispatcher;

    public ProviderFactory3(final PathWrapper dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final MessageInfoHolder load(final long n, final Density density, final androidx.compose.ui.unit.Density density2) {
        return new DispatcherView(this.dispatcher);
    }
}
