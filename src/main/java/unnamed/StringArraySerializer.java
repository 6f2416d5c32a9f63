/*
 * Writes String arrays as JSON arrays of strings. createContextual settles the element serializer
 * and the unwrapSingle setting for a property, and returns this instance when neither changes.
 * serialize decides whether a one-element array is written bare, then serializeContents writes
 * each element, through the custom element serializer if one was chosen and with direct string
 * writes otherwise. Nulls inside the array are written as JSON null.
 */
package unnamed;

import java.util.Objects;

/**
 * Value serializer for String arrays.
 */
@RuntimeTypeAnnotation
public final class StringArraySerializer
    extends ContainerSerializerBase<String[]>
{
    public final static StringArraySerializer INSTANCE;
    static{
        // The type factory is set up and String registered before the shared instance is built.
        TypeFactoryHolder.typeFactory();
        TypeFactoryHolder.registerType(java.lang.String.class);
        INSTANCE = new StringArraySerializer();
    }

    /**
     * Null means elements are written straight to the generator with writeString.
     */
    protected final ValueSerializer<Object> elementSerializer;

    /**
     * Creates a serializer without a custom element serializer.
     */
    public StringArraySerializer() {
        super(String[].class);
        elementSerializer = null;
    }

    /**
     * Copy-constructor with a new property, element serializer and unwrapping setting.
     */
    public StringArraySerializer(StringArraySerializer src, BeanProperty property,
                                ValueSerializer<?> elementSerializer, Boolean unwrapSingle)
    {
        super(src, property, unwrapSingle);
        this.elementSerializer = (ValueSerializer<Object>) elementSerializer;
    }

    @Override
    public final ValueSerializer<?> createContextual(SerializerProvider prov,
            BeanProperty property)
    {
        ValueSerializer<?> ser = null;
        Boolean unwrapSingle = null;

        // First: may have an override for the element serializer
        if (property != null) {
            final AnnotationIntrospector intr = prov.getAnnotationIntrospector();
            BaseType type = property.getType();
            if (type != null) {
                Object serDef = intr.findSerializer(type);
                if (serDef != null) {
                    // A serializer named by annotation for the property type takes precedence over
                    // the one this instance already holds.
                    ser = prov.serializerInstance(type, serDef);
                }
            }
        }

        FormatValue format = SerializerSupport.findFormatOverrides(prov,
                property, String[].class);
        if (format != null) {
            unwrapSingle = format.getFeature(
                    JsonFormatFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
        }

        if (ser == null) {
            ser = this.elementSerializer;
        }
        // The chosen serializer may be wrapped as a converting serializer. When none results, the
        // provider's String serializer is looked up.
        ser = SerializerSupport.findConvertingSerializer(prov, property, ser);
        if (ser == null) {
            ser = prov.findValueSerializer(java.lang.String.class, property);
        }
        if (SerializerChecks.isDefaultSerializer(ser)) {
            // The default String serializer is dropped to null, so the faster direct-write path is
            // used instead.
            ser = null;
        }
        if ((ser == this.elementSerializer)
                && Objects.equals(unwrapSingle, this._unwrapSingle)) {
            return this;
        }
        return new StringArraySerializer(this,
                property, ser, unwrapSingle);
    }

    @Override
    public final boolean isEmpty(SerializerProvider prov, Object value) {
        // Only a zero-length array counts as empty. An array holding only nulls does not.
        return ((String[]) value).length == 0;
    }

    @Override
    public final void serialize(Object value, JsonGenerator gen, SerializerProvider provider)
    {
        String[] strings = (String[]) value;
        final int len = strings.length;
        if (len == 1) {
            // A null _unwrapSingle defers to the provider's WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED
            // feature. TRUE forces unwrapping and FALSE prevents it. With TRUE, ["a"] is written
            // as "a".
            if (((this._unwrapSingle == null)
                            && provider.isEnabled(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED))
                            || (this._unwrapSingle == Boolean.TRUE)) {
                serializeContents(strings, gen, provider);
                return;
            }
        }
        // All other lengths are written inside array markers. Zero elements gives [], because
        // serializeContents returns at once.
        gen.writeStartArray(strings);
        serializeContents(strings, gen, provider);
        gen.writeEndArray();
    }

    @Override
    public final void serializeContents(String[] value, JsonGenerator gen, SerializerProvider provider)
    {
        final int len = value.length;
        if (len == 0) {
            return;
        }
        ValueSerializer<Object> ser = this.elementSerializer;
        if (ser != null) {
            for (int i = 0; i < len; ++i) {
                if (value[i] == null) {
                    // With a custom element serializer, null elements are handed to the provider's
                    // null handling rather than to that serializer.
                    provider.defaultSerializeNull(gen);
                } else {
                    ser.serialize(value[i], gen, provider);
                }
            }
            return;
        }

        for (int i = 0; i < len; ++i) {
            if (value[i] == null) {
                gen.writeNull();
            } else {
                gen.writeString(value[i]);
            }
        }
    }

    @Override
    public final UnwrappingSerializer<?> unwrappingSerializer(TypeSerializerBase typeSer) {
        // Returns this same instance without using the type serializer.
        return this;
    }

    @Override
    public final ValueSerializer<?> withFeatureFlags(BeanProperty property, Boolean unwrapSingle) {
        // Keeps the current element serializer and replaces only the property and the unwrap
        // setting.
        return new StringArraySerializer(this, property,
                elementSerializer, unwrapSingle);
    }
}
