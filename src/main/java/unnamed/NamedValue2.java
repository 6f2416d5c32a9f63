/*
 * Immutable node holding a value together with a key and a tag.
 */
package unnamed;

public final class NamedValue2 extends ValueNode {
    public final String tag;
    public final String key;
    public final Object value;

    /**
     * The parameter order is key, tag, value, which differs from the field order.
     */
    public NamedValue2(String key, String tag, Object value) {
        this.key = key;
        this.tag = tag;
        this.value = value;
    }

}
