package unnamed;

/**
 * Provides TestComponent's type and builds a new descriptor on every call.
 */
public final class TypeDescriptorProvider implements DescriptorProvider2 {
    @Override
    public final ClassKey type() {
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
