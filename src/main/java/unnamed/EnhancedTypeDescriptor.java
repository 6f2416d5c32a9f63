/*
 * Acts as a shared marker annotation whose presence alone carries meaning. Asking it for its
 * source, value arguments or type throws IllegalStateException. Only getFqName and toString return
 * values, and callers use the single INSTANCE.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

import java.util.Map;

public final class EnhancedTypeDescriptor implements AnnotationDescriptor {
    public static final EnhancedTypeDescriptor INSTANCE = new EnhancedTypeDescriptor();

    @Override
    public final SourceElement getSource() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public final Map getAllValueArguments() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public final FqName getFqName() {
        // Resolves the annotation class through DescriptorUtilsKt. A missing class or an error
        // class gives null; otherwise the result is that class's fully qualified name, which may
        // itself be null.
        ClassDescriptor descriptor = DescriptorUtilsKt.getAnnotationClass(this);
        if (descriptor != null) {
            if (ErrorUtils.isError(descriptor)) {
                descriptor = null;
            }
            if (descriptor != null) {
                return DescriptorUtilsKt.fqNameOrNull(descriptor);
            }
        }
        return null;
    }

    @Override
    public final KotlinType getType() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public final String toString() {
        return "[EnhancedType]";
    }
}
