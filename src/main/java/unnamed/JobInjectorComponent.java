package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class JobInjectorComponent implements zb, dd, qj7 {

    public final BaseJobInjector context;
    /**
     * Field initialisers run before the constructor body, so self already equals this when the
     * factories receive it.
     */
    public final JobInjectorComponent self = this;
    public final Provider dbProvider;
    public final ProviderFactory pendingProvider;
    public final Provider walletDbProvider;

    public JobInjectorComponent(BaseJobInjector context){

        this.context = context;
        // Factories 0 and 1 are wrapped by DoubleCheck.provider; factory 2 is kept unwrapped.
        this.dbProvider = DoubleCheck.provider( new ProviderFactory(context, self, 0, (byte) 3) );
        this.pendingProvider = new ProviderFactory(context, self, 2, (byte) 3);
        this.walletDbProvider = DoubleCheck.provider( new ProviderFactory(context, self, 1, (byte) 3) );
    }
}
