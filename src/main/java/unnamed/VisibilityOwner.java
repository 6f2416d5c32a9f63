/*
 * Declaration descriptor that can report its visibility through getVisibility.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;

public interface VisibilityOwner extends DeclarationDescriptor {
  public abstract DescriptorVisibility getVisibility();
}
