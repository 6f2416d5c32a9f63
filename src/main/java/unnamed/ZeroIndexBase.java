/*
 * IntBase subtype whose two constructors both pass 0 to the superclass.
 */
package unnamed;

public class ZeroIndexBase extends IntBase {
    public ZeroIndexBase() {
        super(0);
    }

    public ZeroIndexBase(int i) {
        super(0);
    }
}
