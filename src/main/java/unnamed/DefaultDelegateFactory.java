/*
 * Returns the inherited spec and builds a fresh factory on each newInstance call.
 */
package unnamed;

public final class DefaultDelegateFactory extends DelegateFactoryBase {
    @Override
    public final ValueSpec getSpec() {
        return spec;
    }

    @Override
    public final NumberFormats newInstance() {
        return new DefaultDelegateFactory();
    }
}
