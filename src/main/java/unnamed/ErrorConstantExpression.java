/*
 * Kotlin constant value for an error. It holds a message string and reports an error type of kind
 * ERROR_CONSTANT_VALUE that carries the message. It prints as the message and throws when its
 * value is read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class ErrorConstantExpression extends ConstantValue {
    public final String value4;

    public ErrorConstantExpression(String str) {
        super(Unit.INSTANCE);
        this.value4 = str;
    }

    @Override
    public final KotlinType getType(ModuleDescriptor classDescriptor3) {
        // Null check on the module; the module is not used otherwise.
        classDescriptor3.getClass();
        String[] arguments = {this.value4};
        return ErrorUtils.createErrorType(ErrorTypeKind.ERROR_CONSTANT_VALUE, arguments);
    }

    @Override
    public final Object getValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        return this.value4;
    }
}
