/*
 * Adapts an mo9 to a zero-argument action. invoke returns provider.get(), while a() and u() both
 * return the provider itself.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class ProviderWrapper extends yo9 implements ZeroArgAction {

    public final mo9 provider;

    public ProviderWrapper(mo9 provider) {
        this.provider = provider;
    }

    @Override
    public final KProperty a() {
        return provider;
    }

    @Override
    public final Object invoke() {
        return provider.get();
    }

    @Override
    public final cp9 u() {
        return provider;
    }
}
