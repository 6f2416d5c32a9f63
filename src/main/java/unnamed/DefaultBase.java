/*
 * Both constructors build the BaseHolder the same way, passing it 0.
 */
package unnamed;

public class DefaultBase extends BaseHolder {
    public DefaultBase() {
        super(0);
    }

    public DefaultBase(int i) {
        super(0);
    }
}
