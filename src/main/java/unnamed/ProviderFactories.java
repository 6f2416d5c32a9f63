package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/** The singleton component's scoped providers: each binding built once, on first use. */
public final class ProviderFactories {
    private ProviderFactories() {
    }

    /** The binding [id] of [component], built on its first get() and shared after. */
    public static Provider cached(BaseJobInjector component, int id) {
        return DoubleCheck.provider(new SingletonSwitchingProvider(component, id, (byte) 1));
    }
}
