/*
 * One class serves several interfaces, and only get depends on the kind byte. The three shared
 * instances use kinds 0, 2 and 3. In get, kinds 0 and 2 build a named boolean flag with a default
 * of true and read it, and any other kind, 3 included, reads FlagValues.FLAG. apply and create
 * ignore the kind.
 */
package unnamed;

import java.util.List;

public final class FlagSupplier implements ValueTransformer, ComponentCreator, FlagSource, ValueSupplier {
    public static final FlagSupplier bundleForAllApps = new FlagSupplier((byte) 0);
    public static final FlagSupplier attributionClient = new FlagSupplier((byte) 2);
    public static final FlagSupplier registryFlag = new FlagSupplier((byte) 3);
    public final byte kind;

    public FlagSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // This is only a cast: a byte array comes back unchanged, any other object throws
        // ClassCastException, and null passes through.
        return (byte[]) o;
    }

    @Override
    public final Object create(DependencyContainer container) {
        Object defaultInstance = ComponentInstance.DEFAULT;
        ComponentDependency dependency = (ComponentDependency) container.get(ComponentDependency.class);
        // Each call returns a new ComponentInstance built with kind 0.
        return new ComponentInstance((byte) 0);
    }

    // kind selects which measurement flag is read.
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    List flags = MeasurementFlags.ALL;
                    // The holder's supplier is called before the flag is built, so it runs first
                    // on every read.
                    BundleFlagsHolder.SUPPLIER.get();
                    return (Boolean) BundleFlags.FACTORY.create("measurement.config.bundle_for_all_apps_on_backgrounded", 2, true).get();
                }
            case 2:
                {
                    List flags = MeasurementFlags.ALL;
                    AttributionFlagsHolder.SUPPLIER.get();
                    return (Boolean) AttributionFlags.FACTORY.create("measurement.rb.attribution.client2", 1, true).get();
                }
            default:
                {
                    FlagValues values = (FlagValues) FlagRegistry.INSTANCE.holder.value;
                    boolean booleanValue = (Boolean) FlagValues.FLAG.get();
                    // Boxes the read value into a new Boolean rather than returning the object
                    // that was read.
                    return new Boolean(booleanValue);
                }
        }
    }
}
