/*
 * AsyncFunction whose result depends on the kind byte fixed at construction. Kind 0 casts the
 * input to ConfigHolder5, which throws ClassCastException for any other type, and returns the
 * primary source's toDependency future. Every other kind returns the secondary source's
 * getDependency future.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

public final class
 ProviderMapper
 implements AsyncFunction
  {

    public final byte kind;

    public final ProviderOwner owner;


    public ProviderMapper(final ProviderOwner provider, final byte kind) {
        super();
        this.kind = kind;
        this.owner = provider;
    }

    @Override
    public final ListenableFuture apply(final Object obj) {
        byte byKind = this.kind;

        ProviderOwner owner2 = this.owner;

        switch (byKind) {
            case 0:
                final ConfigHolder5 it = (ConfigHolder5) obj;
                return owner2.primarySource.toDependency();
            default:
                return owner2.secondarySource.getDependency();
        }
    }
}
