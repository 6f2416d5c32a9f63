package unnamed.keys;

/** Base of IdentifierKey and NamedBytesValue, holding the name some pass (KeyBase names other bases elsewhere). */
public abstract class KeyBase {
    public final String name;

    protected KeyBase() {
        this(null);
    }

    protected KeyBase(String name) {
        this.name = name;
    }
}
