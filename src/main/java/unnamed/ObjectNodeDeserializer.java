/*
 * Reads the parser's current object content into a JsonObjectNode, either as a new tree or merged
 * into an existing node. Each call builds its own ContainerStack, so no parse state lives in the
 * deserializer. withFlags returns a new instance rather than changing this one.
 */
package unnamed;

// Dedicated deserializer for {@code JsonObjectNode} values.

@SuppressWarnings("serial")
final class ObjectNodeDeserializer extends ObjectDeserializerBase
{
    /**
     * Shared instance for JsonObjectNode, with unwrapSingle set to TRUE.
     */
    protected final static ObjectNodeDeserializer INSTANCE = new ObjectNodeDeserializer(JsonObjectNode.class,
            Boolean.TRUE);

    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    public ObjectNodeDeserializer(Class<?> src, Boolean unwrapSingle) {
        super(src, unwrapSingle);
    }

    public ObjectNodeDeserializer(ObjectDeserializerBase src,
                                     boolean forceMapMerging, boolean forceIgnorable)
    {
        super(src, forceMapMerging, forceIgnorable);
    }

    @Override
    public final ValueDeserializer<?> withFlags(boolean forceMapMerging, boolean forceIgnorable) {
        // A flag change produces a copy of this deserializer, so the shared INSTANCE keeps its
        // original flags.
        return new ObjectNodeDeserializer(this, forceMapMerging, forceIgnorable);
    }

    /*
    /**********************************************************
    /* JsonDeserializer
    /**********************************************************
     */

    @Override
    public final Object deserialize(StreamParser p, JsonParser ctxt) {
        ctxt.getNodeFactory();
        // Every node in the result is built with DecimalValueFactory.DEFAULT.
        DecimalValueFactory nodeFac = DecimalValueFactory.DEFAULT;
        // Three positions are accepted. START_OBJECT fills a new root through
        // deserializeContainer. FIELD_NAME means the object was already entered, so parsing
        // resumes at that name. END_OBJECT means an empty object such as {} whose start token was
        // already consumed.
        if (p.isExpectedStartObjectToken()) {
            JsonObjectNode root = new JsonObjectNode(nodeFac);
            final ContainerStack take = new ContainerStack();
            deserializeContainer(p, ctxt, nodeFac, take, root);
            return root;
        }
        if (p.hasToken(JsonToken.FIELD_NAME)) {
            return deserializeObjectAtName(p, ctxt, nodeFac, new ContainerStack());
        }
        if (p.hasToken(JsonToken.END_OBJECT)) {
            return new JsonObjectNode(nodeFac);
        }
        ctxt.reportUnexpectedToken(p, JsonObjectNode.class);
        // This throw is reached only if reportUnexpectedToken returns, and it keeps the method
        // from ending without a value.
        throw null;
    }

    @Override
    public final Object deserialize(StreamParser p, JsonParser ctxt, Object intoValue) {
        // intoValue must be a JsonObjectNode or the cast throws ClassCastException; updateObject
        // merges the parsed content into it.
        JsonObjectNode node = (JsonObjectNode) intoValue;

        // Unlike the other overload, this one reports a bare END_OBJECT as unexpected.
        if (p.isExpectedStartObjectToken() || p.hasToken(JsonToken.FIELD_NAME)) {
            ContainerStack take = new ContainerStack();
            return (JsonObjectNode) updateObject(p, ctxt, node, take);
        }
        ctxt.reportUnexpectedToken(p, JsonObjectNode.class);
        throw null;
    }
}
