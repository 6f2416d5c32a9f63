/*
 * Plain mutable holder for two objects, a long and two ints.
 */
package unnamed;

public final class StateHolder5 {
    public Object first;
    public Object second;
    public long timestamp;
    public int flags;
    public int index;
}
