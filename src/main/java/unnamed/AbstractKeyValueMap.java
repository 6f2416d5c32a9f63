package unnamed;

/**
 * Read-only list of key/value pairs keyed by Identifier (a log statement's metadata). The base
 * holds no pairs: size() is 0, so the shared empty instance (NoOpHolder) needs nothing more;
 * KeyValueArray stores pairs and overrides these.
 */
public abstract class AbstractKeyValueMap {
    public int size() {
        return 0;
    }

    public Identifier getKey(int index) {
        throw new IndexOutOfBoundsException("no metadata at " + index);
    }

    public Object getValue(int index) {
        throw new IndexOutOfBoundsException("no metadata at " + index);
    }

    /** The value of the first pair whose key is identifier, or null. */
    public Object getValueFor(Identifier identifier) {
        for (int i = 0; i < size(); i++) {
            if (getKey(i).equals(identifier)) {
                return identifier.type.cast(getValue(i));
            }
        }
        return null;
    }
}
