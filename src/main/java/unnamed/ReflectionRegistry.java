package unnamed;

import kotlin.reflect.KClass;

public class ReflectionRegistry {
   public static final ReflectionFactory FACTORY;

   static {
      ReflectionFactory factory = null;
      try {
         // keeps the ClassNotFoundException catch clause legal
         if (false) {
            throw (ClassNotFoundException) null;
         }
         // Uses the full factory when possible. Any listed failure leaves factory null.
         factory = (ReflectionFactory)FullReflectionFactory.class.newInstance();
      } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
         // falls back to the basic factory below
      }

      // Falls back to the basic factory, so FACTORY is never null.
      FACTORY = factory == null ? new ReflectionFactory(0) : factory;
   }

   public static KClass kClassOf(Class type) {
      return FACTORY.kotlinClass(type);
   }

   public static void registerProperty(MemberProperty property) {
      FACTORY.reflectProperty(property);
   }
}
