/*
 * Both constructors call super(0), and the int argument of the second is ignored.
 */
package unnamed;

public class ZeroIndexedWrapper extends StringsUtils {
    public ZeroIndexedWrapper() {
        super(0);
    }
    public ZeroIndexedWrapper(int i) {
        super(0);
    }
}
