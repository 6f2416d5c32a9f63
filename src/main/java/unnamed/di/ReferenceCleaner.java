package unnamed.di;

import unnamed.ServiceLocator;
import unnamed.SourceProvider;
import unnamed.ValueProvider2;

/** Holder of the providers LazyProvider hands out (ReferenceCleaner names unrelated classes elsewhere). */
public class ReferenceCleaner {
    public ServiceLocator locator;
    public SourceProvider source;
    public ValueProvider2 first;
    public ValueProvider2 second;
}
