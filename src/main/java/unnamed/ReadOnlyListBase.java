/*
 * Abstract base over Kotlin's AbstractList; its constructor ignores its integer argument.
 */
package unnamed;

public abstract class ReadOnlyListBase extends kotlin.collections.AbstractList {
    public ReadOnlyListBase(int unused) {
    }
}
