/*
 * Turns the current JSON token into a BigInteger for Jackson. deserialize takes integer tokens
 * straight from the parser; otherwise it branches on the token id. Text goes through the context's
 * string-coercion check and is then parsed, floating-point numbers go through the float-to-int
 * coercion check and are truncated, arrays go to the base class's array handling, and other tokens
 * are reported to the context. One shared instance is bound to BigInteger.class, and getEmptyValue
 * and logicalType place this under Jackson's integer coercion rules with zero as the empty form.
 */
package unnamed;

import java.math.BigInteger;

@RuntimeTypeAnnotation
public final class BigIntegerDeserializer extends com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer
{
    public static final BigIntegerDeserializer instance;

    public BigIntegerDeserializer(final Class<?> clazz) {
        super(clazz);
    }

    @Override
    public final Object getEmptyValue(final com.fasterxml.jackson.databind.DeserializationContext context) {
        return BigInteger.ZERO;
    }

    static {
        instance = new BigIntegerDeserializer(BigInteger.class);
    }

    @Override
    public final Object deserialize(final com.fasterxml.jackson.core.JsonParser streamParser, final com.fasterxml.jackson.databind.DeserializationContext context) throws java.io.IOException {
        // Fast path before the switch: an integer token is returned as BigInteger without any
        // coercion check.
        if (streamParser.isExpectedNumberIntToken()) {
            return streamParser.getBigIntegerValue();
        }
        final int tokenId = streamParser.currentTokenId();
        final Class<?> valueClass = this._valueClass;
        switch (tokenId) {
            default: {
                context.handleUnexpectedToken(this.getValueType(context), streamParser);
                throw null;
            }
            // Id 1 is reported against the raw value class, while the default branch first
            // resolves the value type through getValueType.
            case 1: {
                context.handleUnexpectedToken(valueClass, streamParser);
                throw null;
            }
            case 3: {
                return (BigInteger) this._deserializeFromArray(streamParser, context);
            }
            case 6: {
                final String text = streamParser.getText();
                // The coercion decision is made on the untrimmed text, so a configured AsNull or
                // AsEmpty outcome applies before any parsing; AsEmpty yields zero, matching
                // getEmptyValue.
                final com.fasterxml.jackson.databind.cfg.CoercionAction action = this._checkFromStringCoercion(context, text);
                if (action == com.fasterxml.jackson.databind.cfg.CoercionAction.AsNull) {
                    return null;
                }
                if (action == com.fasterxml.jackson.databind.cfg.CoercionAction.AsEmpty) {
                    return BigInteger.ZERO;
                }
                // After trimming, " 42 " parses to 42 and " null " gives null; text that still
                // fails to parse goes to handleWeirdStringValue.
                final String trim = text.trim();
                if ("null".equals(trim)) {
                    return null;
                }
                try {
                    return com.fasterxml.jackson.core.io.NumberInput.parseBigInteger(trim);
                }
                catch (final IllegalArgumentException e) {
                    context.handleWeirdStringValue(valueClass, trim, "not a valid representation");
                    throw null;
                }
            }
            case 8: {
                final com.fasterxml.jackson.databind.cfg.CoercionAction action2 = this._checkFloatToIntCoercion(streamParser, context, valueClass);
                if (action2 == com.fasterxml.jackson.databind.cfg.CoercionAction.AsNull) {
                    return null;
                }
                if (action2 == com.fasterxml.jackson.databind.cfg.CoercionAction.AsEmpty) {
                    return BigInteger.ZERO;
                }
                // BigDecimal.toBigInteger drops the fraction toward zero, so 2.9 becomes 2 and
                // -2.9 becomes -2.
                return streamParser.getDecimalValue().toBigInteger();
            }
        }
    }

    @Override
    public final com.fasterxml.jackson.databind.type.LogicalType logicalType() {
        return com.fasterxml.jackson.databind.type.LogicalType.Integer;
    }
}
