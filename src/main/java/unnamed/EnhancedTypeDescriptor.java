package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import java.util.Map;

/**
 * A marker descriptor that is used only for its presence. Every data accessor throws
 * IllegalStateException.
 */
public final class EnhancedTypeDescriptor implements DescriptorAnnotation {
    public static final EnhancedTypeDescriptor INSTANCE = new EnhancedTypeDescriptor();

    @Override
    public final Defaults9 getMetadata() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public final Map getAttributes() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public final SearchQuery getEnclosingType() {
        // Returns null when there is no class descriptor, or when that descriptor is excluded.
        ClassDescriptor descriptor = TypeDefaults.classDescriptorOf(this);
        if (descriptor != null) {
            if (EmptyList3.isExcluded(descriptor)) {
                descriptor = null;
            }
            if (descriptor != null) {
                return TypeDefaults.enclosingTypeOf(descriptor);
            }
        }
        return null;
    }

    @Override
    public final TypeBase getType() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public final String toString() {
        return "[EnhancedType]";
    }
}
