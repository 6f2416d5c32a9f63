/*
 * Stateless class with two constructors; the int argument is ignored.
 */
package unnamed;

public class EmptyHolder {
    public EmptyHolder() {
    }

    public EmptyHolder(int value) {
    }
}
