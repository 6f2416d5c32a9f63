/*
 * Writes Object arrays element by element, either with one fixed element serializer or by looking
 * up a serializer for each element's runtime class. createContextual and withResolved derive
 * configured copies from a property and format settings, and serialize decides whether a
 * one-element array drops its array markers before serializeContents writes the elements.
 * Serializers found at run time are kept in dynamicSerializers, which is reassigned whenever a
 * cache update returns a different map.
 */
package unnamed;

import java.util.Objects;

@RuntimeTypeAnnotation
public final class ObjectArraySerializer extends BaseArraySerializer<Object []> {

	protected final ResolvedClassType elementType;
	protected final boolean unwrapSingleElement;
	protected final TypeSerializerBase valueTypeDeserializer;
	/**
	 * Not final because serializeContents assigns the map returned by each cache update.
	 */
	protected DynamicSerializerMap dynamicSerializers;
	protected final ValueWriter<Object> elementSerializer;

	/**
	 * Copy constructor for contextual variants: element type and unwrapSingleElement come from the
	 * source, while the type serializer, element serializer and unwrap setting come from the
	 * arguments; the runtime cache restarts from the default map.
	 */
	public ObjectArraySerializer(ObjectArraySerializer src, SerializedProperty property, TypeSerializerBase vts, ValueWriter<?> elementSerializer, Boolean unwrapSingle) {
		super(src, property, unwrapSingle);
		elementType = src.elementType;
		valueTypeDeserializer = vts;
		unwrapSingleElement = src.unwrapSingleElement;
		dynamicSerializers = DynamicSerializerMap.getDefault();
		this.elementSerializer = (ValueWriter<Object>) elementSerializer;
	}

	@Override
	public final ValueWriter<?> createContextual(SerializationSession prov, SerializedProperty property) {
		// The type serializer is narrowed to the property when there is one.
		TypeSerializerBase vts = valueTypeDeserializer;
		if (vts != null) {
			vts = vts.forProperty(property);
		}
		ValueWriter<?> ser = null;
		if (property != null) {
			BaseType type = property.getMember();
			AnnotationInspector intr = prov.getAnnotationInspector();
			if (type != null) {
				// An annotation on the property's member can name a content serializer, which is
				// used instead of the stored element serializer as input to the converting lookup
				// below.
				Object serDef = intr.findContentSerializer(type);
				if (serDef != null) {
					ser = prov.serializerInstance(type, serDef);
				}
			}
		}
		FormatSettings format = SerializerHelpers.findFormatOverrides(prov, property, handledType);
		// Null means the format says nothing, leaving the choice to the session option at write
		// time.
		Boolean unwrapSingle = format == null ? null : format.getFeature(FormatOption.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
		ValueWriter elem = this.elementSerializer;

		elem = SerializerHelpers.findConvertingContentSerializer(prov, property, ser == null ? elem : ser);
		// With no serializer yet, one is resolved ahead of time only when unwrapSingleElement is
		// set and the element type is not the plain object type; otherwise elem stays null and
		// each element is looked up by its runtime class.
		if (elem == null) {
			if (elementType != null) {
				if (unwrapSingleElement && !elementType.isObjectType()) {
					elem = prov.findSerializerForType(elementType, property);
				}
			}
		}

		// When nothing differs from this instance it is returned as is instead of building an
		// equal copy.
		if ((this.property == property) && (elem == elementSerializer) && (vts == valueTypeDeserializer) && Objects.equals(this.unwrapSingle, unwrapSingle)) {
			return this;
		}
		return new ObjectArraySerializer(this, property, vts,
				elem, unwrapSingle);
	}

	@Override
	public final boolean isEmpty(SerializationSession prov, Object value) {
		return ((Object[]) value).length == 0;
	}

	@Override
	public final void serialize(Object value, OutputGenerator g, SerializationSession provider) {
		final Object[] array = (Object[]) value;
		final int len = array.length;
		// For example, with one element and unwrapSingle null, the element is written without
		// array markers only if the session enables WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED; TRUE
		// always unwraps and FALSE never does. Arrays of any other length are always wrapped.
		if ((len == 1)) {
			Boolean format = this.unwrapSingle;
			if ((format == null && provider.isEnabled(SerializationOption.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED))
					|| format == Boolean.TRUE) {
				serializeContents(array, g, provider);
				return;
			}
		}
		g.writeStartArray(array);
		serializeContents(array, g, provider);
		g.writeEndArray();
	}

	public ObjectArraySerializer(ResolvedClassType elemType, boolean staticTyping,
			TypeSerializerBase vts, ValueWriter<Object> elementSerializer) {
		super(Object[].class);
		elementType = elemType;
		unwrapSingleElement = staticTyping;
		valueTypeDeserializer = vts;
		dynamicSerializers = DynamicSerializerMap.getDefault();
		this.elementSerializer = elementSerializer;
	}

	@Override
	public final ContainerWriter<?> withValueTypeSerializer(TypeSerializerBase vts) {
		return new ObjectArraySerializer(elementType, unwrapSingleElement, vts, elementSerializer);
	}

	@Override
	public final ValueWriter<?> withResolved(SerializedProperty property, Boolean unwrapSingle) {
		return new ObjectArraySerializer(this, property, valueTypeDeserializer, elementSerializer, unwrapSingle);
	}

	@Override
	public final void serializeContents(Object[] value, OutputGenerator g, SerializationSession provider) {
		final ResolvedClassType eleType = elementType;
		final int len = value.length;
		if (len == 0) {
			return;
		}
		final TypeSerializerBase typeSer = valueTypeDeserializer;

		Object elemValue = null;
		int i = 0;
		// elemValue and i live outside the loops so a failure is reported with the element and
		// index being written.
		try {
			final ValueWriter<Object> serializer = elementSerializer;
			if (serializer != null) {
				for (final int cnt = value.length; i < cnt; ++i) {
					// Null elements go through the session's null writing and never reach an
					// element serializer.
					if ((elemValue = value[i]) == null) {
						provider.writeNull(g);
					} else {
						if (typeSer == null) {
							serializer.serialize(elemValue, g, provider);
						} else {
							serializer.serializeWithType(elemValue, g, provider, typeSer);
						}
					}
				}
			} else {
				final SerializedProperty property = this.property;
				if (typeSer == null) {
					DynamicSerializerMap serializers = dynamicSerializers;
					for (; i < len; ++i) {
						if ((elemValue = value[i]) == null) {
							provider.writeNull(g);
						} else {
							Class<?> cc = elemValue.getClass();
							ValueWriter<Object> currSerializer = serializers.serializerFor(cc);
							// On a cache miss the serializer found is added through newWith, and
							// the field is reassigned only when a different map comes back.
							if (currSerializer == null) {
								// Generic element types need the runtime class specialised before lookup
								if (eleType.hasGenericTypes()) {
									// A generic element type is first specialised to the element's
									// runtime class, and the map returned with the lookup result
									// replaces the cache if it differs.
									SerializerLookupResult result = serializers.findAndAddSerializer(provider.constructSpecializedType(eleType, cc), provider, property);
									if (serializers != result.map) {
										dynamicSerializers = result.map;
									}
									currSerializer = result.serializer;
								} else {
									currSerializer = provider.findSerializerForClass(cc, property);
									DynamicSerializerMap updated = serializers.newWith(cc, currSerializer);
									if (serializers != updated) {
										dynamicSerializers = updated;
									}
								}
							}

							currSerializer.serialize(elemValue, g, provider);
						}
					}
				} else {
					DynamicSerializerMap serializers = dynamicSerializers;
					for (; i < len; ++i) {
						if ((elemValue = value[i]) == null) {
							provider.writeNull(g);
						} else {
							Class<?> cc = elemValue.getClass();
							ValueWriter<Object> currSerializer = serializers.serializerFor(cc);
							if (currSerializer == null) {
								currSerializer = provider.findSerializerForClass(cc, property);
								DynamicSerializerMap updated = serializers.newWith(cc, currSerializer);
								if (serializers != updated) {
									dynamicSerializers = updated;
								}
							}

							// With a type serializer every element is written with type
							// information through serializeWithType, using the same per-class
							// cache.
							currSerializer.serializeWithType(elemValue, g, provider, typeSer);
						}
					}
				}
			}
		} catch (Exception e) {
			SerializerHelpers.wrapAndThrow(provider, e, elemValue, i);
			throw null;
		}
	}

}
