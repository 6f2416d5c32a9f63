package unnamed;

public abstract class TypedValueSerializer<T> extends m6i<T> {
    @Override
    public void g(T value, ef9 jgen, m5h provider, lbk typeSer) {
        // The value is written between the type prefix and suffix, with VALUE_STRING as its token
        // type.
        adm typeIdDef = typeSer.e(jgen, typeSer.d(pi9.VALUE_STRING, value));
        f(value, jgen, provider);
        typeSer.f(jgen, typeIdDef);
    }

    public TypedValueSerializer(Class cls) {
        super(cls);
    }
}
