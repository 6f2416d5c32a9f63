/*
 * Abstract indexed list where subclasses supply size and get; modCount is a public counter with no
 * logic here.
 */
package unnamed;

public abstract class SourceList {
    public int modCount;

    public abstract int size();

    public abstract Object get(int index);
}
