/*
 * Builds one of two components on each get() call: variant 0 makes a SessionComponent, variant 1 a
 * ServiceComponent. The constructor used fixes the variant, and get() switches on it to decide
 * which fields are resolved through get() and which are read straight from a ValueHolder's value.
 * Every get() call resolves the providers again and returns a new component instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ComponentProvider2 implements ObservableEntry {
    public final ObservableEntry primaryProvider;
    public final ValueHolder argumentHolder;
    public final ObservableEntry secondaryProvider;
    public final ObservableEntry tertiaryProvider;
    public final ObservableEntry quaternaryProvider;
    /**
     * Set to 0 or 1 by the constructors; get() sends every value other than 0 to the
     * ServiceComponent branch.
     */
    public final byte variant;

    // Constructor for variant 0: SessionComponent
    public ComponentProvider2(
            ObservableEntry primaryProvider,
            ValueHolder argumentHolder,
            ObservableEntry secondaryProvider,
            ObservableEntry tertiaryProvider,
            ObservableEntry quaternaryProvider
    ) {
        this.variant = 0;
        this.primaryProvider = primaryProvider;
        this.argumentHolder = argumentHolder;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
    }

    // Constructor for variant 1: ServiceComponent
    public ComponentProvider2(
            ValueHolder argumentHolder,
            ValueHolder tertiaryProvider,
            ObservableEntry primaryProvider,
            ObservableEntry secondaryProvider,
            ValueHolder quaternaryProvider
    ) {
        // Here tertiaryProvider and quaternaryProvider are ValueHolders whose stored values are
        // used as they are; get() casts them back, so storing another ObservableEntry type there
        // would fail with ClassCastException.
        this.variant = 1;
        this.argumentHolder = argumentHolder;
        this.tertiaryProvider = tertiaryProvider;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.quaternaryProvider = quaternaryProvider;
    }

    @Override
    public final Object get() {
        byte currentVariant = this.variant;
        ObservableEntry primary = this.primaryProvider;
        ObservableEntry secondary = this.secondaryProvider;
        ObservableEntry tertiary = this.tertiaryProvider;
        ObservableEntry quaternary = this.quaternaryProvider;
        ValueHolder arguments = this.argumentHolder;

        switch (currentVariant) {
            case 0 -> {
                DataSource dataSource = (DataSource) primary.get();
                // The argument holder is read through its value field rather than get(), in both
                // branches.
                ConfigHolder configHolder = (ConfigHolder) arguments.value;
                LoggerSource loggerSource = (LoggerSource) secondary.get();
                ThemeSource themeSource = (ThemeSource) tertiary.get();
                ContinuationOwner continuationOwner = (ContinuationOwner) quaternary.get();
                return new SessionComponent(dataSource, configHolder, loggerSource, themeSource, continuationOwner);
            }
            default -> {
                ServiceLocator serviceLocator = (ServiceLocator) arguments.value;
                // Config and coroutine context come from holder values, while clock and executor
                // are resolved through get().
                ConfigHolder configHolder = (ConfigHolder) ((ValueHolder) tertiary).value;
                ClockSource clockSource = (ClockSource) primary.get();
                ExecutorSource executorSource = (ExecutorSource) secondary.get();
                CoroutineContext coroutineContext = (CoroutineContext) ((ValueHolder) quaternary).value;
                return new ServiceComponent(serviceLocator, configHolder, clockSource, executorSource, coroutineContext);
            }
        }
    }
}
