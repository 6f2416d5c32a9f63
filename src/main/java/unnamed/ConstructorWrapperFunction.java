/*
 * Kotlin function reference to the ReflectJavaConstructor constructor: invoking it with a
 * java.lang.reflect.Constructor wraps that constructor in a new ReflectJavaConstructor. getName,
 * getOwner and getSignature report the JVM constructor name, owning class and descriptor so Kotlin
 * reflection can describe the reference. The arity 1 passed to FunctionReference matches the
 * single argument.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaConstructor;

public final class ConstructorWrapperFunction extends FunctionReference implements Function1 {
    /**
     * Shared reference with arity 1.
     */
    public static final ConstructorWrapperFunction INSTANCE = new ConstructorWrapperFunction(1);

    public ConstructorWrapperFunction(int i) {
        super(i);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReflectJavaConstructor.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/reflect/Constructor;)V";
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Constructor constructor = (Constructor) value;
        // Rejects a null argument with NullPointerException before wrapping it.
        constructor.getClass();
        return new ReflectJavaConstructor(constructor);
    }
}
