/*
 * Builds the shared adapters map once, at class initialization, from class keys to serializer
 * singletons for strings, primitives and their arrays, Unit, Void and several packed numeric
 * types. The core entries are added unconditionally, each after touching its type's companion so
 * that type loads first. The trailing entries for durations, time stamps, tagged values and packed
 * arrays sit in separate try blocks, so a class missing at runtime drops only its own entry.
 * Callers see only the finished map through the adapters field.
 */
package unnamed;

import kotlin.reflect.KClass;

import kotlin.Unit;

public abstract class TypeAdapterRegistry {
   /**
    * Assigned once, after every entry has been put, and is the only value this class exposes.
    */
   public static final SerializerMap adapters;

   static {
      SerializerMap builder = new SerializerMap();
      // One factory turns each Java class, including primitive and array classes, into the KClass
      // key used for lookup.
      ClassKeyFactory factory = ClassKeys.factory;
      KClass stringKey = factory.classKeyOf(String.class);
      // Touching each companion before its put loads that type first; a null companion fails the
      // whole initialization instead of leaving a partial map.
      Preconditions.checkNotNull(StringCompanion.INSTANCE);
      builder.put(stringKey, StringSerializer.INSTANCE);
      KClass charKey = factory.classKeyOf(char.class);
      CharCompanion.INSTANCE.getClass();
      builder.put(charKey, CharSerializer.INSTANCE);
      builder.put(factory.classKeyOf(char[].class), CharArraySerializer.INSTANCE);
      KClass doubleKey = factory.classKeyOf(double.class);
      DoubleCompanion.INSTANCE.getClass();
      builder.put(doubleKey, PrimitiveTypes.INSTANCE);
      builder.put(factory.classKeyOf(double[].class), DoubleArrayAdapter.INSTANCE);
      KClass floatKey = factory.classKeyOf(float.class);
      FloatCompanion.INSTANCE.getClass();
      builder.put(floatKey, FloatSerializer.INSTANCE);
      builder.put(factory.classKeyOf(float[].class), FloatArraySerializer.INSTANCE);
      KClass longKey = factory.classKeyOf(long.class);
      LongCompanion.INSTANCE.getClass();
      builder.put(longKey, LongSerializer.INSTANCE);
      builder.put(factory.classKeyOf(long[].class), LongArraySerializer.INSTANCE);
      // ColorUtils is keyed by its own class, after its companion has been loaded.
      KClass colorKey = factory.classKeyOf(ColorUtils.class);
      ColorUtils.COMPANION.getClass();
      builder.put(colorKey, ColorUtilsSerializer.INSTANCE);
      KClass intKey = factory.classKeyOf(int.class);
      IntCompanion.INSTANCE.getClass();
      builder.put(intKey, IntSerializer.INSTANCE);
      builder.put(factory.classKeyOf(int[].class), IntArraySerializer.INSTANCE);
      KClass packedIntKey = factory.classKeyOf(PackedInt.class);
      PackedInt.COMPANION.getClass();
      builder.put(packedIntKey, PackedIntSerializer.INSTANCE);
      KClass shortKey = factory.classKeyOf(short.class);
      ShortCompanion.INSTANCE.getClass();
      builder.put(shortKey, ShortSerializer.INSTANCE);
      builder.put(factory.classKeyOf(short[].class), ShortArraySerializer.INSTANCE);
      KClass packedShortKey = factory.classKeyOf(PackedShort.class);
      PackedShort.COMPANION.getClass();
      builder.put(packedShortKey, PackedShortSerializer.INSTANCE);
      KClass byteKey = factory.classKeyOf(byte.class);
      ByteCompanion.INSTANCE.getClass();
      builder.put(byteKey, ByteSerializer.INSTANCE);
      builder.put(factory.classKeyOf(byte[].class), ByteArraySerializer.INSTANCE);
      KClass packedByteKey = factory.classKeyOf(PackedByte.class);
      PackedByte.COMPANION.getClass();
      builder.put(packedByteKey, PackedByteSerializer.INSTANCE);
      KClass booleanKey = factory.classKeyOf(boolean.class);
      BooleanCompanion.INSTANCE.getClass();
      builder.put(booleanKey, BooleanSerializer.INSTANCE);
      builder.put(factory.classKeyOf(boolean[].class), BooleanArraySerializer.INSTANCE);
      KClass unitKey = factory.classKeyOf(Unit.class);
      Unit.INSTANCE.getClass();
      // Unit maps to UnitEmitter, and Void is added with no companion to touch.
      builder.put(unitKey, UnitEmitter.INSTANCE);
      builder.put(factory.classKeyOf(Void.class), VoidSerializer.INSTANCE);

      // Optional entries: classes missing at runtime are skipped.
      try {
         // Java rejects a catch for a checked exception the try cannot throw, so this never-taken
         // throw makes the ClassNotFoundException clause legal; a missing class actually arrives
         // as NoClassDefFoundError.
         if (false) {
            throw (ClassNotFoundException) null;
         }
         KClass durationKey = factory.classKeyOf(DurationFactory.class);
         DurationFactory.COMPANION.getClass();
         builder.put(durationKey, DurationSerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException e) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         KClass timeStampKey = ClassKeys.factory.classKeyOf(TimeStamp.class);
         // Reading TimeStamp.DEFAULT loads TimeStamp inside the try, so if it is absent the error
         // is caught here and only this entry is skipped.
         TimeStamp instance = TimeStamp.DEFAULT;
         builder.put(timeStampKey, TimeStampSerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException e) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         KClass taggedKey = ClassKeys.factory.classKeyOf(TaggedValue.class);
         TaggedValue.COMPANION.getClass();
         builder.put(taggedKey, TaggedValueSerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException e) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         // No companion is touched for the packed arrays, so only key creation or the serializer
         // lookup can fail here.
         builder.put(ClassKeys.factory.classKeyOf(PackedLongArray.class), PackedLongArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException e) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         builder.put(ClassKeys.factory.classKeyOf(PackedIntArray.class), PackedIntArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException e) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         builder.put(ClassKeys.factory.classKeyOf(PackedShortArray.class), PackedShortArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException e) {
      }

      try {
         if (false) {
            throw (ClassNotFoundException) null;
         }
         builder.put(ClassKeys.factory.classKeyOf(PackedByteArray.class), PackedByteArraySerializer.INSTANCE);
      } catch (NoClassDefFoundError | ClassNotFoundException e) {
      }

      // Runs after all optional puts, so any entry skipped above is simply absent from the map.
      adapters = builder.build();
   }
}
