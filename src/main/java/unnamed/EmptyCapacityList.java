/*
 * Both constructors hand 0 to the superclass, whatever int the second one receives.
 */
package unnamed;

public class EmptyCapacityList extends kotlin.collections.a {
    public EmptyCapacityList() {
        super(0);
    }

    public EmptyCapacityList(int i) {
        super(0);
    }
}
