/*
 * Wraps one value of any type, fixed at construction.
 */
package unnamed.crypto;

public final class DataHolder {
    public final Object value;

    public DataHolder(Object value) {
        this.value = value;
    }
}
