/*
 * copy returns a new Prototype each time rather than this instance.
 */
package unnamed;

public final class Prototype extends DelegateFactoryBase {
    @Override
    public final NumberFormats copy() {
        return new Prototype();
    }
}
