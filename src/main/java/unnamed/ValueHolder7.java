/*
 * Abstract base that stores one untyped value, set only at construction.
 */
package unnamed;

public abstract class ValueHolder7 {

    public final Object value;

    public ValueHolder7(Object value) {
        this.value = value;
    }

}
