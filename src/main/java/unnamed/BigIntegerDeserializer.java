package unnamed;

import java.math.BigInteger;

@RuntimeTypeAnnotation
public final class BigIntegerDeserializer extends ConstantScalarSerializer<BigInteger>
{
    /**
     * Shared instance set in the static initializer.
     */
    public static final BigIntegerDeserializer instance;

    public BigIntegerDeserializer(final Class<?> clazz) {
        super(clazz);
    }

    @Override
    public final Object getEmptyValue(final DecodingContext context) {
        // An empty value becomes zero, not null.
        return BigInteger.ZERO;
    }

    static {
        instance = new BigIntegerDeserializer(BigInteger.class);
    }

    @Override
    public final Object deserialize(final StreamParser streamParser, final DecodingContext context) {
        // Integer tokens are read directly with no rounding.
        if (streamParser.isIntegerToken()) {
            return streamParser.getBigIntegerValue();
        }
        final int tokenId = streamParser.currentTokenId();
        final Class<?> valueClass = this.valueClass;
        // Token 3 is read as an array, 6 as text and 8 as a decimal; 1 and all others go to the
        // context's error handlers.
        switch (tokenId) {
            default: {
                context.handleUnexpectedTokenForType(streamParser, this.getValueType(context));
                throw null;
            }
            case 1: {
                context.handleUnexpectedToken(streamParser, valueClass);
                throw null;
            }
            case 3: {
                return (BigInteger) this.deserializeFromArray(streamParser, context);
            }
            case 6: {
                final String text = streamParser.getText();
                final CoercionMode action = this.checkFromStringCoercion(context, text);
                // Coercion settings can turn text into null or zero before any parsing.
                if (action == CoercionMode.AsNull) {
                    return null;
                }
                if (action == CoercionMode.AsEmpty) {
                    return BigInteger.ZERO;
                }
                final String trim = text.trim();
                // The word null, after trimming, gives null; for example " null " yields null.
                if ("null".equals(trim)) {
                    return null;
                }
                try {
                    // Text that fails to parse is reported as a weird string for BigInteger.
                    return NumberParsing.parseBigInteger(trim);
                }
                catch (final IllegalArgumentException e) {
                    context.handleWeirdString(valueClass, trim, "not a valid representation");
                    throw null;
                }
            }
            case 8: {
                final CoercionMode action2 = this.checkFloatToIntCoercion(streamParser, context, valueClass);
                if (action2 == CoercionMode.AsNull) {
                    return null;
                }
                if (action2 == CoercionMode.AsEmpty) {
                    return BigInteger.ZERO;
                }
                // The fraction is dropped toward zero: 12.9 gives 12 and -12.9 gives -12.
                return streamParser.getDecimalValue().toBigInteger();
            }
        }
    }

    @Override
    public final ScalarKind getScalarType() {
        return ScalarKind.Integer;
    }
}
