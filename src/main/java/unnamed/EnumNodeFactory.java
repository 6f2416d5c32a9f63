/*
 * Gson adapter factory that supplies an EnumTypeAdapter for enum types and returns null,
 * declining, for everything else.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public class EnumNodeFactory implements NodeFactory {
   @Override
   public final TypeAdapter create(Gson adapter, TypeToken type) {
      Class rawType = type.getRawType();
      // Enum itself is declined too, since it has no constants to map.
      if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
         return null;
      } else {
         // A constant with its own body is an anonymous subclass for which isEnum is false, so its
         // declaring enum is used.
         if (!rawType.isEnum()) {
            rawType = rawType.getSuperclass();
         }

         return new EnumTypeAdapter(rawType);
      }
   }
}
