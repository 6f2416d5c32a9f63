/*
 * A compile-time integer constant that holds a byte value; its type is the Byte built-in of the
 * given module, and its text form is the value followed by .toByte().
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ByteConstantExpression extends IntegerValueConstant {
    public ByteConstantExpression(byte value) {
        super(value);
    }

    @Override
    public final KotlinType getType(ModuleDescriptor module) {
        // getClass() only forces a NullPointerException when module is null; the same check is
        // applied to the built-ins below.
        module.getClass();
        KotlinBuiltIns types = module.getBuiltIns();
        types.getClass();
        return types.getPrimitiveKotlinType(PrimitiveType.BYTE);
    }

    @Override
    public final String toString() {
        // A value of -3 prints as -3.toByte().
        return ((Number) getValue()).intValue() + ".toByte()";
    }
}
