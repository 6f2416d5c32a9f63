/*
 * Returns a value chosen by a kind byte. Kinds 0 to 3 read one field from the wrapped
 * ReferenceCleaner and require it to be non-null. Kind 4, made by the no-argument constructor,
 * delegates to a MarkerInterface installed afterwards by setProvider. For kind 4, setProvider must
 * run once before get. Both a second call and a get with no provider go to Allocator.fail.
 */
package unnamed;

import unnamed.di.ReferenceCleaner;

public final class LazyProvider implements MarkerInterface {
    /**
     * Kind 0 reads locator, 1 reads source, 2 reads first and 3 reads second; any other value
     * delegates to the installed provider.
     */
    public final byte kind;
    public Object provider;

    public LazyProvider(ReferenceCleaner referenceEntry, byte b) {
        this.kind = b;
        this.provider = referenceEntry;
    }

    public static void setProvider(LazyProvider lazyProvider, MarkerInterface markerInterface) {
        // Installing is allowed only while provider is still null.
        if (((MarkerInterface) lazyProvider.provider)
                != null) {
            Allocator.fail();
        } else {
            lazyProvider.provider = markerInterface;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ServiceLocator serviceLocator = (ServiceLocator) ((ReferenceCleaner) this.provider).locator;
                Checks.requireNonNull(serviceLocator);
                return serviceLocator;
            case 1:
                SourceProvider sourceProvider = (SourceProvider) ((ReferenceCleaner) this.provider).source;
                Checks.requireNonNull(sourceProvider);
                return sourceProvider;
            case 2:
                ValueProvider2 valueProvider2 = (ValueProvider2) ((ReferenceCleaner) this.provider).first;
                Checks.requireNonNull(valueProvider2);
                return valueProvider2;
            case 3:
                ValueProvider2 valueProvider22 = (ValueProvider2) ((ReferenceCleaner) this.provider).second;
                Checks.requireNonNull(valueProvider22);
                return valueProvider22;
            default:
                // Any kind above 3 lands here, including the 4 set by the no-argument constructor.
                ValueProvider3 valueProvider3 = (MarkerInterface) this.provider;
                Object value;
                if (valueProvider3 != null) {
                    value = valueProvider3.get();
                } else {
                    Allocator.fail();
                    value = null;
                }
                return value;
        }
    }

    public LazyProvider() {
        this.kind = (byte) 4;
    }
}
