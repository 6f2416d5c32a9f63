/*
 * Jackson scalar deserializer that turns JSON integers, or any value that Jackson's integer
 * coercion accepts, into AtomicInteger objects.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerDeserializer
extends com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer {
    public AtomicIntegerDeserializer(Class clazz) {
        super(clazz);
    }

    @Override
    public final Object deserialize(com.fasterxml.jackson.core.JsonParser streamParser, com.fasterxml.jackson.databind.DeserializationContext context) throws java.io.IOException {
        // A plain integer token is read directly; anything else, such as a string or a float, goes
        // through _parseInteger, which applies the context's coercion rules and may return null.
        boolean bl = streamParser.isExpectedNumberIntToken();
        if (bl) {
            return new AtomicInteger(streamParser.getIntValue());
        }
        Integer value = this._parseInteger(streamParser, context, AtomicInteger.class);
        // A null from coercion, for example a JSON null, comes back as null and is not wrapped.
        if (value == null) {
            return null;
        }
        return new AtomicInteger(value.intValue());
    }

    @Override
    public final Object getEmptyValue(com.fasterxml.jackson.databind.DeserializationContext context) {
        // The empty value is a new AtomicInteger holding 0 on each call, so callers never share
        // one mutable counter.
        AtomicInteger atomicInteger = new AtomicInteger();
        return atomicInteger;
    }

    @Override
    public final com.fasterxml.jackson.databind.type.LogicalType logicalType() {
        return com.fasterxml.jackson.databind.type.LogicalType.Integer;
    }
}
