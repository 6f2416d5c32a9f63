/*
 * Serializer that writes an Iterator as a JSON array. serialize opens the array, hands the
 * iterator to serializeContents and then closes the array. The contextual and withResolved
 * factories copy this serializer with a new property, type serializer, element serializer or
 * unwrap setting. Writing consumes the iterator, so the same value cannot be written twice.
 */
package unnamed;

import java.util.Iterator;

@RuntimeTypeAnnotation
public final class IteratorSerializer extends SequenceSerializerBase {
   public IteratorSerializer(Class elementClass, ResolvedClassType elementType, boolean staticTyping, ElementTypeSerializer typeSerializer, ValueSerializer serializer) {
      super(elementClass, elementType, staticTyping, typeSerializer, serializer);
   }

   public IteratorSerializer(SequenceSerializerBase source, SerializedProperty property, TypeSerializerBase typeSerializer, ValueSerializer serializer, Boolean unwrapSingle) {
      super(source, property, typeSerializer, serializer, unwrapSingle);
   }

   @Override
   public final boolean isEmpty(SerializerProvider provider, Object value) {
      // Emptiness is judged by hasNext alone, which consumes nothing; an iterator already advanced
      // to its end counts as empty.
      return !((Iterator)value).hasNext();
   }

   @Override
   public final void serialize(Object value, JsonGenerator generator, SerializerProvider provider) {
      Iterator iterator = (Iterator)value;
      // The iterator itself is passed as the array's current value.
      generator.writeStartArray(iterator);
      this.serializeContents(iterator, generator, provider);
      generator.writeEndArray();
   }

   @Override
   public final ElementContainerSerializer<?> createContextual(TypeSerializerBase typeSerializer) {
      ValueSerializer<Object> serializer = this.elementSerializer;
      Boolean unwrapSingle = this.unwrapSingle;
      // Keeps the current element serializer and unwrap setting and replaces only the type
      // serializer.
      return new IteratorSerializer(this, this.property, typeSerializer, serializer, unwrapSingle);
   }

   @Override
   public final void serializeContents(Object value, JsonGenerator generator, SerializerProvider provider) {
      // Bridges the untyped override to the Iterator overload below.
      this.serializeContents((Iterator<?>)value, generator, provider);
   }

   @Override
   public final SequenceSerializerBase withResolved(SerializedProperty property, TypeSerializerBase typeSerializer, ValueSerializer serializer, Boolean unwrapSingle) {
      return new IteratorSerializer(this, property, typeSerializer, serializer, unwrapSingle);
   }

   public final void serializeContents(Iterator<?> iterator, JsonGenerator generator, SerializerProvider provider) {
      // An empty iterator writes no elements, so serialize produces just the brackets, [].
      if (iterator.hasNext()) {
         TypeSerializerBase typeSerializer = this.valueTypeSerializer;
         ValueSerializer<Object> serializer = this.elementSerializer;
         if (serializer == null) {
            // no fixed element serializer: look one up per runtime class and cache it
            SerializerFactory serializers = this.dynamicSerializers;

            do {
               Object element = iterator.next();
               // Null elements are written as JSON null through the provider and never reach the
               // per-class lookup.
               if (element == null) {
                  provider.serializeNull(generator);
               } else {
                  Class elementClass = element.getClass();
                  ValueSerializer<Object> found = serializers.findSerializer(elementClass);
                  if (found == null) {
                     ResolvedClassType elementType = this.elementType;
                     // A declared element type with generic parameters is specialized to the
                     // runtime class. For example, a declared List<String> element that is an
                     // ArrayList resolves as ArrayList<String>.
                     if (elementType.hasGenericTypes()) {
                        found = findAndAddSerializerForType(serializers, provider.constructSpecializedType(elementType, elementClass), provider);
                     } else {
                        found = findAndAddSerializerForClass(serializers, elementClass, provider);
                     }

                     // The map is re-read after adding, so the next element's lookup uses whatever
                     // dynamicSerializers holds now.
                     serializers = this.dynamicSerializers;
                  }

                  // With a type serializer, each element is written together with its type
                  // information; without one, it is written plainly.
                  if (typeSerializer == null) {
                     found.serialize(element, generator, provider);
                  } else {
                     found.serializeWithType(element, generator, provider, typeSerializer);
                  }
               }
            } while(iterator.hasNext());
         } else {
            // A fixed element serializer skips every per-class lookup, but nulls still go through
            // the provider.
            do {
               Object element = iterator.next();
               if (element == null) {
                  provider.serializeNull(generator);
               } else if (typeSerializer == null) {
                  serializer.serialize(element, generator, provider);
               } else {
                  serializer.serializeWithType(element, generator, provider, typeSerializer);
               }
            } while(iterator.hasNext());
         }
      }

   }
}
