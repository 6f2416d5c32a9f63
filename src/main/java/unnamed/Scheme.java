/*
 * DelegateFactoryBase subtype that exposes its root and copies itself by constructing a new
 * Scheme.
 */
package unnamed;

public final class Scheme
extends DelegateFactoryBase {
    @Override
    public final RootElement getRoot() {
        return this.root;
    }

    @Override
    public final NumberFormats copy() {
        return new Scheme();
    }
}
