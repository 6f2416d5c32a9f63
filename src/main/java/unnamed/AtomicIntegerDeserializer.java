package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerDeserializer
extends ConstantScalarSerializer<AtomicInteger> {
    public AtomicIntegerDeserializer(Class clazz) {
        super(clazz);
    }

    @Override
    public final Object deserialize(StreamParser streamParser, DecodingContext context) {
        boolean bl = streamParser.hasIntToken();
        if (bl) {
            return new AtomicInteger(streamParser.getIntValue());
        }
        Integer value = this.parseInteger(streamParser, context, AtomicInteger.class);
        if (value == null) {
            return null;
        }
        return new AtomicInteger(value.intValue());
    }

    @Override
    public final Object getEmptyValue(DecodingContext context) {
        AtomicInteger atomicInteger = new AtomicInteger();
        return atomicInteger;
    }

    @Override
    public final ValueKind getScalarType() {
        return ValueKind.Integer;
    }
}
