/*
 * Reads a Short from a token stream. Integer tokens are used directly, while string, float, null
 * and array tokens are coerced according to the context's rules. PRIMITIVE passes (short) 0 where
 * WRAPPER passes null. Invalid input is reported through the context's report methods.
 */
package unnamed;

@RuntimeTypeAnnotation
public final class ShortDeserializer extends ScalarDeserializer<Short> {
    static final ShortDeserializer PRIMITIVE = new ShortDeserializer((Class) Short.TYPE, (Short) (short) 0);
    static final ShortDeserializer WRAPPER = new ShortDeserializer(Short.class, null);

    public ShortDeserializer(Class<Short> cls, Short sh) {
        super(cls, ValueKind.Integer, sh, (short) 0);
    }

    @Override
    public final Object deserialize(StreamParser parser, DeserializationScope context) {
        Slot s;
        // Fast path: integer tokens are read straight from the parser.
        if (parser.isIntToken()) {
            return Short.valueOf(parser.getShortValue());
        }
        if (primitive) {
            return parsePrimitive(parser, context);
        }
        int token = parser.currentTokenId();
        Class<?> cls = this.valueClass;
        // Token 1 is rejected as an unexpected start, token 3 falls through to array handling at
        // the end, and token 11 yields the null value.
        if (token == 1) {
            context.reportUnexpectedStart(parser, cls);
            throw null;
        }
        if (token != 3) {
            if (token == 11) {
                return (Short) getNullValue(context);
            }
            Object obj = this.emptyValue;
            Slot slot = Slot.AsEmpty;
            if (token != 6) {
                if (token != 7) {
                    if (token != 8) {
                        context.reportUnexpectedToken(parser, getValueType(context));
                        throw null;
                    }
                    // Float tokens go through float coercion, which may give the null value, give
                    // the empty value, or allow the short to be read.
                    s = checkFloatCoercion(parser, context, cls);
                    if (s == Slot.AsNull) {
                        return (Short) getNullValue(context);
                    }
                    if (s == slot) {
                        return (Short) obj;
                    }
                    return Short.valueOf(parser.getShortValue());
                } else {
                    return Short.valueOf(parser.getShortValue());
                }
            } else {
                String text = parser.getText();
                // String coercion can likewise give the null value or the empty value before any
                // parsing happens.
                s = checkStringCoercion(context, text);
                if (s == Slot.AsNull) {
                    return (Short) getNullValue(context);
                }
                if (s == slot) {
                    return (Short) obj;
                }
                // Surrounding whitespace is ignored, so " 12 " parses as 12.
                String trimmed = text.trim();
                if (isTextualNull(context, trimmed)) {
                    return (Short) getNullValue(context);
                }
                int value;
                try {
                    value = NumberParsing.parseInt(trimmed);
                } catch (IllegalArgumentException e) {
                    context.reportInvalidValue(cls, trimmed, "not a valid Short value", new Object[0]);
                    throw null;
                }
                // Values outside the 16-bit range are rejected rather than wrapped: "40000" fails
                // here, while "-32768" returns -32768.
                if (value < -32768 || value > 32767) {
                    context.reportInvalidValue(cls, trimmed, "overflow, value cannot be represented as 16-bit value", new Object[0]);
                    throw null;
                }
                return Short.valueOf((short) value);
            }
        }
        return (Short) deserializeFromArray(parser, context);
    }
}
