/*
 * Holds a shared instance and one static ViewFactoryKey named "PackageViewDescriptorFactory",
 * built with kind byte 4.
 */
package unnamed;

public final class PackageViewFactoryHolder {

    public static final PackageViewFactoryHolder INSTANCE = new PackageViewFactoryHolder();

    public static final ViewFactoryKey packageViewFactoryKey = new ViewFactoryKey("PackageViewDescriptorFactory", (byte) 4);

}
