/*
 * Maps exactly two classes to value serializers by identity, and becomes a MultiSerializerChain
 * when a third mapping is added.
 */
package unnamed;

final class ClassSerializerChain extends SerializerFactory {
   private final Class<?> firstType;
   private final ValueSerializer<Object> firstSerializer;
   private final Class<?> secondType;
   private final ValueSerializer<Object> secondSerializer;

   public ClassSerializerChain(SerializerFactory parent, Class<?> firstType, ValueSerializer<Object> firstSerializer, Class<?> secondType, ValueSerializer<Object> secondSerializer) {
      this.firstType = firstType;
      this.firstSerializer = firstSerializer;
      this.secondType = secondType;
      this.secondSerializer = secondSerializer;
   }

   @Override
   public final SerializerFactory newWith(Class<?> type, ValueSerializer<Object> serializer) {
      // Copies both stored pairs and puts the new pair last in a fresh three-entry array; this
      // object is not modified.
      TypedSerializer[] entries = {new TypedSerializer(this.firstType, this.firstSerializer), new TypedSerializer(this.secondType, this.secondSerializer), new TypedSerializer(type, serializer)};
      return new MultiSerializerChain(this, entries);
   }

   @Override
   public final ValueSerializer<Object> serializerFor(Class<?> type) {
      // Uses ==, so a subclass or another loader's copy of a class does not match; any type not
      // matched returns null.
      if (type == this.firstType) {
         return this.firstSerializer;
      }
      if (type == this.secondType) {
         return this.secondSerializer;
      }
      return null;
   }
}
