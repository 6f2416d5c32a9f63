/*
 * Supplies one ProvidedValue, created with the supplier and kept inside an InstanceProvider.
 */
package unnamed;

public final class ProvidedValueSupplier implements ObjectProvider {

    public static final ProvidedValueSupplier INSTANCE = new ProvidedValueSupplier();

    public final InstanceProvider delegate;

    public ProvidedValueSupplier() {
        ProvidedValue providedValue = new ProvidedValue();
        delegate = new InstanceProvider(providedValue);
    }

    @Override
    public final Object get() {
        return (ProvidedValue) delegate.value;
    }

}
