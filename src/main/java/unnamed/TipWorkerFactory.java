package unnamed;

import one.mixin.android.job.TipCounterSyncedLiveData;

public final class TipWorkerFactory implements ServiceProvider {
    private final ServiceProvider ephemeralProvider;
    private final ServiceProvider identityProvider;
    private final ServiceProvider argon2KtProvider;
    private final ServiceProvider tipServiceProvider;
    private final ServiceProvider accountServiceProvider;
    private final ServiceProvider tipNodeProvider;
    private final ServiceProvider tipCounterSyncedProvider;

    private TipWorkerFactory(ServiceProvider ephemeralProvider,
                             ServiceProvider identityProvider,
                             ServiceProvider argon2KtProvider,
                             ServiceProvider tipServiceProvider,
                             ServiceProvider accountServiceProvider,
                             ServiceProvider tipNodeProvider,
                             ServiceProvider tipCounterSyncedProvider) {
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
        EphemeralSeedStore ephemeral = (EphemeralSeedStore) this.ephemeralProvider.get();
        IdentityManager identity = (IdentityManager) this.identityProvider.get();
        Argon2Hasher argon2 = (Argon2Hasher) this.argon2KtProvider.get();
        TipService tipService = (TipService) this.tipServiceProvider.get();
        AccountService accountService = (AccountService) this.accountServiceProvider.get();
        TipNode tipNode = (TipNode) this.tipNodeProvider.get();
        TipCounterSyncedLiveData tipCounterSynced = (TipCounterSyncedLiveData) this.tipCounterSyncedProvider.get();

        return new SafeImportSource(ephemeral, identity, argon2, tipService, accountService, tipNode, tipCounterSynced);
    }
}
