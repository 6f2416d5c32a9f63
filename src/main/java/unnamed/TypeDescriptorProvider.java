/*
 * Describes TestComponent to a descriptor registry with its KClass and type id 2, and builds a new
 * indexed descriptor on each createDescriptor call.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class TypeDescriptorProvider implements DescriptorProvider2 {
    @Override
    public final KClass type() {
        return ReflectionRegistry.FACTORY.classFor(TestComponent.class);
    }

    @Override
    public final int getTypeId() {
        return 2;
    }

    @Override
    public final Descriptor createDescriptor() {
        return new IndexedDescriptor(14, new DescriptorAction((byte) 23));
    }
}
