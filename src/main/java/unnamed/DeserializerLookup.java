/*
 * Maps a class to a shared built-in deserializer for the eight primitives, void, their wrapper
 * classes, Number, BigDecimal and BigInteger. Primitive types are matched by identity against each
 * primitive class. Other types must first pass a name check against a static set of the eleven
 * non-primitive class names, and are then matched by identity. Each match returns a singleton,
 * with separate PRIMITIVE_INSTANCE and WRAPPER_INSTANCE objects for a primitive and its wrapper.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashSet;

public abstract class DeserializerLookup {
   /**
    * Private and filled once in the static initializer; the shown code only reads it afterwards.
    */
   private static final HashSet<String> boxedTypeNames = new HashSet();

   static {
      Class[] types = new Class[]{Boolean.class, Byte.class, Short.class, Character.class, Integer.class, Long.class, Float.class, Double.class, Number.class, BigDecimal.class, BigInteger.class};

      // The bound 11 equals the length of the types array; a class added to the array without
      // raising this bound would be left out of the set.
      for(int i = 0; i < 11; ++i) {
         boxedTypeNames.add(types[i].getName());
      }

   }

   // Built-in deserializer for primitive and number types; null for other wrapper names.
   public static Deserializer deserializerFor(Class type, String className) {
      if (type.isPrimitive()) {
         if (type == int.class) {
            return IntValueDeserializer.PRIMITIVE_INSTANCE;
         }
         if (type == boolean.class) {
            return BooleanValueDeserializer.PRIMITIVE_INSTANCE;
         }
         if (type == long.class) {
            return LongValueDeserializer.PRIMITIVE_INSTANCE;
         }
         if (type == double.class) {
            return DoubleValueDeserializer.PRIMITIVE_INSTANCE;
         }
         if (type == char.class) {
            return CharValueDeserializer.PRIMITIVE_INSTANCE;
         }
         if (type == byte.class) {
            return ByteValueDeserializer.PRIMITIVE_INSTANCE;
         }
         if (type == short.class) {
            return ShortValueDeserializer.PRIMITIVE_INSTANCE;
         }
         if (type == float.class) {
            return FloatValueDeserializer.PRIMITIVE_INSTANCE;
         }
         if (type == void.class) {
            return VoidDeserializer.INSTANCE;
         }
      } else {
         // The gate uses the caller's className, not type.getName(). A non-primitive whose given
         // name is absent returns null here without reaching the error report.
         if (!boxedTypeNames.contains(className)) {
            return null;
         }
         if (type == Integer.class) {
            return IntValueDeserializer.WRAPPER_INSTANCE;
         }
         if (type == Boolean.class) {
            return BooleanValueDeserializer.WRAPPER_INSTANCE;
         }
         if (type == Long.class) {
            return LongValueDeserializer.WRAPPER_INSTANCE;
         }
         if (type == Double.class) {
            return DoubleValueDeserializer.WRAPPER_INSTANCE;
         }
         if (type == Character.class) {
            return CharValueDeserializer.WRAPPER_INSTANCE;
         }
         if (type == Byte.class) {
            return ByteValueDeserializer.WRAPPER_INSTANCE;
         }
         if (type == Short.class) {
            return ShortValueDeserializer.WRAPPER_INSTANCE;
         }
         if (type == Float.class) {
            return FloatValueDeserializer.WRAPPER_INSTANCE;
         }
         if (type == Number.class) {
            return NumberValueDeserializer.INSTANCE;
         }
         if (type == BigDecimal.class) {
            return BigDecimalValueDeserializer.INSTANCE;
         }
         if (type == BigInteger.class) {
            return BigIntegerValueDeserializer.INSTANCE;
         }
      }
      // Reached only for a non-primitive whose className is in the set while the type itself
      // matches none of the classes, as when the name and the type disagree. Every primitive
      // class, void included, returns above.
      Errors.report("Internal error: can't find deserializer for ".concat(type.getName()));
      return null;
   }
}
