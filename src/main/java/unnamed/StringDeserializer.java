package unnamed;

@RuntimeTypeAnnotation
public final class StringDeserializer extends ConstantScalarSerializer<String> {

    public static final StringDeserializer s = new StringDeserializer(String.class);

    @Override
    public final Object d(StreamParser streamParser, zz4 context) {
        if (streamParser.f1(JsonToken.VALUE_STRING)) {
            return streamParser.V0();
        }
        if (streamParser.f1(JsonToken.START_ARRAY)) {
            return (String) D(streamParser, context);
        }
        return Y(streamParser, context, this);
    }

    @Override
    public final Object g(StreamParser streamParser, zz4 context, TypeInfo typeInfo) {
        if (streamParser.f1(JsonToken.VALUE_STRING)) {
            return streamParser.V0();
        }
        if (streamParser.f1(JsonToken.START_ARRAY)) {
            return (String) D(streamParser, context);
        }
        return Y(streamParser, context, this);
    }

    @Override
    public final Object k(zz4 context) {
        return "";
    }

    @Override
    public final boolean n() {
        return true;
    }

    @Override
    public final sna o() {
        return sna.Textual;
    }

    public StringDeserializer(Class cls) {
        super(cls);
    }
}
