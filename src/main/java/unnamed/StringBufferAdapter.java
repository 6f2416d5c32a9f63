package unnamed;

final class StringBufferAdapter extends AbstractAdapter<Object> {
    @Override
    public final LogicalType getLogicalType() {
        return LogicalType.Textual;
    }

    @Override
    public final Object emptyValue(ResultEvent context) {
        return new StringBuffer();
    }

    @Override
    public final Object readValue(TokenReader parser, ResultEvent context) {
        String str = parser.nextString();
        if (str != null) {
            return new StringBuffer(str);
        }
        return super.readValue(parser, context);
    }

    public StringBufferAdapter(Class type) {
        super(type);
    }
}
