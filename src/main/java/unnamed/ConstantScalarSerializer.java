/*
 * Base for Jackson deserializers of scalar values. It reports a constant empty value and the
 * OtherScalar logical type, and it refuses to merge into an existing object. Typed input is routed
 * through the scalar path of the type deserializer.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.type.LogicalType;
import com.fasterxml.jackson.databind.util.AccessPattern;
import java.io.IOException;

public abstract class ConstantScalarSerializer<T> extends StdDeserializer<T>
{
    public ConstantScalarSerializer(Class t) {
        super(t);
    }

    public ConstantScalarSerializer(StdDeserializer base) {
        super(base);
    }
    
    @Override
    public final AccessPattern getEmptyAccessPattern() {
        return AccessPattern.CONSTANT;
    }

    @Override
    public LogicalType logicalType() {
        return LogicalType.OtherScalar;
    }

    @Override
    public T deserialize(JsonParser streamParser, DeserializationContext context, T emptyValue) throws IOException {
        // Merging is not supported here, so the context is told about the bad merge first; if that
        // call returns, the value is read fresh and the passed-in instance is ignored.
        context.handleBadMerge(this);
        return (T) deserialize(streamParser, context);
    }

    @Override
    public Object deserializeWithType(JsonParser parser, DeserializationContext context, TypeDeserializer typeInfo) throws IOException {
        // Type information for these values is expected alongside a scalar token rather than
        // inside an object or array.
        return typeInfo.deserializeTypedFromScalar(parser, context);
    }

    @Override
    public final Boolean supportsUpdate(DeserializationConfig serializationContext) {
        return Boolean.FALSE;
    }
}
