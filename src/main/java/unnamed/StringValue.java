/*
 * Wraps one String as a JSON string node. of() maps null to null, an empty string to the shared
 * EMPTY_INSTANCE and anything else to a new wrapper. serialize writes the text, or JSON null when
 * the text is null, and equality and hashing follow the wrapped text.
 */
package unnamed;

/**
 * Container for JSON String values.
 */
public final class StringValue extends EmbeddedObjectSerializer
{
    /**
     * Let's actually use constant for empty String, just to avoid
     * constructing extra instances; can be used for comparison.
     */
    static final StringValue EMPTY_INSTANCE = new StringValue("");

    /**
     * Actual value to return.
     */
    protected final String value;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    public StringValue(String v) { value = v; }

    /*
    /**********************************************************************
    /* Actual methods
    /**********************************************************************
     */

    public static StringValue of(String v) {
      // A null input yields no node at all, not a node holding null.
      if (v == null) {
        return null;
      }
      if (v.isEmpty()) {
        return EMPTY_INSTANCE;
      }
      return new StringValue(v);
    }

    @Override
    public final void serialize(JsonGenerator gen, SerializerProvider provider) {
      String text = value;
      // The public constructor accepts null, so serialize writes JSON null in that case.
      if (text == null) {
        gen.writeNull();
      } else {
        gen.writeString(text);
      }
    }

    /*
    /**********************************************************************
    /* Comparisons
    /**********************************************************************
     */

    @Override
    public final boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (o instanceof StringValue) {
            // Compares by content, so of("a") equals new StringValue("a") even though they are
            // different objects.
            return ((StringValue)o).value.equals(value);
        }
        return false;
    }

    @Override
    public final int hashCode() { return value.hashCode(); }

    @Override
    public final JsonValueType getValueType() { return JsonValueType.STRING; }

    @Override
    public final JsonToken getJsonToken() { return JsonToken.VALUE_STRING; }
}
