/*
 * Keeps two maps keyed by class. Registering a class in one map removes it from the other, so each
 * class sits in at most one of them. The constructor puts built-in entries for String, Boolean and
 * Date; registerSerializer adds custom ones.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class ConverterRegistry implements EncoderConfig {

	public static final FallbackEncoder defaultDeserializer = new FallbackEncoder((byte) 0);

	public static final ValueEncoder stringSerializer = new ValueEncoder((byte) 0);

	public static final ValueEncoder booleanSerializer = new ValueEncoder((byte) 1);
	public static final DateEncoder dateSerializer = new DateEncoder();

	public final HashMap serializers = new HashMap<>();
	public final HashMap deserializers = new HashMap<>();
	public final FallbackEncoder fallbackSerializer = ConverterRegistry.defaultDeserializer;
	public boolean frozen = false;

	/**
	 * The built-ins go into deserializers, and each matching serializers entry is removed to keep
	 * the maps apart.
	 */
	public ConverterRegistry() {
		deserializers.put(String.class, stringSerializer);
		serializers.remove(String.class);
		deserializers.put(Boolean.class, booleanSerializer);
		serializers.remove(Boolean.class);
		deserializers.put(Date.class, dateSerializer);
		serializers.remove(Date.class);
	}

	/**
	 * Returns this so calls can be chained; a later call for the same class replaces the earlier
	 * one.
	 */
	@Override
	public final EncoderConfig registerSerializer(Class clazz, Encoder2 serializer) {
		serializers.put(clazz, serializer);
		deserializers.remove(clazz);
		return this;
	}
}
