/*
 * Base serializer with defaults for subclasses to override: no unwrapping unless it is a wok,
 * Object as value type, never empty, no type id required, and contextualize returning itself.
 * writeBytes writes a whole byte array through the generator's l0.
 */
package unnamed;

public abstract class TypedSerializer<T> {
   public TypedSerializer() {
   }

   public boolean isUnwrapping() {
      return this instanceof wok;
   }

   public Class<Object> getValueType() {
      return Object.class;
   }

   public boolean isEmpty(uah provider, T value) {
      return false;
   }

   public void writeBytes(Object value, vg9 generator, uah provider) {
      byte[] bytes = (byte[]) value;
      generator.l0(provider.F().e(), bytes, 0, bytes.length);
   }

   public void serializeWithType(T value, vg9 generator, uah provider, cik typeSerializer) {
      Class type = this.getValueType();
      // Only subclasses whose getValueType returns null fall back to the value's runtime class.
      if (type == null) {
         type = value.getClass();
      }

      provider.i(type, fkg.n("Type id handling not implemented for type ", type.getName(), " (by serializer of type ", this.getClass().getName(), ")"));
      throw null;
   }

   public TypedSerializer<T> contextualize(luc transformer) {
      return this;
   }

   public boolean requiresTypeId() {
      return false;
   }

   public TypedSerializer(int ignored) {
   }
}
