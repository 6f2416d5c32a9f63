/*
 * An abstract preference made of a string key and a ValueType source. Subclasses supply its
 * default, parsing from text, conversion, and reading and writing of its value.
 */
package unnamed.flags;

public abstract class TypedPreference {
    public final String key;
    public final ValueType source;

    public TypedPreference(String key, ValueType source) {
        this.key = key;
        this.source = source;
    }

    public abstract Object getDefault();

    public abstract Object parse(String string);

    public abstract Object convert(Object obj);

    public abstract Object getValue();

    public abstract void setValue(Object obj);
}
