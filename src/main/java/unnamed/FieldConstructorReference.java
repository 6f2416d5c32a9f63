/*
 * Kotlin function reference to the ReflectJavaField constructor. invoke wraps a
 * java.lang.reflect.Field in a new ReflectJavaField, while getName, getOwner and getSignature
 * report the constructor name, owning class and JVM descriptor that Kotlin reflection uses to
 * describe the reference. The shared INSTANCE takes one argument.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField;

public final class FieldConstructorReference extends FunctionReference implements Function1 {
   public static final FieldConstructorReference INSTANCE = new FieldConstructorReference(1);

   public FieldConstructorReference(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object field) {
      ReflectJavaField reflectedField = new ReflectJavaField((Field)field);
      return reflectedField;
   }

   @Override
   public final String getName() {
      return "<init>";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(ReflectJavaField.class);
   }

   @Override
   public final String getSignature() {
      return "<init>(Ljava/lang/reflect/Field;)V";
   }
}
