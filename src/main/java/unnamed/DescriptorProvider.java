/*
 * Returns an array of kotlinx serialization descriptors.
 */
package unnamed;

public interface DescriptorProvider {
    kotlinx.serialization.descriptors.SerialDescriptor[] getDescriptors();
}
