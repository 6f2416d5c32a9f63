package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Node holding the fields of a JSON Object, kept in insertion order.
 */
public final class JsonObjectNode
    extends BaseBuilder<JsonObjectNode>
{
    /**
     * Fields of the object; {@code null} values are stored as
     * {@link NullNodeHolder#INSTANCE}.
     */
    protected final LinkedHashMap<String, JsonNodeValue> children = new LinkedHashMap<>();

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    public JsonObjectNode(DecimalValueFactory factory) {
        // Children start empty. Keys keep insertion order, which is also the order they are
        // written.
        super(factory);
    }

    /*
    /**********************************************************************
    /* Public API, implementation of JsonNodeValue
    /**********************************************************************
     */

    @Override
    public final void serialize(JsonGenerator g, SerializerProvider provider)
    {
        // A null provider turns off both filters. Otherwise empty values are skipped when
        // WRITE_EMPTY_JSON_ARRAYS is off, and null values are skipped when WRITE_NULL_PROPERTIES
        // inclusion is off.
        boolean skipEmpty = (provider != null)
            && !provider.isEnabled(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS);
        boolean skipNulls = (provider != null)
            && !provider.isInclusionEnabled(InclusionFeature.WRITE_NULL_PROPERTIES);
        // Filtering goes through serializeFields. With no filter active, every entry is written
        // directly.
        if (skipEmpty || skipNulls) {
            g.writeStartObject(this);
            this.serializeFields(g, provider, skipEmpty, skipNulls);
            g.writeEndObject();
        } else {   // minor optimization...
            g.writeStartObject(this);
            for (Map.Entry<String, JsonNodeValue> en : children.entrySet()) {
                JsonNodeValue value = en.getValue();
                g.writeFieldName(en.getKey());
                value.serialize(g, provider);
            }
            g.writeEndObject();
        }
    }

    @Override
    public final void serializeWithType(JsonGenerator g, SerializerProvider provider,
                                        TypeSerializerBase typeSer)
    {
        WritableTypeId typeIdDef;
        boolean skipEmpty;
        boolean skipNulls;

        if (provider != null) {
            skipEmpty = !provider.isEnabled(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS);
            skipNulls = !provider.isInclusionEnabled(InclusionFeature.WRITE_NULL_PROPERTIES);
        } else {
            skipEmpty = skipNulls = false;
        }
        // The type prefix opens the object and the suffix closes it, so the fields must go between
        // these two calls.
        typeIdDef = typeSer.writeTypePrefix(g, typeSer.typeId(JsonToken.START_OBJECT, this));

        if (skipEmpty || skipNulls) {
            serializeFields(g, provider, skipEmpty, skipNulls);
        } else {
            for (Map.Entry<String, JsonNodeValue> en : children.entrySet()) {
                JsonNodeValue value = en.getValue();
                g.writeFieldName(en.getKey());
                value.serialize(g, provider);
            }
        }
        typeSer.writeTypeSuffix(g, typeIdDef);
    }

    @Override
    public final JsonValueType getNodeType() {
        return JsonValueType.OBJECT;
    }

    @Override
    public final int size() {
        throw null;
    }

    @Override
    public final Iterator<JsonNodeValue> elements() {
        // Values come back in insertion order.
        return children.values().iterator();
    }

    @Override
    public final boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (o instanceof JsonObjectNode) {
            JsonObjectNode other = (JsonObjectNode) o;
            // Map equality ignores entry order, so two objects with the same fields in a different
            // order are equal.
            return children.equals(other.children);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same map that equals compares, so equal nodes hash equally.
        return children.hashCode();
    }

    /*
    /**********************************************************************
    /* API specific to JSON Objects; mutators
    /**********************************************************************
     */

    /**
     * Sets the field value under given key without returning the
     * previous value; {@code null} is stored as the null node.
     *
     * @param fieldName the name of the field
     * @param value the value of the field
     */
    public final void replace(String fieldName, JsonNodeValue value) {
        // A null value is stored as the null node, never as a Java null.
        if (value == null) {
            nodeFactory.getClass();
            value = NullNodeHolder.INSTANCE;
        }
        // Any previous value is discarded, unlike put.
        children.put(fieldName, value);
    }

    /**
     * Adds a field entry, returning the old field value
     * (if any, {@code null} if none).
     * NOTE: null values will be converted to the null node instance
     *
     * @param fieldName the name of the field
     * @param value the value of the field
     *
     * @return Returns the {@link JsonNodeValue} which was replaced or {@code null}
     */
    public final JsonNodeValue put(String fieldName, JsonNodeValue value)
    {
        if (value == null) {
            nodeFactory.getClass();
            value = NullNodeHolder.INSTANCE;
        }
        // Returns the replaced value, or null when the key was new. The null node counts as a
        // value.
        return children.put(fieldName, value);
    }

    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    public final void serializeFields(JsonGenerator g, SerializerProvider provider,
            boolean skipEmpty, boolean skipNulls) {
        for (Map.Entry<String, JsonNodeValue> en : children.entrySet()) {
            // Every value must be a BaseOptions, or this cast throws ClassCastException.
            BaseOptions value = (BaseOptions) en.getValue();
            if (skipEmpty) {
                value.getClass();
                // Only EmptyNode2 values that report empty are skipped. Other value types are
                // always written.
                if (value instanceof EmptyNode2 && value.isEmpty()) continue;
            }
            if (skipNulls && value.getNodeType() == JsonValueType.NULL) continue;
            // The field name is written only for entries that pass both filters.
            g.writeFieldName(en.getKey());
            value.serialize(g, provider);
        }
    }
}
