/*
 * Base string transformer whose default transform returns its input unchanged. Subclasses can
 * override transform.
 */
package unnamed;

public abstract class StringTransformer {
    public static final EmptyPlaceholder3 PLACEHOLDER = new EmptyPlaceholder3();

    public StringTransformer() {
    }

    public String transform(String str) {
        return str;
    }

    public StringTransformer(int i) {
    }
}
