/*
 * Holds one Kotlin ReflectionFactory, preferring the full reflection implementation and falling
 * back to the basic factory, and routes class and property lookups through it.
 */
package unnamed;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.jvm.internal.ReflectionFactoryImpl;

public class ReflectionRegistry {
   public static final ReflectionFactory FACTORY;

   static {
      ReflectionFactory factory = null;
      try {
         // keeps the ClassNotFoundException catch clause legal
         if (false) {
            throw (ClassNotFoundException) null;
         }
         // newInstance can fail with several checked and runtime exceptions; any of the caught
         // ones leaves factory null.
         factory = (ReflectionFactory)ReflectionFactoryImpl.class.newInstance();
      } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
         // falls back to the basic factory below
      }

      FACTORY = factory == null ? new ReflectionFactory() : factory;
   }

   public static KClass kClassOf(Class type) {
      return FACTORY.getOrCreateKotlinClass(type);
   }

   public static void registerProperty(MemberProperty property) {
      // The returned property object is discarded; only the factory call is made.
      FACTORY.mutableProperty1(property);
   }
}
