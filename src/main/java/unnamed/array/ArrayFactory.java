/*
 * Subclasses create an array of the given length, returned as Object.
 */
package unnamed.array;

public abstract class ArrayFactory<T> {
    public abstract Object newArray(int length);
}
