/*
 * Kotlin function-reference singleton that stands for the one-argument constructor of
 * ReflectJavaMethod, so a Method can be mapped to its wrapper wherever a Function1 is expected.
 * getName, getOwner and getSignature report the JVM constructor name, the owning class and the
 * descriptor, and invoke does the construction.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod;

public final class ConstructorReference extends FunctionReference implements Function1 {
    public static final ConstructorReference INSTANCE = new ConstructorReference(1);

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ReflectJavaMethod.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/reflect/Method;)V";
    }

    @Override
    public final Object invoke(Object method) {
        Method it = (Method) method;
        // A null argument throws NullPointerException here, before any wrapper is built.
        it.getClass();
        return new ReflectJavaMethod(it);
    }

    public ConstructorReference(int arity) {
        super(arity);
    }
}
