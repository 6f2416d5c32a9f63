/*
 * A shared function reference to ValueParameterDescriptor.declaresDefaultValue, usable as a
 * Function1 that maps a parameter descriptor to a boxed Boolean; the name, owner and signature
 * methods describe the referenced member for reflection.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

public final class DeclaresDefaultValueFunction extends FunctionReference implements Function1 {
    /**
     * Single shared instance with arity 1, the one argument being the descriptor.
     */
    public static final DeclaresDefaultValueFunction INSTANCE = new DeclaresDefaultValueFunction(1);

    public DeclaresDefaultValueFunction(int i) {
        super(i);
    }

    @Override
    public final String getName() {
        return "declaresDefaultValue";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ValueParameterDescriptor.class);
    }

    @Override
    public final String getSignature() {
        return "declaresDefaultValue()Z";
    }

    @Override
    public final Object invoke(Object obj) {
        ValueParameterDescriptor parameter = (ValueParameterDescriptor) obj;
        // A null argument fails here with NullPointerException; an argument that is not a
        // descriptor has already failed the cast with ClassCastException.
        parameter.getClass();
        return Boolean.valueOf(parameter.declaresDefaultValue());
    }
}
