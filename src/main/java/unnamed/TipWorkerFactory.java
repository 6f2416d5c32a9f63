/*
 * Builds a SafeImportSource from seven injected providers. Each call to get asks every provider
 * once and casts each result to the type the constructor expects. It then passes them on in
 * constructor order, so each call yields a new SafeImportSource. The class keeps no state beyond
 * the providers.
 */
package unnamed;

import one.mixin.android.job.TipCounterSyncedLiveData;

public final class TipWorkerFactory implements MarkerInterface {
    private final MarkerInterface ephemeralProvider;
    private final MarkerInterface identityProvider;
    private final MarkerInterface argon2KtProvider;
    private final MarkerInterface tipServiceProvider;
    private final MarkerInterface accountServiceProvider;
    private final MarkerInterface tipNodeProvider;
    private final MarkerInterface tipCounterSyncedProvider;

    /**
     * Private; every field is final and is set once here, in the same order as the parameters.
     */
    private TipWorkerFactory(MarkerInterface ephemeralProvider,
                             MarkerInterface identityProvider,
                             MarkerInterface argon2KtProvider,
                             MarkerInterface tipServiceProvider,
                             MarkerInterface accountServiceProvider,
                             MarkerInterface tipNodeProvider,
                             MarkerInterface tipCounterSyncedProvider) {
        this.ephemeralProvider = ephemeralProvider;
        this.identityProvider = identityProvider;
        this.argon2KtProvider = argon2KtProvider;
        this.tipServiceProvider = tipServiceProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.tipNodeProvider = tipNodeProvider;
        this.tipCounterSyncedProvider = tipCounterSyncedProvider;
    }

    @Override
    public final Object get() {
        // If a provider returns an object of another type, the cast fails here with a
        // ClassCastException before anything is built.
        EphemeralSeedStore ephemeral = (EphemeralSeedStore) this.ephemeralProvider.get();
        IdentityManager identity = (IdentityManager) this.identityProvider.get();
        Argon2Hasher argon2 = (Argon2Hasher) this.argon2KtProvider.get();
        TipService tipService = (TipService) this.tipServiceProvider.get();
        AccountService accountService = (AccountService) this.accountServiceProvider.get();
        TipNode tipNode = (TipNode) this.tipNodeProvider.get();
        TipCounterSyncedLiveData tipCounterSynced = (TipCounterSyncedLiveData) this.tipCounterSyncedProvider.get();

        // Nothing is cached, so whether the dependencies are shared across calls is decided by the
        // providers.
        return new SafeImportSource(ephemeral, identity, argon2, tipService, accountService, tipNode, tipCounterSynced);
    }
}
