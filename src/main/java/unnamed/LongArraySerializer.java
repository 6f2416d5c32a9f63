/*
 * Serializes long arrays as JSON numbers. They go inside array markers, or as a bare number for a
 * one-element array when unwrapping applies.
 */
package unnamed;

@StandardSerializer
public final class LongArraySerializer extends TypedArraySerializer<long[]> {
	static {
		TypeFactory.defaultInstance().getClass();
		TypeFactory.simpleType(long.class);
	}

	public LongArraySerializer(Class<?> type) {
		super(type);
	}

	public LongArraySerializer(ContainerSerializerBase source, PropertyRef property, Boolean unwrapSingle) {
		super(source, property, unwrapSingle);
	}

	@Override
	public final boolean isEmpty(SerializerContext context, Object value) {
		boolean empty;
		// Only a zero-length array counts as empty.
		if (((long[]) value).length == 0) {
			empty = true;
		} else {
			empty = false;
		}

		return empty;
	}

	@Override
	public final void writeBytes(Object value, JsonWriter generator, SerializerContext context) {
		long[] values = (long[]) value;
		int length = values.length;
		int index = 0;
		int count;
		// With a single element and unwrapping enabled, [7] is written as just 7; every other case
		// writes an array.
		if (length == 1 && this.unwrapsSingle(context)) {
			for (count = values.length; index < count; ++index) {
				generator.writeNumber(values[index]);
			}
		} else {
			count = values.length;
			int arrayLength = values.length;
			JsonWriter.verifyLength(arrayLength, count);
			generator.writeStartArray(values);

			for (index = 0; index < count; ++index) {
				generator.writeNumber(values[index]);
			}

			generator.writeEndArray();
		}

	}

	@Override
	public final ValueSerializer<?> contextualize(PropertyRef property, Boolean unwrapSingle) {
		return new LongArraySerializer(this, property, unwrapSingle);
	}

	@Override
	public final void writeContents(Object value, JsonWriter generator, SerializerContext context) {
		long[] values = (long[]) value;
		int length = values.length;

		for (int index = 0; index < length; ++index) {
			generator.writeNumber(values[index]);
		}

	}
}
