package unnamed;

/** A variant known by an optional name and a type code. */
public abstract class NamedVariant {
    public final String value;
    public final byte type;

    public NamedVariant(String value, byte type) {
        this.value = value;
        this.type = type;
    }
}
