package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Function reference to declaresDefaultValue on ColumnRef. The signature descriptor ends in Z,
 * meaning a boolean result.
 */
public final class DeclaresDefaultValueFunction extends FunctionRef implements Function1 {
    public static final DeclaresDefaultValueFunction INSTANCE = new DeclaresDefaultValueFunction(1);

    public DeclaresDefaultValueFunction(int i) {
        super(i);
    }

    @Override
    public final String getName() {
        return "declaresDefaultValue";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ReflectionRegistry.FACTORY.registerProperty(ColumnRef.class);
    }

    @Override
    public final String getSignature() {
        return "declaresDefaultValue()Z";
    }

    @Override
    public final Object invoke(Object obj) {
        ColumnRef parameter = (ColumnRef) obj;
        // A null argument throws NullPointerException here, before the call.
        parameter.getClass();
        return Boolean.valueOf(parameter.declaresDefaultValue());
    }
}
