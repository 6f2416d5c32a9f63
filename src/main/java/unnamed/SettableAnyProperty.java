/*
 * Any-setter that collects unmapped name/value pairs into a Map field on the target object.
 * setAnyProperty reads that field through the setter member. If the field is null, it creates the
 * map through serializableType, and then it puts the pair. withValueDeserializer returns a copy
 * that differs only in its value deserializer.
 */
package unnamed;

import java.util.Map;

public final class SettableAnyProperty extends AnySetterProperty {
   protected final SerializableClassType serializableType;

   public SettableAnyProperty(PropertyAccessor property, BaseType setter, ResolvedClassType type, KeyReader keyDeserializer, ValueReader valueDeserializer, TypeInfo typeDeserializer, SerializableClassType serializableType) {
      super(property, setter, type, keyDeserializer, valueDeserializer, typeDeserializer);
      this.serializableType = serializableType;
   }

   @Override
   public final void setAnyProperty(Object instance, Object name, Object value) throws MappingException {
      FieldMember field = (FieldMember)this.setter;
      Map map = (Map)field.getValue(instance);
      // the map field is created on first use when it is still null
      if (map == null) {
         ValueCreator creator = this.serializableType;
         // Without a creator no map can be made, so mapping fails with a message naming the map
         // type and the property.
         if (creator == null) {
            throw MappingException.from(null, Strings.concat("Cannot create an instance of ", ClassNames.nameOf(this.type.getRawClass()), " for use as \"any-setter\" '", this.property.getName(), "'"));
         }

         map = (Map)creator.createDefault(null);
         // The new map is stored back on the instance so later calls reuse it instead of creating
         // another.
         field.setValue(instance, map);
      }

      // A repeated name replaces the earlier value, as Map.put does.
      map.put(name, value);
   }

   @Override
   public final AnySetterProperty withValueDeserializer(ValueReader<Object> valueDeserializer) {
      TypeInfo typeDeserializer = this.typeDeserializer;
      SerializableClassType serializableType = this.serializableType;
      return new SettableAnyProperty(this.property, this.setter, this.type, this.keyDeserializer, valueDeserializer, typeDeserializer, serializableType);
   }
}
