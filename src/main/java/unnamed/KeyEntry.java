/*
 * Holds a key with two values found under it, and builds, without throwing, the
 * IllegalArgumentException that reports the clash.
 */
package unnamed;

public final class KeyEntry {
    public final Object key;
    public final Object value;
    public final Object otherValue;

    public KeyEntry(Object key, Object value, Object otherValue) {
        this.key = key;
        this.value = value;
        this.otherValue = otherValue;
    }

    /**
     * The message joins the parts in order, so key a with values 1 and 2 reads "Multiple entries
     * with same key: a=1 and a=2".
     */
    public final IllegalArgumentException duplicateKeyError() {

        final Object object = this.key;
        final String valueOf = String.valueOf(object);
        final Object entry2 = this.value;
        final Object object2 = this.otherValue;
        return new IllegalArgumentException(StringBuilderFactory.appendParts(StringBuilderFactory.of("Multiple entries with same key: ", String.valueOf(object), "=", String.valueOf(entry2), " and "), valueOf, "=", String.valueOf(object2)));

    }
}
