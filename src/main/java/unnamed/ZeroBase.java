/*
 * Both constructors call the SequenceUtils constructor with 0.
 */
package unnamed;

public class ZeroBase extends SequenceUtils {
    public ZeroBase() {
        super(0);
    }

    public ZeroBase(int i) {
        super(0);
    }
}
